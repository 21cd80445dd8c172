/*
 * Returns one page of vehicles filtered by status and name through vehicleDAO.getAllByStatus,
 * mapping each entity to a VehicleListItem. Unlike getPageByStatus2Block, it adds the name
 * argument.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

internal suspend fun VehicleRepositoryImpl.getPageByStatus4Block(
    limit: Int,
    offset: Int,
    name: String,
    vehicleStatuses: List<Int>,
): List<VehicleListItem> {
    val vehicleEntities = vehicleDAO.getAllByStatus(
        limit, offset, name, vehicleStatuses,
    )
    return vehicleEntities.map { it.toVehicleListItem() }
}
