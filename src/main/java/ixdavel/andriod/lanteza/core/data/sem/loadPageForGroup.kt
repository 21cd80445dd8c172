/*
 * Pages SEM list items limited to the vehicles of a group and its subgroups, whose ids a use case
 * resolves before the paged DAO query runs.
 */
package ixdavel.andriod.lanteza.core.data.sem

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.toListItems

suspend fun SEMRepositoryImpl.loadPageForGroup(groupListItem: GroupListItem, limit: Int, offset:Int): List<SEMListItem> {
    return semdao.getAll(limit,offset,getVehiclesInGroupAndSubGroupsUseCase(groupListItem).map { it.vehId }).toListItems(context)
}
