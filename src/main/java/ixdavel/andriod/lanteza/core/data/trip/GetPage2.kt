/*
 * Reads one page of trips across all vehicles with statuses 1, 2 or 3.
 */
package ixdavel.andriod.lanteza.core.data.trip

import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.toListItems

internal suspend fun TripRepositoryImpl.getPage2(limit: Int, offset: Int) : List<TripListItem> {

    return tripDAO.getAll(limit = limit, offset= offset,  statusList = listOf(1,2,3)).toListItems()
}
