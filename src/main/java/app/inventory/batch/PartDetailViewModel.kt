/*
 * Holds the part being added or edited and publishes it through read-only StateFlows. On creation
 * it starts collecting the inventory base URL and watches two saved-state arguments. The add-part
 * argument fills in only the barcode. The edit-part argument loads the part, then its vehicles,
 * then its category. Assigned vehicles live in a locked list mirrored into a flow, which add and
 * edit copy before saving while they report progress through repoFlow; scan callbacks update the
 * item or signal a match, then pop back on the main thread.
 */
package app.inventory.batch

import ixdavel.andriod.lanteza.R
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inventory.InventoryRoute
import app.snackbar.SnackbarState
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.data.ActivityNavController
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetInventoryBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.GetVehiclesForPartUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.usecase.PartModificationUseCase
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class PartDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val getInventoryBaseUrlUseCase: GetInventoryBaseUrlUseCase,
    val coilImageLoader: ImageLoader,
    private val partUseCase: PartModificationUseCase,
    private val getVehiclesForPartUseCase: GetVehiclesForPartUseCase,
    private val partsCategoryRepository: PartsCategoryRepository,
    private val context: Context
) : ViewModel(), PartDetailActions {

    /**
     * Both lateinit fields must be assigned by the owner before handleFoundPart or
     * handleRawBarcode runs; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navActivityController: ActivityNavController
    lateinit var _snackBarState: MutableStateFlow<SnackbarState>

    private val _baseUrlFlow = MutableStateFlow("")
    val baseUrl = _baseUrlFlow.asStateFlow()

    private val _partItemFlow = MutableStateFlow(PartItem())
    val partItemFlow = _partItemFlow.asStateFlow()

    private val _categoryFlow = MutableStateFlow<PartsCategoryItem?>(null)
    val categoryFlow = _categoryFlow.asStateFlow()

    private val _repoFlow = MutableStateFlow<RepoEvent>(RepoIdeal)
    val repoFlow = _repoFlow.asStateFlow()

    /**
     * Set only by handleFoundPart, and only when the current item has no partId yet.
     */
    val snackBarEvent = MutableStateFlow<PartBatchInfo?>(null)

    /**
     * Every read and write of this list happens inside synchronized on the list itself, and each
     * change republishes a toList snapshot so collectors never hold the mutable list.
     */
    private val _selectedVehicles = ArrayList<VehicleListItem>()
    private val _selectedVehiclesFlow = MutableStateFlow(ListWrapper<VehicleListItem>())
    val selectedVehiclesFlow = _selectedVehiclesFlow.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            getInventoryBaseUrlUseCase().collectLatest { url ->
                _baseUrlFlow.update { url }
            }
        }
        savedStateHandle.getLiveData<String>(InventoryRoute.AddPart.argName).observeForever {
            // An empty argument or the route's default placeholder is ignored. Otherwise only
            // barcode is replaced and the rest of the current item is kept.
            if (it != null && it.isNotEmpty() && it != InventoryRoute.AddPart.defaultArgName) {
                val item = partItemFlow.value
                updatePartItem(item.copy(barcode = it))
            }
        }
        // Only null is skipped here, so any other value, even an empty string, triggers a load.
        savedStateHandle.getLiveData<String>(InventoryRoute.EditPart.argName).observeForever {
            if (it != null) updatePart(it)
        }
    }

    private fun updatePart(partId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The part is stored first because loadCategory reads categoryId from partItemFlow;
            // with the order reversed it would look up the previous item's category.
            _partItemFlow.update { partUseCase(partId) }
            loadVehiclesForPart(partId)
            loadCategory()
        }
    }

    private suspend fun loadVehiclesForPart(partId: String) {
        // A null result becomes an empty list, so the previous selection is cleared rather than
        // kept.
        val vehicles = getVehiclesForPartUseCase(partId).orEmpty()
        synchronized(_selectedVehicles) {
            _selectedVehicles.clear()
            _selectedVehicles.addAll(vehicles)
            _selectedVehiclesFlow.update { it.copy(vehicles.toList()) }
        }
    }

    private suspend fun loadCategory() {
        val categoryId = partItemFlow.value.categoryId
        // With an empty categoryId the lookup is skipped and _categoryFlow keeps whatever category
        // it held before.
        if (categoryId.isNotEmpty()) {
            val category = partsCategoryRepository.getCategory(categoryId)
            _categoryFlow.value = category
        }
    }

    fun addPart2(partItem: PartItem) {
        // The selection is copied on the caller's thread before launching, so toggles made while
        // the save runs do not change what is sent.
        val vehicles = synchronized(_selectedVehicles) { ArrayList(_selectedVehicles) }
        viewModelScope.launch(Dispatchers.IO) {
            // An exception in the flow resets repoFlow to RepoIdeal instead of propagating, and
            // each emitted event replaces the previous one.
            partUseCase.addPart(partItem, vehicles)
                .catch { _repoFlow.update { RepoIdeal } }
                .collectLatest { event ->
                    _repoFlow.update { event }
                }
        }
    }

    fun editPart2(partItem: PartItem) {
        val vehicles = synchronized(_selectedVehicles) { ArrayList(_selectedVehicles) }
        viewModelScope.launch(Dispatchers.IO) {
            partUseCase.editPart(partItem, vehicles)
                .catch { _repoFlow.update { RepoIdeal } }
                .collectLatest { event ->
                    _repoFlow.update { event }
                }
        }
    }

    /**
     * Unassigning removes the first equal element, and assigning adds only when absent, so this
     * method never creates duplicates; the flow is republished in both branches.
     */
    fun setVehicleAssigned(vehicle: VehicleListItem, isAssigned: Boolean) = synchronized(_selectedVehicles) {
        if (!isAssigned) {
            _selectedVehicles.remove(vehicle)
            _selectedVehiclesFlow.update { it.copy(_selectedVehicles.toList()) }
        } else {
            if (!_selectedVehicles.contains(vehicle)) {
                _selectedVehicles += vehicle
            }
            _selectedVehiclesFlow.update { it.copy(_selectedVehicles.toList()) }
        }
    }

    fun updatePartItem(partItem: PartItem) {
        _partItemFlow.update { partItem }
    }

    fun setCategory(category: PartsCategoryItem?) {
        _categoryFlow.value = category
        if (category != null) {
            // An id of "" is treated as a category known only by name. For example, {id "", name
            // "Filters"} stores categoryName "Filters" with no id. {id "c7", name "Filters"}
            // stores id "c7" and clears categoryName.
            if (category.categoryId.isEmpty()) {
                updatePartItem(partItemFlow.value.copy(categoryId = "", categoryName = category.name))
            } else {
                updatePartItem(
                    partItemFlow.value.copy(
                        categoryId = category.categoryId,
                        categoryName = ""
                    )
                )
            }
        } else {
            // Clearing the category empties both the id and the name on the item.
            updatePartItem(partItemFlow.value.copy(categoryId = "", categoryName = ""))
        }
    }

    override suspend fun handleFoundPart(partId: String) {
        val p = partUseCase(partId)
        val partName = p.partName ?: ""
        // There are three cases: if the current item has no id, the match is signalled through
        // snackBarEvent; if it has a different id, a snackbar shows the found part's name; if it
        // has the same id, nothing is shown. All three cases then pop back.
        if (partItemFlow.value.partId.isEmpty()) {
            snackBarEvent.value = PartBatchInfo(partId, partName)
        } else if (partId != _partItemFlow.value.partId) {
            _snackBarState.value.apply {
                val message = context.getString(R.string.parts_batch_part_found_message, partName)
                snackbarHostState.showSnackbar(message)
            }
        }
        // Navigation runs on the main dispatcher whatever context the caller uses.
        withContext(Dispatchers.Main) {
            navActivityController.popBack()
        }
    }

    /**
     * The current item is updated in place with the scanned code, so its other fields are kept.
     */
    override suspend fun handleRawBarcode(barcode: String) {
        // The scanned barcode is used unchanged as the part's barcode.
        updatePartItem(partItemFlow.value.copy(barcode = barcode))
        withContext(Dispatchers.Main) {
            navActivityController.popBack()
        }
    }
}
