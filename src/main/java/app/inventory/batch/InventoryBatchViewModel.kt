/*
 * A ViewModel that loads one part and its batches, plus location suggestions driven by a debounced
 * search query. Each read-only StateFlow is backed by a private MutableStateFlow that only this
 * class updates. A saved-state id triggers fetchPart and an unfiltered fetchBatches, and
 * selectLocation re-runs fetchBatches with the chosen location. All loads run on Dispatchers.IO in
 * viewModelScope. Batch loads share batchesJob, so a newer load cancels the older one, and
 * addBatchTransaction forwards repository events into eventFlow.
 */
package app.inventory.batch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inventory.InventoryRoute.ListingBatches
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.inventory.model.BatchTransactionItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.BatchModificationUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetAllBatchLocationsUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetAllBatchUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.PartModificationUseCase

@OptIn(FlowPreview::class)
class InventoryBatchViewModel(
    savedStateHandle: SavedStateHandle,
    private val getInventoryBaseUrlUseCase: GetInventoryBaseUrlUseCase,
    val coilImageLoader: ImageLoader,
    private val partUseCase: PartModificationUseCase,
    private val getAllBatchLocationsUseCase: GetAllBatchLocationsUseCase,
    private val getAllBatchUseCase: GetAllBatchUseCase,
    private val batchModificationUseCase: BatchModificationUseCase
): ViewModel(){

    private val baseUrlState = MutableStateFlow("")
    val baseUrl = baseUrlState.asStateFlow()

    private val partItemState = MutableStateFlow(PartItem())
    val partItemFlow = partItemState.asStateFlow()


    /**
     * Starts at RepoIdeal and returns to it when a transaction flow throws.
     */
    private val eventState = MutableStateFlow<RepoEvent>(RepoIdeal)
    val eventFlow = eventState.asStateFlow()

    private val locationsState = MutableStateFlow<List<String>>(emptyList())
    val locationsFlow = locationsState.asStateFlow()
    private val searchQueryState = MutableStateFlow<String>("")
    private val searchQueryFlow = searchQueryState.asStateFlow()

    private val batchesState = MutableStateFlow<List<PartsBatchItem>>(emptyList())
    val batchesFlow = batchesState.asStateFlow()

    /**
     * Read once at construction, so later changes to the argument do not change it; when it is
     * null, fetchBatches does nothing.
     */
    private val batchId = savedStateHandle.get<String>(ListingBatches.argName)

    private val locationState = MutableStateFlow<String?>(null)
    val locationFlow = locationState.asStateFlow()

    /**
     * Holds only the most recent batch load, so fetchBatches can cancel it before starting
     * another.
     */
    private var batchesJob: Job? = null

    init {
        // Reload the location suggestions whenever the search query settles
        viewModelScope.launch(Dispatchers.IO) {
                // Waits 200 ms after the last change and skips repeated keys; collectLatest drops
                // an unfinished lookup when a newer key arrives, so typing "A" then "AB" within
                // 200 ms gives one lookup, for "AB".
                searchQueryFlow.debounce(200).distinctUntilChanged().collectLatest{ key ->
                    locationsState.update {
                        getAllBatchLocationsUseCase.getListingLocation(key).filterNotNull()
                    }

                }
        }
        viewModelScope.launch (Dispatchers.IO){
            getInventoryBaseUrlUseCase().collectLatest{ baseUrl ->
                baseUrlState.update { baseUrl }

            }
        }
        // Runs once on registration with the current value and again on each change;
        // handleSelectedId ignores null ids.
        savedStateHandle.getLiveData<String>(ListingBatches.argName).observeForever { id ->
            handleSelectedId(id)
        }


    }

    private fun handleSelectedId(id:String?){
        id?.apply {
            fetchPart(id)
            // An empty location is the same value selectLocation passes for a null selection.
            fetchBatches("")
        }
    }

    private fun fetchBatches(location: String){
        batchId?.apply {
                    // Each call cancels the previous load, so only the latest load sets the
                    // list.
                    batchesJob?.cancel()
                    batchesJob = viewModelScope.launch (Dispatchers.IO){
                        val batches = getAllBatchUseCase.invoke(batchId,location)
                        // Throws if this job was cancelled while the use case ran, so a superseded
                        // result never reaches batchesState.
                        ensureActive()
                        batchesState.update {
                            batches
                        }
                    }


        }
    }

    private fun fetchPart(id:String){
    viewModelScope.launch(Dispatchers.IO) {
        partItemState.update {
            partUseCase.invoke(id)
        }
    }

    }


    fun addBatchTransaction(partsBatchItem: PartsBatchItem,
                            batchTransactionItem: BatchTransactionItem){
        viewModelScope.launch (Dispatchers.IO){
          batchModificationUseCase.addTransaction(
             partsBatchItem,
              batchTransactionItem
          ).catch {
              // Failures reset the event to the idle value instead of exposing an error.
              eventState.update { RepoIdeal }
          }.collectLatest{ event ->
              eventState.update {
                  event
              }
          }
        }
    }

    fun loadLocations(){
        viewModelScope.launch (Dispatchers.IO){
            locationsState.update {
                getAllBatchLocationsUseCase.getListingLocation("").filterNotNull()
            }
        }
        // Runs right away rather than after the locations arrive, reloading batches for whatever
        // location is already selected.
        selectLocation(locationFlow.value)

    }

    fun updateSearchQuery(searchQuery: String){
        searchQueryState.update { searchQuery }

    }
    fun selectLocation(location: String?){
        locationState.update {
            location
        }
        // A null selection is sent to the use case as an empty string.
        fetchBatches(location ?: "")
    }
}
