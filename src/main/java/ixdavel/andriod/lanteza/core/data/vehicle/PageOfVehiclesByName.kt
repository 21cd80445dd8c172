/*
 * Returns one page of vehicles matching a name, choosing queries the same way as pageOfVehicles
 * but passing the name to each DAO call. A status list other than exactly [0, 1, 2] filters by
 * status, otherwise the first active type decides.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

internal suspend fun VehicleRepositoryImpl.pageOfVehiclesByName(
    vehicleStatuses: List<Int>,
    limit: Int,
    offset: Int,
    name: String,
    vehicleActiveType: List<VehicleActiveType>
): List<VehicleListItem> {
    return if (vehicleStatuses != listOf(0, 1, 2))
        // In this getAllByStatus overload, the name comes between the offset and the status list.
        vehicleDAO.getAllByStatus(
            limit,
            offset,
            name,
            vehicleStatuses
        ).map { it.toVehicleListItem() }
    else
        when (vehicleActiveType[0]) {
            // An empty active-type list throws before any of these queries run.
            VehicleActiveType.ALL -> vehicleDAO.getAll(limit, offset, name)
                .map { it.toVehicleListItem() }

            VehicleActiveType.ACTIVE_OOS -> vehicleDAO.getAllActiveAndActiveOOS(limit, offset, name)
                .map { it.toVehicleListItem() }

            VehicleActiveType.ACTIVE -> vehicleDAO.getAllActive(limit, offset, name)
                .map { it.toVehicleListItem() }
        }
}
