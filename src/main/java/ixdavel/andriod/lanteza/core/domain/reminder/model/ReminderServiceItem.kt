/*
 * Holds a service reminder's schedule as editable settings and works out when it falls due.
 * toReminderService builds an item from a loaded reminder row, turning stored day counts into a
 * value plus a unit code, and getDays and getNotifyDays turn them back into days. Either
 * calculateFirstReminder overload sets firstReminder from due points and notice thresholds, then
 * calls calculateUpcomingReminder, which derives the next two occurrences from it. The maxOdo
 * overload needs serviceTaskListItem, which toReminderService leaves null, to be assigned first,
 * or it clears both results.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.model

import java.math.BigDecimal
import java.util.Calendar
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import app.format.UnitConversions.divideByDistance
import app.format.UnitConversions.distanceConversionFactor
import app.format.DateTimeUtils.toStringOrEmpty
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem

/**
 * Day intervals are stored as a count plus a unit code; the Disp strings are text forms of the
 * matching BigDecimal values, and firstReminder and upcomingReminders are outputs rewritten by the
 * calculate methods.
 */
data class ReminderServiceItem(
    var reminderId: String = "",
    var serviceTaskId: String? = null,
    var serviceTaskListItem: ServiceTaskListItem? = null,
    var orgId: Long = 0L,
    var vehId: String = "",
    var primaryMeter: String = "",

    var userId: String? = "",
    var daysThreshold: Int? = null,
    var daysThresholdUnit: Int = 0,
    var odoThreshold: BigDecimal? = null,
    var odoThresholdDisp: String = "",
    var dueDays: Int? = null, // Interval length, counted in dueDaysUnit
    var dueDaysUnit: Int = 0,
    var dueOdo: BigDecimal? = null,
    var dueOdoDisp: String = "",

    var dueOnOdo: BigDecimal? = BigDecimal("0.00"),
    var dueOnOdoDisp: String = "",
    var dueOnDate: Long? = 0L,
    var lastDateOfService: Long? = 0L,
    var lastOdoOfService: BigDecimal? = BigDecimal("0.00"),
    var lastOdoOfServiceDisp: String = "",
    var createWorkOrder: Boolean = false,
    var technicianId: String? = null,
    var technicianInfo: UserListItem? = null,
    var workOrderPriority: Int = 0,
    var workOrderInstruction: String = "",
    var email: List<String> = emptyList(),

    var comments: String = "",

    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    var firstReminder: UpcomingReminder? = null,
    var upcomingReminders: List<UpcomingReminder> = emptyList()
) {

    /**
     * Uses the given date and odometer directly as the first due point, ignoring dueOnDate,
     * dueOnOdo and serviceTaskListItem; notice fields are set only for thresholds that are set,
     * otherwise they keep UpcomingReminder's defaults.
     */
    fun calculateFirstReminder(odometer: BigDecimal?, date: Long?) {
        var reminder = UpcomingReminder()
        reminder.reminderDate = date
        // Units: 1 = weeks, 2 = months (30 days), 3 = years (365 days), otherwise days
        val notifyDay = if (daysThreshold != null && daysThreshold != 0) {
            when (daysThresholdUnit) {
                1 -> (daysThreshold!! * 7)
                2 -> (daysThreshold!! * 30)
                3 -> (daysThreshold!! * 365)
                else -> daysThreshold
            }
        } else 0
        // With a due date on the 20th and 14 days of notice, notifyByDate lands on the 6th;
        // Calendar carries the subtraction across month ends.
        if (notifyDay != null && notifyDay != 0) {
            if (reminder.reminderDate != null) {
                val cal = Calendar.getInstance()
                cal.timeInMillis = reminder.reminderDate!!                    //base calendar is set to base date
                cal.add(Calendar.DAY_OF_MONTH, -1 * notifyDay)                    //number of days to subtract
                reminder.notifyByDate = cal.timeInMillis
            } else reminder.notifyByDate = null
        }
        reminder.reminderOdo = odometer
        // BigDecimal equals also compares scale, so only a zero written with two decimals counts
        // as unset; a zero such as 0 passes and gives notifyByOdo equal to reminderOdo. With odo
        // 12000 and threshold 500, notice is at 11500.
        if (odoThreshold != null && odoThreshold != BigDecimal("0.00")) {
           if (reminder.reminderOdo != null) {
                reminder.notifyByOdo = reminder.reminderOdo!!.subtract(odoThreshold)
            } else reminder.notifyByOdo = null
        }
        // A reminder with neither date nor odometer is dropped, which also makes
        // calculateUpcomingReminder produce an empty list.
        firstReminder = if (reminder.reminderDate == null && reminder.reminderOdo == null)
            null
        else
            reminder
        calculateUpcomingReminder()
    }

    /**
     * Must run after firstReminder is set; both calculateFirstReminder overloads call it last.
     */
    private fun calculateUpcomingReminder() {
        if(firstReminder == null || (firstReminder?.reminderDate == null && firstReminder?.reminderOdo == null)) {
            this.upcomingReminders = emptyList()
            return
        }
        // Same conversion as getDays; 0 means no repeat by date, so upcoming dates stay null.
        val days: Int? = if (dueDays != null && dueDays != 0) {
            when (dueDaysUnit) {
                1 -> (dueDays!! * 7)
                2 -> (dueDays!! * 30)
                3 -> (dueDays!! * 365)
                else -> dueDays
            }
        } else 0
        val notifyDay: Int? = if (daysThreshold != null && daysThreshold != 0) {
            when (daysThresholdUnit) {
                1 -> (daysThreshold!! * 7)
                2 -> (daysThreshold!! * 30)
                3 -> (daysThreshold!! * 365)
                else -> daysThreshold
            }
        } else 0

        // Holds exactly two entries once a first reminder exists, even when an entry ends with
        // neither date nor odometer.
        val list: MutableList<UpcomingReminder> = mutableListOf()
        // The two reminders following the first one
        for (i in 1..2 ) {
            val reminder = UpcomingReminder()

            reminder.reminderDate = firstReminder?.reminderDate?.takeIf { days != null && days != 0 }?.let {
                val cal = Calendar.getInstance()
                cal.timeInMillis = firstReminder!!.reminderDate!!                    //base calendar is set to base date
                // If dueDays is unset, days is 0, so no upcoming date is set.
                // With 3 months (90 days) the dates are first+90 and first+180.
                cal.add(Calendar.DAY_OF_MONTH, (days!! * i ))                    //number of days to add
                cal.timeInMillis
            }

            // The odometer repeats in dueOdo steps from the first one: first 10000 and dueOdo 5000
            // give 15000 then 20000; a zero or null dueOdo leaves it null.
            reminder.reminderOdo = if (dueOdo != null && dueOdo!!.signum() != 0 && firstReminder?.reminderOdo != null) {
                 firstReminder?.reminderOdo!!.add(dueOdo!!.multiply(BigDecimal(i)))
            } else {
                null
            }

            // Notice is taken from each entry's own due point, so every entry keeps the first
            // one's lead.
            if (notifyDay != null && notifyDay != 0) {
                reminder.notifyByDate = if (reminder.reminderDate != null) {
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = reminder.reminderDate!!                    //base calendar is set to base date
                    cal.add(Calendar.DAY_OF_MONTH, -1 * notifyDay)                    //number of days to subtract
                    cal.timeInMillis
                } else null
            }

            if (odoThreshold != null && odoThreshold != BigDecimal("0.00")) {
                reminder.notifyByOdo = if (reminder.reminderOdo != null) {
                    reminder.reminderOdo!!.subtract(odoThreshold)
                } else {
                    null
                }
            }
            list.add(reminder)
        }
        this.upcomingReminders = list
    }


    /**
     * Builds the first due point from the task's history: a set dueOnDate or dueOnOdo wins,
     * otherwise the last service date or odometer plus the interval, otherwise now or maxOdo plus
     * the interval. Without serviceTaskListItem both results are cleared.
     */
    fun calculateFirstReminder(maxOdo: BigDecimal) {
        if (serviceTaskListItem == null) {
            firstReminder = null
            upcomingReminders = emptyList()
            return
        }

        val reminder: UpcomingReminder? = null
        val reminder1 = UpcomingReminder()
        if (dueDays != null && dueDays != 0) {
            val days: Int? = if (dueDays != null && dueDays != 0) {
                when (dueDaysUnit) {
                    1 -> (dueDays!! * 7)
                    2 -> (dueDays!! * 30)
                    3 -> (dueDays!! * 365)
                    else -> dueDays
                }
            } else 0
            val notifyDay: Int? = if (daysThreshold != null && daysThreshold != 0) {
                when (daysThresholdUnit) {
                    1 -> (daysThreshold!! * 7)
                    2 -> (daysThreshold!! * 30)
                    3 -> (daysThreshold!! * 365)
                    else -> daysThreshold
                }
            } else 0
            if (dueOnDate != null && dueOnDate != 0L) {
                reminder1.reminderDate = dueOnDate
            } else {
                if (serviceTaskListItem!!.lastServiceDate != null) {
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = serviceTaskListItem!!.lastServiceDate!!            //base calendar is set to base date
                    cal.add(Calendar.DAY_OF_MONTH, days!!)             //number of days to add
                    reminder1.reminderDate = cal.timeInMillis
                } else {
                    // With no service history the interval counts from the current time, so the
                    // result changes between calls.
                    val cal = Calendar.getInstance()
                    cal.add(Calendar.DAY_OF_MONTH, days!!)             //number of days to add
                    reminder1.reminderDate = cal.timeInMillis
                }
            }
            // Example: last service on the 1st and dueDays 2 with unit 1 give the 15th; a 3-day
            // threshold then gives a notice date of the 12th.
            if (notifyDay != null && notifyDay != 0) {
                val cal = Calendar.getInstance()
                cal.timeInMillis = reminder1.reminderDate!!                    //base calendar is set to base date
                cal.add(Calendar.DAY_OF_MONTH, -1 * notifyDay)                    //number of days to subtract
                reminder1.notifyByDate = cal.timeInMillis
            }
        } else {
            reminder1.reminderDate = null
            reminder1.notifyByDate = null
        }
        // dueOdo 5000 with last service at 42000 gives 47000, and odoThreshold 500 then gives
        // 46500; maxOdo is the base only when the task has no last service odometer.
        if (dueOdo != null && dueOdo!!.signum() != 0) {
            if (dueOnOdo != null && dueOnOdo != BigDecimal("0.00")) {
                reminder1.reminderOdo = dueOnOdo
            } else {
                if (serviceTaskListItem!!.lastServiceOdo != null) {
                    reminder1.reminderOdo = dueOdo?.add(serviceTaskListItem!!.lastServiceOdo!!)
                } else {
                    reminder1.reminderOdo = dueOdo?.add(maxOdo)
                }
            }
            if (odoThreshold != null && odoThreshold != BigDecimal("0.00")) {
                reminder1.notifyByOdo = if (reminder1.reminderOdo != null) {
                    reminder1.reminderOdo!!.subtract(odoThreshold)
                } else {
                    null
                }
            }
        } else {
            reminder1.reminderOdo = null
            reminder1.notifyByOdo = null
        }
        // reminder is always null, so firstReminder is cleared when neither interval is set.
        firstReminder = if (reminder1.reminderDate == null && reminder1.reminderOdo == null)
            reminder
        else
            reminder1
        calculateUpcomingReminder()
    }

    /**
     * Interval in days, 0 when unset; dueDays 2 with unit 3 gives 730, the same conversion the
     * calculate methods use.
     */
    fun getDays() : Int {
        return if (dueDays != null && dueDays != 0) {
            when (dueDaysUnit) {
                1 -> (dueDays!! * 7)
                2 -> (dueDays!! * 30)
                3 -> (dueDays!! * 365)
                else -> dueDays!!
            }
        } else 0
    }

    /**
     * Notice lead in days, converted the same way; 0 when unset.
     */
    fun getNotifyDays() : Int {
        return if (daysThreshold != null && daysThreshold != 0) {
            when (daysThresholdUnit) {
                1 -> (daysThreshold!! * 7)
                2 -> (daysThreshold!! * 30)
                3 -> (daysThreshold!! * 365)
                else -> daysThreshold!!
            }
        } else 0
    }

}

