/*
 * Defines the work order record that is read from JSON through Moshi, passed between Android
 * components as a Parcelable, and exposes storage name constants. Serialization is written by
 * hand: writeToParcel and createFromParcel must handle the same fields in the same order with the
 * same types, and the logs list is framed with a null flag and a count. addLog swaps in a new list
 * instead of editing the old one. The extension functions turn a domain WorkOrderItem into this
 * entity plus its ServiceTaskDetailEntity rows, converting the odometer reading and timestamps on
 * the way.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import app.format.DateTimeUtils.toArrayList
import app.format.NextMillisHelper
import app.format.UnitConversions
import java.util.Calendar
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderLogItem

/**
 * The var properties (odoValidationDate, mAction, workOrderLogs, assistantTechnician, sendEmail,
 * syncStatus) can change after construction. All others are fixed, so any change to them needs
 * copy().
 */
@JsonClass(generateAdapter = true)
data class WorkOrderEntity(
    @Json(name=  "wo_id")
    val woId: String="",

    @Json(name=  "org_id")
    val orgId: Long=0,

    @Json(name=  "veh_id")
    val vehId: String="",

    @Json(name=  "wo_number")
    val woNumber: String="",

    @Json(name=  "po_number")
    val poNumber: String?="",

    @Json(name=  "invoice_number")
    val invoiceNumber: String?=null,

    @Json(name=  "odo")
    val odo: BigDecimal = BigDecimal("0.00"),

    @Json(name=  "odo_validation_date")
    var odoValidationDate: Long=0L,

    @Json(name=  "status")
    val status: Int = 0,

    @Json(name=  "create_date")
    val createDate: Long= 0L,

    @Json(name=  "created_by")
    val createdBy: String = "",

    @Json(name=  "technician_id")
    val technicianId: String? = null,

    @Json(name=  "due_selection")
    val dueSelection: Int = 0,

    @Json(name=  "due_date")
    val dueDate: Long = 0,

    @Json(name=  "start_date")
    val startDate: Long = 0,

    @Json(name=  "end_date")
    val endDate: Long = 0,

    @Json(name=  "priority")
    val priority: Int = 0,

    @Json(name=  "reminder_instructions")
    val reminderInstructions: String? = null,

    @Json(name=  "reminder_name")
    val reminderName: String? = null,

    @Json(name=  "service_id")
    val serviceId: String? = null,

    @Json(name=  "tax")
    val tax: BigDecimal? = BigDecimal("0.00"),

    @Json(name=  "discount")
    val discount: BigDecimal? = BigDecimal("0.00"),

    @Json(name=  "total_time")
    val totalTime: Long = 0,

    @Json(name=  "type")
    val type: Int = 0,

    @Json(name=  "wo_img_name")
    @ReceiptStringToArrayAnnotation
    val woImgName: List<String> = emptyList(),

    @Json(name=  "comments")
    val comments: String? = null,

    @Json(name=  "action")
    var mAction: Int = 0,

    @Json(name=  "logs")
    @IgnoreJsonArrayErrorAnnotation
    var workOrderLogs: List<WorkOrderLog>? = null,

    @Json(name=  "secondary_technicians")
    @IgnoreJsonArrayErrorAnnotation
    var assistantTechnician: List<String>? = null,

    var sendEmail: Boolean = false,

    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
) : Parcelable {


    // Builds an ArrayList from the current logs, or an empty one when workOrderLogs is null. It
    // inserts the new log at index 0 and then assigns the list back to the property. For example,
    // logs [A, B] plus C become [C, A, B], so the newest entry comes first.
    fun addLog(workOrderLog: WorkOrderLog) {
        val listWorkOrderLogs = workOrderLogs?.let {
            toArrayList<WorkOrderLog>(it)
        } ?: ArrayList()
        listWorkOrderLogs.add(0, workOrderLog)
        workOrderLogs = listWorkOrderLogs
    }

    // Zero means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the contract with createFromParcel. Adding, removing or
    // reordering a field means changing both in exactly the same way, or every later read gets
    // misaligned data.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(woId)
        dest.writeLong(orgId)
        dest.writeString(vehId)
        dest.writeString(woNumber)
        dest.writeString(poNumber)
        dest.writeString(invoiceNumber)
        // Parcel has no decimal type, so BigDecimal values travel as Serializable. The reader
        // casts them back, and the nullable tax and discount can come back as null.
        dest.writeSerializable(odo)
        dest.writeLong(odoValidationDate)
        dest.writeInt(status)
        dest.writeLong(createDate)
        dest.writeString(createdBy)
        dest.writeString(technicianId)
        dest.writeInt(dueSelection)
        dest.writeLong(dueDate)
        dest.writeLong(startDate)
        dest.writeLong(endDate)
        dest.writeInt(priority)
        dest.writeString(reminderInstructions)
        dest.writeString(reminderName)
        dest.writeString(serviceId)
        dest.writeSerializable(tax)
        dest.writeSerializable(discount)
        dest.writeLong(totalTime)
        dest.writeInt(type)
        dest.writeStringList(woImgName)
        dest.writeString(comments)
        dest.writeInt(mAction)
        // A leading 0 or 1 flag lets the reader tell a null list from an empty one. With the flag
        // at 1, the size and then each log follow.
        if(workOrderLogs == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(workOrderLogs!!.size)
            workOrderLogs!!.forEach{ workOrderLog ->
                workOrderLog.writeToParcel(dest, flags)
            }
        }
        // writeStringList accepts null, and createStringArrayList on the reading side then returns
        // null, which matches the nullable assistantTechnician.
        dest.writeStringList(assistantTechnician)
        dest.writeInt(if (sendEmail) 1 else 0)
        // The enum is stored by name. On read, SyncStatus.valueOf throws IllegalArgumentException
        // if the name no longer matches a constant.
        dest.writeString(syncStatus.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkOrderEntity> =
            object : Parcelable.Creator<WorkOrderEntity> {
                // Non-null String properties are read with !!, so a null in those slots throws a
                // NullPointerException instead of falling back to the defaults.
                override fun createFromParcel(source: Parcel): WorkOrderEntity =
                    WorkOrderEntity(
                        woId = source.readString()!!,
                        orgId = source.readLong(),
                        vehId = source.readString()!!,
                        woNumber = source.readString()!!,
                        poNumber = source.readString(),
                        invoiceNumber = source.readString(),
                        odo = source.readSerializable() as BigDecimal,
                        odoValidationDate = source.readLong(),
                        status = source.readInt(),
                        createDate = source.readLong(),
                        createdBy = source.readString()!!,
                        technicianId = source.readString(),
                        dueSelection = source.readInt(),
                        dueDate = source.readLong(),
                        startDate = source.readLong(),
                        endDate = source.readLong(),
                        priority = source.readInt(),
                        reminderInstructions = source.readString(),
                        reminderName = source.readString(),
                        serviceId = source.readString(),
                        tax = source.readSerializable() as BigDecimal?,
                        discount = source.readSerializable() as BigDecimal?,
                        totalTime = source.readLong(),
                        type = source.readInt(),
                        woImgName = source.createStringArrayList()!!,
                        comments = source.readString(),
                        mAction = source.readInt(),
                        workOrderLogs = if(source.readInt() == 0){
                            // A flag of 0 restores the null that was written. An empty list still
                            // takes the other branch with size 0.
                            null
                        } else {
                            val size = source.readInt()
                            val workOrderLogs = ArrayList<WorkOrderLog>(size)
                            repeat (size) {
                                // Logs were written by calling writeToParcel on each one directly,
                                // with no class name, so each is rebuilt through WorkOrderLog's
                                // own creator.
                                workOrderLogs.add(parcelableCreator<WorkOrderLog>().createFromParcel(source))
                            }
                            workOrderLogs
                        },
                        assistantTechnician = source.createStringArrayList(),
                        sendEmail = source.readInt() != 0,
                        syncStatus = SyncStatus.valueOf(source.readString()!!)
                    )

                // newArray returns an array of nulls that the framework fills in itself.
                override fun newArray(size: Int): Array<WorkOrderEntity?> = arrayOfNulls(size)
            }


        /**
         * PRIMARY_KEY and the two foreign key constants hold the property names woId, technicianId
         * and createdBy, so renaming those properties means updating these strings.
         */
        const val TABLE_NAME = "WORK_ORDERS"
        const val PRIMARY_KEY = "woId"
        const val FOREIGN_KEY_TECHNICIAN = "technicianId"
        const val FOREIGN_KEY_CREATED_BY = "createdBy"
    }
}

