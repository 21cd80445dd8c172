/*
 * Fetches, through the repository, the vehicles in a chosen group and its subgroups, returning a
 * plain list rather than a Flow.
 */
package ixdavel.andriod.lanteza.core.domain.group.usecase

import ixdavel.andriod.lanteza.core.domain.group.GroupRepository
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class GetVehiclesInGroupAndSubGroupsUseCase(private val groupRepository: GroupRepository) {

    /**
     * The whole GroupListItem is forwarded, so the repository decides which of its fields identify
     * the group.
     */
    suspend operator fun invoke(groupListItem: GroupListItem): List<VehicleListItem> {
        return groupRepository.getVehiclesInGroupAndSubGroups(groupListItem)
    }
}
