/*
 * Keeps the filter state for a paged list of inspection schedules and exposes it as a cached
 * paging flow. Each setter replaces the filter of its own kind in a shared list and then
 * invalidates the current paging source. The pager then gets a new source from the factory, which
 * reads the list as it stands at that moment. The list starts with a default reminder sort.
 */
package app.inspection.schedule2

import kotlinx.coroutines.flow.Flow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionSchedulePagingSource
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleListItem
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetPageInspectionScheduleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class InspectionScheduleViewModel2(
  private val inspectionScheduleUseCase: GetPageInspectionScheduleUseCase,
  private val workerUseCase: ExecuteDateULFWorkerUseCase,
) :
  ViewModel() {
    /**
     * The list is changed in place and handed to every new paging source. Each setter removes
     * filters of its kind before adding one, so changes made through the setters leave at most one
     * filter of each kind.
     */
    private var filters = arrayListOf<PagingFilter>(ReminderSortFilter())
    /*
     * The items to be shown on the screen
     */
    lateinit var inspectionScheduleList: Flow<PagingData<InspectionScheduleListItem>>
    /**
     * The pager's factory sets this for each new source, so it points at the latest one. It stays
     * uninitialized until the first load begins.
     */
    lateinit var pagingSource: InspectionSchedulePagingSource

    init {
        initPagingData()
    }


    private fun removeGroupFilters() {
        // Removal goes through the iterator so items can be dropped during the loop without a
        // ConcurrentModificationException. The other remove helpers follow the same pattern.
        val iterator = this.filters.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isGroupFilter()) iterator.remove()
        }
    }

    /**
     * Unlike the setters, this does not invalidate the paging source. A caller must call
     * invalidatePagingSource afterwards for the removal to reach the list.
     */
    fun removeSearchQueryFilters() {
        val iterator = this.filters.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isSearchQueryFilter()) iterator.remove()
        }
    }

    private fun removeReminderSortFilters() {
        val iterator = this.filters.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isReminderSortFilter()) iterator.remove()
        }
    }

    private fun removeVehicleFilters() {
        val iterator = this.filters.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isVehicleFilter()) iterator.remove()
        }
    }

    fun setReminderSort(isDesc: Boolean, isByDate: Boolean) {
        removeReminderSortFilters()
        filters.add(ReminderSortFilter(isDesc, isByDate))
        invalidatePagingSource()
    }

    /**
     * A null or empty query only clears the old one. For example, [sort, search "abc"] with an
     * empty query becomes [sort] and reloads without text filtering.
     */
    fun setSearchQuery(searchQuery: String?) {
        removeSearchQueryFilters()
        if (searchQuery?.isNotEmpty() == true) {
            filters.add(SearchQueryFilter(searchQuery))
        }
        invalidatePagingSource()
    }
    fun setVehicleFilter(vehicleListItem: VehicleListItem?) {
        removeVehicleFilters()
        if(vehicleListItem != null) filters.add(VehicleFilter(vehicleListItem))
        invalidatePagingSource()
    }
    /**
     * Pages of 100 items are requested, and the next load starts within 100 items of an edge.
     * There are no placeholders, so the list size counts only loaded items. cachedIn keeps the
     * paged data in viewModelScope, so collecting again does not restart loading. Calling this
     * again replaces the flow.
     */
    fun initPagingData() {
        inspectionScheduleList =  Pager(
            config = PagingConfig(
                pageSize = 100,
                prefetchDistance = 100,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { createPagingSource() }
        ).flow.cachedIn(viewModelScope) as Flow<PagingData<InspectionScheduleListItem>>
    }

    private fun createPagingSource(): InspectionSchedulePagingSource {
        pagingSource = InspectionSchedulePagingSource(
            inspectionScheduleUseCase,
            workerUseCase,
            filters
        )
        return pagingSource
    }
    /**
     * Before the first load no source exists. Skipping is harmless then, because the factory reads
     * the updated filters when it creates the first source.
     */
    fun invalidatePagingSource() {
        if(this::pagingSource.isInitialized){
            pagingSource.invalidate()
        }
    }


    fun setGroupFilter(groupListItem: GroupListItem?) {
        removeGroupFilters()
        // Changing or clearing the group also clears any vehicle filter, while setVehicleFilter
        // leaves the group filter in place.
        removeVehicleFilters()
        if(groupListItem != null) filters.add(GroupFilter(groupListItem))
        invalidatePagingSource()
    }


}
