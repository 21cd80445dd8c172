/*
 * Carries a subscription request body with a query string defaulting to create_subscription, an
 * optional email and an Android purchase token, with Moshi JSON key names and Parcelable support
 * for passing it between Android components.
 */
package ixdavel.andriod.lanteza.core.data.billing.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SubscribeRequest(
    @Json(name = "querystring")
    val queryString: String = "create_subscription",
    @Json(name = "email")
    val email: String?,
    @Json(name = "android_purchase_token")
    val androidPurchaseToken: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(queryString)
        parcel.writeString(email)
        parcel.writeString(androidPurchaseToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscribeRequest> {
        /**
         * Reads the three strings in the order they were written. A null query string or token
         * fails the non-null assertion, while email may stay null.
         */
        override fun createFromParcel(parcel: Parcel): SubscribeRequest {
            return SubscribeRequest(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubscribeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
