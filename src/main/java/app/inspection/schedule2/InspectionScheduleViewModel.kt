/*
 * Holds the state of a screen for one inspection schedule: the schedule itself, the inspection
 * forms of its vehicle, that vehicle's highest odometer reading and the outcome of the last add,
 * edit or delete. When the navigation argument carries a schedule id, loadSchedule fetches the
 * schedule, publishes it, then starts loadForms and loadMaxOdo for its vehicle. loadForms keeps
 * the schedule's chosen form consistent with the fetched list, and createScheduleFromForm uses the
 * cached odometer value, so the first reminder is only worked out once loadMaxOdo has finished.
 * Every fetch and write runs in viewModelScope on Dispatchers.Default.
 */
package app.inspection.schedule2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.reminders.ServiceRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionScheduleUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionScheduleUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionScheduleUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionFormsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionScheduleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase

class InspectionScheduleViewModel(
    savedStateHandle: SavedStateHandle,
    private val getInspectionFormsUseCase: GetInspectionFormsUseCase,
    private val getInspectionScheduleUseCase: GetInspectionScheduleUseCase,
    private val getMaxOdoFromDBUseCase: GetMaxOdoFromDBUseCase,
    private val addInspectionScheduleUseCase: AddInspectionScheduleUseCase,
    private val editInspectionScheduleUseCase: EditInspectionScheduleUseCase,
    private val deleteInspectionScheduleUseCase: DeleteInspectionScheduleUseCase,
) : ViewModel() {
    /**
     * Starts as RepoIdeal and afterwards holds whatever the last add, edit or delete flow emitted,
     * or a RepoError carrying the failure message.
     */
    private val _repoIdealFlow: MutableStateFlow<RepoEvent> = MutableStateFlow(RepoIdeal)
    var repoIdealFlow = _repoIdealFlow.asStateFlow()
        private set

    private val _scheduleFlow: MutableStateFlow<InspectionScheduleItem> = MutableStateFlow(
        InspectionScheduleItem(),
    )
    val scheduleFlow = _scheduleFlow.asStateFlow()

    private val _formsFlow: MutableStateFlow<List<InspectionFormItem>> =
        MutableStateFlow(emptyList())
    var formsFlow = _formsFlow.asStateFlow()
        private set

    /**
     * Null until loadMaxOdo completes, and it caches the value for one vehicle at a time,
     * identified by its vehId.
     */
    private val _maxOdoFlow: MutableStateFlow<VehicleMaxOdoEntity?> = MutableStateFlow(null)
    val maxOdoFlow = _maxOdoFlow.asStateFlow()

    init {
        // A null argument value loads nothing, and each non-null id observed triggers a fresh load
        // of that schedule.
        savedStateHandle.getLiveData<String>(
            ServiceRoutes.EditReminder.getArgumentName(),
        ).observeForever {
            it?.let { scheduleItemId ->
                loadSchedule(scheduleItemId)
            }
        }
    }

    private fun loadSchedule(scheduleItemId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // A null result from the use case leaves every flow unchanged. The schedule is
            // published before loadForms starts, so the form check there compares against this
            // schedule's inspectionFormId rather than the empty default item.
            getInspectionScheduleUseCase(scheduleItemId)?.also { schedule ->
                updateScheduleState(schedule)
                loadForms(schedule.vehId)
                loadMaxOdo(
                    vehId = schedule.vehId,
                )
            }
        }
    }

    fun addSchedule(inspectionScheduleItem: InspectionScheduleItem) {
        viewModelScope.launch(Dispatchers.Default) {
            // A failure is reported as a RepoError, which the screen shows, the same in delete and
            // edit.
            addInspectionScheduleUseCase.invoke(inspectionScheduleItem).catch {
                _repoIdealFlow.emit(RepoError(it.message))
            }.collectLatest { repoIdeal ->
                _repoIdealFlow.emit(repoIdeal)
            }
        }
    }

    fun deleteSchedule(inspectionScheduleItem: InspectionScheduleItem) {
        viewModelScope.launch(Dispatchers.Default) {
            deleteInspectionScheduleUseCase.invoke(inspectionScheduleItem).catch {
                _repoIdealFlow.emit(RepoError(it.message))
            }.collectLatest { repoIdeal ->
                _repoIdealFlow.emit(repoIdeal)
            }
        }
    }

    fun editSchedule(inspectionScheduleItem: InspectionScheduleItem) {
        viewModelScope.launch(Dispatchers.Default) {
            editInspectionScheduleUseCase.invoke(inspectionScheduleItem).catch {
                _repoIdealFlow.emit(RepoError(it.message))
            }.collectLatest { repoIdeal ->
                _repoIdealFlow.emit(repoIdeal)
            }
        }
    }

    fun loadForms(vehicleId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // An empty vehicle id leaves both the form list and the schedule untouched.
            if (vehicleId.isEmpty()) {
                return@launch
            }
            // The empty first argument is the query, so this fetches the vehicle's forms without a
            // search term.
            val forms = getInspectionFormsUseCase.invoke("", vehicleId)
            _formsFlow.update { forms }

            // check if schedule already has a form
            val formId = forms.map { it.formId }
            // For example, with forms f1 and f2 and a schedule pointing at f2, the f2 item is
            // attached; if the schedule's form id is not in the list, both form fields are
            // cleared, so the schedule never keeps a form this vehicle doesn't offer.
            if (formId.contains(scheduleFlow.value.inspectionFormId)) {
                updateScheduleState(
                    scheduleFlow.value.copy(
                        inspectionFormItem = forms.first { it.formId == scheduleFlow.value.inspectionFormId },
                    ),
                )
            } else {
                updateScheduleState(
                    scheduleFlow.value.copy(
                        inspectionFormId = null,
                        inspectionFormItem = null,
                    ),
                )
            }
        }
    }

    /**
     * Search for inspection forms
     * @param vehicleId The vehicle id
     * @param query The search query
     */
    fun searchForms(vehicleId: String, query: String?) {
        if (vehicleId.isEmpty()) {
            return
        }
        // A non-empty query only replaces the form list, while a null or empty query goes through
        // loadForms, which also rechecks the schedule's selected form.
        query?.let { 
            if (it.isNotEmpty()) {
                viewModelScope.launch(Dispatchers.Default) {
                    val forms = getInspectionFormsUseCase.invoke(it, vehicleId)
                    _formsFlow.emit(forms)
                }
            } else {
                loadForms(vehicleId)
            }
        } ?: run {
            loadForms(vehicleId)
        }
    }

    /*
    * Load Max Odometer from DB
    */
    fun loadMaxOdo(vehId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // A second call for the same vehicle skips the database read, and a call for another
            // vehicle replaces the cached value.
            if (_maxOdoFlow.value?.vehId == vehId) {
                return@launch
            }
            _maxOdoFlow.emit(getMaxOdoFromDBUseCase.invoke(vehId))
        }
    }

    fun createScheduleFromForm(inspectionFormItem: InspectionFormItem) {
        updateScheduleState(
            scheduleFlow.value.copy().also {
                it.inspectionFormId = inspectionFormItem.formId
                it.inspectionFormItem = inspectionFormItem
                // Once maxOdoFlow is loaded, the first reminder is worked out from its max odometer.
                _maxOdoFlow.value?.let { odo -> it.calculateFirstReminder(odo.maxOdo) }
            },
        )
    }

    /**
     * A StateFlow ignores a value equal to the one it holds, so passing an item equal to the
     * current schedule emits nothing to collectors.
     */
    fun updateScheduleState(inspectionScheduleItem: InspectionScheduleItem) {
        _scheduleFlow.update { inspectionScheduleItem }
    }
}
