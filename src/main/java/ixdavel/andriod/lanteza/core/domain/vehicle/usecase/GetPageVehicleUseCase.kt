/*
 * Fetches one page of vehicle list items from the repository. Three overloads build on limit,
 * offset and active-type filters, adding a name filter and then a group filter. Each passes its
 * arguments unchanged to the matching repository getPage.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetPageVehicleUseCase(private val vehicleRepository: VehicleRepository) {

    /**
     * When the caller gives no statuses, the default list 0, 1, 2 is sent, so all three status
     * codes are requested.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        vehicleActiveType: List<VehicleActiveType>,
        vehicleStatuses : List<Int> = listOf(0, 1, 2)
    ): List<VehicleListItem> = vehicleRepository.getPage(limit, offset, vehicleActiveType, vehicleStatuses)

    /**
     * A String in the fourth position selects this overload over the first, whose fourth parameter
     * is the status list. The statuses default to 0, 1, 2 here as well.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        vehicleActiveType: List<VehicleActiveType>,
        name : String,
        vehicleStatuses : List<Int> = listOf(0, 1, 2)
    ): List<VehicleListItem> = vehicleRepository.getPage(limit, offset, vehicleActiveType, name,vehicleStatuses)

    /**
     * Adds a group on top of the name filter; the name must still be supplied, and the statuses
     * again default to 0, 1, 2.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
        vehicleActiveType: List<VehicleActiveType>,
        name: String,
        groupListItem: GroupListItem,
        vehicleStatuses : List<Int> = listOf(0, 1, 2)
    ): List<VehicleListItem> = vehicleRepository.getPage(limit, offset, vehicleActiveType, name, groupListItem, vehicleStatuses)
}