/**
 * Returns the entity together with one ServiceTaskDetailEntity per service task info. A side
 * effect is that any task detail with an empty id has a generated id written back into the
 * WorkOrderItem. It throws a NullPointerException if createdBy is null.
 */
fun WorkOrderItem.toWorkOrderEntity(organisationEntity: OrganisationEntity)
: Pair<WorkOrderEntity, List<ServiceTaskDetailEntity>> {
    // Convert the meter reading into the organisation's distance unit
    val ratio = UnitConversions.distanceConversionFactor(organisationEntity.distance, this.primaryMeter)
    // The check uses BigDecimal equals, which also compares scale. Only exactly 0.00 takes the
    // -1000.00 branch; a reading of 0 with scale 0 still goes through multiplyByDistance.
    val odometerValue =
        if (odo != BigDecimal("0.00"))
            UnitConversions.multiplyByDistance(odo, ratio)
        else
            BigDecimal("-1000.00")

    // A single Calendar is shared across the whole map, so every call to
    // NextMillisHelper.plusOneMillis in the loop works on the same instance.
    val calendar = Calendar.getInstance()
    val taskDetails = this.serviceTaskInfos.map { serviceTaskDetail ->

        if (serviceTaskDetail.serviceTaskDetailId.isEmpty()){
            // The id is vehId, an underscore and the plusOneMillis result. For vehId "V1" it
            // starts with "V1_". Ids that already exist are kept unchanged.
            serviceTaskDetail.serviceTaskDetailId = this.vehId + "_" + NextMillisHelper.plusOneMillis(calendar)
        }

        // Each task detail row takes serviceId and woId from the work order, so rows stay linked
        // to the entity built below.
        ServiceTaskDetailEntity(
            serviceTaskDetailId = serviceTaskDetail.serviceTaskDetailId,
            serviceTaskId = serviceTaskDetail.taskId,
            serviceId = this.serviceId,
            woId = this.workOrderId,
            partsCost = serviceTaskDetail.partCost,
            laborCost = serviceTaskDetail.laborCost,
            totalCost = serviceTaskDetail.totalCost
        )
    }.toMutableList()

    // Timestamps are stored in seconds
    val workOrderEntity = WorkOrderEntity(
        woId = this.workOrderId,
        orgId = organisationEntity.orgId,
        vehId = this.vehId,
        woNumber = this.woNumber,
        poNumber = this.poNumber,
        invoiceNumber = this.invoiceNumber,
        odo = odometerValue,
        odoValidationDate = this.odoValidationDate/1000,
        status = this.status,
        createDate = this.createDate/1000,
        createdBy = this.createdBy!!,
        technicianId = this.technicianId,
        dueSelection = this.dueSelection ?: 0,
        dueDate = this.dueDate?.let { it/1000 } ?: 0L,
        startDate = this.startDate/1000,
        endDate = this.endDate/1000,
        priority = this.priority,
        reminderInstructions =this.reminderInstruction,
        reminderName = this.reminderName,
        serviceId = this.serviceId,
        tax = this.serviceTotalCost.tax,
        discount = this.serviceTotalCost.discount,
        totalTime = this.totalTime/1000,
        type = this.type,
        woImgName = this.woImgName,
        comments = this.comments,
        mAction = this.mAction,
        workOrderLogs = this.workOrderLogs.toWorkOrderLogs(),
        assistantTechnician = this.assistantTechnician.map { it.userId },
        sendEmail = this.sendMail,
        syncStatus = this.syncStatus,
    )
    // The task detail list is built as a MutableList but returned as a read-only List through the
    // Pair.
    return Pair(workOrderEntity, taskDetails)
}


/**
 * Copies each log item field by field, and an empty input gives an empty list. logType is stored
 * as its enum ordinal, so reordering that enum's constants changes the numbers produced for
 * existing logs.
 */
fun List<WorkOrderLogItem>.toWorkOrderLogs(): List<WorkOrderLog> {
    return map { workOrderLog ->
        WorkOrderLog(
            logId = workOrderLog.logId,
            userId = workOrderLog.userId,
            timeStamp = workOrderLog.timeStamp,
            message = workOrderLog.message,
            linkedIssues =  workOrderLog.linkedIssues,
            logType = workOrderLog.logType.ordinal)
    }
}
