/*
 * Keeps an editable working copy of a vehicle's service tasks, lets the user add, remove and edit
 * tasks and their parts, and hands the result back to a VehicleGroupListingViewModel. initialize
 * has to run first: it copies the incoming tasks, reads tax and discount from the callback, stores
 * vehicleId and loads the pickable tasks. Each edit publishes a new ListWrapper in taskListFlow
 * and sets isDirty. notifyCallback sends the list and totals back and drops the callback. saveTask
 * stores a task entity for the current vehicle and reports progress through idealFlow.
 */
package app.service.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.DecimalDefaults
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceTaskUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceTaskViewModel(
    savedStateHandle: SavedStateHandle,
    private val getServiceTasksForVehicleUseCase: GetServiceTasksForVehicleUseCase,
    private val addServiceTaskUseCase: AddServiceTaskUseCase,
):ViewModel(), PartsListener {

    private val idealFlow = MutableStateFlow<RepoEvent>(RepoIdeal)
    val idealState = idealFlow.asStateFlow()

    private val serviceTasksFlow = MutableStateFlow(emptyList<ServiceTaskListItem>())
    val serviceTasksState = serviceTasksFlow.asStateFlow()

    private val taskListFlow = MutableStateFlow<ListWrapper<ServiceTaskInfo>>(ListWrapper())
    val taskListState = taskListFlow.asStateFlow()

    /**
     * With no replay, an index emitted while nothing collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<Int>() // emits index
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Set true only by initialize when it gets an empty list; later adds do not reset it.
     */
    var noTasks: Boolean = false

    val taxFlow = MutableStateFlow(DecimalDefaults.DEFAULT)

    var vehicleId : String = ""
    var isDirty: Boolean = false
        private set
    var pendingFlow : MutableStateFlow<Any?>? = null

    private var callback: VehicleGroupListingViewModel? = null

    val discountFlow = MutableStateFlow(DecimalDefaults.DEFAULT)

    /**
     * Reads vehicleId, so it must run after initialize sets it; the result fills the pickable
     * list, not the working list.
     */
    fun loadTasks(){
        viewModelScope.launch(Dispatchers.IO) {
            serviceTasksFlow.emit(getServiceTasksForVehicleUseCase.invoke(vehicleId))
        }
    }

    /**
     * A null or empty filter falls back to the unfiltered load.
     */
    fun filterTasks(filter : String?){
        if (filter.isNullOrEmpty()){
            loadTasks()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            serviceTasksFlow.emit(getServiceTasksForVehicleUseCase.invoke(vehicleId,filter))
        }
    }

    fun addTask(task: ServiceTaskListItem) {
        val tasks = taskListState.value.data
        // Prevent duplicates
        if (tasks.any { it.taskId == task.serviceTaskId }) return
        isDirty = true
        val newList = taskListState.value.data.toMutableList()
        // Construct ServiceTaskInfo from the picked task, other fields keep their defaults
        val taskInfo = ServiceTaskInfo(
            taskId = task.serviceTaskId,
            taskName = task.serviceTaskName
        )
        newList.add(taskInfo)
        // The list is sorted by name, so the new index is looked up after sorting: adding "Brakes"
        // to ["Oil", "Tires"] emits index 0.
        if(newList.size > 1){
            newList.sortBy { it.taskName }
        }
        taskListFlow.value = ListWrapper(newList)
        val newIndex = newList.indexOfFirst { it.taskId == task.serviceTaskId }
        viewModelScope.launch {
            if (newIndex != -1) eventChannel.emit(newIndex)
        }
    }

    /**
     * isDirty is set even when no task has that id.
     */
    fun removeTask(serviceTaskId: String){
        val newList = taskListState.value.data.toMutableList()
        isDirty = true
        newList.removeIf { it.taskId == serviceTaskId }
        taskListFlow.value = ListWrapper(newList)
    }

    fun initialize(
        serviceTasks: List<ServiceTaskInfo>,
        vehicleId: String,
        callback: VehicleGroupListingViewModel
    ) {

        noTasks = false
        isDirty = false
        this.vehicleId = vehicleId
        // Copy current tasks into working list
        val copy = serviceTasks.map { it.copy() }
        taskListFlow.value = ListWrapper(copy)
        discountFlow.value = callback.getTotalCost().discount
        taxFlow.value = callback.getTotalCost().tax
        this.callback = callback
        loadTasks()
        // noTasks is set after loadTasks is launched; the load runs whether or not the list is
        // empty.
        if(serviceTasks.isEmpty()){
            noTasks = true
        }
    }

    /**
     * Notifies the callback of the current task list and totals, then clears it.
     */
    fun notifyCallback() {
        // Send current task list and totals back
        val tasks = taskListFlow.value.data
        callback?.setServices(tasks)
        callback?.updateTaxAndDiscount(taxFlow.value, discountFlow.value)
        // Clearing the callback makes a second call do nothing until initialize supplies a new
        // one.
        callback = null
    }

    /**
     * Replaces the task at [idx] and marks the list as changed.
     */
    fun updateTask(idx: Int, item: ServiceTaskInfo) {
        isDirty = true
        val newList = taskListFlow.value.data.toMutableList()
        // idx must be in range or the list throws IndexOutOfBoundsException, unlike updateParts,
        // which ignores a bad index.
        newList[idx] = item
        taskListFlow.value = ListWrapper(newList)
    }

    /**
     * Replaces the parts of the task at [index] and recalculates its totals.
     */
    override fun updateParts(parts: List<ServicePartInfo>, index: Int) {
        isDirty = true
        val newList = taskListFlow.value.data.toMutableList()
        // An out-of-range index leaves the list unchanged, though isDirty has already been set.
        newList.getOrNull(index)?.let { current ->
            current.copy(servicePartsInfo = parts).run {
                // Totals are recomputed on the new copy, part total before overall total, before
                // it replaces the old entry.
                updateTotalPartCost()
                updateTotalCost()
                newList[index] = this
            }
            taskListFlow.value = ListWrapper(newList)
        }
    }

    fun saveTask(serviceTaskEntity: ServiceTaskEntity) {
        // Mutates the caller's entity so it is stored under the current vehicleId.
        serviceTaskEntity.apply { vehId = vehicleId }
        viewModelScope.launch(Dispatchers.IO) {
            addServiceTaskUseCase.invoke(serviceTaskEntity)
                .catch {
                    // On failure the error is reported and the task list is reloaded.
                    idealFlow.emit(RepoError(it.message))
                    loadTasks()
                }
                .collectLatest {
                    // Each event from the use case is forwarded as is; after a caught error no
                    // further events arrive.
                    idealFlow.emit(it)
                }
        }
    }

}
