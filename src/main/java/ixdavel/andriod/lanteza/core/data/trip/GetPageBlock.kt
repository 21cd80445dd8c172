/*
 * Loads one page of trips from the repository's DAO, filtered by the given status list, and maps
 * the rows to trip list items.
 */
package ixdavel.andriod.lanteza.core.data.trip

import kotlinx.coroutines.coroutineScope
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.toListItems

class GetPageBlock(
    private val impl: TripRepositoryImpl,
    private val limit: Int,
    private val offset: Int,
    private val statusList: List<Int>
) {
    /**
     * Limit and offset go to the DAO unchanged, and the items keep the order the DAO returns.
     */
    suspend operator fun invoke(): List<TripListItem> = coroutineScope {
        impl.tripDAO.getAll(limit = limit, offset = offset, statusList).toListItems()
    }

}
