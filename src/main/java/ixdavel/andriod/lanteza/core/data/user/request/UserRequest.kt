/*
 * Holds one user record sent to a server as JSON and passed between Android components as a
 * Parcelable. Moshi turns it into JSON using the snake_case keys in the @Json annotations.
 * writeToParcel writes every property in declaration order, and Creator.createFromParcel reads
 * them back in that same order through the positional constructor. Any field added, removed or
 * reordered must therefore change the constructor, writeToParcel and createFromParcel together, or
 * later reads will take values from the wrong positions.
 */
package ixdavel.andriod.lanteza.core.data.user.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi build an adapter for this class at compile time. Fields missing from
 * incoming JSON take the defaults below, such as syncVersion "v2" and queryString "mobile_v2".
 */
@JsonClass(generateAdapter = true)
data class UserRequest(
    @Json(name = "email")
    var email: String = "",
    @Json(name = "sync_version")
    val syncVersion: String = "v2",
    @Json(name = "operation")
    val operation: String = "",
    @Json(name = "source")
    val source: String = "mobile",
    @Json(name = "querystring")
    val queryString: String = "mobile_v2",
    @Json(name = "user_id")
    val userId: String = "",
    @Json(name = "manager_id")
    val managerId: String = "",
    @Json(name = "user_email")
    val userEmail: String = "",
    @Json(name = "document_object")
    val documentObject: String = "",
    @Json(name = "fname")
    val name: String = "",
    @Json(name = "user_img")
    val userImg: String? = "",
    @Json(name = "jdate")
    val joiningDate: Long? = null,
    @Json(name = "license_img")
    val licenseImg: String = "",
    @Json(name = "license_info")
    val licenseInfo: String = "",
    @Json(name = "manager_name")
    val managerName: String = "",
    @Json(name = "role_id")
    val roleId: Int = 0,
    @Json(name = "user_active")
    val userActive: Int = 0,
    @Json(name = "user_address")
    val userAddress: String = "",
    @Json(name = "user_phone")
    val userPhone: String = "",
    @Json(name = "hourly_rate")
    val hourlyRate: Double = 0.0,
    @Json(name = "starting_time")
    val startingTime: String = "",
    @Json(name = "ending_time")
    val endingTime: String = "",
    @Json(name = "working_days")
    val workingDays: String = "",
    @Json(name = "comments")
    val comments: String = "",
    @Json(name = "action")
    val mAction: Int = 0,
    @Json(name = "allow_wo")
    val workorderEnabled: Int = 0
) : Parcelable {

    // Returns 0 because no field here is a file descriptor or anything else that needs special
    // marshalling.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.email)
        dest.writeString(this.syncVersion)
        dest.writeString(this.operation)
        dest.writeString(this.source)
        dest.writeString(this.queryString)
        dest.writeString(this.userId)
        dest.writeString(this.managerId)
        dest.writeString(this.userEmail)
        dest.writeString(this.documentObject)
        dest.writeString(this.name)
        dest.writeString(this.userImg)
        // The nullable Long is written behind an int marker. For null only 0 is written. For 42,
        // the code writes 1 and then 42, so the reader knows whether a long follows.
        if (this.joiningDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.joiningDate)
        }
        dest.writeString(this.licenseImg)
        dest.writeString(this.licenseInfo)
        dest.writeString(this.managerName)
        dest.writeInt(this.roleId)
        dest.writeInt(this.userActive)
        dest.writeString(this.userAddress)
        dest.writeString(this.userPhone)
        dest.writeDouble(this.hourlyRate)
        dest.writeString(this.startingTime)
        dest.writeString(this.endingTime)
        dest.writeString(this.workingDays)
        dest.writeString(this.comments)
        dest.writeInt(this.mAction)
        dest.writeInt(this.workorderEnabled)
    }


    // Rebuilds a UserRequest from a Parcel written by writeToParcel. The Parcel must be positioned
    // at the start of that data.
    class Creator : Parcelable.Creator<UserRequest> {
        override fun createFromParcel(parcel: Parcel): UserRequest {

            // Arguments are positional and must follow writeToParcel's order exactly. Every String
            // except userImg was written from a non-null value, so the !! asserts are expected to
            // hold. userImg is nullable, so it is read without one.
            return UserRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )

        }

        /**
         * Android uses this when unparcelling arrays. Every slot starts as null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<UserRequest?> {
            return arrayOfNulls(size)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRequest> = Creator()
    }

}
