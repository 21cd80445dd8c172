/*
 * Exposes a paged list of fill-ups built over a filter list that the vehicle and group setters
 * rewrite. The init block calls loadFillUpList, so fillUpList is set before any caller reads it.
 * Each time the Pager needs a source, its factory builds a new FillUpPagingSource over the same
 * filter list and stores it in pagingSource. A filter change invalidates that stored source, so
 * the Pager builds a fresh one with the current filters.
 */
package fillup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.fillup.FillUpPagingSource
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetPageFillupUseCase
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class FillUpViewModel(
    private val fillUpUseCase: GetPageFillupUseCase,
    private val dateWorkerUseCase: ExecuteDateULFWorkerUseCase,
) : ViewModel() {

    /**
     * This list is passed by reference to every paging source. Through the setters it holds at
     * most one vehicle filter and one group filter.
     */
    private val filters = arrayListOf<PagingFilter>()

    lateinit var fillUpList: Flow<PagingData<Any>>

    /**
     * Removal goes through the iterator because removing inside a for-each loop would throw
     * ConcurrentModificationException.
     */
    private fun removeVehicleFilters() {
        val it = filters.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (next.isVehicleFilter()) {
                it.remove()
            }
        }
    }

    private fun removeGroupFilters() {
        val it = filters.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (next.isGroupFilter()) {
                it.remove()
            }
        }
    }

    /**
     * A null item only clears the vehicle filter. The source is invalidated either way.
     */
    fun addVehicleFilter(vehicleEntity: VehicleListItem?) {
        removeVehicleFilters()

        vehicleEntity?.let { it1 ->
            filters.add(
                VehicleFilter(vehicleListItem = it1)
            )
        }
        invalidatePagingSource()
    }

    /**
     * Setting or clearing a group also drops any vehicle filter chosen earlier.
     */
    fun addGroupFilter(groupListItem: GroupListItem?) {
        removeGroupFilters()
        removeVehicleFilters()
        groupListItem?.let { it1 ->
            filters.add(
                GroupFilter(groupListItem = it1)
            )
        }
        invalidatePagingSource()
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so new collectors share them instead of
     * reloading.
     */
    fun loadFillUpList() {
        fillUpList = Pager(
            PagingConfig(
                pageSize = 100,
                prefetchDistance = 100,
                enablePlaceholders = false
            )
        ) {
            // The factory runs again after each invalidation, so this field always holds the
            // newest source.
            pagingSource = FillUpPagingSource(
                fillUpUseCase,
                dateWorkerUseCase,
                filters
            )
            pagingSource
        }.flow
            .cachedIn(viewModelScope)
    }

    lateinit var pagingSource: FillUpPagingSource
    /**
     * The field is unset until the Pager first calls its factory. The check therefore skips
     * invalidation instead of throwing.
     */
    fun invalidatePagingSource() {
        if (this::pagingSource.isInitialized) {
            pagingSource.invalidate()
        }
    }

    init {
        loadFillUpList()
    }
}
