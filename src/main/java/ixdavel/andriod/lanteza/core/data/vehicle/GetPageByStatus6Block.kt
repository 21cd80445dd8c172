/*
 * Returns one page of vehicles from a group and its subgroups, filtered by name and status. It
 * first gathers the group's vehicle ids and then passes them to vehicleDAO.getAllByStatus.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

internal suspend fun VehicleRepositoryImpl.getPageByStatus6Block(
    group: GroupListItem,
    limit: Int,
    offset: Int,
    name: String,
    vehicleStatuses: List<Int>,
): List<VehicleListItem> {
    val vehicles = getVehiclesInGroupAndSubGroupsUseCase(group)
    val vehIds: MutableList<String> = mutableListOf()
    // Unlike getPage6Block, this always uses the status query, even when statuses 0, 1 and 2 are
    // all chosen.
    vehicles.forEach { vehIds.add(it.vehId) }
    val vehicleEntities = vehicleDAO.getAllByStatus(
        limit, offset, name, vehIds, vehicleStatuses,
    )
    return vehicleEntities.map { it.toVehicleListItem() }
}
