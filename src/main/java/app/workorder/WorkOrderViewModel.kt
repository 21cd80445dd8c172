/*
 * Holds the state of one work order screen: the current WorkOrderItem, the selected assistant
 * technicians, and the issues, service tasks and base URL for that order. Loading starts from
 * saved-state arguments. An edit route id fetches the record, while an add-for-issue route carries
 * URL-encoded JSON that is parsed locally; both paths then load service tasks and issues by
 * vehicle id. Add, edit, delete, close and pause report through eventFlow, while accept and resume
 * report through closeEventFlow and reload the record on success. Tax, discount and service
 * changes replace the item in _workOrderFlow and recompute its totals.
 */
package app.workorder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.viewmodel.VehicleGroupListingViewModel
import app.workorder.ui.WorkOrderRoute
import com.squareup.moshi.Moshi
import java.math.BigDecimal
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
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetIssueBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTotalCost
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.IssueWorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.toWorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.AddWorkOrderUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.DeleteWorkOrderUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.EditWorkOrderUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetIssuesWithVehIdForWorkOrderUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderNumberUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.GetWorkOrderRecordUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.UpdateWorkOrderStatusUseCase

/**
 * The overrides getTotalCost, updateTaxAndDiscount and setServices fulfil
 * VehicleGroupListingViewModel, so shared service-listing code reads and changes this view model's
 * cost state.
 */
