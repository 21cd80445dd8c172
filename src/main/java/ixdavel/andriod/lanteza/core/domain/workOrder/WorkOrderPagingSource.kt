/*
 * Builds one page of work-order list items by reading the active filter list and then calling one
 * of three overloads of the page use case. The search text and the sort order are pulled out
 * first. A vehicle filter then wins over a group filter, and with neither the unscoped overload
 * runs. Server refresh is a separate override that is skipped whenever a group filter is present.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetPageWorkOrderUseCase

class WorkOrderPagingSource(
    private val getPageWorkOrderUseCase: GetPageWorkOrderUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val pagingFilters: List<PagingFilter>
) : PagingSourceHelper() {

    override suspend fun getEntities(limit: Int, offset: Int): List<WorkOrderListItem> {
        // Each flag only records whether a filter of that kind is present; if several of one kind
        // are listed, only the first is used below.
        val hasVehicleFilter = pagingFilters.any { it.isVehicleFilter()}
        val hasGroupFilter = pagingFilters.any { it.isGroupFilter()}
        val hasSearchQueryFilter = pagingFilters.any{it.isSearchQueryFilter()}

        // Without a search filter the query is an empty string, which is passed on to the use case
        // as is.
        val searchQuery = if (hasSearchQueryFilter) {
            // The any check above guarantees a match, so the cast is applied to a non-null
            // element.
            val queryFilter = pagingFilters.firstOrNull { it.isSearchQueryFilter() } as SearchQueryFilter
            queryFilter.searchQuery
        } else {
            ""
        }

        val searchSortFilter = if (pagingFilters.any { it.isWorkOrderSortFilter() }) {
            pagingFilters.firstOrNull { it.isWorkOrderSortFilter() } as WorkOrderSortFilter
        } else {
            // Without a sort filter, a default-constructed WorkOrderSortFilter supplies the
            // ordering.
            WorkOrderSortFilter()
        }

        val workOrderList: List<WorkOrderListItem>
        // Example: the filters [GroupFilter, VehicleFilter, SearchQueryFilter("pump")] take this
        // branch with "pump" and the default sort, and the group filter is ignored for this page.
        if (hasVehicleFilter) {
            val vehicleFilter = pagingFilters.first { it.isVehicleFilter() } as VehicleFilter
            workOrderList = getPageWorkOrderUseCase(
                limit,
                offset,
                searchSortFilter,
                vehicleFilter.vehicleListItem,
                searchQuery
            )
        } else if (hasGroupFilter) {
            val groupFilter = pagingFilters.first { it.isGroupFilter() } as GroupFilter
            workOrderList = getPageWorkOrderUseCase(
                limit,
                offset,
                searchSortFilter,
                groupFilter.groupListItem,
                searchQuery
            )
        } else {
            workOrderList = getPageWorkOrderUseCase(
                limit,
                offset,
                searchSortFilter,
                searchQuery
            )
        }
        return workOrderList
    }

    override suspend fun getEntitiesFromServer() {
        // Don't sync from server if a group filter is active (if filtering work orders by vehicle groups)
        val hasGroupFilter = pagingFilters.any { it.isGroupFilter()}
        if (hasGroupFilter) {
            return
        }
        // This is reached only when no group filter is present, and it passes the WORK_ORDERS name
        // as the scrolling table.
        executeDateULFWorkerUseCase.invoke(scrollingTable = "WORK_ORDERS")
    }
}
