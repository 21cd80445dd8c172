/*
 * Supplies pages of inventory parts to the paging helper by reading its filter list and choosing
 * which GetPageInventoryUseCase overload to call. Each page request scans the filters again, takes
 * any search text, and dispatches on which vehicle, group and category filters are present. The
 * server fetch hook does nothing, so every page comes from the use case.
 */
package ixdavel.andriod.lanteza.core.domain.inventory

import ixdavel.andriod.lanteza.core.common.pagingHelper.CategoryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetPageInventoryUseCase

class InventoryListingPagingSource(
    private val getPageInventoryUseCase: GetPageInventoryUseCase,
    private val pagingFilters: List<PagingFilter>
) : PagingSourceHelper() {
    /**
     * Filters are checked in this order: vehicle plus category, then vehicle alone, then group,
     * then category, then search only. A group filter is ignored whenever a vehicle filter is
     * present, and a category is ignored alongside a group. For example, filters [Group, Category,
     * Search("bolt")] take the group branch with "bolt".
     */
    override suspend fun getEntities(limit: Int, offset: Int): Any? {
        val isVehicleFilter = pagingFilters.any { it.isVehicleFilter() }
        val isGroupFilter = pagingFilters.any { it.isGroupFilter() }
        val isCategoryFilter = pagingFilters.any { it.isCategoryFilter() }
        // When no search filter is present, the query falls back to an empty string, so every
        // branch receives a non-null query.
        val searchQuery =
            (pagingFilters.find { it.isSearchQueryFilter() } as? SearchQueryFilter)?.searchQuery ?: ""

        return when {
            isVehicleFilter && isCategoryFilter -> {
                // The cast after first() relies on isVehicleFilter() being true only for
                // VehicleFilter instances; otherwise it throws. If several vehicle filters exist,
                // the first one is used.
                val vehicleFilter = pagingFilters.first { it.isVehicleFilter() } as VehicleFilter
                val vehicle = vehicleFilter.vehicleListItem
                val categoryFilter = pagingFilters.first { it.isCategoryFilter() } as CategoryFilter
                val category = categoryFilter.categoryItem
                getPageInventoryUseCase(limit, offset, vehicle, category, searchQuery)
            }

            isVehicleFilter -> {
                val vehicleFilter = pagingFilters.first { it.isVehicleFilter() } as VehicleFilter
                val vehicle = vehicleFilter.vehicleListItem
                getPageInventoryUseCase(limit, offset, vehicle, searchQuery)
            }

            isGroupFilter -> {
                val groupFilter = pagingFilters.first { it.isGroupFilter() } as GroupFilter
                val group = groupFilter.groupListItem
                getPageInventoryUseCase(limit, offset, group, searchQuery)
            }

            isCategoryFilter -> {
                val categoryFilter = pagingFilters.first { it.isCategoryFilter() } as CategoryFilter
                val category = categoryFilter.categoryItem
                getPageInventoryUseCase(limit, offset, category, searchQuery)
            }

            else -> {
                getPageInventoryUseCase(limit, offset, searchQuery)
            }
        }
    }

    /**
     * Left empty, so this source never triggers a server fetch.
     */
    override suspend fun getEntitiesFromServer() {
        //No Op
    }
}
