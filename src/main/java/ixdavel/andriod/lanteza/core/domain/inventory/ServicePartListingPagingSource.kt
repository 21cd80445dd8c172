/*
 * Supplies pages of service parts to the paging helper. It calls GetServicePartsUseCase with the
 * vehicle from a vehicle filter when one is present, and otherwise with only the search text. The
 * server fetch hook does nothing.
 */
package ixdavel.andriod.lanteza.core.domain.inventory

import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetServicePartsUseCase

class ServicePartListingPagingSource(
    private val getServicePartsUseCase: GetServicePartsUseCase,
    private val pagingFilters: List<PagingFilter>
) : PagingSourceHelper() {
    override suspend fun getEntities(limit: Int, offset: Int): Any? {
        // Only vehicle and search filters are read; any other filters in the list are ignored, and
        // the first vehicle filter wins if several exist.
        val isVehicleFilter = pagingFilters.any { it.isVehicleFilter() }
        // When no search filter is present, the query falls back to an empty string.
        val searchQuery =
            (pagingFilters.find { it.isSearchQueryFilter() } as? SearchQueryFilter)?.searchQuery ?: ""

        return when {
            isVehicleFilter -> {
                val vehicleFilter = pagingFilters.first { it.isVehicleFilter() } as VehicleFilter
                val vehicle = vehicleFilter.vehicleListItem
                getServicePartsUseCase(limit, offset, vehicle, searchQuery)
            }
            else -> {
                getServicePartsUseCase(limit, offset, searchQuery)
            }
        }
    }

    override suspend fun getEntitiesFromServer() {
        //No-Op
    }
}
