/*
 * Maps one user record between JSON, via Moshi field names, and Android parcels, and names its
 * storage table and key columns. writeToParcel and CREATOR.createFromParcel form a pair that must
 * handle the same fields in the same order, because a parcel stores values by position, not by
 * name. Nullable objects, lists and the joining date are preceded by an int flag: 0 means null and
 * 1 means a value follows. Any field added to the constructor needs a matching write and read at
 * the same position in both methods.
 */
package ixdavel.andriod.lanteza.core.data.user.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * Data class for User Entity that is persisted in database
 */
@JsonClass(generateAdapter = true)
data class UserEntity(
    @Json(name = "user_id")
    var userId: String = "",
    @Json(name = "name")
    var name: String = "",
    @Json(name = "email")
    var email: String = "",
    @Json(name = "phone")
    var phone: String? = null,
    @Json(name = "alternate_phone")
    var alternatePhone: String? = null,
    @Json(name = "home_address")
    var homeAddress: String? = null,
    @Json(name = "role_id")
    var roleId: Int = 0,
    @Json(name = "user_active")
    var userActive: Int = 0,
    @Json(name = "manager_id")
    var managerId: String? = null,
    @Json(name = "manager_name")
    var managerName: String? = null,
    @Json(name = "org_id")
    var orgId: Int = 0,
    @Json(name = "comments")
    var comments: String? = null,
    @Json(name = "user_img")
    var userImg: String? = null,
    @Json(name = "license_info")
    @IgnoreJsonArrayErrorAnnotation //ignores json array errors for this field
    var licenseInfo: LicenseInfo? = null,
    @Json(name = "license_img")
    var licenseImg: String? = null,
    @Json(name = "additional_documents")
    @IgnoreJsonArrayErrorAnnotation
    @JsonAdapterUserDocumentAnnotation
    var additionalDocumentUsers: List<DocumentUser>? = listOf(),
    @Json(name = "joining_date")
    var joiningDate: Long? = null,
    @Json(name = "hourly_rate")
    var hourlyRate: BigDecimal? = BigDecimal("0.00"),
    @Json(name = "working_days")
    var workingDays: String? = "",
    @Json(name = "starting_time")
    var startingTime: String? = "00:00:00",
    @Json(name = "ending_time")
    var endingTime: String? = "00:00:00",
    var currentUser: Boolean = false,
    @Json(name = "action")
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    @Json(name = "group_ids")
    @IgnoreJsonArrayErrorAnnotation
    var groupIds: List<String>? = null,
    @Json(name = "allow_wo")
    var workorderEnabled: Int = 0

) : Parcelable {
    // String names for the primary key, manager and group key fields and the table, kept as
    // compile-time constants.
    companion object {
        const val PRIMARY_KEY = "userId"

        const val MANAGER_KEY = "managerId"

        const val GROUP_FK = "groupId"

        const val TABLE_NAME = "USERS"

        /**
         * Rebuilds a UserEntity by passing values to the constructor positionally, in exactly the
         * order writeToParcel wrote them. userId, name and email are non-null Strings when
         * written, so their reads are asserted non-null. Each flagged field reads its int first
         * and reads the value only when the flag is non-zero.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserEntity> =
            object : Parcelable.Creator<UserEntity> {
                override fun createFromParcel(parcel: Parcel): UserEntity {
                    return UserEntity(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcelableCreator<LicenseInfo>().createFromParcel(
                            parcel
                        ),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            // size followed by each document
                            val size = parcel.readInt()
                            // The list is sized from the count written after the flag. An empty
                            // list is written as 1, 0 and comes back as an empty list, while null
                            // is written as 0 and comes back as null.
                            val list = ArrayList<DocumentUser>(size)
                            repeat(size) {
                                list.add(parcelableCreator<DocumentUser>().createFromParcel(parcel))
                            }
                            list
                        },
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        SyncStatus.valueOf(parcel.readString()!!),
                        parcel.createStringArrayList(),
                        parcel.readInt()
                    )
                }

                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<UserEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }

    // The write order here defines the parcel layout that createFromParcel reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userId)
            writeString(name)
            writeString(email)
            writeString(phone)
            writeString(alternatePhone)
            writeString(homeAddress)
            writeInt(roleId)
            writeInt(userActive)
            writeString(managerId)
            writeString(managerName)
            writeInt(orgId)
            writeString(comments)
            writeString(userImg)
            // A presence flag precedes LicenseInfo because its own writeToParcel cannot encode
            // null.
            if (licenseInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                licenseInfo!!.writeToParcel(this, flags)
            }
            writeString(licenseImg)

            // The layout is flag, count, then each document in list order. For example, two
            // documents are written as 1, 2, doc1, doc2.
            if (additionalDocumentUsers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(additionalDocumentUsers!!.size)
                for (documentUser in additionalDocumentUsers!!) {
                    documentUser.writeToParcel(this, flags)
                }
            }

            // A flag is used because a raw long has no null value. A null date writes only 0, and
            // a date writes 1 followed by the long.
            if (joiningDate == null) {
                writeInt(0)
            } else {
                this.writeInt(1)
                writeLong(joiningDate!!)
            }

            // BigDecimal goes through Java serialization and is cast back on read. A null
            // hourlyRate round-trips as null.
            writeSerializable(hourlyRate)
            writeString(workingDays)
            writeString(startingTime)
            writeString(endingTime)
            // The boolean is stored as 1 or 0 and read back as true for any non-zero value.
            writeInt(if (currentUser) 1 else 0)
            writeInt(mAction)
            // The enum is stored by name. Renaming a SyncStatus constant makes valueOf throw when
            // reading a parcel written under the old name.
            writeString(syncStatus.name)
            // A null groupIds list is written so that createStringArrayList returns null on read.
            writeStringList(groupIds)
            writeInt(workorderEnabled)
        }
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
