/*
 * Builds a paged inventory list whose source reads a shared, mutable filter list. Each filter
 * setter drops earlier filters of its kind, adds the new one if given, then invalidates the
 * current source so the Pager creates a fresh one over the edited list. Construction starts two IO
 * collectors that mirror the base URL and the item count into state flows, then builds the pager.
 */
package app.inventory.batch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.common.pagingHelper.CategoryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryListingPagingSource
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryCountUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetPageInventoryUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.PartModificationUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class InventoryListingViewModel(
    private val getPageInventoryUseCase: GetPageInventoryUseCase,
    private val getInventoryCountUseCase: GetInventoryCountUseCase,
    private val getInventoryBaseUrlUseCase: GetInventoryBaseUrlUseCase,
    val coilImageLoader: ImageLoader,
    private val partUseCase: PartModificationUseCase
) : ViewModel() {

    /**
     * Reassigned by the pager factory whenever it builds a source; unset until the item flow is
     * first collected.
     */
    lateinit var pagingSource: InventoryListingPagingSource

    /**
     * Replaced on each loadItems call; existing collectors keep the old pager.
     */
    lateinit var itemList: Flow<PagingData<Any>>

    private val _baseUrl = MutableStateFlow("")
    val baseUrl = _baseUrl.asStateFlow()

    private val _repoEvent = MutableStateFlow<RepoEvent>(RepoIdeal)
    val repoEvent = _repoEvent.asStateFlow()

    /**
     * Handed to every source the factory builds and edited in place by the setters.
     */
    private var filters = ArrayList<PagingFilter>()

    private val _itemCount = MutableStateFlow(0)
    val itemCount = _itemCount.asStateFlow()

    init {
        // Runs until the flow completes or viewModelScope is cancelled; collectLatest drops stale
        // values.
        viewModelScope.launch(Dispatchers.IO) {
            getInventoryBaseUrlUseCase().collectLatest {
                _baseUrl.value = it
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            getInventoryCountUseCase().collectLatest {
                _itemCount.value = it
            }
        }

        // Runs last in init, so the lateinit itemList is assigned once construction finishes.
        loadItems()
    }

    private fun clearCategoryFilters() {
        filters.removeAll {
            it.isCategoryFilter()
        }
    }

    private fun clearSearchFilters() {
        filters.removeAll {
            it.isSearchQueryFilter()
        }
    }

    private fun clearVehicleFilters() {
        filters.removeAll {
            it.isVehicleFilter()
        }
    }

    fun invalidatePagingSource() {
        // Guards the lateinit read, since no source exists before the first collection.
        if (this::pagingSource.isInitialized) {
            pagingSource.invalidate()
        }
    }

    /**
     * Example: selecting A then B leaves only B's filter; null clears the category filter.
     */
    fun selectCategory(categoryItem: PartsCategoryItem?) {
        clearCategoryFilters()
        if (categoryItem != null) {
            filters.add(
                CategoryFilter(
                    categoryItem
                )
            )
        }
        invalidatePagingSource()
    }

    fun setSearchQuery(searchQuery: String?) {
        clearSearchFilters()
        // Null and empty both clear the search; a single space still adds a filter.
        if (!searchQuery.isNullOrEmpty()) {
            filters.add(
                SearchQueryFilter(
                    searchQuery
                )
            )
        }
        invalidatePagingSource()
    }

    fun selectVehicle(vehicleEntity: VehicleListItem?) {
        clearVehicleFilters()
        if (vehicleEntity != null) {
            filters.add(VehicleFilter(vehicleEntity))
        }
        invalidatePagingSource()
    }

    /**
     * Each deletion event is published in order; on error the event resets to RepoIdeal.
     */
    fun deletePart2(partId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            partUseCase
                .deletePart(partId)
                .catch {
                    _repoEvent.value = RepoIdeal
                }.collectLatest {
                    _repoEvent.value = it
                }
        }
    }

    fun loadItems() {
        // Pages of 100 items with prefetch distance 100 and no placeholders; cachedIn shares
        // loaded pages within viewModelScope.
        itemList = Pager(
            config = PagingConfig(
                pageSize = 100,
                prefetchDistance = 100,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                pagingSource = InventoryListingPagingSource(getPageInventoryUseCase, filters)
                pagingSource
            }
        ).flow.cachedIn(viewModelScope)
    }
}
