/*
 * Holds the editable part list for one service task, serves a paged and filterable catalogue of
 * service parts, and turns barcode lookups into additions or a batch choice list. loadTask seeds
 * the list with copies of a task's parts and stores a callback. addPart, removePartByBatchId and
 * replacePart edit the list, and completeTaskEdit hands it back with the task index. Filters sit
 * in one activeFilters list that every new paging source is built with, so each filter change
 * invalidates the current source to reload. The lateinit snackbar state and nav controller must be
 * set before either scan handler runs.
 */
package app.service.viewmodel

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.format.DecimalDefaults
import app.inventory.batch.PartDetailActions
import app.nav.service.ServiceRoute
import app.snackbar.SnackbarState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.data.ActivityNavController
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.inventory.ServicePartListingPagingSource
import ixdavel.andriod.lanteza.core.domain.inventory.model.ServicePartListItem
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetServicePartsUseCase
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.toServicePartInfo
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class ServicePartScanViewModel(
    savedStateHandle: SavedStateHandle,
    private val getServicePartsUseCase: GetServicePartsUseCase
) : ViewModel() {

    /**
     * Both scan handlers read these lateinit fields, so using a handler before they are assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var _snackBarState: MutableStateFlow<SnackbarState>
    lateinit var navActivityController: ActivityNavController

    /**
     * Reassigned each time the Pager asks createPagingSource for a source, so it always points at
     * the latest one.
     */
    lateinit var servicePartListingPagingSource: ServicePartListingPagingSource
    /**
     * Set by loadTask and cleared by completeTaskEdit, so a stored callback fires at most once per
     * load.
     */
    private var pendingCallback: TaskEditCallback? = null
    /**
     * loadTask resets this to false, and every add, remove or replace sets it to true, even a
     * removal whose id matches nothing.
     */
    var partsModified = false
        private set
    /**
     * True only when the loaded task had no parts; loadTask and every scan lookup clear it.
     */
    var noPartsForTask = false
    val barcodeScanCallback: PartDetailActions = BarcodeSearchHandler()
    val batchScanCallback: PartDetailActions = BatchScanHandler()
    /**
     * The scan handlers set this to true only when a lookup returns several batches and those
     * batches are placed in searchResults.
     */
    var batchListReady = false
    private var serviceTaskDetailId: String = ""
    private var taskIndex: Int = -1

    /**
     * Launches its work in viewModelScope, so handleFoundPart returns before the lookup finishes,
     * and every outcome except an empty result opens the ListingParts route.
     */
    private inner class BarcodeSearchHandler : PartDetailActions {
        override suspend fun handleFoundPart(query: String) {
            viewModelScope.launch {
                // The ids are taken before the lookup, so the already-added check compares against
                // the list as it stood at scan time.
                val existingIds = mutableServiceParts.value.map { it.partBatchId }
                val results = getServicePartsUseCase(query).toMutableList()
                noPartsForTask = false
                // Branches are checked in order: no result shows a message, one result is added,
                // and several results that are all already listed cause a notice and a scroll. Any
                // other set becomes a choice list; for example, two batches with one new go to the
                // list.
                when {
                    results.isEmpty() -> {
                        _snackBarState.value.snackbarHostState.showSnackbar(
                            message = "We couldn't find any batches for the scanned part"
                        )
                    }
                    results.size == 1 -> {
                        // Adding the part and navigating are switched to the main dispatcher.
                        withContext(Dispatchers.Main) {
                            addPart(results.first(), true)
                            navActivityController.navController?.navigate(
                                route = ServiceRoute.ListingParts.route
                            ) {
                                configureSheet(this)
                            }
                        }
                    }
                    // Here addPart finds the first batch already listed, so it only scrolls to
                    // that row and adds nothing.
                    results.all { it.partsBatchId in existingIds } -> {
                        // The snackbar runs as a child coroutine so navigation starts without
                        // waiting for it to be dismissed. coroutineScope still returns only after
                        // the snackbar finishes.
                        coroutineScope {
                            launch {
                                _snackBarState.value.snackbarHostState.showSnackbar(
                                    message = "The part \"${results.first().partName}\" is already added",
                                    duration = SnackbarDuration.Long
                                )
                            }
                            withContext(Dispatchers.Main) {
                                addPart(results.first(), true)
                                navActivityController.navController?.navigate(
                                    route = ServiceRoute.ListingParts.route
                                ) {
                                    configureSheet(this)
                                }
                            }
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            mutableSearchResults.value = results
                            batchListReady = true
                            navActivityController.navController?.navigate(
                                route = ServiceRoute.ListingParts.route
                            ) {
                                configureSheet(this)
                            }
                        }
                    }
                }
            }
        }

        override suspend fun handleRawBarcode(query: String) {
            _snackBarState.value.snackbarHostState.showSnackbar(
                message = "Sorry, we couldn't find any part associated with this barcode"
            )
        }
    }

    /**
     * Makes the same decisions as BarcodeSearchHandler but runs in the caller's coroutine and pops
     * back to the previous screen instead of navigating forward.
     */
    private inner class BatchScanHandler : PartDetailActions {
        override suspend fun handleFoundPart(query: String) {
            val existingIds = mutableServiceParts.value.map { it.partBatchId }
            val results = getServicePartsUseCase(query).toMutableList()
            noPartsForTask = false
            when {
                results.isEmpty() -> {
                    _snackBarState.value.snackbarHostState.showSnackbar(
                        message = "We couldn't find any batches for the scanned part"
                    )
                }
                results.size == 1 -> {
                    withContext(Dispatchers.Main) {
                        addPart(results.first(), true)
                        navActivityController.popBack()
                    }
                }
                results.all { it.partsBatchId in existingIds } -> {
                    coroutineScope {
                        launch {
                            _snackBarState.value.snackbarHostState.showSnackbar(
                                message = "The part \"${results.first().partName}\" is already added",
                                duration = SnackbarDuration.Long
                            )
                        }
                        withContext(Dispatchers.Main) {
                            addPart(results.first(), true)
                            navActivityController.popBack()
                        }
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        mutableSearchResults.value = results
                        batchListReady = true
                        navActivityController.popBack()
                    }
                }
            }
        }

        override suspend fun handleRawBarcode(query: String) {
            _snackBarState.value.snackbarHostState.showSnackbar(
                message = "Sorry, we couldn't find any part associated with this barcode"
            )
        }
    }

    /**
     * Pops everything above the Listing route before pushing the target, so repeated scans do not
     * stack ListingParts entries.
     */
    private fun configureSheet(options: NavOptionsBuilder) {
        options.popUpTo(ServiceRoute.Listing.route) { disableSheetCancel(this) }
    }

    private fun disableSheetCancel(builder: PopUpToBuilder) {
        // A false value keeps the Listing entry itself on the back stack.
        builder.inclusive = false
    }

    private val mutableVehicleState = MutableStateFlow(RepoIdeal)
    val vehicleState = mutableVehicleState.asStateFlow()

    private val mutableServiceParts = MutableStateFlow<List<ServicePartInfo>>(emptyList())
    val serviceParts = mutableServiceParts.asStateFlow()
    private val mutableScrollEvents = MutableSharedFlow<Int>()
    val scrollEvents = mutableScrollEvents.asSharedFlow()
    private val activeFilters: ArrayList<PagingFilter> = arrayListOf()

    /**
     * Loads pages of 20 items with no placeholders. cachedIn keeps loaded pages in viewModelScope
     * across collectors, and the factory is called again after each invalidation.
     */
    val pagingData = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 20
        ),
        pagingSourceFactory = ::createPagingSource
    ).flow.cachedIn(viewModelScope)

    private val mutableSearchResults = MutableStateFlow<List<ServicePartListItem>>(emptyList())
    val searchResults = mutableSearchResults.asStateFlow()

    /**
     * Each new source receives the current activeFilters list, which is how filter changes reach
     * the next load.
     */
    private fun createPagingSource(): ServicePartListingPagingSource {
        servicePartListingPagingSource = ServicePartListingPagingSource(
            getServicePartsUseCase, activeFilters
        )
        return servicePartListingPagingSource
    }

    private fun clearSearchQueryFilters() {
        // Dropping the old filter before adding keeps at most one search filter from
        // applySearchQuery and one vehicle filter from applyVehicleFilter.
        activeFilters.removeIf { f -> f.isSearchQueryFilter() }
    }

    private fun clearVehicleFilters() {
        activeFilters.removeIf { f -> f.isVehicleFilter() }
    }

    fun invalidatePagingSource() {
        // This does nothing before the Pager has created its first source.
        if (::servicePartListingPagingSource.isInitialized) {
            servicePartListingPagingSource.invalidate()
        }
    }

    fun scrollToIndex(index: Int) {
        viewModelScope.launch {
            // An index of -1 means the part was not found and emits nothing. Since the shared flow
            // has no replay, an index emitted while no collector is active is lost.
            if (index != -1) mutableScrollEvents.emit(index)
        }
    }

    fun addPart(part: ServicePartListItem, scrollToItem: Boolean = false) {
        // Parts are matched by batch id; a duplicate is never added and only scrolls when
        // scrollToItem is true.
        val existingIndex = serviceParts.value.indexOfFirst { sps ->
            sps.partBatchId == part.partsBatchId
        }
        if (existingIndex != -1) {
            if (scrollToItem) scrollToIndex(existingIndex)
            return
        }
        val updated = serviceParts.value.toMutableList()
        partsModified = true
        updated.add(part.toServicePartInfo(serviceTaskDetailId))
        // The index is looked up again after sorting; for example, adding "Filter" to [Brake, Oil]
        // gives [Brake, Filter, Oil] and scrolls to index 1. A new part scrolls whatever
        // scrollToItem says.
        if (updated.size > 1) updated.sortWith(PartNameComparator())
        mutableServiceParts.update { updated }
        val addedIndex = serviceParts.value.indexOfFirst { sps ->
            sps.partBatchId == part.partsBatchId
        }
        scrollToIndex(addedIndex)
    }

    fun removePartByBatchId(partBatchId: String) {
        val updated = serviceParts.value.toMutableList()
        partsModified = true
        updated.removeIf { sps -> sps.partBatchId == partBatchId }
        mutableServiceParts.update { updated }
    }

    /**
     * A null or empty query only removes the search filter, so the next load is unfiltered by
     * text.
     */
    fun applySearchQuery(searchQuery: String?) {
        clearSearchQueryFilters()
        if (!searchQuery.isNullOrEmpty()) activeFilters.add(SearchQueryFilter(searchQuery))
        invalidatePagingSource()
    }

    fun applyVehicleFilter(vehicleEntity: VehicleListItem?) {
        clearVehicleFilters()
        if (vehicleEntity != null) activeFilters.add(VehicleFilter(vehicleEntity))
        invalidatePagingSource()
    }

    /**
     * Prepares the ViewModel for one task: it resets the flags and replaces the vehicle filter
     * with one built from vehId. Each filter call invalidates the paging source.
     */
    fun loadTask(serviceTaskInfo: ServiceTaskInfo, index: Int, vehId: String, callback: TaskEditCallback) {
        taskIndex = index
        partsModified = false
        noPartsForTask = false
        applyVehicleFilter(null)
        applyVehicleFilter(VehicleListItem(vehId))
        serviceTaskDetailId = serviceTaskInfo.serviceTaskDetailId
        // Work on copies of the task's parts.
        mutableServiceParts.update { serviceTaskInfo.servicePartsInfo.map { it.copy() } }
        pendingCallback = callback
        // This checks the task's original list, not the copied one.
        if (serviceTaskInfo.servicePartsInfo.isEmpty()) noPartsForTask = true
    }

    fun completeTaskEdit() {
        // Passes the list as edited and the index given to loadTask; a second call without a new
        // loadTask does nothing.
        pendingCallback?.onComplete(mutableServiceParts.value, taskIndex)
        pendingCallback = null
    }

    /**
     * idx must be in 0 until the list size, or the list throws. The list is not re-sorted, so a
     * renamed part keeps its position.
     */
    fun replacePart(idx: Int, item: ServicePartInfo) {
        partsModified = true
        val updated = mutableServiceParts.value.toMutableList()
        updated[idx] = item
        mutableServiceParts.update { updated }
    }

    /**
     * Returns the first row whose consumed quantity compares equal to zero or whose final
     * available quantity is below zero, or -1 if there is none. For example, rows with consumed 2
     * and 0 return 1.
     */
    fun findFirstInvalidIndex(): Int {
        for ((i, info) in serviceParts.value.withIndex()) {
            if (info.quantityConsumed.compareTo(DecimalDefaults.zero()) == 0) return i
            if (info.finalAvlQuantity < DecimalDefaults.zero()) return i
        }
        return -1
    }

    /**
     * Orders parts by partName in natural order; compareValues puts a null name first.
     */
    private class PartNameComparator : Comparator<ServicePartInfo> {
        override fun compare(o1: ServicePartInfo, o2: ServicePartInfo) =
            compareValues(o1.partName, o2.partName)
    }
}
