/*
 * Decides which of a vehicle's due inspection schedules should remind the current user after a new
 * record, then posts notifications for them. Each schedule from the DAO is tested by a date rule
 * and an odometer rule. Recurring and non-recurring schedules use different odometer tests.
 * Matches are kept only if the user's email is listed on the schedule. Three or fewer matches get
 * one notification each, and more than three are folded into a single summary.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import app.format.DateTimeUtils
import app.format.DecimalDefaults
import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef

/**
 * Checks for due inspections and creates notifications.
 */
suspend fun InspectionRepositoryImpl.showOdoInspectionReminder(
    recordVehId: String,
    recordDate: Long,
    recordOdo: BigDecimal,
) {
    // With no signed-in user there is no email to match against, so nothing is shown.
    val currentUser = getUserUseCase() ?: return
    // Notify only if previous date at due date has passed or due odo where getOdoThreshold or
    // dueOdo - previous Odo < recordOdo
    val upcomingInspection = inspectionDAO.getDueInspectionScheduleForVehicle(recordVehId)
    val dueInspectionList: MutableList<InspectionScheduleVehicleOrganisationRef> = mutableListOf()
    upcomingInspection.forEach {
        val isDateRecurringDue =
            if (it.entity.recurring == 1) {
                // The date rule fires once the threshold-adjusted interval has elapsed, counted in
                // units of 86400 per day. For example, dueDays 30 and daysThreshold 5 add 25 ×
                // 86400 = 2,160,000 to lastInspectionDate. A dueDays of 0 turns the date rule off.
                if (it.entity.dueDays != 0 && it.entity.lastInspectionDate + ((it.entity.dueDays - it.entity.daysThreshold) * 24 * 60 * 60) < recordDate) {
                    true
                } else {
                    // A dueOdo equal to the library default means the schedule has no odometer
                    // rule.
                    if (it.entity.dueOdo == DecimalDefaults.default()) {
                        false
                    } else {
                        val previousOdoThreshold = it.entity.dueOdo.subtract(it.entity.odoThreshold)
                        // For recurring schedules the interval is relative to the last inspection.
                        // For example, lastInspectionOdo 10000, dueOdo 5000 and odoThreshold 500
                        // give 14500, so a recordOdo of 14600 is due.
                        val nextThresAtLastInspection = it.entity.lastInspectionOdo.add(previousOdoThreshold)
                        nextThresAtLastInspection < recordOdo
                    }
                }
            } else {
                false
            }

        val isDateOdoDue =
            if (it.entity.recurring == 0) {
                if (it.entity.dueDays != 0 && it.entity.lastInspectionDate + ((it.entity.dueDays - it.entity.daysThreshold) * 24 * 60 * 60) < recordDate) {
                    true
                } else {
                    if (it.entity.dueOdo == DecimalDefaults.default()) {
                        false
                    } else {
                        val previousOdoThreshold = it.entity.dueOdo.subtract(it.entity.odoThreshold)
                        // For one-off schedules dueOdo is treated as an absolute reading. For
                        // example, dueOdo 50000 and odoThreshold 1000 make any recordOdo above
                        // 49000 due.
                        previousOdoThreshold < recordOdo
                    }
                }
            } else {
                false
            }

        if (it.entity.emails.contains(currentUser.email) &&
            (isDateOdoDue || isDateRecurringDue)
        ) {
            dueInspectionList.add(it)
        }
    }

    if (dueInspectionList.isEmpty()) return

    // Above three matches a single summary is posted instead, carrying the count and only the
    // first vehicle's name.
    if (dueInspectionList.size > 3) {
        val title = context.getString(R.string.inspection)
        val message =
            context.getString(
                R.string.you_have_overdue_inspections,
                dueInspectionList.size,
                dueInspectionList[0].vehicleEntity.vehName,
            )
        showNotification(title, message)
        return
    }

    for (item in dueInspectionList) {
        // The full schedule is reloaded to get its reminder and form. The non-null assertions
        // throw if the schedule or its firstReminder is missing.
        val schedule = getInspectionSchedule(item.entity.inspectionScheduleId)!!
        // Builds the reminder text as "odo unit/date", then odo only, then date only, falling back
        // to "-".
        val reminderDate: Any?
        if (schedule.firstReminder!!.reminderOdo != null &&
            schedule.firstReminder!!.reminderDate != null
        ) {
            reminderDate =
                "${
                    schedule.firstReminder?.reminderOdo
                } ${UnitConversions.distanceUnitLabel(item.vehicleEntity.primaryMeter)}/" +
                schedule.firstReminder?.reminderDate?.let { DateTimeUtils.formatDateMedium(it) }
        } else if (schedule.firstReminder!!.reminderOdo != null) {
            reminderDate =
                "${
                    schedule.firstReminder?.reminderOdo
                } ${UnitConversions.distanceUnitLabel(item.vehicleEntity.primaryMeter)}"
        } else if (schedule.firstReminder?.reminderDate != null) {
            reminderDate =
                schedule.firstReminder?.reminderDate?.let { DateTimeUtils.formatDateMedium(it) }
        } else {
            reminderDate = "-"
        }

        val message = context.getString(
            R.string.inspection_due,
            schedule.inspectionFormItem?.formName ?: "",
            item.vehicleEntity.vehName,
            reminderDate
        )

        val title = context.getString(R.string.vehicle)
        showNotification(title, message)
    }
}
