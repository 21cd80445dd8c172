package ixdavel.andriod.lanteza.core.data.reminder.model

import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import java.math.BigDecimal
import java.util.Calendar

fun ReminderServiceItem.toReminderEntity(
    lastOdo: BigDecimal,
    organisationEntity: OrganisationEntity
): ReminderEntity {

    // Converts the due interval into days: 1 = weeks, 2 = months, 3 = years
    val dueDays = if (this.dueDays != null && this.dueDays == 0) {
        // Zero stays zero whatever the unit.
        0
    } else {
        // Units are approximated: months count as 30 days and years as 365, so 2 months gives 60
        // days. Any other unit keeps the value as days, or null.
        when (dueDaysUnit) {
            1 -> (this.dueDays!! * 7)
            2 -> (this.dueDays!! * 30)
            3 -> (this.dueDays!! * 365)
            else -> this.dueDays
        }
    }

    val distanceUnit = organisationEntity.distance

    val distanceConversionFactor =
        UnitConversions.distanceConversionFactor(distanceUnit, this.primaryMeter)
    // Trigger time in seconds: the reminder date moved back by the due days
    val reminderTriggerTime = if (this.firstReminder!!.reminderDate != null) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this.firstReminder!!.reminderDate!!
        // Calendar.add carries across month and year ends, so 10 days before the 5th lands in the
        // previous month. Dividing by 1000 stores seconds.
        calendar.add(Calendar.DAY_OF_MONTH, -dueDays!!)
        calendar.timeInMillis / 1000
    } else {
        // With no reminder date, the trigger falls back to the current time in seconds.
        System.currentTimeMillis() / 1000L
    }
    // This is null when the first reminder has no odometer, and then the trigger uses lastOdo.
    // Otherwise an odometer of 10000 with dueOdo 500 gives 9500 before scaling.
    val rawOdoDiff = this.firstReminder!!.reminderOdo?.let { firstReminderOdo ->
        firstReminderOdo.subtract(this.dueOdo!!)
    }
    // Scaled by the factor between the organisation's distance unit and the item's primary meter.
    val reminderOdoTriggerRaw = rawOdoDiff?.let { diff ->
        UnitConversions.multiplyByDistance(diff, distanceConversionFactor)
    } ?: lastOdo

    // Type 0 marks a service reminder, so expenseTaskId stays null.
    return ReminderEntity(
        reminderId = this.reminderId,
        orgId = organisationEntity.orgId,
        vehId = this.vehId,
        userId = this.userId,
        expenseTaskId = null,
        serviceTaskId = serviceTaskId,
        remainderFrequencyDays = daysThreshold ?: 0,
        remainderFrequencyOdo = odoThreshold ?: BigDecimal("0.00"),
        threshHoldDays = dueDays ?: 0,
        dueOdo = dueOdo ?: BigDecimal("0.00"),
        reminderOdo = if (this.dueOdo != null) {
            this.firstReminder!!.reminderOdo
        } else BigDecimal("0.00"),
        reminderDate = (this.firstReminder!!.reminderDate ?: 0L) / 1000,
        reminderOdoTrigger = reminderTriggerTime,
        reminderTrigger = reminderOdoTriggerRaw,
        type = 0,
        email = email,
        createWorkOrder = if (this.createWorkOrder) 1 else 0,
        technicianId = technicianId,
        workOrderPriority = workOrderPriority,
        workOrderInstruction = workOrderInstruction,
        comments = this.comments,
        mAction = mAction,
        syncStatus = syncStatus

    )
}

fun ReminderExpenseItem.toReminderEntity(
    lastOdo: BigDecimal,
    organisationEntity: OrganisationEntity
): ReminderEntity {
    // Converts the due interval into days: 1 = weeks, 2 = months, 3 = years
    val dueDays = if (this.dueDays != null && this.dueDays == 0) {
        0
    } else {
        when (dueDaysUnit) {
            1 -> (this.dueDays!! * 7)
            2 -> (this.dueDays!! * 30)
            3 -> (this.dueDays!! * 365)
            else -> this.dueDays
        }
    }

    val distanceUnit = organisationEntity.distance

    val distanceConversionFactor =
        UnitConversions.distanceConversionFactor(distanceUnit, this.primaryMeter)
    // Trigger time in seconds: the reminder date moved back by the due days
    val reminderTriggerTime = if (this.firstReminder!!.reminderDate != null) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this.firstReminder!!.reminderDate!!
        calendar.add(Calendar.DAY_OF_MONTH, -dueDays!!)
        calendar.timeInMillis / 1000
    } else {
        System.currentTimeMillis() / 1000L
    }
    val reminderOdo =
        if (this.firstReminder!!.reminderOdo != null) this.firstReminder!!.reminderOdo!!.subtract(
            this.dueOdo!!
        ) else null
    val reminderOdoTriggerRaw = reminderOdo?.let { reminderOdo ->
        UnitConversions.multiplyByDistance(reminderOdo, distanceConversionFactor)
    } ?: lastOdo
    // Type 1 marks an expense reminder. Work-order fields are always reset, since expenses never
    // create one.
    return ReminderEntity(
        reminderId = this.reminderId,
        orgId = organisationEntity.orgId,
        vehId = this.vehId,
        userId = this.userId,
        serviceTaskId = null,
        expenseTaskId = expenseTaskId,
        remainderFrequencyDays = daysThreshold ?: 0,
        remainderFrequencyOdo = odoThreshold ?: BigDecimal("0.00"),
        threshHoldDays = dueDays ?: 0,
        dueOdo = dueOdo ?: BigDecimal("0.00"),
        reminderOdo = if (this.dueOdo != null) {
            this.firstReminder!!.reminderOdo
        } else BigDecimal("0.00"),
        reminderDate = (this.firstReminder!!.reminderDate ?: 0L) / 1000,
        reminderOdoTrigger = reminderTriggerTime,
        reminderTrigger = reminderOdoTriggerRaw,
        type = 1,
        email = email,
        createWorkOrder = 0,
        technicianId = null,
        workOrderPriority = 0,
        workOrderInstruction = "",
        comments = this.comments,
        mAction = this.mAction,
        syncStatus = this.syncStatus

    )
}
