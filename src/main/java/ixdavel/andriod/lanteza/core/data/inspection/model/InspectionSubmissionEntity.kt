package ixdavel.andriod.lanteza.core.data.inspection.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem

@JsonClass(generateAdapter = true)
data class InspectionSubmissionEntity(
    @Json(name="inspection_id") var inspectionId: String = "",
    @Json(name="form_id") var formId: String? = null,
    @Json(name="inspection_by") var inspectionBy: String = "",
    @Json(name="inspection_date") var inspectionDate: Long = 0,
    @Json(name="org_id") var orgId: Long = 0,
    @Json(name="signature") var signature: String? = null,
    @Json(name="start_time") var startTime: Long? = null,
    @Json(name="end_time") var endTime: Long? = null,
    @Json(name="veh_id") var vehId: String = "",
    @Json(name="odo") var odo: BigDecimal? = BigDecimal("0.00"),
    @Json(name="comments") var comments: String? = null,
    @Json(name="action") var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated): Parcelable {
    /**
     * The key constants equal Kotlin property names, so renaming inspectionId, formId or
     * inspectionBy means updating them.
     */
    companion object {
        const val TABLE_NAME = "INSPECTIONS"
        const val PRIMARY_KEY = "inspectionId"
        const val FOREIGN_KEY_INSPECTION_FORM = "formId"
        const val FOREIGN_KEY_INSPECTION_BY = "inspectionBy"

        @JvmField
        val CREATOR: Parcelable.Creator<InspectionSubmissionEntity> = Creator()
    }

    class Creator : Parcelable.Creator<InspectionSubmissionEntity> {
        override fun createFromParcel(parcel: Parcel): InspectionSubmissionEntity {
            // Reads must follow writeToParcel field for field; each !! read throws if the matching
            // write was null.
            return InspectionSubmissionEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readInt(),
                SyncStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<InspectionSubmissionEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable Longs go as a 0/1 presence flag followed by the value, so null costs one int.
     * SyncStatus goes by name, so renaming an enum constant breaks reading parcels written before.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inspectionId)
        dest.writeString(formId)
        dest.writeString(inspectionBy)
        dest.writeLong(inspectionDate)
        dest.writeLong(orgId)
        dest.writeString(signature)
        startTime?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        endTime?.let { dest.writeInt(1); dest.writeLong(it) } ?: dest.writeInt(0)
        dest.writeString(vehId)
        dest.writeSerializable(odo)
        dest.writeString(comments)
        dest.writeInt(mAction)
        dest.writeString(syncStatus?.name)
    }
}

fun InspectionSubmissionItem.toInspectionSubmissionEntity(organisationEntity: OrganisationEntity): InspectionSubmissionEntity {
    val primaryUnit = UnitConversions.distanceConversionFactor(
        organisationEntity.distance,
        primaryMeter
    )
    // Only the first task whose id contains "odometer" supplies the reading; any later match is
    // ignored.
    val odoEntity = inspectionTasks.firstOrNull { it.taskId.contains("odometer") }

    // inspectionById must be set before conversion or the non-null assertion throws. Times use
    // integer division by 1000, so 1699999999999 becomes 1699999999.
    return InspectionSubmissionEntity(
        inspectionId = inspectionSubmissionId,
        formId = inspectionFormId,
        inspectionBy = inspectionById!!,
        inspectionDate = inspectionDate / 1000L,
        orgId = organisationEntity.orgId,
        signature = signature,
        startTime = startTime?.run { this / 1000L },
        endTime = endTime?.run { this / 1000L },
        vehId = vehId,
        // -1.00 is stored when there is no odometer task reading
        odo = odoEntity?.taskOdometer?.run { UnitConversions.multiplyByDistance(this, primaryUnit) }
            ?: BigDecimal(-1.00).setScale(2),
        comments = comments,
        mAction = mAction,
        syncStatus = syncStatus
    )

}
