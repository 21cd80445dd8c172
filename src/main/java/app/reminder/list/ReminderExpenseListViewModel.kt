/*
 * Exposes a paged list of expense reminders whose query is shaped by a mutable filter list. Each
 * time the Pager needs a source, its factory builds a ReminderExpensePagingSource from the current
 * filters. The apply methods edit that list and then invalidate the live source, so Paging builds
 * a fresh source that sees the change. cachedIn keeps loaded pages in viewModelScope so that
 * collectors share them.
 */
package app.reminder.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderExpensePagingSource
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseListItem
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderExpenseUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class ReminderExpenseListViewModel(
        private val getPageReminderExpenseUseCase: GetPageReminderExpenseUseCase,
        private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase
) : ViewModel() {

    lateinit var reminderList: Flow<PagingData<ReminderExpenseListItem>>

    /**
     * Set only inside the Pager factory, which runs once the flow is collected, so this can still
     * be uninitialized right after construction.
     */
    lateinit var pagingSource: ReminderExpensePagingSource

    /**
     * Starts with a default sort. Each apply method first removes earlier filters of its own kind,
     * so the list holds at most one filter of each kind.
     */
    private var filters = arrayListOf<PagingFilter>(ReminderSortFilter())

    init {
        initPagingSource()
    }

    private fun removeGroupFilters() {
        filters.removeAll { filter -> filter.isGroupFilter() }
    }

    private fun removeSearchQueryFilters() {
        filters.removeAll { filter -> filter.isSearchQueryFilter() }
    }

    private fun removeReminderSortFilters() {
        filters.removeAll { filter -> filter.isReminderSortFilter() }
    }

    private fun removeVehicleFilters() {
        filters.removeAll { filter -> filter.isVehicleFilter() }
    }

    /**
     * For example, applyReminderSort(true, true) swaps the default sort for
     * ReminderSortFilter(true, true) and then reloads.
     */
    fun applyReminderSort(isDesc: Boolean, isByDate: Boolean) {
        removeReminderSortFilters()
        filters.add(ReminderSortFilter(isDesc, isByDate))
        invalidatePagingSource()
    }

    /**
     * A null or empty query only removes the search filter, so the reload is unsearched.
     */
    fun applySearchQuery(searchQuery: String?) {
        removeSearchQueryFilters()
        if (!searchQuery.isNullOrEmpty())
            filters.add(SearchQueryFilter(searchQuery))
        invalidatePagingSource()
    }

    fun applyVehicleFilter(vehicleEntity: VehicleListItem?) {
        removeVehicleFilters()
        if (vehicleEntity != null)
            filters.add(VehicleFilter(vehicleEntity))
        invalidatePagingSource()
    }


    fun initPagingSource() {
        // A new page is requested once the user is within 100 items of the loaded end. With
        // placeholders off, the list size equals the number of items loaded. Every source built by
        // the factory gets this same filters instance.
        reminderList = Pager(
                config = PagingConfig(
                        pageSize = 100,
                        prefetchDistance = 100,
                        enablePlaceholders = false
                ),
                pagingSourceFactory = {
                    pagingSource = ReminderExpensePagingSource(
                            getPageReminderExpenseUseCase,
                            executeDateULFWorkerUseCase,
                            pagingFilters = filters
                    )
                    pagingSource
                }
        ).flow.cachedIn(viewModelScope) as Flow<PagingData<ReminderExpenseListItem>>
    }

    /**
     * Invalidating makes Paging call the factory again. Before any source exists, the check skips
     * the call, and the first source reads the filters anyway.
     */
    fun invalidatePagingSource() {
        if (this::pagingSource.isInitialized)
            pagingSource.invalidate()
    }

    /**
     * Choosing or clearing a group also drops any vehicle filter. A null argument leaves neither
     * filter in place.
     */
    fun applyGroupFilter(groupListItem: GroupListItem?) {

        removeGroupFilters()
        removeVehicleFilters()

        if (groupListItem != null)
            filters.add(GroupFilter(groupListItem))

        invalidatePagingSource()
    }
}
