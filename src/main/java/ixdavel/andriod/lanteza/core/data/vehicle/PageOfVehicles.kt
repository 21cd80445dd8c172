/*
 * Returns one page of vehicle list items, picking a DAO query from the status list and active type
 * and mapping each row with toVehicleListItem.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

internal suspend fun VehicleRepositoryImpl.pageOfVehicles(
    vehicleStatuses: List<Int>,
    limit: Int,
    offset: Int,
    vehicleActiveType: List<VehicleActiveType>
): List<VehicleListItem> {
    // List equality is ordered, so only exactly [0, 1, 2] skips status filtering; [2, 1, 0] still
    // filters by status.
    return if (vehicleStatuses != listOf(0, 1, 2))
        vehicleDAO.getAllByStatus(limit, offset, vehicleStatuses).map { it.toVehicleListItem() }
    else
        when (vehicleActiveType[0]) {
            VehicleActiveType.ALL -> vehicleDAO.getAll(limit, offset)
                .map { it.toVehicleListItem() }

            VehicleActiveType.ACTIVE_OOS -> vehicleDAO.getAllActiveAndActiveOOS(limit, offset)
                .map { it.toVehicleListItem() }

            VehicleActiveType.ACTIVE -> vehicleDAO.getAllActive(limit, offset)
                .map { it.toVehicleListItem() }
        }
}
