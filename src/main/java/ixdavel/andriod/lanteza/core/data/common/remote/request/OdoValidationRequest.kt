/*
 * Carries the fields of a request whose querystring defaults to "get_around_dates_v3". Every field
 * has a default, so the generated Moshi adapter can fill in any key missing from the JSON. As a
 * Parcelable, it writes its seven values in declaration order and CREATOR reads them back in that
 * order.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class OdoValidationRequest(
    @Json(name = "check_from") val checkFrom: String = "",
    @Json(name = "check_id") val checkId: String = "",
    @Json(name = "datetocheck") val datetocheck: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "odo") val odo: BigDecimal = BigDecimal("0.00"),
    @Json(name = "querystring") val querystring: String = "get_around_dates_v3",
    @Json(name = "veh_id") val vehId: String = ""
):  Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkFrom)
        parcel.writeString(checkId)
        parcel.writeString(datetocheck)
        parcel.writeString(email)
        // Parcel has no BigDecimal method, so the value goes through Java serialization and comes
        // back through readSerializable and a cast.
        parcel.writeSerializable(odo)
        parcel.writeString(querystring)
        parcel.writeString(vehId)
    }

    companion object CREATOR : Parcelable.Creator<OdoValidationRequest> {
        override fun createFromParcel(parcel: Parcel): OdoValidationRequest {
            return OdoValidationRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OdoValidationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
