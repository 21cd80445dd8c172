/*
 * Builds display rows from a reference that holds a reminder entity, its service task, vehicle
 * entity, organisation entity and progress. The organisation distance setting and the vehicle's
 * primary meter give a factor, which is used to convert the last service odometer. The next
 * odometer and next date each prefer the reminder's stored due value. Otherwise they are derived
 * from the last service plus the interval, and fall back to "-". Timestamps are treated as epoch
 * seconds and multiplied by 1000 before formatting.
 */
@file:JvmName("ReminderServiceListItemKt")

package ixdavel.andriod.lanteza.core.domain.reminder.model

import app.format.DateTimeUtils
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import java.math.BigDecimal

fun ReminderServiceExpenseVehicleOrganisationRef.toReminderServiceListItem(): ReminderServiceListItem {
    // Factor passed to divideByDistance for every odometer derived from lastOdoOfService.
    val organisationDistance = UnitConversions.distanceConversionFactor(
        organisationEntity.distance,
        vehicleEntity.primaryMeter
    )

    // A dueOdo of zero or less means no odometer interval is set, so the text is "-".
    val dueOdoStr = if (entity.dueOdo > BigDecimal("0.00")) {
        val reminderOdo = entity.dueOnOdo
        // A stored non-zero due odometer is shown as is, with only the unit label appended.
        if (reminderOdo != null && reminderOdo.signum() != 0) {
            val unit = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
            "$reminderOdo $unit"
        } else {
            // Example: last odo 1000 converted with factor 1 gives 1000, plus dueOdo 5000, which
            // gives "6000 <unit>". With no last odometer the text is "-".
            entity.lastOdoOfService?.let { UnitConversions.divideByDistance(it, organisationDistance) }?.add(entity.dueOdo)
                ?.let { "$it ${UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)}" }
                ?: "-"
        }
    } else "-"

    val dueDateStr = if (entity.dueDays > 0) {
        val reminderDate = entity.dueOnDate
        // A due date of zero counts as unset, the same as null.
        if (reminderDate != null && reminderDate != 0L) {
            DateTimeUtils.formatDateMedium(reminderDate * 1000L)
        } else {
            // Example: dueDays 30 adds 2,592,000 seconds to the last service time.
            entity.lastDateOfService
                ?.let { DateTimeUtils.formatDateMedium((entity.dueDays * 86400 + it) * 1000L) }
                ?: "-"
        }
    } else "-"

    val vehicleListItem = vehicleEntity.toVehicleListItem()

    // serviceTask and progress use !!, so a null in either throws a NullPointerException.
    return ReminderServiceListItem(
        reminderId = entity.reminderId,
        serviceTaskId = serviceTask!!.serviceTaskId,
        serviceTaskName = serviceTask.serviceTaskName,
        vehId = entity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehActive = vehicleListItem.vehActive,
        vehOOS = vehicleListItem.vehOOS,
        userId = entity.userId,
        progress = progress!!,
        lastServiceOdo = entity.lastOdoOfService?.let {
            val lastOdo = UnitConversions.divideByDistance(it, organisationDistance)
            val unit = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
            "$lastOdo $unit"
        } ?: "-",
        lastDateOfService = entity.lastDateOfService?.let {
            DateTimeUtils.formatDateMedium(it * 1000L)
        } ?: "-",
        nextServiceOdo = dueOdoStr,
        nextServiceDate = dueDateStr,
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
}

/**
 * Maps each element in order, giving one item per reference.
 */
fun List<ReminderServiceExpenseVehicleOrganisationRef>.toReminderServiceListItems(): List<ReminderServiceListItem> =
    map { it.toReminderServiceListItem() }
