/*
 * Holds one inspection task as a mutable data class that Moshi maps to and from snake_case JSON
 * keys through a generated adapter, and that Android can pass through a Parcel. writeToParcel and
 * CREATOR must stay in step, because each field is written and read back by position, so changing
 * the order or type on one side shifts every later value.
 */
package ixdavel.andriod.lanteza.core.data.inspection.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

@JsonClass(generateAdapter = true)
data class InspectionTaskEntity(
     @Json(name = "task_id")
     var taskId: String = "",
     @Json(name = "org_id")
     var orgId: Long = 0L,
     @Json(name = "task_name")
     var taskName: String = "",
     @Json(name = "description")
     var description: String? = null,
     @Json(name = "image_required")
     var imageRequired: Int = 0,
     @Json(name = "pass_required")
     var passRequired: Int = 0,
     @Json(name = "value_required")
     var valueRequired: Int = 0,
     @Json(name = "action")
     var mAction: Int = 0,
     var syncStatus: SyncStatus = SyncStatus.OdoValidated,
     @Json(name = "pass_mandatory")
     var passMandatory : Int = 0,
     @Json(name = "image_mandatory")
     var imageMandatory: Int = 0
): Parcelable {

    /**
     * Writes the eleven fields in constructor order; description may be null here, and the reader
     * keeps it nullable instead of asserting.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskId)
        dest.writeLong(orgId)
        dest.writeString(taskName)
        dest.writeString(description)
        dest.writeInt(imageRequired)
        dest.writeInt(passRequired)
        dest.writeInt(valueRequired)
        dest.writeInt(mAction)
        // The enum travels as its name string, so valueOf in createFromParcel throws
        // IllegalArgumentException if the name matches no SyncStatus constant.
        dest.writeString(syncStatus.name)
        dest.writeInt(passMandatory)
        dest.writeInt(imageMandatory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "INSPECTION_TASKS"
        const val PRIMARY_KEY = "taskId"

        @JvmField
        val CREATOR = object : Parcelable.Creator<InspectionTaskEntity> {
            override fun createFromParcel(parcel: Parcel): InspectionTaskEntity {
                // Arguments are positional and must follow the constructor's parameter order; the
                // !! on taskId and taskName throws if a null string is read where a non-null one
                // was expected.
                return InspectionTaskEntity(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    SyncStatus.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<InspectionTaskEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
