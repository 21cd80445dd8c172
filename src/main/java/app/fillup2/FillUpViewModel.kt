/*
 * Holds one fill-up form as a StateFlow and connects it to the fill-up use cases. At construction,
 * observers on SavedStateHandle navigation arguments fill that state in one of three ways: loading
 * a record by id, decoding a URL-encoded JSON fill-up, or taking an odometer passed in by the
 * caller. The base URL from its use case is mirrored into baseUrl. The add, submit, edit and
 * delete calls each run their use case flow on the IO dispatcher and copy every event into
 * setIntent. The forever observers stay registered until onCleared removes them.
 */
package app.fillup2

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fillup.FillUpRoute
import app.trip.nav.TripRoute
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationServiceType
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.AddFillupUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.DeleteFillupUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.EditFillupUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillUpBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillupRecordUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetPreviousFillUpUseCase
import ixdavel.andriod.lanteza.core.domain.integration.usecase.IntegrationProviderAndTypeUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckAssociationWithTrip

class FillUpViewModel(
    savedStateHandle: SavedStateHandle,
    val getFillUpBaseUrlUseCase: GetFillUpBaseUrlUseCase,
    private val addFillupUseCase: AddFillupUseCase,
    private val editFillupUseCase: EditFillupUseCase,
    private val deleteFillupUseCase: DeleteFillupUseCase,
    private val getFillupRecordUseCase: GetFillupRecordUseCase,
    private val getPreviousFillUpUseCase: GetPreviousFillUpUseCase,
    private val checkAssociationWithTrip: CheckAssociationWithTrip,
    private val integrationProviderAndTypeUseCase: IntegrationProviderAndTypeUseCase,
    private val moshi: Moshi,
) : ViewModel() {
    /**
     * Whether the odometer can be edited; false for fill-ups associated with a trip.
     */
    private val _odoEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Read-only view; only setOdoEnabled and loadFillUp change the value.
     */
    val odoEnabled: StateFlow<Boolean> = _odoEnabled.asStateFlow()

    fun setOdoEnabled(enabled: Boolean) {
        _odoEnabled.value = enabled
    }

    /**
     * Stays empty until the base URL use case emits its first value.
     */
    private val _baseUrl: MutableStateFlow<String> = MutableStateFlow("")
    val baseUrl: StateFlow<String> = _baseUrl.asStateFlow()

    /**
     * Starts at RepoIdeal and holds only the latest event. Because StateFlow drops an emission
     * equal to the current value, the same event emitted twice in a row reaches collectors once.
     */
    private val _setIntent: MutableStateFlow<RepoEvent> = MutableStateFlow(RepoIdeal)
    val setIntent: StateFlow<RepoEvent> = _setIntent.asStateFlow()

    private val _state: MutableStateFlow<FillUpItem> = MutableStateFlow(FillUpItem())
    val state: StateFlow<FillUpItem> = _state.asStateFlow()

    /**
     * Read from the first AddFillUp argument; addFillUp sends it to the use case as tripId.
     */
    private val vehicleId: String? = savedStateHandle[TripRoute.AddFillUp.argNames[0]]

    /**
     * observeForever is not tied to a lifecycle, so each registration stores its own removal here.
     * Without it, the LiveData would keep these observers, and the ViewModel they capture, alive
     * after clearing.
     */
    private val observerRemovals = mutableListOf<() -> Unit>()

    init {
        // A null id is skipped, and every new non-null id starts a fresh load.
        val fillUpIdObserver = Observer<String> { id ->
            id?.let { loadFillUp(it) }
        }
        // LiveData hands an existing value to a new observer, so an id already in the arguments
        // loads at once.
        savedStateHandle.getLiveData<String>(FillUpRoute.EditFillUp.argName()).observeForever(fillUpIdObserver)
        observerRemovals += {
            savedStateHandle.getLiveData<String>(FillUpRoute.EditFillUp.argName()).removeObserver(fillUpIdObserver)
        }

        val fillupJsonObserver = Observer<String> {
            it?.let { updateFromJson(it) }
        }
        savedStateHandle.getLiveData<String>(FillUpRoute.AddAiFillUp.argName()).observeForever(fillupJsonObserver)
        observerRemovals += {
            savedStateHandle.getLiveData<String>(FillUpRoute.AddAiFillUp.argName()).removeObserver(fillupJsonObserver)
        }

        // The display text comes from the second AddFillUp argument and the numeric odometer from
        // the third. The third must be present and parse as a BigDecimal, or this observer throws.
        val odometerObserver = Observer<String> {
            it?.let { s ->
                setFillUpItem(
                    _state.value.copy(
                        odoDisp = s,
                        odo = savedStateHandle.get<String>(TripRoute.AddFillUp.argNames[2])!!.toBigDecimal()
                    )
                )
            }
        }
        savedStateHandle.getLiveData<String>(TripRoute.AddFillUp.argNames[1]).observeForever(odometerObserver)
        observerRemovals += {
            savedStateHandle.getLiveData<String>(TripRoute.AddFillUp.argNames[1]).removeObserver(odometerObserver)
        }

        // collectLatest keeps only the newest URL. Each value must be non-null because of the !!
        // on emit.
        viewModelScope.launch(Dispatchers.IO) {
            getFillUpBaseUrlUseCase().collectLatest {
                _baseUrl.emit(it!!)
            }
        }
    }

    /**
     * Detaches every forever observer before the base cleanup, then empties the list so the
     * removals cannot run twice.
     */
    override fun onCleared() {
        observerRemovals.forEach { it() }
        observerRemovals.clear()
        super.onCleared()
    }

    /**
     * Replaces the whole item; it does not merge field by field.
     */
    fun setFillUpItem(fillUpItem: FillUpItem) {
        _state.update {
            fillUpItem
        }
    }

    /**
     * The record must exist, since a null result throws. The state is emitted before odoEnabled,
     * so for a moment the loaded item is shown with the previous flag.
     */
    private fun loadFillUp(fillUpId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val fillUp = getFillupRecordUseCase(fillUpId)
            _state.emit(fillUp!!)
            // Odometer editing is disabled for fill-ups associated with a trip
            _odoEnabled.emit(!checkAssociationWithTrip.isTripFillUp(fillUpId))
        }
    }

    /**
     * The argument is URL-encoded JSON. It is decoded as UTF-8, then parsed by a lenient Moshi
     * adapter, and the result replaces the whole state; a JSON null throws.
     */
    private fun updateFromJson(fillUpItemJsonEncoded: String) {
        val fillUpItemJson = URLDecoder.decode(fillUpItemJsonEncoded, StandardCharsets.UTF_8.toString())
        val jsonAdapter: JsonAdapter<FillUpItem> = moshi.adapter(FillUpItem::class.java).lenient()

        _state.update { jsonAdapter.fromJson(fillUpItemJson)!! }
    }

    /**
     * Calls the add use case without a trip id, unlike addFillUp.
     */
    fun submitFillUp(fillUpItem: FillUpItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // A failing use case reports its error as a RepoError, which the screen shows.
            addFillupUseCase(fillUpItem).catch {
                _setIntent.emit(RepoError(it.message))
            }
                .collectLatest { it ->
                    _setIntent.emit(it)
                }
        }
    }

    fun addFillUp(fillUpItem: FillUpItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Needs the vehicleId navigation argument; when it is absent, the !! throws inside the
            // coroutine before the use case runs.
            addFillupUseCase(fillUpItem = fillUpItem, tripId = vehicleId!!).catch {
                _setIntent.emit(RepoError(it.message))
            }
                .collectLatest { it ->
                    _setIntent.emit(it)
                }
        }
    }

    /**
     * The result is published the same way as an add: each event goes to setIntent, and any
     * exception becomes a RepoError.
     */
    fun deleteFillUp(fillUpItem: FillUpItem) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteFillupUseCase(fillUpEntity = fillUpItem).catch {
                _setIntent.emit(RepoError(it.message))
            }
                .collectLatest {
                    _setIntent.emit(it)
                }
        }
    }

    fun editFillUp(fillUpItem: FillUpItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Errors and events go into the same setIntent channel used by add and delete.
            editFillupUseCase(fillUpItem).catch {
                _setIntent.emit(RepoError(it.message))
            }
                .collectLatest { it ->
                    _setIntent.emit(it)
                }
        }
    }

    /**
     * Pre-fills [state] from the most recent fill-up of [vehicleId].
     * The odometer is copied only when the vehicle has no telematics odometer integration.
     */
    fun prefillFromPrevious(vehicleId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // When there is no previous fill-up, the form is left unchanged.
            val previous = getPreviousFillUpUseCase(vehicleId) ?: return@launch
            // Works on a copy because FillUpItem fields are mutable. Changing _state.value in
            // place would alter it without a new emission, since the later update would compare
            // equal.
            val current = _state.value.copy()
            // Returns true when a telematics integration supplies the odometer for this vehicle;
            // in that case the previous reading is not carried over.
            val odometerProvided = integrationProviderAndTypeUseCase(
                INTEGRATION_PROVIDER_TYPES.TELEMATICS,
                IntegrationServiceType.ODOMETER,
                vehicleId
            )
            if (!odometerProvided) {
                current.odo = previous.odo
                current.odoDisp = previous.odoDisp
            }
            // Units, quantity, price, cost, fuel and station details are always copied, whatever
            // the integration result.
            current.odoUnit = previous.odoUnit
            current.qty = previous.qty
            current.qtyDisp = previous.qtyDisp
            current.qtyUnit = previous.qtyUnit
            current.totalCost = previous.totalCost
            current.price = previous.price
            current.priceDisp = previous.priceDisp
            current.currency = previous.currency
            current.fuelType = previous.fuelType
            current.fuelBrand = previous.fuelBrand
            current.fillingStation = previous.fillingStation
            current.transactionType = previous.transactionType
            current.primaryMeter = previous.primaryMeter
            // Publishes the whole copy, so any state edit made while the lookups were running is
            // overwritten.
            setFillUpItem(current)
        }
    }
}
