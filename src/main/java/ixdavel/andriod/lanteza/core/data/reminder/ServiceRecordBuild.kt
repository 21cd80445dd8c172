/*
 * Builds the detail item for one service reminder. It loads the reminder row, turns stored second
 * timestamps into milliseconds, and attaches the linked service task with its last service date
 * and odometer. It then computes the first reminder against the vehicle's highest odometer.
 * Odometer values are divided by a factor derived from the organisation's distance unit and the
 * vehicle's primary meter.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import java.math.BigDecimal

import app.format.DateTimeUtils
import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.divideByDistance

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.toReminderService
import ixdavel.andriod.lanteza.core.domain.service.model.toServiceTaskItem

internal suspend fun serviceRecordBuild(
    repository: ReminderRepositoryImpl,
    reminderId: String
): ReminderServiceItem {
    // The !! throws a NullPointerException when no reminder row exists for this id, so callers
    // must pass an existing id.
    val reminderServiceEntity = repository.reminderDAO.getReminderService(reminderId)!!
    //Maximum odo
    val vehicleMaxOdo = reminderServiceEntity.vehicleMaxOdo.maxOdo
    // One factor converts both the maximum odometer and the last service odometer, so both values
    // reach the item in the same unit.
    val distanceFactor = distanceConversionFactor(
        reminderServiceEntity.organisationEntity.distance, reminderServiceEntity.vehicleEntity.primaryMeter
    )
    val vehicleMaxOdoDisplay: BigDecimal = divideByDistance(vehicleMaxOdo, distanceFactor)
    val reminderServiceItem = reminderServiceEntity.toReminderService()
    // Stored dates are in seconds; convert to milliseconds
    reminderServiceItem.dueOnDate = reminderServiceItem.dueOnDate?.times(1000L)
    reminderServiceItem.lastDateOfService = reminderServiceItem.lastDateOfService?.times(1000L)
    // A null serviceTaskId throws here, but a missing task row gives null and leads to the else
    // branch.
    val serviceTask =
        repository.serviceTaskDAO.getTask(reminderServiceItem.serviceTaskId!!)?.toServiceTaskItem()
    if (serviceTask != null) {
        serviceTask.lastServiceDate =
            repository.getLastServiceUseCase.date(
                reminderServiceItem.vehId,
                serviceTask.serviceTaskId
            )

        // The label is the last-serviced string followed by the medium-formatted date, or by a
        // dash when no service date was found.
        serviceTask.lastServiced =
            "${repository.context.getString(R.string.last_serviced)} ${
                serviceTask.lastServiceDate?.let { DateTimeUtils.formatDateMedium(it) } ?: "-"
            }"

        val lastOdo = repository.getLastServiceUseCase.odometer(
            reminderServiceItem.vehId,
            serviceTask.serviceTaskId
        )
        serviceTask.lastServiceOdo = lastOdo?.let { divideByDistance(it, distanceFactor) }

        reminderServiceItem.serviceTaskListItem = serviceTask
        reminderServiceItem.calculateFirstReminder(vehicleMaxOdoDisplay)

    } else {
        // Without a task, the item's task is cleared, but the first reminder is still computed
        // from the converted maximum odometer.
        reminderServiceItem.serviceTaskListItem = null
        reminderServiceItem.calculateFirstReminder(vehicleMaxOdoDisplay)
    }
    return reminderServiceItem
}