class WorkOrderViewModel(
    savedStateHandle: SavedStateHandle,
    private val workOrderBaseUrlUseCase: GetWorkOrderBaseUrlUseCase,
    private val issueBaseUrlUseCase: GetIssueBaseUrlUseCase,
    private val workOrderNumberUseCase: GetWorkOrderNumberUseCase,
    private val workOrderRecordUseCase: GetWorkOrderRecordUseCase,
    private val serviceTasksUseCase: GetServiceTasksForVehicleUseCase,
    private val issuesUseCase: GetIssuesWithVehIdForWorkOrderUseCase,
    private val addWorkOrderUseCase: AddWorkOrderUseCase,
    private val editWorkOrderUseCase: EditWorkOrderUseCase,
    private val deleteWorkOrderUseCase: DeleteWorkOrderUseCase,
    private val updateWorkOrderStatusUseCase: UpdateWorkOrderStatusUseCase,
    private val moshi: Moshi
) : ViewModel(), VehicleGroupListingViewModel {

    /**
     * Stays empty until fetchWorkOrderBaseUrl runs, then holds the fetched URL followed by the
     * work order id and a slash.
     */
    private val _baseUrl = MutableStateFlow("")
    val baseUrl: StateFlow<String> = _baseUrl.asStateFlow()

    /**
     * Mirrors each value emitted by issueBaseUrlUseCase and stays empty until the first emission.
     */
    private val _vehicleId = MutableStateFlow("")
    val vehicleIdFlow: StateFlow<String> = _vehicleId.asStateFlow()

    /**
     * Starts at RepoIdeal and is overwritten by each add, edit, delete, close or pause event. As a
     * StateFlow, an event equal to the current value is not delivered again.
     */
    private val _eventFlow = MutableStateFlow<RepoEvent>(RepoIdeal)
    val eventFlow: StateFlow<RepoEvent> = _eventFlow.asStateFlow()

    /**
     * Only acceptWorkOrder and resumeWorkOrder write here, so their results stay separate from
     * eventFlow.
     */
    private val _closeEventFlow = MutableStateFlow<RepoEvent>(RepoIdeal)
    val closeEventFlow: StateFlow<RepoEvent> = _closeEventFlow.asStateFlow()

    /**
     * Holds a default WorkOrderItem until a route argument loads a real one.
     */
    private val _workOrderFlow = MutableStateFlow(WorkOrderItem())

    val workOrderFlow = _workOrderFlow.asStateFlow()

    /**
     * Receives the issue list from loadIssues; an empty vehicle id leaves the previous list in
     * place.
     */
    private val technicianFlow = MutableStateFlow<List<IssueItem>>(emptyList())

    val techniciansFlow: StateFlow<List<IssueItem>> = technicianFlow.asStateFlow()


    private val _servicesFlow = MutableStateFlow<List<ServiceTaskListItem>>(emptyList())
    val servicesFlow = _servicesFlow.asStateFlow()

    /**
     * This mutable list is what toggleUser edits. selectedUserFlow only ever receives toList()
     * snapshots of it, so collectors never see a list that later changes.
     */
    private val selectedUserItems = arrayListOf<UserListItem>()
    private val selectedUserFlow = MutableStateFlow(ListWrapper<UserListItem>())

    val selectedUsersFlow = selectedUserFlow.asStateFlow()

    init {
        // Each non-null id loads the record and also builds the base URL for that id; a null value
        // does nothing.
        savedStateHandle.getLiveData<String>(WorkOrderRoute.EditWorkOrder.getArgumentName()).observeForever { workOrderId ->
            if(workOrderId != null) {
                loadWorkOrder(workOrderId)
                fetchWorkOrderBaseUrl(workOrderId)
            }
        }

        // Receives the URL-encoded JSON of an IssueWorkOrderItem, used when a work order is
        // created from an issue.
        savedStateHandle.getLiveData<String>(WorkOrderRoute.AddWorkOrderForIssue.getArgumentName()).observeForever { workOrderJson ->
            if(workOrderJson != null) {
                loadWorkOrderFromJson(workOrderJson)
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            issueBaseUrlUseCase()
                .collectLatest { vehicleId ->
                    _vehicleId.emit(vehicleId)
                }
        }
    }

    /**
     * Exceptions from the use case become a RepoError carrying the throwable's message; every
     * other event is forwarded unchanged. The other mutation methods follow the same pattern.
     */
    fun addWorkOrder(workOrderItem: WorkOrderItem) {
        viewModelScope.launch(Dispatchers.Main) {
            addWorkOrderUseCase(workOrderItem)
                .catch {
                    _eventFlow.emit(RepoError(it.message))
                }
                .collectLatest { repoEvent ->
                    _eventFlow.emit(repoEvent)
                }
        }
    }

    fun closeWorkOrder(workOrderItem: WorkOrderItem, addHistoryRecord: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            updateWorkOrderStatusUseCase.closeWorkOrder(workOrderItem, addHistoryRecord)
                .catch {
                    _eventFlow.emit(RepoError(it.message))
                }
                .collectLatest { repoEvent ->
                    _eventFlow.emit(repoEvent)
                }
        }
    }

    fun deleteWorkOrder(
        workOrderItem: WorkOrderItem,
        deleteRelatedIssues: Boolean,
        addHistoryRecord: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            deleteWorkOrderUseCase(workOrderItem, deleteRelatedIssues, addHistoryRecord)
                .catch {
                    _eventFlow.emit(RepoError(it.message))
                }
                .collectLatest { repoEvent ->
                    _eventFlow.emit(repoEvent)
                }
        }
    }

    fun editWorkOrder(workOrderItem: WorkOrderItem) {
        viewModelScope.launch(Dispatchers.Main) {
            editWorkOrderUseCase(workOrderItem)
                .catch {
                    _eventFlow.emit(RepoError(it.message))
                }
                .collectLatest { repoEvent ->
                    _eventFlow.emit(repoEvent)
                }
        }
    }

    /**
     * Only woNumber changes; all other fields of the current item are kept.
     */
    fun generateWorkOrderNumber() {
        viewModelScope.launch(Dispatchers.Main) {
            val workOrderNumber = workOrderNumberUseCase()
            setWorkOrderState(_workOrderFlow.value.copy(woNumber = workOrderNumber))
        }
    }

    /**
     * A blank vehicle id skips the query entirely rather than clearing the list.
     */
    fun loadIssues(workOrderId: String, vehicleId: String, issueName: String) {
        viewModelScope.launch(Dispatchers.Main) {
            if (vehicleId.isNotEmpty()) {
                technicianFlow.emit(issuesUseCase(workOrderId, vehicleId, issueName))
            }
        }
    }

    fun fetchWorkOrderBaseUrl(workOrderId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // collectLatest reacts to every URL the use case emits. For example, url "base/" and
            // id "42" publish "base/42/".
            workOrderBaseUrlUseCase()
                .collectLatest { url ->
                    _baseUrl.emit("$url$workOrderId/")
                }
        }
    }

    fun loadServiceTasks(vehicleId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            if (vehicleId.isNotEmpty()) {
                _servicesFlow.emit(serviceTasksUseCase(vehicleId))
            }
        }
    }

    /**
     * Publishes the fetched record, loads service tasks and issues for its vehicle, and resets the
     * assistant selection to match the record. Issues are requested with an empty issueName.
     */
    private fun loadWorkOrder(workOrderId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val workOrder = workOrderRecordUseCase(workOrderId)

            _workOrderFlow.emit(workOrder)
            setWorkOrderState(workOrder)
            loadServiceTasks(workOrder.vehId)
            // Resetting the list here means later toggleUser calls start from the saved
            // assistants, not from an earlier selection.
            selectedUserItems.apply {
                clear()
                addAll(workOrder.assistantTechnician)
            }

            selectedUserFlow.value =
                selectedUserFlow.value.copy(data = workOrder.assistantTechnician.toList())

            loadIssues(workOrder.workOrderId, workOrder.vehId, "")
        }
    }

    /**
     * Runs synchronously on the caller: it URL-decodes the argument as UTF-8, parses it with Moshi
     * and converts it with toWorkOrderItem. A JSON null throws at the !! assertion. The assistant
     * selection is not touched on this path.
     */
    private fun loadWorkOrderFromJson(workOrderJson: String) {
        val workOrderItem =
            moshi.adapter(IssueWorkOrderItem::class.java)
                .fromJson(URLDecoder.decode(workOrderJson, StandardCharsets.UTF_8.toString()))!!.toWorkOrderItem()
        setWorkOrderState(workOrderItem)
        loadServiceTasks(workOrderItem.vehId)
        loadIssues(workOrderItem.workOrderId, workOrderItem.vehId, "")
    }

    /**
     * Re-reads the record by the id currently held in state, then repeats the load steps except
     * the selection reset.
     */
    private fun refreshWorkOrder() {
        viewModelScope.launch(Dispatchers.Main) {
            val workOrderId = _workOrderFlow.value.workOrderId

            val workOrder = workOrderRecordUseCase(workOrderId)

            _workOrderFlow.emit(workOrder)
            setWorkOrderState(workOrder)
            loadServiceTasks(workOrder.vehId)
            loadIssues(workOrder.workOrderId, workOrder.vehId, "")
        }
    }

    fun pauseWorkOrder(workOrderItem: WorkOrderItem, pauseReason: String) {
        viewModelScope.launch(Dispatchers.Main) {
            updateWorkOrderStatusUseCase.pauseWorkOrder(workOrderItem, pauseReason)
                .catch {
                    _eventFlow.emit(RepoError(it.message))
                }
                .collectLatest { repoEvent ->
                    _eventFlow.emit(repoEvent)
                }
        }
    }

    /**
     * Returns the cost of the item currently held, as last set by setServices or
     * updateTaxAndDiscount.
     */
    override fun getTotalCost(): ServiceTotalCost {
        return _workOrderFlow.value.serviceTotalCost
    }

    fun resumeWorkOrder(workOrderItem: WorkOrderItem) {
        viewModelScope.launch(Dispatchers.Main) {
            updateWorkOrderStatusUseCase.resumeWorkOrder(workOrderItem)
                .catch {
                    _closeEventFlow.emit(RepoError(it.message))
                }
                .collectLatest { repoEvent ->
                    _closeEventFlow.emit(repoEvent)

                    // The reload happens only on RepoSuccess, so a failed resume leaves the shown
                    // item unchanged.
                    if (repoEvent is RepoSuccess) {
                        refreshWorkOrder()
                    }
                }
        }
    }

    override fun updateTaxAndDiscount(tax: BigDecimal, discount: BigDecimal) {
        // Works on oldValue.serviceTotalCost.copy() instead of the original object, then sets tax
        // and discount on that copy before updateTotalCost runs on the new item.
        _workOrderFlow.update { oldValue ->
            oldValue.copy(serviceTotalCost = oldValue.serviceTotalCost.copy()).apply {
                serviceTotalCost.tax = tax
                serviceTotalCost.discount = discount
                updateTotalCost()
            }
        }
    }

    fun setWorkOrderState(workOrderItem: WorkOrderItem) {
        // Replaces the whole item; the old value is ignored.
        _workOrderFlow.update { oldValue -> workOrderItem }
    }

    /**
     * false removes the user (a no-op if absent); true adds the user only when missing, so the
     * list holds no duplicates. Either way the new list is copied into assistantTechnician. For
     * example, toggling user A true twice and then false leaves an empty list.
     */
    fun toggleUser(user: UserListItem, isAssigned: Boolean) {
        when (isAssigned) {
            false -> {
                selectedUserItems.remove(user)
                selectedUserFlow.update { oldValue ->
                    oldValue.copy(data = selectedUserItems.toList())
                }
            }
            true -> {
                if (!selectedUserItems.contains(user)) selectedUserItems.add(user)

                selectedUserFlow.update { oldValue ->
                    oldValue.copy(data = selectedUserItems.toList())
                }
            }
        }

        setWorkOrderState(_workOrderFlow.value.copy(assistantTechnician = selectedUserFlow.value.data))
    }

    /**
     * Replaces the service list, then updateTotalCost recalculates the totals from it.
     */
    override fun setServices(services: List<ServiceTaskInfo>) {
        _workOrderFlow.update { oldValue ->
            oldValue.copy(serviceTaskInfos = services).apply {
                updateTotalCost()
            }
        }
    }

    /**
     * Mirrors resumeWorkOrder: results go to closeEventFlow, and a RepoSuccess triggers
     * refreshWorkOrder to show the server's updated record.
     */
    fun acceptWorkOrder(workOrderItem: WorkOrderItem) {
        viewModelScope.launch(Dispatchers.Main) {
            updateWorkOrderStatusUseCase.acceptWorkOrder(workOrderItem)
                .catch {
                    _closeEventFlow.emit(RepoError(it.message))
                }
                .collectLatest { repoEvent ->
                    _closeEventFlow.emit(repoEvent)

                    if (repoEvent is RepoSuccess) {
                        refreshWorkOrder()
                    }
                }
        }
    }
}
