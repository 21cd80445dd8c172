/*
 * Holds one service task record that is read and written as JSON through Moshi and passed between
 * Android components as a Parcel. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them, so the two must change together. The sync status crosses the parcel
 * as its enum constant name. The companion object holds string constants and the CREATOR that
 * Android uses to rebuild instances.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

@JsonClass(generateAdapter = true)
data class ServiceTaskEntity (
    @Json(name = "service_task_id") var serviceTaskId: String = "",
    @Json(name = "service_task_name") var serviceTaskName: String = "",
    @Json(name = "org_id") var orgId: Long = 0,
    @Json(name = "veh_id") var vehId: String = "",
    @Json(name = "recurring") var recurring: Int = 0,
    @Json(name = "comments") val comments: String? = null,
    @Json(name = "action") var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
): Parcelable {
    /**
     * A `!!` throws if a non-null string was written as null; only comments is read as nullable.
     * SyncStatus.valueOf throws IllegalArgumentException when the stored name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        SyncStatus.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceTaskId)
        parcel.writeString(serviceTaskName)
        parcel.writeLong(orgId)
        parcel.writeString(vehId)
        parcel.writeInt(recurring)
        parcel.writeString(comments)
        parcel.writeInt(mAction)
        // The enum is stored by name, so a renamed constant cannot be read back by valueOf in the
        // constructor above.
        parcel.writeString(syncStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "SERVICE_TASKS"
        const val PRIMARY_KEY = "serviceTaskId"
        const val ALL_VEHID = "All"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceTaskEntity> {
            override fun createFromParcel(parcel: Parcel): ServiceTaskEntity {
                return ServiceTaskEntity(parcel)
            }

            override fun newArray(size: Int): Array<ServiceTaskEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
