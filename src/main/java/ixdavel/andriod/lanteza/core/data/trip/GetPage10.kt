/*
 * Reads one page of trips for a single vehicle, keeping the caller's status filter, and converts
 * the rows to list items.
 */
package ixdavel.andriod.lanteza.core.data.trip

import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.toListItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * limit and offset pass unchanged to tripDAO.getAll.
 */
internal suspend fun TripRepositoryImpl.getPage10(limit: Int, offset: Int, vehicleListItem: VehicleListItem, statusList: List<Int>) : List<TripListItem> {

    // The vehicle filter is a one-element list holding only vehId.
    return tripDAO.getAll(
        limit = limit,
        offset= offset,
        vehicleId = listOf(vehicleListItem.vehId),
        statusList = statusList
    ).toListItems()
}
