/*
 * Carries the fields of a welcome email request. Each field is mapped to a snake_case JSON key for
 * Moshi, and the object can be passed between Android components as a Parcelable. Every field has
 * a default, so a request can be built from only the values that matter.
 */
package ixdavel.andriod.lanteza.core.data.user.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserWelcomeRequest(
    @Json(name = "querystring")
    val queryString: String = "send_operator_email",
    @Json(name = "email")
    val email: String = "",
    @Json(name = "user_email")
    val userEmail: String = "",
    @Json(name = "org_name_string")
    val orgNameString: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "role_type")
    val roleType: Int = 0,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the six fields in declaration order. createFromParcel must read them back in exactly
     * this order and with the same types, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(queryString)
        dest.writeString(email)
        dest.writeString(userEmail)
        dest.writeString(orgNameString)
        dest.writeString(name)
        dest.writeInt(roleType)
    }

    class Creator : Parcelable.Creator<UserWelcomeRequest> {
        /**
         * Reads the values by position into the constructor. The non-null assertions hold because
         * writeToParcel only writes non-null strings.
         */
        override fun createFromParcel(source: Parcel): UserWelcomeRequest =
            UserWelcomeRequest(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )

        override fun newArray(size: Int): Array<UserWelcomeRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserWelcomeRequest> = Creator()
    }
}
