/*
 * Posts notifications for one vehicle's service reminders that a newly recorded date or odometer
 * reading has brought inside their warning window. It resolves the logged-in user and a
 * notification preference, then filters the vehicle's due expense reminders on a date window and
 * an odometer window. Matches are then posted as either one summary notification or one
 * notification each. Nothing is posted when there is no logged-in user or no reminder matches.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import app.format.DateTimeUtils
import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R

internal suspend fun ReminderRepositoryImpl.showOdoExpenseReminderAlerts(
    recordVehId: String,
    recordDate: Long,
    recordOdo: BigDecimal,
) {
    val loggedInUser = getUserUseCase() ?: return
    val prefs = notificationSettingsRepository.isUserEnabledForNotificationType(
        loggedInUser.userId,
        1,
    )

    // A reminder matches when either window is passed. A zero dueDays or dueOdo, or a missing
    // last-service value, disables that window. When the preference is off, the user's email must
    // also appear in the reminder's email list.
    val list = reminderDAO.getDueExpenseReminderForVehicle(recordVehId).filter {
        // due days are counted in seconds from the last service date
        val threshold = it.entity.dueDays != 0 && it.entity.lastDateOfService != null &&
            (it.entity.lastDateOfService!! + ((it.entity.dueDays - it.entity.daysThreshold) * 86400)) < recordDate
        val odoThreshold = it.entity.dueOdo != BigDecimal("0.00") && it.entity.lastOdoOfService != null &&
            it.entity.lastOdoOfService!! + (it.entity.dueOdo - it.entity.odoThreshold) < recordOdo

        if (prefs) {
            (threshold || odoThreshold)
        } else {
            it.entity.emails.contains(loggedInUser.email) && (threshold || odoThreshold)
        }
    }

    if (list.isEmpty()) return

    // more than three due reminders are collapsed into a single summary notification
    if (list.size > 3) {
        val title = context.getString(R.string.multiple_reminder_alerts)
        val text = context.getString(
            R.string.multiple_reminder_alerts_text,
            list.size,
            list[0].vehicleEntity.vehName,
        )
        // The summary shows the count but only the first reminder's vehicle name.
        showNotification(title, text)
    } else {
        list.forEach {
            // Each reminder is reloaded as a full record, and firstReminder is asserted non-null,
            // so a record without one throws here.
            val alert = getExpenseRecord(it.entity.reminderId)
            // With both values the text reads "<odo> <unit label>/<medium date>"; with only one,
            // just that part; with neither, "-".
            val dueString = when {
                alert.firstReminder!!.reminderOdo != null &&
                    alert.firstReminder!!.reminderDate != null -> {
                    "${alert.firstReminder?.reminderOdo} ${UnitConversions.distanceUnitLabel(it.vehicleEntity.primaryMeter)}/${alert.firstReminder?.reminderDate?.let { DateTimeUtils.formatDateMedium(it) }}"
                }
                alert.firstReminder!!.reminderOdo != null -> {
                    "${alert.firstReminder?.reminderOdo} ${UnitConversions.distanceUnitLabel(it.vehicleEntity.primaryMeter)}"
                }
                alert.firstReminder?.reminderDate != null -> {
                    alert.firstReminder?.reminderDate?.let { DateTimeUtils.formatDateMedium(it) }
                }
                else -> {
                    "-"
                }
            }

            val text = context.getString(
                R.string.each_expense_reminder_alert_text,
                alert.expenseTaskItem?.expenseTaskName ?: "",
                it.vehicleEntity.vehName,
                dueString,
            )

            val title = context.getString(R.string.each_expense_reminder_alert_title)
            showNotification(title, text)
        }
    }
}
