/*
 * Reads one page of trips for the vehicles the group use case returns, always limited to statuses
 * 1, 2 and 3.
 */
package ixdavel.andriod.lanteza.core.data.trip

import java.util.ArrayList

import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.toListItems

internal suspend fun TripRepositoryImpl.getPage6(groupListItem : GroupListItem, limit: Int, offset: Int) : List<TripListItem> {

    // The vehicle lookup is repeated on every page call.
    val vehicleList = getVehiclesInGroupAndSubGroupsUseCase(groupListItem)
    val vehiclesList = ArrayList<String>()
    for (item in vehicleList){

        // Only the vehicle ids reach the DAO query.
        vehiclesList.add(item.vehId)
    }
    return tripDAO.getAll(limit = limit,
        offset= offset, vehicleId = vehiclesList, statusList = listOf(1,2,3)
    ).toListItems()

}
