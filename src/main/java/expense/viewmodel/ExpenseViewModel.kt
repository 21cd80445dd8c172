/*
 * Holds the state of an expense add or edit screen and passes user actions to the expense use
 * cases. Navigation arguments in the SavedStateHandle set up the current ExpenseItem: an expense
 * id loads a stored record, while the vehicle and task arguments prefill a new item. Loading, base
 * URL, repository events and the item itself are exposed as read-only StateFlows. Add, edit and
 * delete each collect a use-case flow on the IO dispatcher and forward each result, or a RepoError
 * on failure, into the event flow. Cost edits through the ExpenseEditor overrides copy the item,
 * recompute its total and publish the copy.
 */
package expense.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseTaskUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.DeleteExpenseUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.EditExpenseUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseRecordUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckAssociationWithTrip
import app.trip.nav.TripRoute
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import screens.expense.ExpenseRoute

class ExpenseViewModel(
    private val savedState: SavedStateHandle,
    private val baseUrlUseCase: GetExpenseBaseUrlUseCase,
    private val expenseRecordUseCase: GetExpenseRecordUseCase,
    private val tasksForVehicleUseCase: GetExpenseTasksForVehicleUseCase,
    private val addTaskUseCase: AddExpenseTaskUseCase,
    private val addExpenseUseCase: AddExpenseUseCase,
    private val editExpenseUseCase: EditExpenseUseCase,
    private val deleteExpenseUseCase: DeleteExpenseUseCase,
    private val checkTripUseCase: CheckAssociationWithTrip
) : ExpenseEditor, ViewModel() {

    /**
     * Starts true. After an expense loads it becomes false only when the expense is linked to a
     * trip, and setLoading can overwrite it at any time.
     */
    private val _loadingFlow = MutableStateFlow(true)
    val loadingFlow = _loadingFlow.asStateFlow()

    private val _baseUrl = MutableStateFlow<String>("")
    val baseUrl = _baseUrl.asStateFlow()

    /**
     * Starts at RepoIdeal. Because this is a StateFlow, emitting an event equal to the current
     * value does not notify collectors again.
     */
    private val _eventFlow = MutableStateFlow<RepoEvent>(RepoIdeal)
    val eventFlow = _eventFlow.asStateFlow()
    private val _expenseItemFlow = MutableStateFlow(ExpenseItem())
    val expenseItemFlow = _expenseItemFlow.asStateFlow()
    /**
     * Read once at construction and may be null; addExpenseForVehicle dereferences it with !!, so
     * that call throws when the argument was absent.
     */
    private val vehicleId = savedState.get<String?>(TripRoute.AddExpense.argNames[0])
    /**
     * Filled by loadTasksForVehicle; the list is replaced wholesale on each load.
     */
    private val _tasksForVehicleFlow = MutableStateFlow<List<ExpenseTaskItem>>(listOf())
    private val tasksForVehicleFlow = _tasksForVehicleFlow.asStateFlow()

    init {
        // These observers have no lifecycle owner. Each fires at once with the current value and
        // again whenever its saved-state key changes, and each handler ignores null.
        savedState.getLiveData<String?>(ExpenseRoute.EditExpense.getIdArgument())
            .observeForever {
                onExpenseIdChanged(it)
            }
        savedState.getLiveData<String?>(TripRoute.AddExpense.argNames[1])
            .observeForever {
                onNameChanged(it)
            }
        savedState.getLiveData<String?>(ExpenseRoute.AddExpenseViaReminder.getNavArguments()[0])
            .observeForever {
                onTaskChanged(it)
            }

        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest publishes every base URL the use case emits; a null emission throws at
            // the !!.
            baseUrlUseCase().collectLatest { _baseUrl.emit(it!!) }
        }
    }

    private fun onTaskChanged(it: String?) {
        if (it != null) {
            // When the task argument is present, the date and odometer arguments must be present
            // too, or the !! throws. The task argument becomes vehId, and the item's task list is
            // replaced by a single task built from date and odometer.
            val date = savedState.get<String?>(ExpenseRoute.AddExpenseViaReminder.getNavArguments()[1])!!
            val odo = savedState.get<String?>(ExpenseRoute.AddExpenseViaReminder.getNavArguments()[2])!!
            val old = _expenseItemFlow.value
            val task = ExpenseItemTask(date, odo)
            setExpenseItem(old.copy(vehId = it, expenseItemTasks = arrayListOf(task)))
        }
    }

    private fun onNameChanged(it: String?) {
        if (it != null) {
            val old = _expenseItemFlow.value
            // This argument is parsed with toLong into expenseDate, so a missing value throws at
            // the !! and a non-numeric one throws NumberFormatException.
            val oId = savedState.get<String?>(TripRoute.AddExpense.argNames[2])!!
            setExpenseItem(old.copy(vehId = it, expenseDate = oId.toLong()))
        }
    }

    private fun onExpenseIdChanged(it: String?) {
        if (it != null) loadExpense(it)
    }

    private fun loadExpense(expenseId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The record must exist, or the !! throws inside the coroutine. The item is published
            // before its vehicle's tasks are requested, so the task lookup uses the loaded vehId.
            val item = expenseRecordUseCase(expenseId)!!
            setExpenseItem(item)
            loadTasksForVehicle(item.vehId)
            _loadingFlow.emit(!checkTripUseCase.isTripExpense(expenseId))
        }
    }

    fun addExpenseItem(expenseItem: ExpenseItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure is reported as a RepoError event, which the screen shows.
            addExpenseUseCase(expenseItem).catch {
                _eventFlow.emit(RepoError(it.message))
            }.collectLatest { _eventFlow.emit(it) }
        }
    }

    fun addExpenseForVehicle(expenseItem: ExpenseItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same flow as addExpenseItem, but the expense is added under the vehicle id taken
            // from the navigation arguments.
            addExpenseUseCase(expenseItem, vehicleId!!).catch {
                _eventFlow.emit(RepoError(it.message))
            }.collectLatest { _eventFlow.emit(it) }
        }
    }

    fun deleteExpense(expenseItem: ExpenseItem) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteExpenseUseCase(expenseItem).catch {
                _eventFlow.emit(RepoError(it.message))
            }.collectLatest { _eventFlow.emit(it) }
        }
    }

    fun editExpense(expenseItem: ExpenseItem) {
        viewModelScope.launch(Dispatchers.IO) {
            editExpenseUseCase(expenseItem).catch {
                _eventFlow.emit(RepoError(it.message))
            }.collectLatest { _eventFlow.emit(it) }
        }
    }

    fun loadTasksForVehicle(vehicleId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty id skips the lookup and leaves the previous task list in place.
            if (vehicleId.isEmpty()) return@launch
            val resultList = tasksForVehicleUseCase(vehicleId)
            _tasksForVehicleFlow.emit(resultList)
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _loadingFlow.emit(loading)
        }
    }

    fun setExpenseItem(expenseItem: ExpenseItem) {
        // The lambda ignores the old value, so this simply replaces the whole item.
        _expenseItemFlow.update { expenseItem }
    }

    override fun getTaxAndDiscount(): ExpenseCostDetails = with(_expenseItemFlow.value) {
        ExpenseCostDetails(tax, discount)
    }

    override fun updateTaxAndDiscount(tax: BigDecimal, discount: BigDecimal) {
        // The total is recomputed on the copy before it is published, so collectors receive the
        // new tax and discount together with the matching total.
        _expenseItemFlow.value.copy(tax = tax, discount = discount).also {
            it.updateTotalCost()
            setExpenseItem(it)
        }
    }

    override fun updateTasks(tasks: List<ExpenseItemTask>) {
        // ArrayList(tasks) gives the item its own list, so later changes to the caller's list do
        // not reach the stored item.
        _expenseItemFlow.value.copy(expenseItemTasks = ArrayList(tasks)).also {
            it.updateTotalCost()
            setExpenseItem(it)
        }
    }
}
