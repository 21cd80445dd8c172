/*
 * Declares group data access: flows of groups, optionally filtered by a search query or arranged
 * as a hierarchy. It also supplies the current user's valid groups and the vehicles of a group
 * together with its subgroups.
 */
package ixdavel.andriod.lanteza.core.domain.group

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.model.ValidGroup
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

interface GroupRepository {

    companion object {
        const val TAG = "GroupRepository"
    }

    suspend fun getAll(searchQuery: String): Flow<List<GroupListItem>>
    suspend fun getAll(): Flow<List<GroupListItem>>
    fun getAllHierarchy(): Flow<List<GroupListItem>>

    suspend fun getValidGroupsForCurrentUser(): ValidGroup
    suspend fun getVehiclesInGroupAndSubGroups(group: GroupListItem) : List<VehicleListItem>
}
