/*
 * Holds the body for asking for fault codes by email alone, with defaults for the operation name
 * and a provider type of 1. Moshi uses the @Json names, and @Keep stops code shrinking from
 * removing the class. The Parcel order is email, querystring, providerType, and the constructor
 * reads the fields back in that same order.
 */
package ixdavel.andriod.lanteza.core.data.integration.remote.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class MultipleFaultCodeRequest(
    @Json(name = "email") val email: String,
    @Json(name = "querystring") val querystring: String = "get_fault_codes",
    @Json(name = "provider_type") val providerType: Int = 1
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(querystring)
        parcel.writeInt(providerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleFaultCodeRequest> {
        override fun createFromParcel(parcel: Parcel): MultipleFaultCodeRequest {
            return MultipleFaultCodeRequest(parcel)
        }

        override fun newArray(size: Int): Array<MultipleFaultCodeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
