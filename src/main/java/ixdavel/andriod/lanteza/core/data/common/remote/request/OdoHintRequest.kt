/*
 * Carries an email, a vehicle id, a Long sent under the JSON key date_to_check and a querystring
 * that defaults to "getOdometerFromDate"; @JsonClass makes Moshi use the generated
 * OdoHintRequestJsonAdapter. As a Parcelable it writes email, vehId, the Long, then querystring,
 * and CREATOR reads them back in that exact order.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OdoHintRequest(
    @Json(name = "email") val email: String,
    @Json(name = "veh_id") val vehId: String,
    @Json(name = "date_to_check") val filterDateEnd: Long,
    @Json(name = "querystring") val querystring: String = "getOdometerFromDate"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(vehId)
        // This must be read back with readLong at the same third position, or the string read
        // after it goes out of step.
        parcel.writeLong(filterDateEnd)
        parcel.writeString(querystring)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OdoHintRequest> {
            override fun createFromParcel(parcel: Parcel): OdoHintRequest {
                return OdoHintRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OdoHintRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
