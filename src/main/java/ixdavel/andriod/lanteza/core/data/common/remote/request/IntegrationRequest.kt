/*
 * Holds an email, a query string and a vehicle id for a remote request, with JSON keys set by
 * @Json, and is Parcelable: writeToParcel writes the three strings in declaration order and
 * CREATOR reads them back in that same order.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IntegrationRequest(

    @Json(name = "email") val email: String,
    @Json(name = "querystring") val querystring: String,
    @Json(name = "veh_id") val vehId: String
)  : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(querystring)
        parcel.writeString(vehId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TELEMATICS_QUERY = "get_current_obd_odometer"

        @JvmField
        val CREATOR = object : Parcelable.Creator<IntegrationRequest> {
            override fun createFromParcel(parcel: Parcel): IntegrationRequest {
                // All three values are strings, so reading them in another order would silently
                // swap fields rather than fail.
                return IntegrationRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IntegrationRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