/**
 * serviceTaskListItem, firstReminder and upcomingReminders keep their defaults here, so running a
 * calculate method is left to the caller.
 */
fun ReminderServiceExpenseVehicleOrganisationRef.toReminderService(): ReminderServiceItem{

    // Only lastOdoOfService is scaled by this factor; dueOdo, dueOnOdo and odoThreshold are copied
    // unchanged.
    val maxDistance = distanceConversionFactor(organisationEntity.distance, vehicleEntity.primaryMeter)
    val lastOdoOfService =  if(entity.lastOdoOfService != null) divideByDistance(entity.lastOdoOfService!!, maxDistance) else null

    // Unit types: 0 = days, 1 = weeks, 2 = months, 3 = years
    var dueDaysUnitType = 0
    // Picks the largest unit dividing the stored day count, testing 365, then 30, then 7: 730
    // gives years, 210 gives months rather than weeks, 10 stays days, 0 keeps unit 0.
    if(entity.dueDays != 0) {
        if (entity.dueDays % 365 == 0) dueDaysUnitType = 3
        else if (entity.dueDays % 30 == 0) dueDaysUnitType = 2
        else if (entity.dueDays % 7 == 0) dueDaysUnitType = 1
    }

    var daysThresholdUnitType = 0
    if(entity.daysThreshold != 0) {
        if (entity.daysThreshold % 365 == 0) daysThresholdUnitType = 3
        else if (entity.daysThreshold % 30 == 0) daysThresholdUnitType = 2
        else if (entity.daysThreshold % 7 == 0) daysThresholdUnitType = 1
    }
    // serviceTaskId is forced with !!, so a row without one throws NullPointerException here.
    return ReminderServiceItem(reminderId = entity.reminderId,
        serviceTaskId = entity.serviceTaskId!!,
        orgId = entity.orgId,
        vehId = entity.vehId,
        primaryMeter = vehicleEntity.primaryMeter,
        userId = entity.userId,
        daysThreshold = entity.daysThreshold.takeIf { it != 0 }?.let {
            // Division is exact because the unit was chosen by divisibility, so getNotifyDays
            // returns the stored count; a stored 0 becomes null.
            when (daysThresholdUnitType) {
                1 -> it / 7
                2 -> it / 30
                3 -> it / 365
                else -> it
            }
        },
        daysThresholdUnit = daysThresholdUnitType,
        odoThreshold = entity.odoThreshold,
        odoThresholdDisp = toStringOrEmpty(entity.odoThreshold),
        dueDays = entity.dueDays.takeIf { it != 0 }?.let {
            // Same for dueDays: a stored 210 becomes 7 with unit 2, and getDays gives back 210.
            when (dueDaysUnitType) {
                1 -> it / 7
                2 -> it / 30
                3 -> it / 365
                else -> it
            }
        },
        dueDaysUnit = dueDaysUnitType,
        dueOdo = entity.dueOdo,
        dueOdoDisp = toStringOrEmpty(entity.dueOdo),
        dueOnOdo = entity.dueOnOdo,
        dueOnOdoDisp = toStringOrEmpty(entity.dueOnOdo),
        dueOnDate = entity.dueOnDate,
        lastDateOfService = entity.lastDateOfService,
        lastOdoOfService = lastOdoOfService,
        lastOdoOfServiceDisp = toStringOrEmpty(lastOdoOfService),
            createWorkOrder = entity.createWorkOrder == 1,
            technicianId = entity.assignedTechnician,
        technicianInfo = technicianInfo?.toUserListItem(),
            workOrderPriority = entity.workOrderPriority,
            workOrderInstruction =  entity.workOrderInstructions ?: "",
            email = entity.emails,
            comments = entity.comments ?: "",
            mAction = entity.mAction,
            syncStatus = entity.syncStatus
        )

}
