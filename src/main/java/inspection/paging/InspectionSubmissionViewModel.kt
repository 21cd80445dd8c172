package inspection.paging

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
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionSubmissionPagingSource
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetPageInspectionSubmissionUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class InspectionSubmissionViewModel constructor(
    private val getPageInspectionSubmissionUseCase: GetPageInspectionSubmissionUseCase,
    private val executeDateULFWorkerUseCase:ExecuteDateULFWorkerUseCase,
) :
    ViewModel() {
    /**
     * Assigned in init, so it is always set before outside code can read it; cachedIn keeps loaded
     * pages shared across collectors until viewModelScope is cancelled.
     */
    lateinit var inspectionSubmissionList: Flow<PagingData<*>>
    /**
     * Set only when the Pager asks the factory for a source, which happens once the flow is
     * collected; until then it is uninitialized.
     */
    lateinit var pagingSource: InspectionSubmissionPagingSource

    /**
     * The same list object is handed to every new source; filters are edited here and then the
     * source is invalidated so the next load picks them up.
     */
    private var filters = arrayListOf<PagingFilter>()

    init {
        initPager()
    }

    private fun initPager() {
        // initialLoadSize equals pageSize, so the first load fetches 100 items instead of the
        // library's default of three pages (300).
        inspectionSubmissionList = Pager(
            PagingConfig(
                pageSize = 100,
                enablePlaceholders = false,
                initialLoadSize = 100
            ),
            pagingSourceFactory = {
                // Keep the latest source so filter changes can invalidate it.
                pagingSource = InspectionSubmissionPagingSource(getPageInspectionSubmissionUseCase, executeDateULFWorkerUseCase,filters)
                pagingSource
            }
        ).flow.cachedIn(viewModelScope)
    }

    private fun removeGroupFilters(){

        // Removing through the iterator lets entries be dropped mid-scan without a
        // ConcurrentModificationException.
        val iterator = filters.iterator()
        while (iterator.hasNext()){
            if (iterator.next().isGroupFilter()){
                iterator.remove()
            }
        }
    }private fun removeSearchQueryFilters(){

        val iterator = filters.iterator()
        while (iterator.hasNext()){
            if (iterator.next().isSearchQueryFilter()){
                iterator.remove()
            }
        }
    }private fun removeVehicleFilters(){

        val iterator = filters.iterator()
        while (iterator.hasNext()){
            if (iterator.next().isVehicleFilter()){
                iterator.remove()
            }
        }
    }

    fun setSearchQuery(searchQuery: String?) {
        removeSearchQueryFilters()
        searchQuery?.let {
            // A null or empty query just clears the search filter and adds nothing.
            if (it.isNotEmpty())
            filters.add(SearchQueryFilter(it))
        }
        // Invalidates even when the filters did not change, which still forces a reload.
        invalidatePagingSource()
    }

    fun setVehicleFilter(vehicleEntity: VehicleListItem?) {
        // Only the previous vehicle filter is replaced; any group filter stays in place.
        removeVehicleFilters()
        vehicleEntity?.let {filters.add(VehicleFilter(vehicleEntity)) }
        invalidatePagingSource()
    }
    fun invalidatePagingSource() {
        // Before the first collection no source exists, so nothing is invalidated; the first
        // source created will read the current filters anyway.
        if (::pagingSource.isInitialized)
            pagingSource.invalidate()
    }
    fun setGroupFilter(groupListItem: GroupListItem?) {
        removeGroupFilters()
        // A group change also drops the vehicle filter, so a vehicle filter never survives a
        // change of group.
        removeVehicleFilters()
        groupListItem?.let { filters.add(GroupFilter(it)) }
        invalidatePagingSource()
    }

}
