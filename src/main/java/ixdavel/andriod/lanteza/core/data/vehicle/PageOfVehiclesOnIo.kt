/*
 * Runs pageOfVehicles on the IO dispatcher so its database queries don't block a main-thread
 * caller, and returns the page unchanged.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

internal suspend fun VehicleRepositoryImpl.pageOfVehiclesOnIo(
    vehicleStatuses: List<Int>,
    limit: Int,
    offset: Int,
    vehicleActiveType: List<VehicleActiveType>
): List<VehicleListItem> = withContext(Dispatchers.IO) {
    pageOfVehicles(vehicleStatuses, limit, offset, vehicleActiveType)
}
