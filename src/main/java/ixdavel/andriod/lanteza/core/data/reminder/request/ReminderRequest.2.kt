package ixdavel.andriod.lanteza.core.data.reminder.request

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef

/**
 * Wraps one reminder as a single-item request. Nullable fields get fixed defaults: null userId,
 * comments and work order instructions become "", a null due date becomes 0 and a null due
 * odometer becomes 0.00. Emails are joined with ":::", so [a, b] gives "a:::b" and an empty list
 * gives "". Both org_id and vehId take the vehicle id.
 */
fun ReminderServiceExpenseVehicleOrganisationRef.toReminderRequest(syncOperation: SyncOperation): ReminderRequest {
    return ReminderRequest(
        token = "",
        action = when (syncOperation) {
            // Only ADD maps to "create"; every other operation, whatever it is, goes out as
            // "update".
            SyncOperation.ADD -> "create"
            else -> "update"
        }, data = listOf(
            ReminderRequest.ReminderSingleReq(
                clientId = entity.reminderId, //Here clientId will have reminderId
                firebaseId = entity.userId ?: "",
                org_id = entity.vehId,
                expenseTaskId = entity.expenseTaskId,
                serviceTaskId = entity.serviceTaskId,
                comments = entity.comments ?: "",
                dueDays = entity.dueDays,
                dueOdo = entity.dueOdo,
                dueOn_date = entity.dueOnDate ?: 0L,
                dueOn_odo = entity.dueOnOdo ?: BigDecimal("0.00"),
                reminder_days = entity.daysThreshold,
                reminder_odo = entity.odoThreshold,
                emails = entity.emails.joinToString(separator = ":::"),
                lastDateOfService = entity.lastDateOfService,
                lastOdoOfService = entity.lastOdoOfService,
                type = entity.type,
                vehId= entity.vehId,
                assignedTechnician = entity.assignedTechnician,
                createWorkOrder = entity.createWorkOrder,
                workOrderInstructions = entity.workOrderInstructions ?: "",
                workOrderPriority = entity.workOrderPriority,
                mAction = entity.mAction
            )
        )
    )
}
/**
 * Batch form, always sent as "create" whatever the rows' state. An empty list still yields a
 * request, with empty data. The field mapping repeats the single-entity version above, so a change
 * to one must go into both.
 */
fun List<ReminderEntity>.toReminderRequest(): ReminderRequest {
    val dataList = buildList {
        this@toReminderRequest.forEach { entity ->
            add(
                ReminderRequest.ReminderSingleReq(
                    clientId = entity.reminderId, //Here clientId will have reminderId
                    firebaseId = entity.userId ?: "",
                    org_id = entity.vehId,
                    expenseTaskId = entity.expenseTaskId,
                    serviceTaskId = entity.serviceTaskId,
                    comments = entity.comments ?: "",
                    dueDays = entity.dueDays,
                    dueOdo = entity.dueOdo,
                    dueOn_date = entity.dueOnDate ?: 0L,
                    dueOn_odo = entity.dueOnOdo ?: BigDecimal("0.00"),
                    reminder_days = entity.daysThreshold,
                    reminder_odo = entity.odoThreshold,
                    emails = entity.emails.joinToString(separator = ":::"),
                    lastDateOfService = entity.lastDateOfService,
                    lastOdoOfService = entity.lastOdoOfService,
                    type = entity.type,
                    vehId= entity.vehId,
                    assignedTechnician = entity.assignedTechnician,
                    createWorkOrder = entity.createWorkOrder,
                    workOrderInstructions = entity.workOrderInstructions ?: "",
                    workOrderPriority = entity.workOrderPriority,
                    mAction = entity.mAction
                )
            )
        }
    }
    return ReminderRequest(
        token = "", action = "create", data = dataList
    )
}
