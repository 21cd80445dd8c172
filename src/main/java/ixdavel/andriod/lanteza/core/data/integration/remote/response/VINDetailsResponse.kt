/*
 * Maps the server's vehicle details reply, meaning a success flag, a message and a nested details
 * object, from JSON by Moshi field names; @Parcelize generates the Parcel code for both classes.
 */
package ixdavel.andriod.lanteza.core.data.integration.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class VINDetailsResponse(
    @Json(name = "data") val vinDetails: VinDetails,
    @Json(name = "message") val message: String,
    @Json(name = "success") val success: Int
) : Parcelable {
    @Parcelize
    data class VinDetails(
        @Json(name = "fuel_type") val fuelType: String?,
        @Json(name = "make") val make: String?,
        @Json(name = "model") val model: String?,
        @Json(name = "purchase_price") val purchasePrice: BigDecimal?,
        @Json(name = "vehicle_type") val vehicleType: String?,
        @Json(name = "year") val year: String?
    ) : Parcelable
}
