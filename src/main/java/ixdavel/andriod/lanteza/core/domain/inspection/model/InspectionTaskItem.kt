/*
 * Holds an inspection task's fields as a mutable value that Android can carry through a Parcel,
 * and builds one from an entity joined with its form lists. writeToParcel writes the fields in a
 * fixed sequence, and the nested Creator, exposed through CREATOR, reads them back in that same
 * sequence. The extension function turns the entity's integer flags into booleans.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.model

import androidx.compose.runtime.MutableState
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.saveable.Saver
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

data class InspectionTaskItem(
    var taskId: String = "",
    var orgId: Long = 0,
    var taskName: String = "",
    var description: String = "",
    var imageRequired: Int = 0,
    var passRequired: Int = 0,
    var valueRequired: Int = 0,
    var formNames: List<String> = emptyList<String>(),
    var formIds: List<String> = emptyList<String>(),
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    var passMandatory: Boolean = false,
    var imageMandatory: Boolean = false,
    var imageMandatoryOnFail: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as ints (1 or 0) and syncStatus goes out as its enum name. Creator must read
     * every field in exactly this order and with the same types, or the values shift into the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(taskId)
            writeLong(orgId)
            writeString(taskName)
            writeString(description)
            writeInt(imageRequired)
            writeInt(passRequired)
            writeInt(valueRequired)
            writeStringList(formNames)
            writeStringList(formIds)
            writeInt(mAction)
            writeString(syncStatus.name)
            writeInt(if ( passMandatory) 1 else 0)
            writeInt(if(imageMandatory) 1 else 0)
            writeInt(if(imageMandatoryOnFail) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<InspectionTaskItem> {
        /**
         * Each string read is asserted non-null, so a null string in the parcel throws here.
         * valueOf throws if the stored name matches no SyncStatus constant. Any nonzero int
         * becomes true.
         */
        override fun createFromParcel(parcel: Parcel): InspectionTaskItem {
            return InspectionTaskItem(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(), parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(), SyncStatus.valueOf(parcel.readString()!!), (parcel.readInt() != 0), (parcel.readInt() != 0),(parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<InspectionTaskItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InspectionTaskItem> = Creator()

        // Saves and restores the value unchanged
        val saver: Saver<MutableState<InspectionTaskItem?>, MutableState<InspectionTaskItem?>> = Saver(
            save = { item -> item },
            restore = { saved -> saved }
        )
    }

}

/**
 * The entity's imageMandatory value picks one of two flags: 1 sets imageMandatory, 2 sets
 * imageMandatoryOnFail, and any other value, such as 0, leaves both false. passMandatory is true
 * only for exactly 1, and a null description becomes an empty string.
 */
fun InspectionTaskAndFormItem.toInspectionTaskItem(): InspectionTaskItem {
    return InspectionTaskItem(
        taskId = inspectionTask.taskId,
        orgId = inspectionTask.orgId,
        taskName = inspectionTask.taskName,
        description = inspectionTask.description ?: "",
        imageRequired = inspectionTask.imageRequired,
        passRequired = inspectionTask.passRequired,
        valueRequired = inspectionTask.valueRequired,
        formNames = inspFormNames,
        formIds = inspFormIds,
        mAction = inspectionTask.mAction,
        syncStatus = inspectionTask.syncStatus,
        passMandatory = inspectionTask.passMandatory == 1,
        imageMandatory = inspectionTask.imageMandatory == 1,
        imageMandatoryOnFail = inspectionTask.imageMandatory == 2
    )
}
