/*
 * Holds the state for a fault code detail screen in three state flows: the load result, the issue
 * creation result and a list of faults that callers set. The vehicle id comes from the saved state
 * handle as live data, observed for the view model's whole lifetime. Each non-null value stores
 * the id and restarts loading. Restarting cancels any earlier load job before it launches a new
 * collection.
 */
package faultcodedetail.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.domain.faultcode.usecase.CreateIssueForFaultCodeUseCase
import ixdavel.andriod.lanteza.core.domain.faultcode.usecase.GetFaultCodeUseCase
import app.faultcode.FaultCodeRoute
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem

class FaultCodeDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val getFaultCodeUseCase: GetFaultCodeUseCase,
    private val createIssueForFaultCodeUseCase: CreateIssueForFaultCodeUseCase
) : ViewModel() {

    /**
     * Starts as RepoLoading, so collectors see a loading state before the first emission arrives.
     */
    private val _loading = MutableStateFlow<RepoEvent>(RepoLoading)
    val loading = _loading.asStateFlow()

    private val _createIssueResult = MutableStateFlow<RepoEvent>(RepoIdeal)
    val ideal = _createIssueResult.asStateFlow()

    private val _codes: MutableStateFlow<List<VehicleFaultItem.Fault>> = MutableStateFlow(emptyList())
    val codes = _codes.asStateFlow()

    /**
     * Stays empty until the argument arrives, so a direct call to loadFaultCodes before then
     * queries with an empty id.
     */
    var vehicleId: String = ""
        private set

    private var loadJob: Job? = null

    private val vehicleIdLiveData = savedStateHandle.getLiveData<String>(
        FaultCodeRoute.FaultCodeDetail.argName
    )

    // Reload the fault codes whenever the vehicle id argument changes
    private val vehicleIdObserver = Observer<String?> { navArgValue ->
        navArgValue?.let { id ->
            this.vehicleId = id

            loadFaultCodes()
        }
    }

    init {
        // observeForever has no lifecycle owner, so the matching removeObserver in onCleared is
        // needed, or the live data keeps holding this observer.
        vehicleIdLiveData.observeForever(vehicleIdObserver)
    }

    override fun onCleared() {
        vehicleIdLiveData.removeObserver(vehicleIdObserver)
        super.onCleared()
    }

    fun setCodes(codes: List<VehicleFaultItem.Fault>) {
        _codes.update {
            codes
        }
    }

    fun createIssue(
        vehId: String,
        faults: List<VehicleFaultItem.Fault>,

        ) {
        viewModelScope.launch(Dispatchers.Default) {
            createIssueForFaultCodeUseCase(vehId, faults)
                .catch {
                    // Any error from the use case flow resets the result to RepoIdeal, so
                    // collectors never see the failure itself.
                    _createIssueResult.emit(RepoIdeal)
                }
                .collectLatest {
                    _createIssueResult.emit(it)
                }
        }
    }

    fun loadFaultCodes() {
        // Cancelling first keeps only one collection alive, so results for an earlier vehicle id
        // cannot overwrite newer ones.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            getFaultCodeUseCase.getFaultCodesForVehicle(vehicleId).collectLatest {
                _loading.emit(it)
            }
        }
    }
}
