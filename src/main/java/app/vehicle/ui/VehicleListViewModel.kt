/*
 * Backs a vehicle list screen. A Paging 3 pager builds a VehiclePagingSource from the current
 * filter list and active-type list, and builds a new one each time the screen changes a filter and
 * invalidates the source. Init starts background collectors that mirror the vehicle count and base
 * URL into state flows. They also turn debounced group and parts-category search text into
 * filtered lists. Group results are kept only if their IDs are valid, and that step first waits
 * for the job that loads those IDs. Filter changes update the lists before calling
 * invalidatePagingSource, so the next source the pager creates sees them.
 */
package app.vehicle.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchVehicleNameFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleStatusFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetAllGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetValidGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.core.domain.vehicle.VehiclePagingSource
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetPageVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleCountUseCase

@OptIn(FlowPreview::class)
class VehicleListViewModel (
    private val savedStateHandle : SavedStateHandle,
    private val getPageVehicleUseCase: GetPageVehicleUseCase,
    private val getVehicleBaseUrlUseCase : GetVehicleBaseUrlUseCase,
    private val getAllGroupsUseCase : GetAllGroupsUseCase,
    val coilImageLoader : ImageLoader,
    private val getValidGroupsUseCase: GetValidGroupsUseCase,
    private val partsCategoryRepository: PartsCategoryRepository,
    private val getVehicleCountUseCase: GetVehicleCountUseCase
) : ViewModel() {

    /**
     * Set only by createPagingSource, so it holds the newest source the pager asked for. It is
     * lateinit because the pager creates sources lazily, on first collection.
     */
    lateinit var vehiclePagingSource : VehiclePagingSource
    private val _baseUrl = MutableStateFlow("")
    val baseUrl = _baseUrl.asStateFlow()
    private val _groupSearchFlow = MutableStateFlow("")
    private val groupSearchFlow = _groupSearchFlow.asStateFlow()
    private val _filteredGroups = MutableStateFlow<List<GroupListItem>>(emptyList())
    private val _partsSearchFlow = MutableStateFlow("")
    private val partsSearchFlow = _partsSearchFlow.asStateFlow()
    private val _partsCategories = MutableStateFlow<List<PartsCategoryItem>>(emptyList())
    /**
     * Starts as ACTIVE_OOS and holds exactly one type after any call to onActiveTypeSelected; the
     * same list object is handed to each paging source.
     */
    private val _activeType = arrayListOf(VehicleActiveType.ACTIVE_OOS)
    val groups = _filteredGroups.asStateFlow()
    val categories = _partsCategories.asStateFlow()
    /**
     * Filled by the init job; group search results are emitted only if their groupId appears here.
     */
    private val _validGroupIds = mutableListOf<String>()
    private val _vehicleCount = MutableStateFlow(0)
    /** The organisation's vehicles, which the listing's add button compares with the plan's limit. */
    val vehicleCount = _vehicleCount.asStateFlow()

    /**
     * Loads pages of 20 with a first load of 20 and no placeholders. cachedIn keeps loaded pages
     * in viewModelScope, so a collector that resubscribes after a configuration change reuses
     * them. Each invalidation makes the pager call the factory again.
     */
    val pagingData = Pager(
        config = PagingConfig(
            pageSize = 20,
            initialLoadSize = 20,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { createPagingSource() }
    ).flow.cachedIn(viewModelScope) as Flow<PagingData<VehicleListItem>>

    init {
        // Kept as a Job so the group search collector can join it before filtering against the IDs
        // it fills.
        val validGroupsJob = viewModelScope.launch(Dispatchers.IO) {
            val validGroups = getValidGroupsUseCase()
            _validGroupIds.clear()
            _validGroupIds.addAll(validGroups.groupInfo.map { it.groupId })
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Keeps mirroring every count the use case emits for as long as viewModelScope lives.
            getVehicleCountUseCase().collectLatest { _vehicleCount.emit(it) }
        }

        viewModelScope.launch(Dispatchers.IO) {
            getVehicleBaseUrlUseCase().collectLatest {
                _baseUrl.emit(it)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Text arriving within 100 ms of the previous keystroke is dropped, repeats are
            // skipped, and collectLatest cancels the previous query's inner collection. Only the
            // newest query's groups reach _filteredGroups. The initial empty value passes after
            // 100 ms and loads all groups.
            groupSearchFlow.debounce(100)
                .distinctUntilChanged()
                .collectLatest { query ->
                val flow : Flow<List<GroupListItem>>
                // Non-empty text is passed to the use case; empty text uses the no-argument call
                // that lists all groups.
                if (query.isNotEmpty()) {
                    flow = getAllGroupsUseCase(query)
                } else {
                    flow = getAllGroupsUseCase()
                }
                // only groups the user is allowed to see are shown
                validGroupsJob.join()
                // join returns at once after the first load finishes, so later queries do not
                // wait. Each emitted list is reduced to the IDs in _validGroupIds.
                flow.collectLatest{
                    _filteredGroups.emit(
                        it.filter {
                            _validGroupIds.contains(it.groupId)
                        }
                    )
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            partsSearchFlow
                .debounce(100)
                .distinctUntilChanged()
                .collectLatest { query ->
                    val allParts = partsCategoryRepository.getAllCategories()
                    // Refetches all categories for each query, then keeps names containing the
                    // text regardless of case; for example, "bra" keeps "Brakes".
                    val filtered = if (query.isNotEmpty()) {
                        allParts.filter { it.name.contains(query, ignoreCase = true) }
                    } else {
                        allParts
                    }
                    _partsCategories.emit(filtered)
                }
        }
    }

    fun invalidatePagingSource() {
        // Before pagingData is collected no source exists, and touching the lateinit property
        // would throw. Invalidating makes the pager build a new source with the current filters.
        if (this::vehiclePagingSource.isInitialized) {
            vehiclePagingSource.invalidate()
        }
    }

    fun filterCategories() {
        // Applies the current search text to a freshly fetched category list without going through
        // the debounce.
        viewModelScope.launch(Dispatchers.IO) {
            val categories = partsCategoryRepository.getAllCategories()
            val searchQuery = _partsSearchFlow.value
            val filtered = if (searchQuery.isNotEmpty()) {
                categories.filter { it.name.contains(searchQuery, ignoreCase = true) }
            } else {
                categories
            }
            _partsCategories.emit(filtered)
        }
    }

    fun updatePartsSearch(searchQuery: String) {
        // The value reaches the debounced parts collector in init rather than filtering here.
        viewModelScope.launch(Dispatchers.IO) {
            _partsSearchFlow.emit(searchQuery)
        }
    }

    fun updateGroupSearch(searchQuery: String) {
        // The value reaches the debounced group collector in init.
        viewModelScope.launch(Dispatchers.IO) {
            _groupSearchFlow.emit(searchQuery)
        }
    }

    fun onCategorySelected(categoryItem: PartsCategoryItem?) {

    }

    fun onGroupSelected(groupListItem: GroupListItem?) {
        // Selecting a group also clears any vehicle name search; null removes the group filter
        // only, so the list shows every group again.
        removeGroupFilters()
        removeVehicleNameFilters()
        groupListItem?.let {
            filters.add(GroupFilter(it))
        }
        invalidatePagingSource()
    }

    private fun removeGroupFilters() {
        // Uses the iterator to remove, because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        val iterator = filters.iterator()
        while (iterator.hasNext()) {
            val currentItem = iterator.next()
            if (currentItem.isGroupFilter()) {
                iterator.remove()
            }
        }
    }

    private fun removeVehicleNameFilters() {
        val iterator = filters.iterator()
        while (iterator.hasNext()) {
            val currentItem = iterator.next()
            if (currentItem.isSearchVehicleNameFilter()) {
                iterator.remove()
            }
        }
    }

    fun onActiveTypeSelected(vehicleActiveType: VehicleActiveType) {
        // Reselecting the current type returns early, avoiding a needless reload.
        if (_activeType.contains(vehicleActiveType)) return
        _activeType.clear()
        _activeType.add(vehicleActiveType)
        invalidatePagingSource()
    }

    fun onVehicleNameSearch(vehicleName: String?) {
        // A null or empty name only removes the name filter, and the list still reloads.
        removeVehicleNameFilters()
        vehicleName?.let {
            if (vehicleName.isNotEmpty()) {
                filters.add(SearchVehicleNameFilter(it))
            }
        }
        invalidatePagingSource()
    }

    /** The listing's status chips: 0 active, 1 inactive, 2 out of service. */
    fun updateVehicleStatusFilter(statuses: List<Int>) {
        // Removes any earlier status filter before adding the new one, so this method leaves at
        // most one. toList copies the caller's list, so later changes to that list do not alter
        // the filter.
        filters.removeAll { it.isVehicleStatusFilter() }
        filters.add(VehicleStatusFilter(statuses.toList()))
        invalidatePagingSource()
    }

    /**
     * Initialised during construction after the init block. Init never reads it, and the pager
     * factory only runs once pagingData is collected.
     */
    private var filters = ArrayList<PagingFilter>()

    private fun createPagingSource(): VehiclePagingSource {
        // The pager calls this on first load and after each invalidate. It stores the new source
        // so that invalidatePagingSource targets it, passing the current filters and _activeType
        // list objects.
        vehiclePagingSource = VehiclePagingSource(
            getPageVehicleUseCase,
            filters,
            _activeType
        )
        return vehiclePagingSource
    }
}
