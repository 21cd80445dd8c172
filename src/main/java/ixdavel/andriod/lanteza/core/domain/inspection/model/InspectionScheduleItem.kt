/*
 * Holds one vehicle's inspection schedule and turns its due intervals (days and odometer) and
 * warning thresholds into a first reminder plus two later reminders. The public
 * calculateFirstReminder and calculateFirstReminderFromDueOn overloads build firstReminder from a
 * given date and/or odometer, or from dueOnDate/dueOnOdo and the linked InspectionFormItem's last
 * inspection. All of them finish by calling calculateUpcomingReminder, except the early exit when
 * no form item is set. Day counts go through a unit code: 1 is 7 days, 2 is 30, 3 is 365, anything
 * else is raw days. All state lives in mutable fields, and reset clears the intervals and
 * reminders.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.model

import app.format.DateTimeUtils.toStringOrEmpty
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.reminder.model.UpcomingReminder
import java.math.BigDecimal
import java.util.Calendar

data class InspectionScheduleItem(
    var inspectionScheduleId: String = "",
    var inspectionFormId: String? = null,
    var inspectionFormItem: InspectionFormItem? = null,
    var orgId: Long = 0,
    var vehId: String = "",
    var primaryMeter: String = "",
    var daysThreshold: Int? = null,
    var daysThresholdUnit: Int = 0, // 1 = week, 2 = month, 3 = year, otherwise days
    var odoThreshold: BigDecimal? = null,
    var odoThresholdDisp: String = "",
    var dueDays: Int? = null,
    var dueDaysUnit: Int = 0, // 1 = week, 2 = month, 3 = year, otherwise days
    var dueOdo: BigDecimal? = null,
    var dueOdoDisp: String = "",
    var dueOnOdo: BigDecimal? = BigDecimal("0.00"),
    var dueOnOdoDisp: String = "",
    var dueOnDate: Long? = null,
    var lastDateOfInspection: Long = 0,
    var lastOdoOfInspection: BigDecimal = BigDecimal("0.00"),
    var lastOdoOfInspectionDisp: String = "",
    var email: List<String> = emptyList(),
    var comments: String = "",
    var isRecurring: Boolean = true,
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    var firstReminder: UpcomingReminder? = null,
    var upcomingReminders: List<UpcomingReminder> = emptyList()
) {

    /**
     * Projects exactly two further reminders, for i = 1 and 2, each offset from firstReminder by i
     * times the due interval. For example, a first reminder at odometer 10000 with dueOdo 5000
     * gives 15000 and 20000.
     */
    private fun calculateUpcomingReminder() {
        val firstReminder = firstReminder
        if (firstReminder == null) {
            upcomingReminders = emptyList()
            return
        }

        // With neither a date nor an odometer there is nothing to offset from.
        if ((firstReminder.reminderDate == null) && (firstReminder.reminderOdo == null)) {
            upcomingReminders = emptyList()
            return
        }

        // Null or zero means no day interval. Otherwise the value becomes days, so 2 with unit 2
        // gives 60.
        val mDueDays = when (dueDays) {
            null, 0 -> 0
            else -> {
                when (dueDaysUnit) {
                    1 -> dueDays!! * 7
                    2 -> dueDays!! * 30
                    3 -> dueDays!! * 365
                    else -> dueDays
                }
            }
        }


        val mDaysThreshold = when (daysThreshold) {
            null, 0 -> 0
            else -> {
                when (daysThresholdUnit) {
                    1 -> daysThreshold!! * 7
                    2 -> daysThreshold!! * 30
                    3 -> daysThreshold!! * 365
                    else -> daysThreshold
                }
            }
        }

        val reminders = mutableListOf<UpcomingReminder>()
        for (i in 1..2) {
            val reminder = UpcomingReminder()
            // The date stays null when the first reminder has no date or there is no day interval,
            // so a reminder may carry only an odometer value.
            reminder.reminderDate = if ((firstReminder.reminderDate != null) && (mDueDays != 0)) {
                Calendar.getInstance().apply {
                    timeInMillis = firstReminder.reminderDate!!
                    // Adding by day rolls over month and year ends. With mDueDays 90, the second
                    // reminder lands 180 days after the first.
                    add(Calendar.DAY_OF_MONTH, (mDueDays!! * i))
                }.timeInMillis
            } else {
                null
            }

            // signum treats any zero, whatever its scale, as no odometer interval. If the first
            // reminder has no odometer, the result is null too.
            reminder.reminderOdo = when (dueOdo?.signum()) {
                null, 0 -> null
                else -> {
                    firstReminder.reminderOdo?.add(dueOdo!!.multiply(BigDecimal(i)))
                }
            }

            // Without a day threshold, notifyByDate is not assigned here.
            if ((mDaysThreshold != null) && (mDaysThreshold != 0)) {
                reminder.notifyByDate = if (reminder.reminderDate != null) {
                    Calendar.getInstance().apply {
                        timeInMillis = reminder.reminderDate!!
                        add(Calendar.DAY_OF_MONTH, -mDaysThreshold)
                    }.timeInMillis
                } else {
                    null
                }
            }

            if ((odoThreshold != null) && (odoThreshold != BigDecimal("0.00"))) {
                // The notify point sits the threshold below the due odometer, so 15000 minus 500
                // gives 14500.
                reminder.notifyByOdo = reminder.reminderOdo?.subtract(odoThreshold!!)
            }

            reminders.add(reminder)
        }
        // Replaces the previous list as a whole rather than appending to it.
        upcomingReminders = reminders
    }

    /**
     * Uses the given date and odometer directly as the first due point, then moves each notify
     * point back by its threshold.
     */
    fun calculateFirstReminder(odometer: BigDecimal?, date: Long?) {
        firstReminder = UpcomingReminder().apply {
            reminderDate = date
            if ((daysThreshold != null) && (daysThreshold != 0)) {
                val mDaysThreshold = (when (daysThresholdUnit) {
                    1 -> daysThreshold!! * 7
                    2 -> daysThreshold!! * 30
                    3 -> daysThreshold!! * 365
                    else -> daysThreshold
                })
                notifyByDate =
                    if ((reminderDate != null) && mDaysThreshold != 0) {
                        Calendar.getInstance().apply {
                            timeInMillis = reminderDate!!
                            // A threshold of 2 with unit 1 moves the notify date 14 days before
                            // reminderDate.
                            add(Calendar.DAY_OF_MONTH, -(mDaysThreshold!!))
                        }.timeInMillis
                    } else {
                        null
                    }
            }

            reminderOdo = odometer

            if ((odoThreshold != null) && (odoThreshold != BigDecimal("0.00"))) {
                notifyByOdo = reminderOdo?.subtract(odoThreshold!!)
            }
        }

        // Clearing it here makes calculateUpcomingReminder empty the list as well.
        if ((firstReminder?.reminderDate == null) && (firstReminder?.reminderOdo == null)) {
            // No date or ODO
            firstReminder = null
        }

        calculateUpcomingReminder()
    }

    /**
     * Sets only the odometer side of the first reminder. The date side is whatever
     * UpcomingReminder starts with.
     */
    fun calculateFirstReminderFromDueOn(odometer: BigDecimal) {
        firstReminder = UpcomingReminder().apply {

            reminderOdo = odometer

            if ((odoThreshold != null) && (odoThreshold != BigDecimal("0.00"))) {
                notifyByOdo = reminderOdo?.subtract(odoThreshold!!)
            }

        }

        if ((firstReminder?.reminderDate == null) && (firstReminder?.reminderOdo == null)) {
            // No date or ODO
            firstReminder = null
        }

        calculateUpcomingReminder()
    }

    /**
     * Uses the same unit conversion as the reminder calculations, so 3 with unit 3 returns 1095.
     */
    fun getDays(): Int {
        when (dueDays) {
            null, 0 -> return 0
            else -> {
                return when (dueDaysUnit) {
                    1 -> dueDays!! * 7
                    2 -> dueDays!! * 30
                    3 -> dueDays!! * 365
                    else -> dueDays!!
                }
            }
        }
    }

    /**
     * Returns the warning lead in days, with 0 meaning no day threshold.
     */
    fun getNotifyDays(): Int {
        when (daysThreshold) {
            null, 0 -> return 0
            else -> {
                return when (daysThresholdUnit) {
                    1 -> daysThreshold!! * 7
                    2 -> daysThreshold!! * 30
                    3 -> daysThreshold!! * 365
                    else -> daysThreshold!!
                }
            }
        }
    }

    /**
     * Clears intervals, thresholds, due-on overrides and reminders, but leaves ids,
     * last-inspection values, email and comments as they are. Each display string gets whatever
     * toStringOrEmpty returns for null. Unlike its default, dueOnOdo becomes null here.
     */
    fun reset() {
        daysThreshold = null
        daysThresholdUnit = 0
        odoThreshold = null
        odoThresholdDisp = toStringOrEmpty(null)

        dueDays = null
        dueDaysUnit = 0
        dueOdo = null
        dueOdoDisp = toStringOrEmpty(null)
        dueOnOdo = null
        dueOnOdoDisp = toStringOrEmpty(null)
        dueOnDate = null

        firstReminder = null
        upcomingReminders = emptyList()
    }

    /**
     * The date-only counterpart of the odometer overload. No odometer is set on the new reminder.
     */
    fun calculateFirstReminderFromDueOn(date: Long?) {
        firstReminder = UpcomingReminder().apply {
            reminderDate = date

            if ((daysThreshold != null) && (daysThreshold != 0)) {
                val mDaysThreshold = (when (daysThresholdUnit) {
                    1 -> daysThreshold!! * 7
                    2 -> daysThreshold!! * 30
                    3 -> daysThreshold!! * 365
                    else -> daysThreshold
                })
                notifyByDate =
                    if ((reminderDate != null) && mDaysThreshold != 0) {
                        Calendar.getInstance().apply {
                            timeInMillis = reminderDate!!
                            add(Calendar.DAY_OF_MONTH, -(mDaysThreshold!!))
                        }.timeInMillis
                    } else {
                        null
                    }
            }
        }

        if ((firstReminder?.reminderDate == null) && (firstReminder?.reminderOdo == null)) {
            // No date or ODO
            firstReminder = null
        }

        calculateUpcomingReminder()
    }

    /**
     * Derives the first reminder from the schedule itself. An explicit due-on value wins.
     * Otherwise the base is the last inspection plus the interval. Failing that, it is the current
     * time for dates, or maxOdo for the odometer.
     */
    fun calculateFirstReminder(maxOdo: BigDecimal) {

        val mInspectionFormItem = inspectionFormItem

        if (mInspectionFormItem == null) {
            firstReminder = null
            upcomingReminders = emptyList()
            return
        }

        firstReminder = UpcomingReminder()
        // The lambda parameter shadows the field, so clearing the field below needs
        // this.firstReminder.
        firstReminder?.let { firstReminder ->


            if ((dueDays != null) && (dueDays != 0)) {
                val mDueDays = when (dueDaysUnit) {
                    1 -> dueDays!! * 7
                    2 -> dueDays!! * 30
                    3 -> dueDays!! * 365
                    else -> dueDays
                }

                val mDaysThreshold = when (daysThreshold) {
                    null, 0 -> 0
                    else -> {
                        when (daysThresholdUnit) {
                            1 -> daysThreshold!! * 7
                            2 -> daysThreshold!! * 30
                            3 -> daysThreshold!! * 365
                            else -> daysThreshold
                        }
                    }
                }

                // A non-zero dueOnDate is used as the due date as is, without adding mDueDays.
                if ((dueOnDate != null) && (dueOnDate != 0L)) {
                    firstReminder.reminderDate = dueOnDate
                } else {
                    if (mInspectionFormItem.lastInspectionDate != null) {

                        firstReminder.reminderDate = Calendar.getInstance().apply {
                            timeInMillis = mInspectionFormItem.lastInspectionDate!!

                            add(Calendar.DAY_OF_MONTH, mDueDays!!)
                        }.timeInMillis

                    } else {
                        // With no last inspection, the interval is counted from the moment of the
                        // call.
                        firstReminder.reminderDate = Calendar.getInstance().apply {
                            add(Calendar.DAY_OF_MONTH, mDueDays!!)
                        }.timeInMillis
                    }
                }

                // reminderDate is always non-null in this branch. For example, 30 days after the
                // last inspection with a 1-week threshold gives a notify date 7 days before it.
                if ((mDaysThreshold != null) && (mDaysThreshold != 0)) {
                    firstReminder.notifyByDate =
                        Calendar.getInstance().apply {
                            timeInMillis = firstReminder.reminderDate!!
                            add(Calendar.DAY_OF_MONTH, -mDaysThreshold)
                        }.timeInMillis
                }
            } else {
                firstReminder.reminderDate = null
                firstReminder.notifyByDate = null
            }

            if ((dueOdo != null) && (dueOdo!!.signum() != 0)) {
                if ((dueOnOdo != null) && (dueOnOdo!!.signum() != 0)) {
                    firstReminder.reminderOdo = dueOnOdo


                } else {
                    if (mInspectionFormItem.lastInspectionOdo != null) {
                        // A last inspection at 42000 with dueOdo 5000 gives a reminder at 47000.
                        firstReminder.reminderOdo = dueOdo?.add(mInspectionFormItem.lastInspectionOdo!!)
                    } else {
                        // maxOdo is the base only when the form item has no last inspection
                        // odometer.
                        firstReminder.reminderOdo = dueOdo?.add(maxOdo)
                    }
                }

                if ((odoThreshold != null) && (odoThreshold != BigDecimal("0.00"))) {
                    firstReminder.notifyByOdo = firstReminder.reminderOdo?.subtract(odoThreshold!!)
                }

            } else {
                firstReminder.reminderOdo = null
                firstReminder.notifyByOdo = null
            }

            if ((firstReminder.reminderDate == null) && (firstReminder.reminderOdo == null)) {
                // No date or ODO
                this.firstReminder = null
            }
        }

        // Runs even when firstReminder was just cleared, which leaves upcomingReminders empty.
        calculateUpcomingReminder()
    }
}
