/*
 * Reads one page of trips for every vehicle that the group use case returns, filtered by the
 * caller's statuses, and converts the rows to list items.
 */
package ixdavel.andriod.lanteza.core.data.trip

import java.util.ArrayList

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.toListItems

internal suspend fun TripRepositoryImpl.getPage12(groupListItem : GroupListItem, limit: Int, offset: Int, statusList: List<Int>) : List<TripListItem> {

    // Gets the vehicles returned for this group by getVehiclesInGroupAndSubGroupsUseCase.
    val vehicleList = getVehiclesInGroupAndSubGroupsUseCase(groupListItem)
    val vehiclesList = ArrayList<String>()
    // Keeps only each vehId, in the order returned; an empty result gives an empty id list.
    for (item in vehicleList){

        vehiclesList.add(item.vehId)
    }
    return tripDAO.getAll(
        limit = limit,
        offset= offset,
        vehicleId = vehiclesList,
        statusList = statusList
    ).toListItems()
}
