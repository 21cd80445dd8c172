/*
 * Holds the state for a daily time sheet screen: the current DTSEntity, a RepoEvent stream
 * reporting add and delete results, and a base URL string. Add and delete collect the use case
 * flows and pass each item into idealFlow, turning a thrown exception into a RepoError with its
 * message. loadTimeSheet replaces the current entity, creating one with only the vehicle id when
 * nothing is stored. All work runs in viewModelScope, so it stops when the view model is cleared.
 */
package app.timesheet.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.AddTimeSheetUseCase
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.DeleteTimeSheetUseCase
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetUseCase
import ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifyDTSUseCase

class DailyTimeSheetViewModel(
    savedStateHandle: SavedStateHandle,
    private val getTimeSheetUseCase: GetTimeSheetUseCase,
    private val getTimeSheetBaseUrlUseCase: GetTimeSheetBaseUrlUseCase,
    private val addTimeSheetUseCase: AddTimeSheetUseCase,
    private val deleteTimeSheetUseCase: DeleteTimeSheetUseCase,
    private val notifyDTSUseCase: NotifyDTSUseCase,
) : ViewModel() {

    /**
     * Collectors see this default entity until loadTimeSheet emits.
     */
    private val timeSheetState = MutableStateFlow(DTSEntity())
    val timeSheetFlow = timeSheetState.asStateFlow()

    /**
     * Starts at RepoIdeal and only add and delete change it. A StateFlow skips a value equal to
     * its current one, so repeating an equal event does not reach collectors again.
     */
    private val idealState = MutableStateFlow<RepoEvent>(RepoIdeal)
    val idealFlow = idealState.asStateFlow()

    /**
     * Stays empty until the use case flow emits its first URL.
     */
    private val baseUrlState = MutableStateFlow<String>("")
    private val baseUrlFlow = baseUrlState.asStateFlow()

    val baseUrl: StateFlow<String> get() = baseUrlFlow

    init {
        // This collection lasts for the life of the view model, so later URL changes also reach
        // baseUrl.
        viewModelScope.launch(Dispatchers.IO) {
            getTimeSheetBaseUrlUseCase().collect {
                baseUrlState.emit(it)
            }
        }
    }

    fun notifyDts() {
        viewModelScope.launch(Dispatchers.IO) {
            notifyDTSUseCase()
        }
    }

    /**
     * The overwrite flag is passed to the use case as isModified.
     */
    fun addTimeSheet(dtsEntity: DTSEntity, overwrite: Boolean) {
        viewModelScope.launch {
            val timeSheetFlow =
                addTimeSheetUseCase(dtsEntity, isModified = overwrite)
            timeSheetFlow
                .catch {
                    // A failed add is reported as a RepoError, which the screen shows.
                    idealState.emit(RepoError(it.message))
                }.collect {
                    idealState.emit(it as RepoEvent)
                }
        }
    }

    fun deleteTimeSheet(dtsEntity: DTSEntity) {
        viewModelScope.launch {
            val timeSheetFlow = deleteTimeSheetUseCase(dtsEntity)
            timeSheetFlow
                .catch {
                    // Same as for adds: a failed delete is reported as a RepoError.
                    idealState.emit(RepoError(it.message))
                }.collect {
                    idealState.emit(it as RepoEvent)
                }
        }
    }

    fun loadTimeSheet(vehId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The use case is called directly here, so it runs on Dispatchers.IO.
            val timeSheet = getTimeSheetUseCase(vehId)
            if (timeSheet == null) {
                // Create one if none exist
                timeSheetState.emit(DTSEntity(vehId = vehId))
            } else {
                // Use the stored one
                timeSheetState.emit(timeSheet)
            }
        }
    }
}
