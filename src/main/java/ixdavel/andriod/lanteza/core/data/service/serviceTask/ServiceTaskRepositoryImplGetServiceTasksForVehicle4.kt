/*
 * Works like getServiceTasksForVehicle2, except that rows come from a name search with
 * searchQuery, and each match gets the same date, label and scaled odometer values.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import app.format.UnitConversions
import app.format.DateTimeUtils
import kotlinx.coroutines.CoroutineScope

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem
import ixdavel.andriod.lanteza.core.domain.service.model.toServiceTaskItem

internal suspend fun CoroutineScope.getServiceTasksForVehicle4(
    impl: ServiceTaskRepositoryImpl,
    vehicleId: String,
    searchQuery: String
): List<ServiceTaskListItem> {

    val org = impl.getOrganisationUseCase()!!
    val vehicle = impl.getVehicleUseCase.getParsedVehicle(vehicleId)
    val locationConverter = UnitConversions.distanceConversionFactor(org.distance, vehicle.primaryMeter)


    // The search query is passed to the DAO unchanged; a null result becomes an empty list.
    return impl.serviceTaskDAO.getAllForVehIdLikeName(vehicleId, searchQuery)
        ?.map {
            val item = it.toServiceTaskItem()
            // Each task needs two lookups in a row, one for the date and one for the odometer, so
            // the cost grows with the number of matches.
            item.lastServiceDate = impl.getLastServiceDate(vehicleId, item.serviceTaskId)
            val date = item.lastServiceDate?.let { DateTimeUtils.formatDateMedium(it) } ?: "-"
            item.lastServiced = (impl.context.getString(R.string.l_last_service_date) + " " + date)
            val odo = impl.getLastServiceOdo(vehicleId, item.serviceTaskId)
            // A task with no odometer reading keeps lastServiceOdo null and is never passed to
            // divideByDistance.
            item.lastServiceOdo = odo?.let { UnitConversions.divideByDistance(it, locationConverter) }
            item
        } ?: emptyList()
}
