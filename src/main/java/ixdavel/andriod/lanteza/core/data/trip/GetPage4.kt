/*
 * Reads one page of trips for a single vehicle, limited to statuses 1, 2 and 3.
 */
package ixdavel.andriod.lanteza.core.data.trip

import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.toListItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

internal suspend fun TripRepositoryImpl.getPage4(limit: Int, offset: Int, vehicleListItem: VehicleListItem) : List<TripListItem> {

// The status filter is fixed here, unlike getPage10, which takes it from the caller.
return  tripDAO.getAll(
    limit = limit, offset= offset, vehicleId = listOf(vehicleListItem.vehId),
    statusList = listOf(1,2,3)
).toListItems()
}
