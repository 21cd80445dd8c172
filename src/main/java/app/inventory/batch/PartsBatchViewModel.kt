/*
 * Holds the state of a screen for adding or editing a parts batch: the batch item, the known batch
 * locations, a base URL for the part's batches, and the status of the latest repository operation.
 * On creation it starts collecting locations and watches two navigation arguments. An AddBatch
 * part id fills only partId and partName into the current item, while an EditBatch batch id loads
 * the whole stored batch. Both paths then collect the base URL for that part. Add, delete and edit
 * each stream repository events into repoEvent and set it back to RepoIdeal when their stream
 * ends.
 */
package app.inventory.batch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inventory.InventoryRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.BatchModificationUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetAllBatchLocationsUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.PartModificationUseCase

class PartsBatchViewModel(
    savedStateHandle: SavedStateHandle,
    private val partModificationUseCase: PartModificationUseCase,
    private val getInventoryBaseUrlUseCase: GetInventoryBaseUrlUseCase,
    private val batchModificationUseCase: BatchModificationUseCase,
    private val getAllBatchLocationsUseCase: GetAllBatchLocationsUseCase,
) : ViewModel() {

    private val _baseUrl = MutableStateFlow("")
    val baseUrl = _baseUrl.asStateFlow()

    /**
     * Operations launched at the same time all write to this one flow, so it shows whichever event
     * was emitted last.
     */
    private val _repoEvent = MutableStateFlow<RepoEvent>(RepoIdeal)
    val repoEvent = _repoEvent.asStateFlow()

    private val _batchItem = MutableStateFlow(PartsBatchItem())
    val batchItem = _batchItem.asStateFlow()

    private val _batchLocations = MutableStateFlow<List<String>>(arrayListOf())
    val batchLocations = _batchLocations.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Null entries from the use case are dropped before publishing, and each new emission
            // replaces the whole list.
            getAllBatchLocationsUseCase()
                .map { it.filterNotNull() }
                .collectLatest { locations ->
                    _batchLocations.update { locations }
                }
        }
        // Copies the current item, so only partId and partName change and any fields already set
        // are kept.
        savedStateHandle.getLiveData<String>(InventoryRoute.AddBatch.argName).observeForever { partId ->
            if (partId != null) {
                // The base URL and the part lookup run in separate coroutines, so either may
                // finish first.
                fetchBatchesBaseUrl(partId)
                viewModelScope.launch(Dispatchers.IO) {
                    val part = partModificationUseCase(partId)
                    updateBatchItem(
                        _batchItem.value.copy(partId = part.partId, partName = part.partName)
                    )
                }
            }
        }
        // The loaded batch replaces the whole item, including any changes already made through
        // updateBatchItem.
        savedStateHandle.getLiveData<String>(InventoryRoute.EditBatch.argName).observeForever { batchId ->
            if (batchId != null) {
                refreshBatches(batchId)
            }
        }
    }

    /**
     * Each call starts a new collector. A null url is stored as an empty string, which matches the
     * initial value.
     */
    private fun fetchBatchesBaseUrl(partId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getInventoryBaseUrlUseCase.getBatchesBaseUrl(partId).collectLatest { url ->
                _baseUrl.update { url.orEmpty() }
            }
        }

    }

    private fun refreshBatches(batchItemId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val batchItem = batchModificationUseCase(batchItemId)
            // Uses the loaded batch's partId, because the edit route carries only the batch id.
            fetchBatchesBaseUrl(batchItem.partId)
            _batchItem.update { batchItem }
        }
    }

    fun addBatch(partsBatchItem: PartsBatchItem) {
        viewModelScope.launch(Dispatchers.IO) {
            batchModificationUseCase.addBatch(partsBatchItem)
                // back to idle once the operation has finished
                .onCompletion { _repoEvent.update { RepoIdeal } }
                .collectLatest { event ->
                    _repoEvent.update { event }
                }
        }
    }

    fun deleteBatch(partsBatchItem: PartsBatchItem) {
        viewModelScope.launch(Dispatchers.IO) {
            batchModificationUseCase.deleteBatch(partsBatchItem)
                .onCompletion { _repoEvent.update { RepoIdeal } }
                .collectLatest { event ->
                    _repoEvent.update { event }
                }
        }
    }

    fun editBatch(partsBatchItem: PartsBatchItem) {
        viewModelScope.launch(Dispatchers.IO) {
            batchModificationUseCase.editBatch(partsBatchItem)
                .onCompletion { _repoEvent.update { RepoIdeal } }
                .collectLatest { event ->
                    _repoEvent.update { event }
                }
        }
    }

    /**
     * Called by the add route once the part is loaded, and by any caller with a new item. The item
     * passed in replaces the current one entirely.
     */
    fun updateBatchItem(batchItem: PartsBatchItem) {
        _batchItem.update { batchItem }
    }

}
