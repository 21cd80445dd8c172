/*
 * Builds the expense reminder item for one reminder id from the stored reminder, its expense task
 * and the vehicle's latest expense for that task. Stored timestamps in seconds are scaled to
 * milliseconds. Odometer values are divided by a factor chosen from the organisation's distance
 * setting and the vehicle's primary meter. The first reminder is computed last, from the converted
 * maximum odometer.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.divideByDistance
import app.format.DateTimeUtils.formatDateMedium
import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.expense.model.toExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.toReminderExpense

internal suspend fun ReminderRepositoryImpl.getExpenseRecordItem(
    scope: CoroutineScope,
    reminderId: String
): ReminderExpenseItem {
    // Throws if no reminder row exists for the id.
    val res = reminderDAO.getReminderExpense(reminderId)!!
    val maxOdo = res.vehicleMaxOdo.maxOdo
    val uConvFactor = distanceConversionFactor(
        res.organisationEntity.distance, res.vehicleEntity.primaryMeter
    )
    val actualMaxOdo = divideByDistance(maxOdo, uConvFactor)
    val expenseReminderItem: ReminderExpenseItem = res.toReminderExpense()
    // Stored dates are in seconds
    expenseReminderItem.dueOnDate = expenseReminderItem.dueOnDate?.times(1000)
    expenseReminderItem.lastDateOfService = expenseReminderItem.lastDateOfService?.times(1000)
    // Throws if the reminder has no expense task id or that task row is missing.
    val expenseTaskItem = expenseTaskDAO.getTask(expenseReminderItem.expenseTaskId!!)!!
        .toExpenseTaskItem()
    val lastDate =
        expenseDAO.getLastExpenseDate(expenseReminderItem.vehId, expenseTaskItem.expenseTaskId)
    expenseTaskItem.lastExpenseDate =
        lastDate?.times(1000)
    // Falls back to a dash when the vehicle has no expense for this task.
    expenseTaskItem.lastExpensed =
        context.getString(R.string.string_last_expensed) + " " + (expenseTaskItem.lastExpenseDate?.let { formatDateMedium(it) }
            ?: "-")
    val mLastRecentOdo =
        expenseDAO.getLastExpenseOdo(
            expenseReminderItem.vehId,
            expenseTaskItem.expenseTaskId
        )
    expenseTaskItem.lastExpenseOdo = mLastRecentOdo
        ?.let { lOdo ->
            divideByDistance(lOdo, uConvFactor)
        }
    expenseReminderItem.expenseTaskItem = expenseTaskItem
    // Called only after every field is filled in. For example, a stored maximum of 1000 with a
    // factor of 2 is passed as 500.
    expenseReminderItem.calculateFirstReminder(actualMaxOdo)
    return expenseReminderItem
}
