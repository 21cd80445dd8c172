/*
 * Supplies a paged stream of SEM list items that can be narrowed by one vehicle filter and one
 * group filter. A Pager builds each page source through createPagingSource, which records it in
 * pagingSource and hands it the filters list. The add methods edit that list and then invalidate
 * the current source, so the pager asks for a fresh source built with the new filters. cachedIn
 * keeps loaded pages within viewModelScope so that collectors share them.
 */
package sem.viewmodel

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
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.sem.SEMPagingSource
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPageSEMUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class SemFilterViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getPageSEMUseCase: GetPageSEMUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase
) : ViewModel() {
    lateinit var semList: Flow<PagingData<SEMListItem>>
    lateinit var pagingSource: SEMPagingSource

    /**
     * The same list instance is passed to every page source, and the add methods change it in
     * place rather than replacing it.
     */
    private var filters = arrayListOf<PagingFilter>()
    init {
        loadPagingSource()
    }

    private fun loadPagingSource() {
        // Pages of 100 with a prefetch distance of 100 mean the next load starts once the user is
        // within 100 items of the loaded end.
        semList = Pager(PagingConfig(
            pageSize = 100,
            enablePlaceholders = false,
            prefetchDistance = 100,
            initialLoadSize = 100,
        )) {
            createPagingSource()
        }.flow.cachedIn(viewModelScope) as Flow<PagingData<SEMListItem>>
    }

    private fun createPagingSource() : SEMPagingSource {
        pagingSource = SEMPagingSource(false, getPageSEMUseCase, executeDateULFWorkerUseCase, filters)
        return pagingSource
    }

    private fun clearGroupFilters() {
        val iterator = filters.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isGroupFilter()) {
                iterator.remove()
            }
        }
    }

    private fun clearVehicleFilters() {
        val iterator = filters.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isVehicleFilter()) {
                iterator.remove()
            }
        }
    }

    fun addVehicleFilter(vehicleEntity: VehicleListItem?) {
        clearVehicleFilters()
        // A null item only clears the previous vehicle filter, which leaves the list unfiltered by
        // vehicle.
        vehicleEntity?.let {
            filters.add(VehicleFilter(it))
        }
        invalidatePagingSource()
    }

    fun addGroupFilter(groupListItem: GroupListItem?) {
        clearGroupFilters()
        // Choosing a group also drops any vehicle filter, so a group selection never combines with
        // an earlier vehicle filter.
        clearVehicleFilters()
        groupListItem?.let {
            filters.add(GroupFilter(it))
        }
        invalidatePagingSource()
    }

    fun invalidatePagingSource() {
        // The source exists only after the pager's flow has been collected, so calls made before
        // that do nothing.
        if (this::pagingSource.isInitialized) {
            pagingSource.invalidate()
        }
    }
}
