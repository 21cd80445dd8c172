/*
 * Holds the body for asking for the fault codes of one vehicle, named by vehId together with an
 * email. The operation name is filled in by default.
 */
package ixdavel.andriod.lanteza.core.data.integration.remote.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class SingleFaultCodeRequest(
    @Json(name = "querystring") val querystring: String = "get_single_vehicle_fault_codes",
    @Json(name = "email") val email: String,
    @Json(name = "veh_id") val vehId: String) : Parcelable {
    /**
     * Fields come back in the order writeToParcel writes them: querystring, email, vehId. All
     * three are strings, so a mismatched order would swap values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(querystring)
        parcel.writeString(email)
        parcel.writeString(vehId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleFaultCodeRequest> {
        override fun createFromParcel(parcel: Parcel): SingleFaultCodeRequest {
            return SingleFaultCodeRequest(parcel)
        }

        override fun newArray(size: Int): Array<SingleFaultCodeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
