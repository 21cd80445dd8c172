package ixdavel.andriod.lanteza.core.domain.workOrder.model

import app.format.DecimalDefaults
import app.format.distanceConversionFactor
import app.format.divideByDistance
import app.format.formatDateTimeLong
import app.format.toArrayList
import app.format.toStringOrEmpty
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTotalCost
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import java.math.BigDecimal

/**
 * Wraps a single issue in a new work order; only the vehicle, meter, issue and comments are
 * carried over.
 */
fun IssueWorkOrderItem.toWorkOrderItem(): WorkOrderItem {
    return WorkOrderItem(
        vehId = vehId,
        primaryMeter = primaryMeter,
        associatedIssues = arrayListOf(issueItem),
        comments = comments
    )
}

/**
 * Stored timestamps are in seconds and are multiplied by 1000 for millisecond formatting. A
 * logType outside WO_LOG_TYPE.entries throws IndexOutOfBoundsException.
 */
fun List<WorkOrderLog>.toWorkOrderLogItems(allUsers: List<UserListItem>): List<WorkOrderLogItem> {
    return map { log ->
        WorkOrderLogItem(
            logId = log.logId,
            createdByName = allUsers.firstOrNull { it.userId == log.userId }?.userName ?: "Unassigned User",
            userId = log.userId,
            timeString = formatDateTimeLong(log.timeStamp * 1000),
            timeStamp = log.timeStamp,
            message = log.message,
            linkedIssues = log.linkedIssues ?: emptyList(),
            logType = WO_LOG_TYPE.entries[log.logType]
        )
    }
}

