/*
 * Exposes work orders as a paging flow filtered by one shared list of filters. The Pager factory
 * builds a new WorkOrderPagingSource over that list each time the current one is invalidated, and
 * keeps it in pagingSource. Every select or update method removes its kind of filter, adds a
 * replacement when it is given one, and then calls refresh so that the next source sees the
 * change.
 */
package app.workorder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderPagingSource
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetPageWorkOrderUseCase

/**
 * The work order listing: pages of work orders from WorkOrderPagingSource, narrowed by the
 * vehicle, group, search and status/sort filters that the listing screen sets.
 */
class WorkOrderListingViewModel(
    savedStateHandle: SavedStateHandle,
    private val getPageWorkOrderUseCase: GetPageWorkOrderUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase
) : ViewModel() {
    // Every paging source reads this same list, so a change reaches the next source once the
    // current one is invalidated.
    private val filters: ArrayList<PagingFilter> = arrayListOf()
    /**
     * Assigned only inside the Pager factory, so it stays uninitialized until workOrders is first
     * collected.
     */
    private lateinit var pagingSource: WorkOrderPagingSource

    /**
     * The first load asks for 100 items, one page, instead of the PagingConfig default of three
     * pages. cachedIn keeps loaded pages in viewModelScope for later collectors.
     */
    val workOrders: Flow<PagingData<WorkOrderListItem>> = Pager(
        PagingConfig(pageSize = 100, enablePlaceholders = false, initialLoadSize = 100)
    ) {
        pagingSource = WorkOrderPagingSource(getPageWorkOrderUseCase, executeDateULFWorkerUseCase, filters)
        pagingSource
    }.flow.cachedIn(viewModelScope) as Flow<PagingData<WorkOrderListItem>>

    fun refresh() {
        // Before the first collection there is nothing to invalidate, but the first source still
        // reads the updated filters.
        if (::pagingSource.isInitialized) pagingSource.invalidate()
    }

    fun selectVehicle(vehicleListItem: VehicleListItem?) {
        filters.removeIf { it.isVehicleFilter() }
        if (vehicleListItem != null) filters.add(VehicleFilter(vehicleListItem))
        refresh()
    }

    /** Changing the group also drops the vehicle filter. */
    fun selectGroup(groupListItem: GroupListItem?) {
        filters.removeIf { it.isGroupFilter() || it.isVehicleFilter() }
        if (groupListItem != null) filters.add(GroupFilter(groupListItem))
        refresh()
    }

    fun updateIssueSort(workOrderStatus: List<Int>, isDesc: Boolean, sortByDate: Boolean) {
        filters.removeIf { it.isWorkOrderSortFilter() }
        // toList stores a copy, so later changes to the caller's list leave the stored filter
        // unchanged.
        filters.add(WorkOrderSortFilter(workOrderStatus.toList(), isDesc, sortByDate))
        refresh()
    }

    fun updateSearch(searchQuery: String?) {
        filters.removeIf { it.isSearchQueryFilter() }
        // Null and "" both clear the search, but a query of only spaces is still added.
        if (!searchQuery.isNullOrEmpty()) filters.add(SearchQueryFilter(searchQuery))
        refresh()
    }
}
