/*
 * Holds a telematics response with an integer success flag, a message and a data object whose
 * odometer_in_meters may be null. Both classes are Parcelable for passing between Android
 * components.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.respone

import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntegrationTelematicsResponse(
    @Json(name = "success")
    val success: Int,

    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: Data
):Parcelable {
    @Parcelize
    data class Data(
        @Json(name = "odometer_in_meters")
        val odometerInMeters: BigDecimal?
    ): Parcelable
}