fun WorkOrderEntityVehicleOrganisationRef.toWorkOrderItem(serviceTasks: List<ServiceTaskEntity>?, allUsers: List<UserListItem>): WorkOrderItem {
    val vehicleMeterConversionFactor = distanceConversionFactor(organisationEntity.distance,vehicleEntity.primaryMeter)
    var adjustedOdo = BigDecimal("0.00")
    // A sentinel odometer stays zero. Any other value is divided by the factor from the
    // organisation distance unit and the vehicle's primary meter.
    if (entity.odo != BigDecimal("-1000.00")) // -1000.00 is a sentinel reading that maps to zero
    {
        adjustedOdo = entity.odo.divideByDistance(vehicleMeterConversionFactor)
    }

    // Entries with mAction 3 are left out
    val activeServiceTaskDetails = serviceTaskDetails.filter { it.serviceTaskDetails.mAction != 3 }
    val workOrderServiceTaskInfoList: MutableList<ServiceTaskInfo> = activeServiceTaskDetails.map {
        val partsConsumedDetails = it.partsConsumedInfo.filter { it.partConsumedEntity.mAction != 3 }
        // Parts without meta data are dropped here, which keeps the partMetaEntity!! below from
        // throwing.
        val activePartsConsumedDetail = partsConsumedDetails.filter { it.partMetaEntity != null }
        // A part whose batch has mAction 3 is kept but flagged isDeleted. initialQuantityConsumed
        // starts equal to quantityConsumed.
        val consumedPartInfoList: MutableList<ServicePartInfo> = activePartsConsumedDetail.map { detail ->
            ServicePartInfo(
                pcId = detail.partConsumedEntity.pcId,
                serviceTaskDetailId = detail.partConsumedEntity.serviceTaskDetailId,
                partId = detail.partConsumedEntity.partId,
                partName = detail.partMetaEntity!!.partName,
                batchId = detail.partConsumedEntity.partBatchId,
                partBatchName = detail.partBatchInfo.batchId,
                availableQuantity = detail.partBatchInfo.availableQuantity,
                partCost = detail.partBatchInfo.purchaseCostPerUnit,
                quantityConsumed = detail.partConsumedEntity.quantityConsumed,
                initialQuantityConsumed = detail.partConsumedEntity.quantityConsumed,
                isDeleted = detail.partBatchInfo.mAction == 3
            )
        }.toMutableList()
        val serviceTaskDetailWoInfo = ServiceTaskInfo(
            serviceTaskDetailId = it.serviceTaskDetails.serviceTaskDetailId,
            woId = it.serviceTaskDetails.woId,
            serviceTaskId = it.serviceTaskDetails.serviceTaskId,
            taskName = serviceTasks?.firstOrNull { task ->  task.serviceTaskId == it.serviceTaskDetails.serviceTaskId }?.serviceTaskName ?: "Deleted Task",
            partsCost = it.serviceTaskDetails.partsCost,
            laborCost = it.serviceTaskDetails.laborCost,
            serviceTaskPartInfoList = consumedPartInfoList
        )
        // The per-task total is computed here, after the parts list is attached.
        serviceTaskDetailWoInfo.updateTotalCost()
        serviceTaskDetailWoInfo
    }.toMutableList()
    val serviceTaskDetailsArrayList = workOrderServiceTaskInfoList.toArrayList()
    if(serviceTaskDetailsArrayList.size > 1) {
        serviceTaskDetailsArrayList.sortBy { it.taskName }
    }

    // Totals add the stored costs of the active details, not the recomputed ServiceTaskInfo
    // values. They stay zero when there are no active tasks.
    var totalPartsCost: BigDecimal = BigDecimal.valueOf(0)
    activeServiceTaskDetails.map {
        totalPartsCost = totalPartsCost.add(it.serviceTaskDetails.partsCost)
    }
    var totalLaborCost: BigDecimal = BigDecimal.valueOf(0)
    activeServiceTaskDetails.map {
        totalLaborCost = totalLaborCost.add(it.serviceTaskDetails.laborCost)
    }
    var totalCost : BigDecimal = BigDecimal.valueOf(0)
    activeServiceTaskDetails.map {
        totalCost = totalCost.add(it.serviceTaskDetails.totalCost)
    }

    // A null tax or discount falls back to DecimalDefaults.default().
    val workOrderServiceTotalCost = ServiceTotalCost(
        partsTotal = totalPartsCost,
        laborTotal = totalLaborCost,
        finalTotalBeforeTax = totalCost,
        tax = entity.tax ?: DecimalDefaults.default(),
        discount = entity.discount ?: DecimalDefaults.default()
    )

    // Stored times are in seconds and become milliseconds here. A dueDate of 0 becomes null, while
    // an endDate of 0 stays 0.
    val workOrderItems = WorkOrderItem(
        woId = entity.woId,
        orgId = entity.orgId,
        vehId = entity.vehId,
        primaryMeter = vehicleEntity.primaryMeter,
        odoReading = adjustedOdo,
        odoValidationDate = entity.odoValidationDate * 1000,
        odoString = adjustedOdo.toStringOrEmpty(),
        woNumber = entity.woNumber,
        type = entity.type,
        technicianId = entity.technicianId,
        technicianInfo = technicianInfo?.toUserListItem(),
        status = entity.status,
        priority = entity.priority,
        createDate = entity.createDate * 1000,
        createdBy = entity.createdBy,
        createdByInfo = createdByInfo?.toUserListItem(),
        dueSelection = entity.dueSelection,
        dueDate = if(entity.dueDate == 0L) null else entity.dueDate * 1000,
        poNumber = entity.poNumber?.trim() ?: "",
        invoiceNumber = entity.invoiceNumber?.trim() ?: "",
        startDate = entity.startDate * 1000,
        endDate = if(entity.endDate == 0L) 0 else entity.endDate * 1000,
        serviceId = entity.serviceId ?: "",
        workOrderImgName = entity.woImgName,
        comments = entity.comments ?: "",
        totalTime = entity.totalTime * 1000,
        serviceTaskDetails = serviceTaskDetailsArrayList,
        totalCost = workOrderServiceTotalCost,
        associatedIssues = associatedIssues.map {
            // A missing issue text shows "-", and issues are sorted by that text.
            IssueItem(
                issueId = it.issueId,
                issue = it.issue ?: "-",
                issueImgName = it.issueImgName
            )
        }.sortedBy { it.issue }.toArrayList(),
        woReminder = entity.reminderName,
        woReminderString = entity.reminderInstructions?.ifEmpty { "-" } ?: "-",
        workOrderLogItems = entity.workOrderLogs?.toWorkOrderLogItems(allUsers = allUsers) ?: emptyList(),
        syncStatus = entity.syncStatus,
        mAction = entity.mAction,
        assistantTechnicians = allUsers.filter { (entity.assistantTechnician ?: emptyList()).contains(it.userId) }
    )

    // Pause durations are only computed for statuses 1 and 2
    if(workOrderItems.status == 1 || workOrderItems.status == 2){
        workOrderItems.woPauseList = woPauseEntity.map {entity ->
            val entityWoPause = entity.toWorkOrderPause()
            // An open pause (endTime 0) is measured up to the current time.
            if(entity.endTime == 0L) {
                entityWoPause.updateTotalTime(System.currentTimeMillis(),workOrderItems.technicianInfo)
            } else {
                entityWoPause.updateTotalTime(entity.endTime,workOrderItems.technicianInfo)
            }
            entityWoPause
        }
        // The total time uses the pauses with their durations computed above. The list is replaced
        // afterwards.
        workOrderItems.totalTimeTaken(workOrderItems.woPauseList,workOrderItems.technicianInfo)
    }
    // The stored pause list holds the plain converted pauses
    workOrderItems.woPauseList = woPauseEntity.map {entity ->
        val entityWoPause = entity.toWorkOrderPause()
        entityWoPause
    }
    return workOrderItems
}
