/*
 * Carries a request body with a query string defaulting to make_org_trial, an optional email and a
 * vehicle id string, with Moshi JSON key names and Parcelable support for passing it between
 * Android components.
 */
package ixdavel.andriod.lanteza.core.data.billing.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MakeOrgTrial(
    @Json(name = "querystring")
    val queryString: String = "make_org_trial",
    @Json(name = "email")
    val email: String?,
    @Json(name = "veh_ids")
    val vehIds: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(queryString)
        parcel.writeString(email)
        parcel.writeString(vehIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MakeOrgTrial> {
        /**
         * Field order must match writeToParcel; only email may come back null.
         */
        override fun createFromParcel(parcel: Parcel): MakeOrgTrial {
            return MakeOrgTrial(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MakeOrgTrial?> {
            return arrayOfNulls(size)
        }
    }
}
