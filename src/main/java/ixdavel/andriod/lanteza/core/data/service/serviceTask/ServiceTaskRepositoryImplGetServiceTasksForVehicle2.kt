/*
 * Builds the service-task list for one vehicle, adding to each stored task its last service date,
 * a localized "last serviced" label and a last-service odometer reading scaled by one shared
 * distance factor.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import app.format.UnitConversions
import app.format.DateTimeUtils
import kotlinx.coroutines.CoroutineScope

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem
import ixdavel.andriod.lanteza.core.domain.service.model.toServiceTaskItem

internal suspend fun CoroutineScope.getServiceTasksForVehicle2(
    impl: ServiceTaskRepositoryImpl,
    vehicleId: String
): List<ServiceTaskListItem> {

    // The non-null assertion throws if no organisation is returned, before any tasks are read.
    val org = impl.getOrganisationUseCase()!!
    val vehicle = impl.getVehicleUseCase.getParsedVehicle(vehicleId)
    // Computed once from the organisation's distance unit and the vehicle's primary meter, then
    // reused for every task.
    val locationConverter = UnitConversions.distanceConversionFactor(org.distance, vehicle.primaryMeter)


    // A null result from the DAO yields an empty list.
    return impl.serviceTaskDAO.getAllForVehId(vehicleId)
        ?.map {
            val item = it.toServiceTaskItem()
            item.lastServiceDate = impl.getLastServiceDate(vehicleId, item.serviceTaskId)
            // Tasks with no recorded service show "-" after the label.
            val date = item.lastServiceDate?.let { DateTimeUtils.formatDateMedium(it) } ?: "-"
            item.lastServiced = (impl.context.getString(R.string.l_last_service_date) + " " + date)
            val odo = impl.getLastServiceOdo(vehicleId, item.serviceTaskId)
            item.lastServiceOdo = odo?.let { UnitConversions.divideByDistance(it, locationConverter) }
            item

        } ?: emptyList()
}
