/*
 * Turns a reminder joined with its vehicle and organisation into an editable ReminderExpenseItem.
 * The last-service odometer is rescaled, day counts are re-expressed in the largest whole unit,
 * and each odometer value gets a companion display string.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.model

import app.format.DateTimeUtils
import app.format.UnitConversions

fun ReminderServiceExpenseVehicleOrganisationRef.toReminderExpense(): ReminderExpenseItem {
    // The factor comes from the organisation's distance unit and the vehicle's primary meter; only
    // lastOdoOfService is divided by it, while dueOdo, dueOnOdo and odoThreshold are copied
    // unchanged.
    val distanceFactor = UnitConversions.distanceConversionFactor(
        organisationEntity.distance,
        vehicleEntity.primaryMeter
    )
    val dueOdoOnValue = entity.dueOnOdo
    val dueOnDay = entity.dueOnDate
    val lastDateOfServiceVal = entity.lastDateOfService
    val lastOdoInPrimary = entity.lastOdoOfService?.let {
        UnitConversions.divideByDistance(it, distanceFactor)
    }
    // Unit codes: 0 = days, 1 = weeks, 2 = months, 3 = years
    val dueDays = entity.dueDays
    // Checks run years first, so the largest evenly dividing unit wins: 60 gives months, 14 gives
    // weeks, 210 matches both 30 and 7 but resolves to months, and 10 stays days.
    val dueDaysUnit = when {
        dueDays == 0 -> 0
        dueDays % 365 == 0 -> 3
        dueDays % 30 == 0 -> 2
        dueDays % 7 == 0 -> 1
        else -> 0
    }
    val daysThreshold = entity.daysThreshold
    // Uses the same unit choice as dueDays, so it must stay in step with the divisor table below.
    val daysThresholdUnit = when {
        daysThreshold == 0 -> 0
        daysThreshold % 365 == 0 -> 3
        daysThreshold % 30 == 0 -> 2
        daysThreshold % 7 == 0 -> 1
        else -> 0
    }
    // expenseTaskId!! throws when the task id is null. A zero count becomes null with unit 0;
    // other counts are divided by 7, 30 or 365 for their unit, so 60 days with unit 2 is stored as
    // 2.
    return ReminderExpenseItem(
        reminderId = entity.reminderId,
        expenseTaskId = entity.expenseTaskId!!,
        orgId = entity.orgId,
        vehId = entity.vehId,
        primaryMeter = vehicleEntity.primaryMeter,
        userId = entity.userId,
        daysThreshold = if (daysThreshold != 0) daysThreshold / when (daysThresholdUnit) {
            1 -> 7
            2 -> 30
            3 -> 365
            else -> 1
        } else null,
        daysThresholdUnit = daysThresholdUnit,
        odoThreshold = entity.odoThreshold,
        odoThresholdDisp = DateTimeUtils.toStringOrEmpty(entity.odoThreshold),
        dueDays = if (dueDays != 0) dueDays / when (dueDaysUnit) {
            1 -> 7
            2 -> 30
            3 -> 365
            else -> 1
        } else null,
        dueDaysUnit = dueDaysUnit,
        dueOdo = entity.dueOdo,
        dueOdoDisp = DateTimeUtils.toStringOrEmpty(entity.dueOdo),
        dueOnOdo = dueOdoOnValue,
        dueOnOdoDisp = DateTimeUtils.toStringOrEmpty(dueOdoOnValue),
        dueOnDate = dueOnDay,
        lastDateOfService = lastDateOfServiceVal,
        lastOdoOfService = lastOdoInPrimary,
        lastOdoOfServiceDisp = DateTimeUtils.toStringOrEmpty(lastOdoInPrimary),
        email = entity.emails,
        comments = entity.comments ?: "",
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
}
