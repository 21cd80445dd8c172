/*
 * Holds the state for viewing and editing one SEM record. A navigation argument carrying the
 * record id triggers loading, which streams the record into semItemFlow and sets the next-allowed
 * and blocked flags. Save, delete and edit each run their use case on the IO dispatcher and
 * publish every repository response on repoStateFlow. syncOdometer reads the current item, so it
 * depends on a record having been loaded or set through updateSemItem first.
 */
package sem.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sem.nav.SemDestination.EditSEM
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationServiceType
import ixdavel.andriod.lanteza.core.domain.integration.usecase.IntegrationProviderAndTypeUseCase
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem
import ixdavel.andriod.lanteza.core.domain.sem.usecase.AddSEMUseCase
import ixdavel.andriod.lanteza.core.domain.sem.usecase.DeleteSEMUseCase
import ixdavel.andriod.lanteza.core.domain.sem.usecase.EditSEMUseCase
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetNextRecordAfterSEMUseCase
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPreviousRecordBeforeSEMUseCase
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetSEMRecordUseCase

class SemViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getSEMRecordUseCase: GetSEMRecordUseCase,
    private val addSEMUseCase: AddSEMUseCase,
    private val editSEMUseCase: EditSEMUseCase,
    private val deleteSEMUseCase: DeleteSEMUseCase,
    private val getNextRecordAfterSEMUseCase: GetNextRecordAfterSEMUseCase,
    private val getPreviousRecordBeforeSEMUseCase: GetPreviousRecordBeforeSEMUseCase,
    private val integrationProviderAndTypeUseCase: IntegrationProviderAndTypeUseCase
) : ViewModel() {

    /**
     * Starts as RepoIdeal, and each write use case sets it back to RepoIdeal when its flow throws.
     */
    private val _repoState = MutableStateFlow<RepoEvent>(RepoIdeal)
    val repoStateFlow = _repoState.asStateFlow()
    private val _semItemState = MutableStateFlow(SEMItem())
    val semItemFlow: StateFlow<SEMItem>
        get() = _semItemState.asStateFlow()
    /**
     * Starts true and is only ever set to false in loadRecord, so once a record has disabled it,
     * later records loaded by this instance keep it false.
     */
    private val _nextAllowed = MutableStateFlow(true)
    val nextAllowedFlow: StateFlow<Boolean> = _nextAllowed.asStateFlow()
    /**
     * Starts false and is only ever set to true, when a loaded record's ending odometer equals
     * 0.00.
     */
    private val _blocked = MutableStateFlow(false)
    val blockedFlow: StateFlow<Boolean> = _blocked.asStateFlow()

    /**
     * Null argument values are ignored, so only a set id starts a load.
     */
    private val argObserver = Observer<String?> {
        it?.let { loadRecord(it) }
    }

    init {
        // Load the record whenever the navigation argument with its id is set
        savedStateHandle.getLiveData<String>(EditSEM.argName()).observeForever(argObserver)
    }

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so removing this same observer instance is
        // what detaches it once the view model is cleared.
        savedStateHandle.getLiveData<String>(EditSEM.argName()).removeObserver(argObserver)
        super.onCleared()
    }

    private fun loadRecord(recID: String) {
        viewModelScope.launch(IO) {
            // collectLatest cancels the work for an earlier emission when the record flow emits
            // again, so the flags follow the newest record.
            getSEMRecordUseCase(recID).collectLatest { semItem ->
                updateSemItem(semItem)
                val nextRecord = getNextRecordAfterSEMUseCase(semItem)
                // A record with a nonzero ending odometer and a record after it disables next, for
                // example endingOdo 12.50 with a following record present.
                if ((semItem.endingOdo !=BigDecimal("0.00")) && nextRecord != null){
                    _nextAllowed.emit(false)
                }
                // equals on BigDecimal also compares scale, so this matches a value of "0.00" but
                // not one of "0" or "0.0".
                if((semItem.endingOdo ==BigDecimal("0.00"))){
                    _blocked.emit(true)
                }
            }
        }
    }


    fun saveItem(semItem: SEMItem) {
        viewModelScope.launch(IO) {
            // A failure resets the state to RepoIdeal instead of emitting an error event.
            addSEMUseCase(semItem).catch {
                _repoState.emit(RepoIdeal)
            }.collectLatest { repoResponse ->
                _repoState.emit(repoResponse)
            }
        }
    }

    fun deleteItem(semItem: SEMItem) {
        viewModelScope.launch(IO) {
            deleteSEMUseCase(semItem).catch {
                _repoState.emit(RepoIdeal)
            }.collectLatest {
                _repoState.emit(it)
            }
        }
    }

    fun editItem(semItem: SEMItem) {
        viewModelScope.launch(IO) {
            editSEMUseCase(semItem).catch {
                _repoState.emit(RepoIdeal)
            }.collectLatest {
                _repoState.emit(it)
            }
        }
    }

    // Copies the previous record's ending odometer unless a telematics provider supplies it
fun syncOdometer() {
    viewModelScope.launch(IO){
    // The use case result is negated, so the copy below runs only when that call returns false.
    val providerPresent=integrationProviderAndTypeUseCase(INTEGRATION_PROVIDER_TYPES.TELEMATICS, IntegrationServiceType.ODOMETER, _semItemState.value.vehId).not()
    if(providerPresent){
        // When there is no previous record, the current item is left unchanged.
        getPreviousRecordBeforeSEMUseCase(_semItemState.value)?.let {
            updateSemItem(
                _semItemState.value.copy(
                    endingOdoDisp = it.endingOdoDisp,
                    endingOdo = it.endingOdo
                )
            )
        }
    }
    }
}

    /**
     * Replaces the whole item; callers are expected to pass a modified copy.
     */
    fun updateSemItem(semItem: SEMItem) = _semItemState.update {
        semItem
    }
}
