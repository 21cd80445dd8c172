/*
 * Models an issue record with Moshi JSON key names, plus hand-written Parcelable support and a
 * conversion from the domain IssueItem. Parcel values carry no names, so writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order and with matching
 * types. toIssueEntity converts the odometer using the organisation's distance setting and turns
 * millisecond dates into seconds.
 */
package ixdavel.andriod.lanteza.core.data.issue.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

@JsonClass(generateAdapter = true)
data class IssueEntity(
    @Json(name = "issue_id") var issueId: String = "",
    @Json(name = "issue") var issue: String? = null,
    @Json(name = "issue_desc") var issueDesc: String? = null,
    @ReceiptStringToArrayAnnotation @Json(name = "issue_img_name") var issueImgName: List<String> = emptyList(),
    @Json(name = "odo") var odo: BigDecimal = BigDecimal("0.00"),
    @Json(name = "org_id") var orgId: Long = 0L,
    @Json(name = "reported_by") var reportedBy: String = "",
    @Json(name = "reported_date") var reportedDate: Long = 0L,
    @Json(name = "close_date") var closeDate: Long? = null,
    @Json(name = "priority") var priority: Int = 0,
    @Json(name = "status") var status: Int = 0,
    @Json(name = "source") var source: String? = null,
    @Json(name = "comments") var comments: String? = null,
    @Json(name = "veh_id") var vehId: String = "",
    @Json(name = "inspection_id") var inspectionId: String? = null,
    @Json(name = "service_id") var serviceId: String? = null,
    @Json(name = "work_order_id") var workOrderId: String? = null,
    @Json(name = "fault_code") var faultCode: String? = null,
    @Json(name = "action") var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated


) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(issueId)
            writeString(issue)
            writeString(issueDesc)
            writeStringList(issueImgName)
            // BigDecimal is written as a Serializable, which keeps its scale, and createFromParcel
            // casts it back.
            writeSerializable(odo)
            writeLong(orgId)
            writeString(reportedBy)
            writeLong(reportedDate)
            // A 0/1 flag is written before the nullable closeDate so the reader knows whether a
            // long follows: null writes only 0, and 5 writes 1 then 5.
            if (closeDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(closeDate!!)
            }
            writeInt(priority)
            writeInt(status)
            writeString(source)
            writeString(comments)
            writeString(vehId)
            writeString(inspectionId)
            writeString(serviceId)
            writeString(workOrderId)
            writeString(faultCode)
            writeInt(mAction)
            // The enum is stored by name; SyncStatus.valueOf on the read side throws if the name
            // is not one of its constants.
            writeString(syncStatus.name)

        }
    }

    class Creator : Parcelable.Creator<IssueEntity> {
        override fun createFromParcel(parcel: Parcel): IssueEntity {
            // Arguments are positional in constructor order, mirroring the write order; the !!
            // reads match fields that were written from non-null properties.
            val entity = IssueEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                SyncStatus.valueOf(parcel.readString()!!)
            )
            return entity
        }

        override fun newArray(size: Int): Array<IssueEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TABLE_NAME = "ISSUES"
        const val FOREIGN_KEY_REPORTED_BY = "reportedBy"
        const val FOREIGN_KEY_WORK_ORDER = "workOrderId"
        const val FOREIGN_KEY_INSPECTION_FORM = "source"

        @JvmField
        val CREATOR: Parcelable.Creator<IssueEntity> = Creator()
    }
}

/**
 * reportedBy is asserted non-null, so an item without a reporter throws here; orgId comes from the
 * organisation rather than the item; the dates use integer division, so 1999 ms becomes 1 s.
 */
fun IssueItem.toIssueEntity(organisationEntity: OrganisationEntity): IssueEntity {
    // The factor is derived from the organisation's distance setting and the item's primaryMeter,
    // and odo is multiplied by it before it is stored.
    val conversion = UnitConversions.distanceConversionFactor(organisationEntity.distance, this.primaryMeter)
    val tripOdometer = UnitConversions.multiplyByDistance(this.odo, conversion)
    // Dates are stored in seconds, the domain item holds milliseconds
    return IssueEntity(this.issueId, this.issue, this.issueDesc, this.receiptsList, tripOdometer,
        organisationEntity.orgId, this.reportedBy!!, this.reportedDate / 1000, this.closeDate?.div(1000),
        this.priority, this.status, this.source, this.comments, this.vehId, this.inspectionId,
        this.serviceId, this.workOrderId, this.faultCode, this.mAction, this.syncStatus)
}
