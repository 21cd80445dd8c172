/*
 * Defines the inspection form record that is kept as a Room table, read from JSON by Moshi under
 * the listed keys, and passed between Android components as a Parcelable. It also holds a mapper
 * from the domain InspectionFormItem. CREATOR must read values in exactly the order writeToParcel
 * writes them.
 */
package ixdavel.andriod.lanteza.core.data.inspection.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem

@JsonClass(generateAdapter = true)
@Entity(tableName = InspectionFormEntity.TABLE_NAME)
data class InspectionFormEntity(
    @PrimaryKey
    @ColumnInfo(name = PRIMARY_KEY)
    @Json(name = "form_id")
    var formId: String = "",

    @ColumnInfo(name = "description")
    @Json(name = "description")
    var description: String? = null,

    @ColumnInfo(name = "form_name")
    @Json(name = "form_name")
    var formName: String = "",

    @ColumnInfo(name = "org_id")
    @Json(name = "org_id")
    var orgId: Long = 0L,

    @ColumnInfo(name = "sign_required")
    @Json(name = "sign_required")
    var signRequired: Int? = null,

    @ColumnInfo(name ="odo_required")
    @Json(name = "odo_required")
    var odoRequired: Int? = null,

    @ColumnInfo(name ="task_ids")
    @Json(name = "task_ids")
    @ReceiptStringToArrayAnnotation
    var taskIds: List<String> = listOf(),

    @ColumnInfo(name = "action")
    @Json(name = "action")
    var mAction: Int = 0,

    @ColumnInfo(name = "sync_status")
    var syncStatus: SyncStatus = SyncStatus.OdoValidated

) : Parcelable {
    companion object {
        const val TABLE_NAME = "INSPECTION_FORMS"
        /**
         * Names the primary-key column, spelled the same as the formId property.
         */
        const val PRIMARY_KEY = "formId"

        @JvmField
        val CREATOR: Parcelable.Creator<InspectionFormEntity> =
            object : Parcelable.Creator<InspectionFormEntity> {
                // Reads fields in writeToParcel order; readString()!! throws if formId, formName
                // or the sync-status name comes back null, while description may stay null.
                override fun createFromParcel(source: Parcel): InspectionFormEntity =
                    InspectionFormEntity(
                        source.readString()!!,
                        source.readString(),
                        source.readString()!!,
                        source.readLong(),
                        if(source.readInt() == 0) null else source.readInt(),
                        if(source.readInt() == 0) null else source.readInt(),
                        source.createStringArrayList()!!,
                        source.readInt(),
                        SyncStatus.valueOf(source.readString()!!)
                    )
                override fun newArray(size: Int): Array<InspectionFormEntity?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(formId)
        dest.writeString(description)
        dest.writeString(formName)
        dest.writeLong(orgId)
        // Nullable ints are written as a flag and then the value: a non-null 5 writes 1 then 5,
        // while null writes only 0. createFromParcel reads the flag first and reads a value only
        // when the flag is non-zero.
        dest.writeInt(signRequired?.let {
            dest.writeInt(1)
            it
        } ?: 0)

        dest.writeInt(odoRequired?.let {
            dest.writeInt(1)
            it
        } ?: 0)

        dest.writeStringList(taskIds)
        dest.writeInt(mAction)
        // Stored by enum name and restored with valueOf, so a parcel holding a name that
        // SyncStatus no longer has fails to read.
        dest.writeString(syncStatus.name)
    }

}

/**
 * The boolean flags become 1 or 0 and are never null; task infos are reduced to their ids, and
 * syncStatus keeps its default.
 */
fun InspectionFormItem.toInspectionFormEntity(): InspectionFormEntity {
    return InspectionFormEntity(
        formId = formId,
        description = description,
        formName = formName,
        orgId = orgId,
        signRequired = if (signRequired) 1 else 0,
        odoRequired = if (odoRequired) 1 else 0,
        taskIds = taskInfo.map { it.taskId },
        mAction = mAction
    )
}
