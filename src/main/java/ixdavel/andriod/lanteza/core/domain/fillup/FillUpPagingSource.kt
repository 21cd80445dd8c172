/*
 * Supplies pages of fill-up records to the shared paging helper, choosing the page query by the
 * filters it was built with. It also starts a worker for the FILLUPS table when more data is
 * needed from the server, unless a group filter is set.
 */
package ixdavel.andriod.lanteza.core.domain.fillup

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetPageFillupUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class FillUpPagingSource(
    private val getPageFillupUseCase: GetPageFillupUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val pagingFilters: List<PagingFilter>
) : PagingSourceHelper() {
    override suspend fun getEntities(
        limit: Int,
        offset: Int
    ): Any {
        val hasVehicleFilter = pagingFilters.any { it.isVehicleFilter() }
        val hasGroupFilter = pagingFilters.any { it.isGroupFilter() }
        // A vehicle filter takes priority over a group filter. When both are present, only the
        // vehicle narrows the page, and with neither filter the unfiltered overload is used.
        if (hasVehicleFilter) {
            // The cast assumes a VehicleFilter instance exists whenever isVehicleFilter() matched.
            // Otherwise firstOrNull gives null and the cast throws.
            val vehicleFilter = pagingFilters.firstOrNull { it is VehicleFilter } as VehicleFilter
            return getPageFillupUseCase(
                limit = limit,
                offset = offset,
                vehicleListItem = vehicleFilter.vehicleListItem
            )
        }
        if (hasGroupFilter) {
            val groupFilter = pagingFilters.firstOrNull { it is GroupFilter } as GroupFilter
            return getPageFillupUseCase(
                limit = limit,
                offset = offset,
                groupListItem = groupFilter.groupListItem
            )
        }

        return getPageFillupUseCase(
            limit = limit,
            offset = offset
        )
    }

    override suspend fun getEntitiesFromServer() {
        val hasGroupFilter = pagingFilters.any { it.isGroupFilter() }
        // With any group filter present, no worker is started, so group pages trigger no server
        // fetch.
        if (hasGroupFilter){ return }
        executeDateULFWorkerUseCase(
            scrollingTable = "FILLUPS"
        )
    }
}
