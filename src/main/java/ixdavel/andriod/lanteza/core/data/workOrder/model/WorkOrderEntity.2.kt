package ixdavel.andriod.lanteza.core.data.workOrder.model

import app.format.NextMillisHelper
import app.format.UnitConversions
import java.math.BigDecimal
import java.util.Calendar
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderLogItem

/**
 * Returns the entity plus its task-detail rows. Throws if createdBy is null; a null dueSelection
 * becomes 0 and a null dueDate becomes 0L.
 */
fun WorkOrderItem.toWorkOrderEntity(organisationEntity: OrganisationEntity)
: Pair<WorkOrderEntity, List<ServiceTaskDetailEntity>> {
    // Convert the meter reading into the organisation's distance unit
    val ratio = UnitConversions.ratioOfDistances(organisationEntity.distance, this.primaryMeter)
    // A reading of exactly 0.00 is stored as -1000.00 instead of being converted.
    val odometerValue =
        if (odo != BigDecimal("0.00"))
            UnitConversions.multiplyByDistance(odo, ratio)
        else
            BigDecimal("-1000.00")

    // One Calendar instance is shared by every id generated in the map below.
    val calendar = Calendar.getInstance()
    val taskDetails = this.serviceTaskInfos.map { serviceTaskDetail ->

        if (serviceTaskDetail.serviceTaskDetailId.isEmpty()){
            // This assigns the id on the input item itself, so the caller's item keeps the same id
            // as the stored row.
            serviceTaskDetail.serviceTaskDetailId = this.vehId + "_" + NextMillisHelper.nextMillis(calendar)
        }

        // Every row is tied to this work order's workOrderId and serviceId.
        ServiceTaskDetailEntity(
            serviceTaskDetailId = serviceTaskDetail.serviceTaskDetailId,
            serviceTaskId = serviceTaskDetail.taskId,
            woServiceId = this.serviceId,
            workOrderId = this.workOrderId,
            partCost = serviceTaskDetail.partCost,
            laborCost = serviceTaskDetail.laborCost,
            totalCost = serviceTaskDetail.totalCost
        )
    }.toMutableList()

    // Timestamps are stored in seconds
    val workOrderEntity = WorkOrderEntity(
        workOrderId = this.workOrderId,
        orgId = organisationEntity.orgId,
        vehId = this.vehId,
        woNumber = this.woNumber,
        poNumber = this.poNumber,
        invoiceNumber = this.invoiceNumber,
        odo = odometerValue,
        odoValidationDate = this.odoValidationDate/1000,
        status = this.status,
        creationDate = this.createDate/1000,
        createdBy = this.createdBy!!,
        technicianId = this.technicianId,
        dueSelection = this.dueSelection ?: 0,
        dueDate = this.dueDate?.let { it/1000 } ?: 0L,
        startDate = this.startDate/1000,
        endDate = this.endDate/1000,
        priority = this.priority,
        reminderInstruction =this.reminderInstruction,
        reminderName = this.reminderName,
        serviceId = this.serviceId,
        tax = this.serviceTotalCost.tax,
        discount = this.serviceTotalCost.discount,
        totalTime = this.totalTime/1000,
        type = this.type,
        imgName = this.woImgName,
        comments = this.comments,
        mAction = this.mAction,
        workOrderLog = this.workOrderLogs.toWorkOrderLogs(),
        assistantTechnicians = this.assistantTechnician.map { it.userId },
        sendMail = this.sendMail,
        syncStatus = this.syncStatus,
    )
    // Millisecond fields were divided by 1000, which truncates: 1_700_000_000_999 ms becomes
    // 1_700_000_000 s.
    return Pair(workOrderEntity, taskDetails)
}


fun List<WorkOrderLogItem>.toWorkOrderLogs(): List<WorkOrderLog> {
    // logType is stored as the enum ordinal, so reordering that enum's constants changes how
    // stored logs read back.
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
