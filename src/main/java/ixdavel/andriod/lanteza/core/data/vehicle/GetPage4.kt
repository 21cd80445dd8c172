/*
 * Runs pageOfVehiclesByName on the IO dispatcher with the arguments unchanged, so a caller on any
 * dispatcher can await one name-filtered page of vehicles.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

internal suspend fun VehicleRepositoryImpl.getPage4(
    vehicleStatuses: List<Int>,
    limit: Int,
    offset: Int,
    name: String,
    vehicleActiveType: List<VehicleActiveType>,
): List<VehicleListItem> {
    return withContext(Dispatchers.IO) {
        pageOfVehiclesByName(vehicleStatuses, limit, offset, name, vehicleActiveType)
    }
}
