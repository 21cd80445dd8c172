/*
 * Holds a vehicle reminder tied to an expense task and works out when it is due, by date, by
 * odometer or both, for the first time and the two times after that. getDays and getNotifyDays
 * turn the due interval and the advance-notice threshold into plain day counts. Either
 * calculateFirstReminder overload fills firstReminder and then calls calculateUpcomingReminder.
 * That method reads firstReminder, so upcomingReminders is only current after one of those calls.
 * Each notice point is found by subtracting the threshold from its due date or due odometer.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.model

import java.math.BigDecimal
import java.util.Calendar

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem

data class ReminderExpenseItem(
    var reminderId: String = "",
    var expenseTaskId: String? = null,
    var expenseTaskItem: ExpenseTaskItem? = null,
    var orgId: Long = 0L,
    var vehId: String = "",
    var primaryMeter: String = "",
    var userId: String? = "",
    var daysThreshold: Int? = null,
    var daysThresholdUnit: Int = 0,
    var odoThreshold: BigDecimal? = null,
    var odoThresholdDisp: String = "",
    var dueDays: Int? = null,
    var dueDaysUnit: Int = 0,
    var dueOdo: BigDecimal? = null,
    var dueOdoDisp: String = "",
    var dueOnOdo: BigDecimal? = BigDecimal("0.00"),
    var dueOnOdoDisp: String = "",
    var dueOnDate: Long? = 0L,
    var lastDateOfService: Long? = 0L,
    var lastOdoOfService: BigDecimal? = BigDecimal("0.00"),
    var lastOdoOfServiceDisp: String = "",
    var email: List<String> = emptyList(),
    var comments: String = "",
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    var firstReminder: UpcomingReminder? = null,
    var upcomingReminders: List<UpcomingReminder> = emptyList()
) {

    /**
     * Returns 0 when dueDays is unset. A unit other than 1 to 3 leaves the value as days, while
     * dueDays 3 with unit 2 gives 90.
     */
    fun getDays(): Int {
        if (dueDays == null || dueDays == 0) {
            return 0
        }
        // Convert the value to days according to its unit (1 = weeks, 2 = months, 3 = years)
        when (dueDaysUnit) {
            1 -> {return (dueDays!! * 7)}
            2 -> {return (dueDays!!* 30)}
            3 -> {return (dueDays!!* 365)}
        }
        return dueDays as Int
    }

    /**
     * Does the same conversion as getDays for the advance-notice threshold, so daysThreshold 2
     * with unit 1 gives 14 days of notice.
     */
    fun getNotifyDays(): Int {
        if (daysThreshold == null || daysThreshold == 0) {
            return 0
        }
        // Convert the value to days according to its unit (1 = weeks, 2 = months, 3 = years)
        when (daysThresholdUnit) {
            1 -> {return (daysThreshold!! * 7)}
            2 -> {return (daysThreshold!!* 30)}
            3 -> {return (daysThreshold!!* 365)}
        }
        return daysThreshold as Int
    }

    /**
     * Builds the first reminder straight from a given odometer and date instead of deriving them
     * from the expense task. notifyByDate is only touched when a day threshold exists.
     */
    fun calculateFirstReminder(odometer: BigDecimal?, date: Long?) {
        val reminder = UpcomingReminder()

        reminder.reminderDate = date
        val notifyAfter = getNotifyDays()

        if (notifyAfter != 0) {
            if (reminder.reminderDate != null) {
                val notifydate = Calendar.getInstance()
                notifydate.setTimeInMillis(reminder.reminderDate!!)
                notifydate.add(Calendar.DAY_OF_MONTH, (-1 * notifyAfter))
                reminder.notifyByDate = notifydate.timeInMillis
            } else {
                reminder.notifyByDate = null
            }
        }

        //odo
        reminder.reminderOdo = odometer
        // equals also compares scale, so only a zero written as 0.00 counts as no threshold. With
        // a null odometer, notifyByOdo stays null.
        if (odoThreshold != null && !odoThreshold!!.equals(BigDecimal("0.00"))) {
            reminder.notifyByOdo = reminder.reminderOdo?.subtract(odoThreshold)
        }
        firstReminder = if (reminder.reminderDate == null && reminder.reminderOdo == null) {
            null
        } else {
            reminder
        }
        calculateUpcomingReminder()
    }


    /**
     * Derives the first reminder from the expense task and maxOdo. Without an expense task, both
     * firstReminder and upcomingReminders are cleared.
     */
    fun calculateFirstReminder(maxOdo: BigDecimal) {

        val etItem = expenseTaskItem
        if (etItem == null) {
            firstReminder = null
            upcomingReminders = emptyList()
            return
        }

        val reminder = UpcomingReminder()

        if (dueDays != null && dueDays as Int != 0) {
            val days = getDays()
            val ndays = getNotifyDays()

            // An explicit due date wins. Otherwise the interval is counted from the last expense
            // date, or from the current time when there is none.
            if (dueOnDate != null && dueOnDate != 0L) {
                reminder.reminderDate = dueOnDate
            } else if (etItem.lastExpenseDate != null) {
                val reminderDate = Calendar.getInstance()
                reminderDate.timeInMillis = etItem.lastExpenseDate!!
                reminderDate.add(Calendar.DAY_OF_MONTH, days)
                reminder.reminderDate = reminderDate.timeInMillis
            } else {
                val reminderDate = Calendar.getInstance()
                reminderDate.add(Calendar.DAY_OF_MONTH, days)
                reminder.reminderDate = reminderDate.timeInMillis
            }
            if (ndays != 0) {
                val reminderDate = Calendar.getInstance()
                // Every branch above sets reminderDate, so the non-null assertion holds here.
                reminderDate.timeInMillis = reminder.reminderDate!!
                reminderDate.add(Calendar.DAY_OF_MONTH, (-1 * ndays))
                reminder.notifyByDate = reminderDate.timeInMillis
            }
        } else {
            reminder.reminderDate = null
            reminder.notifyByDate = null
        }

        if (dueOdo != null && dueOdo!!.compareTo(BigDecimal.ZERO) != 0) {
            // The odometer follows the same order: the explicit due odometer, else the last
            // expense odometer plus the interval, else maxOdo plus the interval. A last odometer
            // of 12000 with dueOdo 5000 gives 17000, and a 500 threshold then notifies at 16500.
            if (dueOnOdo != null && !dueOnOdo!!.equals(BigDecimal("0.00"))) {
                reminder.reminderOdo = dueOnOdo
            } else {
                if (etItem.lastExpenseOdo != null) {
                    reminder.reminderOdo = dueOdo?.add(etItem.lastExpenseOdo)
                } else {
                    reminder.reminderOdo = dueOdo?.add(maxOdo)
                }

            }
            if (odoThreshold != null && !odoThreshold!!.equals(BigDecimal("0.00"))) {
                reminder.notifyByOdo = reminder.reminderOdo?.subtract(odoThreshold)
            }
        } else {
            reminder.reminderOdo = null
            reminder.notifyByOdo = null
        }
        firstReminder = if (reminder.reminderDate == null && reminder.reminderOdo == null) {
            null
        } else {
            reminder
        }

        calculateUpcomingReminder()

    }

    /**
     * Projects the two occurrences after firstReminder by adding one and then two intervals. A
     * 90-day, 5000-unit interval from date D and odometer 17000 gives D+90 at 22000 and D+180 at
     * 27000.
     */
    private fun calculateUpcomingReminder() {
        if (firstReminder == null) {
            upcomingReminders = emptyList()
            return
        }
        if(firstReminder!!.reminderDate == null && firstReminder!!.reminderOdo == null){
            upcomingReminders = emptyList()
            return
        }

        val days = getDays()
        val notifyAfter = getNotifyDays()
        val list = mutableListOf<UpcomingReminder>()

        for (i in 1..2) {
            val reminder = UpcomingReminder()
            // A date set by the first overload while no dueDays interval exists yields no later
            // dates, because the step would be zero.
            if (firstReminder!!.reminderDate != null && days != 0) {
                val reminderDate = Calendar.getInstance()
                reminderDate.timeInMillis = firstReminder!!.reminderDate!!
                reminderDate.add(Calendar.DAY_OF_MONTH, (i * days))
                reminder.reminderDate = reminderDate.timeInMillis
            } else {
                reminder.reminderDate = null
            }

            if (dueOdo != null && dueOdo!!.compareTo(BigDecimal.ZERO) != 0 && firstReminder!!.reminderOdo != null) {
                reminder.reminderOdo = firstReminder!!.reminderOdo?.add(dueOdo!!.multiply(BigDecimal(i)))
            } else {
                reminder.reminderOdo = null
            }

            // With no day threshold, notifyByDate is not assigned here.
            if (notifyAfter != 0) {
                if (reminder.reminderDate != null) {
                    val reminderDate = Calendar.getInstance()
                    reminderDate.timeInMillis = reminder.reminderDate!!
                    reminderDate.add(Calendar.DAY_OF_MONTH, -( notifyAfter))
                    reminder.notifyByDate = reminderDate.timeInMillis
                } else {
                    reminder.notifyByDate = null
                }
            }

            if (odoThreshold != null && !odoThreshold!!.equals(BigDecimal("0.00"))) {
                reminder.notifyByOdo = reminder.reminderOdo?.subtract(odoThreshold)
            }
            list.add(reminder)
        }
        upcomingReminders = list
    }
}
