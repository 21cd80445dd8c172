package ixdavel.andriod.lanteza.core.domain.workOrder.model

import app.format.formatDateTimeLong
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * Builds a list row with formatted date strings. Missing due dates and technicians show "-".
 */
fun WorkOrderEntityVehicleOrganisationRef.toListItem(
): WorkOrderListItem {
    val vehicleItem = vehicleEntity.toVehicleListItem()
    val element = WorkOrderListItem(
        woId = entity.woId,
        vehId = entity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehStatus = vehicleItem.vehActive,
        vehOOs = vehicleItem.vehOOS,
        workOrderStatus = entity.status,
        workOrderPriority = entity.priority,
        techName = technicianInfo?.name ?: "-",
        createDate = formatDateTimeLong(entity.createDate * 1000),
        endDate = formatDateTimeLong(entity.endDate * 1000),
        dueDate = if(entity.dueDate != 0L) formatDateTimeLong(entity.dueDate * 1000) else "-",
        startDateLong = entity.startDate * 1000,
        endDateLong = if(entity.endDate == 0L) 0 else entity.endDate * 1000,
        totalTime = entity.totalTime * 1000,
        associatedIssues = associatedIssues.filter { it.issue.isNullOrEmpty().not() }.joinToString(", ") { issueItem -> issueItem.issue!! },
        woReminder = entity.reminderName ?: "",
        syncStatus = entity.syncStatus
    )
    // Pause durations are only computed for statuses 1 and 2
    if(element.workOrderStatus == 1 || element.workOrderStatus == 2){
        // These pauses only feed the total time and are not stored on the row.
        val woPauseList = woPauseEntity.map {entity ->
            val entityWoPause = entity.toWorkOrderPause()
            // An open pause (endTime 0) runs until now, so the row total depends on when it is
            // built.
            if(entity.endTime == 0L) {
                entityWoPause.updateTotalTime(System.currentTimeMillis(),technicianInfo?.toUserListItem())
            } else {
                entityWoPause.updateTotalTime(entity.endTime,technicianInfo?.toUserListItem())
            }
            entityWoPause
        }
        element.totalTimeTaken(woPauseList,technicianInfo?.toUserListItem())
    }
    return element
}

fun List<WorkOrderEntityVehicleOrganisationRef>.toListItems(): List<WorkOrderListItem> {
    return map {
       it.toListItem()
    }
}
