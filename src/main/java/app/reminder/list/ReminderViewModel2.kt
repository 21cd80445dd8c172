/*
 * Backs a reminder edit screen. A navigation argument held in saved state picks the reminder
 * record. Loading it fills the reminder flow, then the vehicle's service tasks and its maximum
 * odometer. The screen reads four state flows: the reminder, the repository event, the task list
 * and the max odometer. Add, edit and delete send their repository events to the event flow, and
 * fall back to RepoIdeal on failure. Task loading must follow the reminder load, because matching
 * the selected task reads the stored reminder's serviceTaskId.
 */
package app.reminder.list

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.reminders.ServiceRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.AddReminderUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.DeleteReminderUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.EditReminderUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetReminderRecordUseCase
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceTaskUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase

class ReminderViewModel2(
    savedStateHandle: SavedStateHandle,
    private val serviceTasksForVehicleUseCase: GetServiceTasksForVehicleUseCase,
    private val reminderRecordUseCase: GetReminderRecordUseCase,
    private val maxOdoFromDbUseCase: GetMaxOdoFromDBUseCase,
    private val addReminderUseCase: AddReminderUseCase,
    private val editReminderUseCase: EditReminderUseCase,
    private val deleteReminderUseCase: DeleteReminderUseCase,
    private val addServiceTaskUseCase: AddServiceTaskUseCase
) : ViewModel() {

    //State Flows
    private val idealState = MutableStateFlow<RepoEvent>(RepoIdeal)
    /**
     * Read-only views like this one let the screen collect state, while only this class emits into
     * the mutable flows.
     */
    private var idealFlow = idealState.asStateFlow()
    /**
     * Holds a default empty item until loadReminder or the screen supplies one.
     */
    private val reminderState = MutableStateFlow(ReminderServiceItem())
    private val reminderFlow = reminderState.asStateFlow()
    private val serviceTasksState = MutableStateFlow<List<ServiceTaskListItem>>(emptyList())
    private var servicesTasksFlow = serviceTasksState.asStateFlow()
    /**
     * Stays null until loadMaxOdo stores a value. selectServiceTask skips the first-reminder
     * calculation while it is null.
     */
    private val maxOdoState = MutableStateFlow<VehicleMaxOdoEntity?>(null)
    private val maxOdoFlow = maxOdoState.asStateFlow()

    /**
     * LiveData keyed by the EditReminder route's argument name, so every new value of that
     * argument reloads the reminder.
     */
    private val serviceRecordId =
        savedStateHandle.getLiveData<String>(ServiceRoutes.EditReminder.getArgumentName())
    private val serviceRecordIdObserver = Observer<String?> { s ->

        onVehicleIdChanged(s)
    }


    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        serviceRecordId.observeForever(serviceRecordIdObserver)


    }

    override fun onCleared() {
        // Without this removal, the saved-state LiveData would keep the observer after the
        // ViewModel is cleared.
        serviceRecordId.removeObserver(serviceRecordIdObserver)
        super.onCleared()
    }

    /**
     * A null argument loads nothing, so the reminder keeps its default item.
     */
    private fun onVehicleIdChanged(s: String?) {
        //Load the corresponding reminder

        if (s != null) {
            loadReminder(s)
        }

    }


    private fun loadReminder(c: String) {
        // The reminder is stored first, because reconcileServiceTasks reads the stored
        // serviceTaskId to keep or clear the task selection.
        viewModelScope.launch(Dispatchers.Main) {
            val reminderSeriveItem =
                reminderRecordUseCase.getReminderService(c)
            updateReminderState(reminderSeriveItem)
            reconcileServiceTasks(reminderSeriveItem.vehId)
            loadMaxOdo(reminderSeriveItem.vehId)

        }
    }

    fun addReminder(reminder: ReminderServiceItem) {
        viewModelScope.launch(Dispatchers.Main) {

            // catch turns any upstream failure into RepoIdeal, which puts the event flow back to
            // idle. Each event the use case emits is forwarded as it arrives.
            addReminderUseCase.addServiceReminder(reminder).catch {
                idealState.emit(
                    RepoIdeal
                )
            }.collect {
                idealState.emit(it)
            }
        }

    }

    fun deleteReminder(reminder: ReminderServiceItem) {
        viewModelScope.launch(Dispatchers.Main) {
            // Same error and event handling as addReminder.
            deleteReminderUseCase.deleteServiceReminder(reminder).catch {
                idealState.emit(
                    RepoIdeal
                )
            }.collect {
                idealState.emit(it)
            }
        }
    }

    fun editReminder(reminder: ReminderServiceItem) {
        viewModelScope.launch(Dispatchers.Main) {

            // Same error and event handling as addReminder.
            editReminderUseCase.editServiceReminder(reminder).catch {
                idealState.emit(
                    RepoIdeal
                )
            }.collect {
                idealState.emit(it)
            }
        }

    }


    fun getReminderFlow(): StateFlow<ReminderServiceItem> {
        return reminderFlow
    }

    fun getIdealFlow(): StateFlow<RepoEvent> {
        return idealFlow
    }

    fun getServiceTasksFlow(): StateFlow<List<ServiceTaskListItem>> {
        return servicesTasksFlow
    }

    fun reconcileServiceTasks(
        vehicleId: String
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // With an empty vehicle id, both the task list and the reminder stay unchanged.
            if (vehicleId.isEmpty())
                return@launch

            val serviceTaskList =
                serviceTasksForVehicleUseCase.invoke(vehicleId)
            serviceTasksState.emit(serviceTaskList)
            // Keeps the reminder's task only if the vehicle still has it. For example, with tasks
            // "a" and "b" and a selected "b", serviceTaskListItem is set to b's entry. With a
            // selected "c", both serviceTaskId and serviceTaskListItem are cleared.
            if (serviceTaskList.map { it.serviceTaskId }
                    .contains(getReminderFlow().value.serviceTaskId)) {
                //Add Service Item
                updateReminderState(
                    getReminderFlow().value.copy(
                        serviceTaskListItem = serviceTaskList.first {
                            it.serviceTaskId == getReminderFlow().value.serviceTaskId
                        }
                    )
                )
            } else {
                //Clear Service Item
                updateReminderState(
                    getReminderFlow().value.copy(
                        serviceTaskId = null,
                        serviceTaskListItem = null
                    )
                )
            }
        }
    }

    /**
     * A non-empty query only replaces the task list with the filtered results and leaves the
     * reminder alone. A null or empty query reloads the full list through reconcileServiceTasks,
     * which also re-checks the reminder's selection.
     */
    fun loadServiceTasks(vehicleId: String, query: String?) {
        if (vehicleId.isEmpty())
            return

        if (!query.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                val serviceList =
                    serviceTasksForVehicleUseCase(vehicleId, query)
                serviceTasksState.update { serviceList }
            }
        } else {
            reconcileServiceTasks(vehicleId)
        }
    }

    fun getMaxOdoFlow(): StateFlow<VehicleMaxOdoEntity?> {
        return maxOdoFlow
    }

    fun loadMaxOdo(vehId: String) {
        viewModelScope.launch(Dispatchers.Main) {

            // Skips the query when the stored value already belongs to this vehicle. For example,
            // if "v1" is stored and "v1" is asked for, the database is not read again.
            if (maxOdoState.value?.vehId == vehId) {
                return@launch
            } else {
                maxOdoState.emit(maxOdoFromDbUseCase.invoke(vehId))
            }
        }

    }

    /**
     * Adds a recurring service task of that name for the vehicle (the sheet's add field), then
     * reloads the vehicle's tasks. The result is not put on the reminder's event flow, whose
     * success closes the screen.
     */
    fun addServiceTask(vehId: String, serviceTaskName: String) {
        if (vehId.isEmpty() || serviceTaskName.isBlank())
            return
        viewModelScope.launch(Dispatchers.Main) {
            // collect with an empty body drains the flow, so the insert finishes before the task
            // list is reloaded.
            addServiceTaskUseCase(ServiceTaskEntity(serviceTaskName = serviceTaskName, vehId = vehId, recurring = 1))
                .collect { }
            reconcileServiceTasks(vehId)
        }
    }

    fun selectServiceTask(serviceTaskListItem: ServiceTaskListItem) {
        // Works on a copy and then emits it, so the item already held by reminderState is not
        // changed in place. A StateFlow only emits a value that differs by equality.
        val existingReminderItem = reminderFlow.value.copy()
        existingReminderItem.serviceTaskId = serviceTaskListItem.serviceTaskId
        existingReminderItem.serviceTaskListItem = serviceTaskListItem
        // Once loadMaxOdo has stored a value, the first reminder is worked out from that
        // vehicle's max odometer.
        maxOdoState.value?.let { existingReminderItem.calculateFirstReminder(it.maxOdo) }
        updateReminderState(existingReminderItem)
    }

    /**
     * Replaces the whole item, so the last caller wins over any earlier update.
     */
    fun updateReminderState(reminderServiceItem: ReminderServiceItem) {
        reminderState.update { reminderServiceItem }
    }
}
