/*
 * Builds one page of vehicles limited to a group and its subgroups. It collects the vehicle ids
 * from getVehiclesInGroupAndSubGroupsUseCase, then picks a vehicleDAO query from the status and
 * active-type filters. It passes the same limit, offset, name and id list to that query and maps
 * each entity to a VehicleListItem.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

internal suspend fun VehicleRepositoryImpl.getPage6Block(
    group: GroupListItem,
    vehicleStatuses: List<Int>,
    limit: Int,
    offset: Int,
    name: String,
    vehicleActiveType: List<VehicleActiveType>,
): List<VehicleListItem> {
    val vehicles = getVehiclesInGroupAndSubGroupsUseCase(group)
    val vehIds: MutableList<String> = mutableListOf()
    // Only the ids are kept, and every DAO query below is bounded by this list.
    vehicles.forEach { vehIds.add(it.vehId) }
    // With every status selected, filter by the active type instead
    if (vehicleStatuses == listOf(0, 1, 2)) {
        // Only the first active type is read, so the list must hold at least one entry. The status
        // check above compares element by element in order, so [2, 0, 1] takes the status query
        // instead.
        when (vehicleActiveType[0]) {
            VehicleActiveType.ACTIVE -> {
                val vehicleEntities = vehicleDAO.getAllActive(limit, offset, name, vehIds)
                return vehicleEntities.map { it.toVehicleListItem() }
            }
            VehicleActiveType.ACTIVE_OOS -> {
                val vehicleEntities = vehicleDAO.getAllActiveAndActiveOOS(
                    limit, offset, name, vehIds,
                )
                return vehicleEntities.map { it.toVehicleListItem() }
            }
            VehicleActiveType.ALL -> {
                val vehicleEntities = vehicleDAO.getAll(limit, offset, name, vehIds)
                return vehicleEntities.map { it.toVehicleListItem() }
            }
        }
    } else {
        val vehicleEntities = vehicleDAO.getAllByStatus(
            limit, offset, name, vehIds, vehicleStatuses,
        )
        return vehicleEntities.map { it.toVehicleListItem() }
    }
}
