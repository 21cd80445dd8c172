/*
 * Maps group rows from the DAO into domain list items for callers of GroupRepository. The Flow
 * reads convert each table emission, either as a flat list or nested into a hierarchy. The suspend
 * reads combine the current user's group ids, the full group list and vehicle rows across the
 * three DAOs.
 */
package ixdavel.andriod.lanteza.core.data.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ixdavel.andriod.lanteza.core.data.user.UserDAO
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO
import ixdavel.andriod.lanteza.core.domain.group.GroupRepository
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.model.ValidGroup
import ixdavel.andriod.lanteza.core.domain.group.model.createHierarchy
import ixdavel.andriod.lanteza.core.domain.group.model.getAllSubGroups
import ixdavel.andriod.lanteza.core.domain.group.model.toListItem
import ixdavel.andriod.lanteza.core.domain.group.model.toListItems
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

class GroupRepositoryImpl(
    private val groupDAO: GroupDAO,
    private val vehicleDAO: VehicleDAO,
    private val userDAO: UserDAO
) : GroupRepository {
    override suspend fun getAll(): Flow<List<GroupListItem>> {
        return groupDAO.getAllFlow().map { groups ->
            groups.toListItems()
        }
    }

    override fun getAllHierarchy(): Flow<List<GroupListItem>> {
        return groupDAO.getAllFlow().map { groups ->
            groups.toListItems().createHierarchy()
        }
    }

    override suspend fun getValidGroupsForCurrentUser(): ValidGroup {
        val userWithGroupEntity = userDAO.getCurrentUser()
        // Each of the user's group ids is fetched with its own query; a missing user or id list
        // leaves this null.
        val groupListItems = userWithGroupEntity?.entity?.groupIds?.map {
            groupDAO.getRecord(it).toListItem()
        }
        val user = userWithGroupEntity?.toUserItem(groupListItems)

        // Role 1 gets every group; other users only their own groups
        return (if (user?.roleId == 1) {
            // Every group becomes a UserGroupInfo keyed by its own id, with true as the
            // full-access flag.
            ValidGroup(
                groupDAO.getAll().toListItems().map {
                    UserItem.UserGroupInfo(
                        it.groupId,
                        it
                    )
                },
                true
            )

        } else {
            ValidGroup(
                user?.groupInfos ?: emptyList(),
                false
            )
        })
    }

    override suspend fun getVehiclesInGroupAndSubGroups(group: GroupListItem): List<VehicleListItem> {
        // Loads every group so getAllSubGroups can search the complete list, then keeps only the
        // ids for the vehicle query.
        val groupIds =
            group.getAllSubGroups(groupDAO.getAll().toListItems()).map { it.groupId }
        return vehicleDAO.getAllInGroups(groupIds).map {
            it.toVehicleListItem()
        }
    }

    override suspend fun getAll(searchQuery: String): Flow<List<GroupListItem>> {
        // Same conversion as getAll, fed by the DAO's substring name filter.
        return groupDAO.getAll(searchQuery).map {
            it.toListItems()
        }
    }
}
