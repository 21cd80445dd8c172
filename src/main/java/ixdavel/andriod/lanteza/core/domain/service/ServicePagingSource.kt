/*
 * Supplies service list pages to the PagingSourceHelper base, driven by the filter list given at
 * construction. Local pages come from GetPageServiceUseCase, with the scope picked by filter type,
 * and ExecuteDateULFWorkerUseCase starts a server fetch. Both overrides read the same filter list,
 * so the filters decide what is paged and also whether a server fetch runs.
 */
package ixdavel.andriod.lanteza.core.domain.service

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceListItem
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetPageServiceUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class ServicePagingSource(
    private val getPageServiceUseCase: GetPageServiceUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val pagingFilters: List<PagingFilter>
) : PagingSourceHelper() {
    override suspend fun getEntities(
        limit: Int,
        offset: Int
    ): List<ServiceListItem> {
        val hasVehicleFilter = pagingFilters.any { it.isVehicleFilter() }
        val hasGroupFilter = pagingFilters.any { it.isGroupFilter() }
        // A missing search filter yields an empty query, so every getPage overload receives a
        // non-null string.
        val searchQuery = (pagingFilters.find { it.isSearchQueryFilter() } as SearchQueryFilter?)?.searchQuery ?: ""

        // A vehicle filter wins over a group filter when both are present. For example, filters
        // [group, vehicle, search "oil"] page by vehicle with the query "oil". Only the first
        // filter of each type is used.
        return when {
            hasVehicleFilter -> {
                val vehicleFilter = pagingFilters.first { it.isVehicleFilter() } as VehicleFilter
                getPageServiceUseCase(limit, offset, vehicleFilter.vehicleListItem, searchQuery)
            }
            hasGroupFilter -> {
                val groupFilter = pagingFilters.first { it.isGroupFilter() } as GroupFilter
                getPageServiceUseCase(limit, offset, groupFilter.groupListItem, searchQuery)
            }
            else -> getPageServiceUseCase(limit, offset, searchQuery)
        }
    }

    override suspend fun getEntitiesFromServer() {
        val hasGroupFilter = pagingFilters.any { it.isGroupFilter() }
        // Group-filtered lists start no server fetch, while every other filter set triggers the
        // worker for the services table.
        if (hasGroupFilter) {
            return
        }
        // the first two parameters keep their defaults
        executeDateULFWorkerUseCase(scrollingTable = "SERVICES")
    }
}
