/*
 * Returns one page of vehicles whose status is in vehicleStatuses, with no name or group filter,
 * mapping each DAO entity to a VehicleListItem.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

internal suspend fun VehicleRepositoryImpl.getPageByStatus2Block(
    limit: Int,
    offset: Int,
    vehicleStatuses: List<Int>,
): List<VehicleListItem> {
    val vehicleEntities = vehicleDAO.getAllByStatus(
        limit, offset, vehicleStatuses,
    )
    return vehicleEntities.map { it.toVehicleListItem() }
}
