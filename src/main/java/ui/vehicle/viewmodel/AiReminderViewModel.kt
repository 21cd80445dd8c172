/*
 * Drives the AI maintenance-schedule screen for a vehicle through two flows: a nullable
 * VehicleScheduleState and a list of selected task UUIDs. loadVehicleSchedule collects the
 * repository flow and turns loading, error and data results into states. On data it preselects
 * every returned task. The toggle and select-all methods change only the selection, and selectAll
 * takes its tasks from whichever state is current. addSelectedReminders keeps the given tasks
 * whose ids are selected, passes them to the use case, and moves to a success state once that
 * reports RepoSuccess.
 */
package ui.vehicle.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIReminderSchedule
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.sfAI.AIRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.AddAIReminderUseCase
import ui.vehicle.state.VehicleScheduleState

class AiReminderViewModel(
    private val savedState: SavedStateHandle,
    private val repository: AIRepository,
    private val addReminderUseCase: AddAIReminderUseCase
) : ViewModel() {

    /**
     * Mutable state flow for transmitting state changing intents, Should only be set within the view model
     */
    private val mutableState = MutableStateFlow<VehicleScheduleState?>(null)

    /**
     * Single immutable state flow for receiving and consuming state changes
     */
    val state: StateFlow<VehicleScheduleState?> =
        mutableState.asStateFlow()

    /**
     * List of task UUIDs to select for adding to the vehicle
     */
    private val mutableSelectedTaskUuids = MutableStateFlow<List<String>>(listOf())
    /**
     * Read-only view of the selection. Toggling goes through a set, so duplicate ids are dropped
     * and a newly checked id is appended at the end.
     */
    val selectedTaskUuids :StateFlow<List<String>> = mutableSelectedTaskUuids.asStateFlow()

    /**
     * Switches to the dismiss-confirmation prompt carrying the tasks and leaves the current
     * selection untouched.
     */
    fun showLoadedTasks(vehicle: VehicleEntity, aiServiceTasks: List<AIServiceTask>) {
        mutableState.value = VehicleScheduleState.VehicleDismissConfirmPrompt(vehicle, aiServiceTasks)
    }

    /**
     * With a null state there are no tasks to find, so selectAll does nothing until another state
     * is set.
     */
    fun clearState() {
        mutableState.value = null
    }
    fun loadVehicleSchedule(vehicle: VehicleEntity) {
        // Collection runs on Dispatchers.Default and is cancelled with viewModelScope. Setting a
        // MutableStateFlow value from that thread is supported.
        viewModelScope.launch(Dispatchers.Default) {
            repository.getVehicleScheduleGPT(vehicle).collect {
                when (it) {
                    RepoLoading -> {
                        mutableState.value =
                            VehicleScheduleState.VehicleScheduleLoading(vehicle)
                    }

                    is RepoError -> {
                        mutableState.value =
                            VehicleScheduleState.VehicleScheduleLoadingFailed(vehicle, it.error)
                    }

                    is RepoSuccessWithData<*> -> {
                        // The data must be an AIReminderSchedule for this cast to succeed.
                        val schedule  = it.data as AIReminderSchedule
                        // Matched tasks come first, then unmatched ones: 2 matched plus 3
                        // unmatched gives a list of 5.
                        val aiServiceTasks = schedule.matchedTasks + schedule.unmatchedTasks
                        // Replaces any earlier selection rather than merging it, so all 5 tasks
                        // from the example start out checked.
                        mutableSelectedTaskUuids.value = aiServiceTasks.map { it.uuid }
                        mutableState.value =
                            VehicleScheduleState.VehicleScheduleList(vehicle, aiServiceTasks )
                    }

                    else -> {}
                }
            }
        }
    }

    fun showScheduledTasks(vehicle: VehicleEntity, aiServiceTasks: List<AIServiceTask>) {
        mutableState.value = VehicleScheduleState.VehicleScheduleList(vehicle, aiServiceTasks)
    }

    /**
     * Adding an id that is already selected, or removing one that is absent, leaves the
     * selection's contents unchanged.
     */
    fun toggleTaskSelection(checked: Boolean, taskUUID: String) {
        if (checked) {
            // Add to the set
            mutableSelectedTaskUuids.value = mutableSelectedTaskUuids.value.toMutableSet().apply { add(taskUUID) }.toList()
        } else {
           // Remove from the set
            mutableSelectedTaskUuids.value = mutableSelectedTaskUuids.value.toMutableSet().apply { remove(taskUUID) }.toList()
        }
    }

    fun selectAll(selectAllTasks: Boolean) {
        // Tasks come from the current state through findTasks; if the state or that result is
        // null, the selection is left as it was.
        val aiServiceTasks = mutableState.value?.findTasks()

        aiServiceTasks?.let { tasks ->
            // Select all tasks by their UUIDs
            if(selectAllTasks){
                mutableSelectedTaskUuids.value = tasks.map { it.uuid }
            } else {
                // Deselect All tasks
                mutableSelectedTaskUuids.value = listOf()
            }
        }
    }

    /**
     * Filters the passed list, not the state, against a snapshot of the selection taken before
     * launching. For example, 5 tasks with 3 selected ids sends 3 tasks to the use case.
     */
    fun addSelectedReminders(vehicle: VehicleEntity, aiServiceTasks: List<AIServiceTask>) {
        val selectedTasks = aiServiceTasks.filter {
            selectedTaskUuids.value.contains(it.uuid)
        }
        viewModelScope.launch(Dispatchers.Default) {
            // Only RepoSuccess changes the state; any other result leaves the screen in its
            // current state.
            addReminderUseCase.invoke(vehicle,selectedTasks).collectLatest {
                when (it) {
                    is RepoSuccess -> {
                        mutableState.value = VehicleScheduleState.VehicleScheduleSuccess(vehicle)
                    }
                    else -> {}
                }
            }
        }
    }
}
