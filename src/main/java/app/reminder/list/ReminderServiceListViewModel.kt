/*
 * Serves the service-reminder list as paged data, filtered and sorted by a shared list of
 * PagingFilter objects. The Pager factory turns the list's current contents into a
 * ReminderServicePagingSource. The apply methods rewrite one kind of filter and invalidate that
 * source, which makes Paging request a new one. Loaded pages are cached in viewModelScope.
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
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderServicePagingSource
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceListItem
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderServiceUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class ReminderServiceListViewModel(
        private val getPageReminderServiceUseCase: GetPageReminderServiceUseCase,
        private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase
) : ViewModel() {

    lateinit var reminderList: Flow<PagingData<ReminderServiceListItem>>

    /**
     * Holds the most recent source built by the factory. It stays unassigned until the flow is
     * first collected.
     */
    lateinit var pagingSource: ReminderServicePagingSource

    /**
     * Holds the default sort from the start. Because every apply method removes its own kind
     * before adding, duplicates of a kind never accumulate.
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
     * Drops the existing sort, including the default one, and adds the requested order before
     * reloading.
     */
    fun applyReminderSort(isDesc: Boolean, isByDate: Boolean) {
        removeReminderSortFilters()
        filters.add(ReminderSortFilter(isDesc, isByDate))
        invalidatePagingSource()
    }

    /**
     * Null or "" removes searching altogether instead of adding an empty search filter.
     */
    fun applySearchQuery(searchQuery: String?) {
        removeSearchQueryFilters()
        if (!searchQuery.isNullOrEmpty())
            filters.add(SearchQueryFilter(searchQuery))
        invalidatePagingSource()
    }

    /**
     * Null clears the vehicle restriction. Any group filter is left untouched.
     */
    fun applyVehicleFilter(vehicleEntity: VehicleListItem?) {
        removeVehicleFilters()
        if (vehicleEntity != null)
            filters.add(VehicleFilter(vehicleEntity))
        invalidatePagingSource()
    }


    fun initPagingSource() {
        // The factory passes the same filters object to each source. Pages hold 100 items, and the
        // next one loads when the user is 100 items from the end. No placeholders are used, so the
        // item count reflects only loaded data.
        reminderList = Pager(
                config = PagingConfig(
                        pageSize = 100,
                        prefetchDistance = 100,
                        enablePlaceholders = false
                ),
                pagingSourceFactory = {
                    pagingSource = ReminderServicePagingSource(
                            getPageReminderServiceUseCase,
                            executeDateULFWorkerUseCase,
                            pagingFilters = filters
                    )
                    pagingSource
                }
        ).flow.cachedIn(viewModelScope) as Flow<PagingData<ReminderServiceListItem>>
    }

    /**
     * The guard avoids touching the lateinit field before the first source exists. After that,
     * invalidation triggers a rebuild that reads the current filters.
     */
    fun invalidatePagingSource() {
        if (this::pagingSource.isInitialized)
            pagingSource.invalidate()
    }

    /**
     * Any group change also removes the vehicle filter, and passing null clears both.
     */
    fun applyGroupFilter(groupListItem: GroupListItem?) {

        removeGroupFilters()
        removeVehicleFilters()

        if (groupListItem != null)
            filters.add(GroupFilter(groupListItem))

        invalidatePagingSource()
    }
}
