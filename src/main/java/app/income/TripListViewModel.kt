/*
 * Supplies a screen with a paged list of trips and a separately observed ongoing trip. The Pager
 * built during construction makes a fresh TripPagingSource on each invalidation and hands it the
 * view model's current filter list. The public setters edit that list and then invalidate the most
 * recent source, which makes paging reload with the new filters. A coroutine on the IO dispatcher
 * forwards each ongoing-trip emission into a state flow that starts as null.
 */
package app.income

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.TripStatusFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.trip.TripPagingSource
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetOnGoingTripUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetPageTripUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

internal class TripListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getPageTripUseCase: GetPageTripUseCase,
    private val getOnGoingTripUseCase: GetOnGoingTripUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase
): ViewModel() {

    /**
     * Assigned in startPaging from init, so it is set before any caller can read it.
     */
    lateinit var tripList: Flow<PagingData<TripListItem>>
    /**
     * Set only when the pager's factory runs, which happens once the list flow is collected; until
     * then it is uninitialized.
     */
    lateinit var pagingSource: TripPagingSource
    /**
     * Holds at most one group, vehicle and trip-status filter at a time, because each setter
     * removes its kind before adding.
     */
    private var filters = arrayListOf<PagingFilter>()

    private val mutableState = MutableStateFlow<TripListItem?>(null)
    val stateFlow = mutableState.asStateFlow()

    init {
        startPaging()

        // collectLatest drops work on an older value when a newer one arrives, so the state holds
        // the latest ongoing trip.
        viewModelScope.launch(Dispatchers.IO) {
            getOnGoingTripUseCase().collectLatest {
                mutableState.emit(it)
            }
        }
    }

    private fun startPaging() {
        // Pages of 100 items with no placeholders; cachedIn shares loaded pages across collectors
        // for the view model's lifetime.
        tripList = Pager(
            config = PagingConfig(pageSize = 100, enablePlaceholders = false, initialLoadSize = 100),
            pagingSourceFactory = {
                // A new source is created on every invalidation, using the current filters
                pagingSource = TripPagingSource(
                    getPageTripUseCase = getPageTripUseCase,
                    executeDateULFWorkerUseCase = executeDateULFWorkerUseCase,
                    pagingFilters = filters)
                pagingSource
            },
        ).flow.cachedIn(viewModelScope) as Flow<PagingData<TripListItem>>
    }

    private fun clearVehicleFilters(){
        filters.removeAll { it.isVehicleFilter() }
    }

    private fun clearGroupFilters(){
        filters.removeAll { it.isGroupFilter() }
    }

    private fun clearTripStatusFilters(){
        filters.removeAll { it.isTripStatusFilter() }
    }

    /**
     * Changing or clearing the group also removes any vehicle filter; passing null leaves neither
     * filter in place.
     */
    fun setGroupFilter(groupListItem: GroupListItem?) {
        clearGroupFilters()
        clearVehicleFilters()
        if (groupListItem!= null){
            filters.add(GroupFilter(groupListItem))
        }
        invalidatePagingSource()
    }

    fun setTripStatusFilter(tripStatus: List<TripStatus>) {
        clearTripStatusFilters()
        // A TripStatusFilter is added even when the list is empty.
        filters.add(TripStatusFilter(tripStatus.map { it.value }))
        invalidatePagingSource()
    }

    fun setVehicleFilter(vehicleEntity: VehicleListItem?) {
        clearVehicleFilters()
        if (vehicleEntity != null){
            filters.add(VehicleFilter(vehicleEntity))
        }
        invalidatePagingSource()
    }

    fun invalidatePagingSource(){
        // Before the first source exists there is nothing to reload, so this does nothing.
        if (::pagingSource.isInitialized) pagingSource.invalidate()
    }

}
