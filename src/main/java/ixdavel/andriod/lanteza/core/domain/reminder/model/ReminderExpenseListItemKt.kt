/*
 * Builds a reminder list row of ready-to-show text from a reminder joined with its vehicle,
 * organisation, expense task and progress. The next-service odometer and date each prefer an
 * explicitly recorded due value and fall back to the last service plus the interval. Either shows
 * '-' when neither is known or the interval is not positive. Last-service values are formatted the
 * same way, and the list version maps each element in order.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.model

import app.format.DateTimeUtils
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import java.math.BigDecimal

fun ReminderServiceExpenseVehicleOrganisationRef.toReminderExpenseListItem(): ReminderExpenseListItem {
    // Rescales stored odometers into the vehicle's primary meter; dueOnOdo is labelled without
    // this conversion.
    val distanceFactor = UnitConversions.distanceConversionFactor(
        organisationEntity.distance,
        vehicleEntity.primaryMeter
    )
    // In the fallback, a last service at 10000 with factor 1 and a dueOdo of 5000 shows 15000
    // followed by the meter label; a missing last odometer shows '-'.
    val nextServiceOdo = if (entity.dueOdo > BigDecimal("0.00")) {
        entity.dueOnOdo?.let { odoOn ->
            if (odoOn != BigDecimal("0.00")) {
                val meterLabel = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
                "$odoOn $meterLabel"
            } else {
                val lastOdo = entity.lastOdoOfService
                if (lastOdo == null) "-" else {
                    val sum = UnitConversions.divideByDistance(lastOdo, distanceFactor)
                        .add(entity.dueOdo)
                    val meterLabel = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
                    "$sum $meterLabel"
                }
            }
        } ?: run {
            val lastOdo = entity.lastOdoOfService
            if (lastOdo == null) "-" else {
                val sum = UnitConversions.divideByDistance(lastOdo, distanceFactor)
                    .add(entity.dueOdo)
                val meterLabel = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
                "$sum $meterLabel"
            }
        }
    } else "-"
    // Dates are epoch seconds, hence the multiplication by 1000. With no due date, a dueDays of 30
    // adds 2,592,000 seconds to the last service date.
    val nextServiceDate = if (entity.dueDays > 0) {
        if (entity.dueOnDate != null && entity.dueOnDate != 0L) {
            DateTimeUtils.formatDateMedium(entity.dueOnDate!! * 1000)
        } else {
            val lastDate = entity.lastDateOfService
            if (lastDate == null) "-" else {
                DateTimeUtils.formatDateMedium((entity.dueDays * 86400 + lastDate) * 1000)
            }
        }
    } else "-"
    val vehicleItem = vehicleEntity.toVehicleListItem()
    // expenseTask!! and progress!! throw when either is null; vehActive and vehOOS come from the
    // vehicle's own list-item mapping.
    return ReminderExpenseListItem(
        reminderId = entity.reminderId,
        expenseTaskId = expenseTask!!.expenseTaskId,
        expenseTaskName = expenseTask.expenseTaskName,
        vehId = entity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehActive = vehicleItem.vehActive,
        vehOOS = vehicleItem.vehOOS,
        userId = entity.userId,
        progress = progress!!,
        lastServiceOdo = entity.lastOdoOfService?.let {
            val meterLabel = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
            "${UnitConversions.divideByDistance(it, distanceFactor)} $meterLabel"
        } ?: "-",
        lastDateOfService = entity.lastDateOfService?.let {
            DateTimeUtils.formatDateMedium(it * 1000)
        } ?: "-",
        nextServiceOdo = nextServiceOdo,
        nextServiceDate = nextServiceDate,
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
}

fun List<ReminderServiceExpenseVehicleOrganisationRef>.toReminderExpenseListItems(): List<ReminderExpenseListItem> = map { it.toReminderExpenseListItem() }
