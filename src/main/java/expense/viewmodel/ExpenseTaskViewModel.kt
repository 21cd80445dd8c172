/*
 * Keeps one vehicle's editable list of expense tasks while an expense is edited, along with that
 * vehicle's ExpenseTaskItem list, the tax and discount amounts, and a save status. initialize must
 * run first. It sets vehicleId, copies the incoming tasks, takes tax and discount from the
 * ExpenseEditor, and then loads the vehicle's tasks. addTask, removeTask and updateTask each build
 * a new ListWrapper from a copy of the current list and mark the list dirty. subtotal and total
 * are recomputed from that list on every read. saveTask streams use-case events into statusFlow
 * and reloads the vehicle's tasks when the stream ends.
 */
package expense.viewmodel

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.format.DecimalDefaults

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseTaskUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper


class ExpenseTaskViewModel(
    savedStateHandle: SavedStateHandle,
    private val getExpenseTasksForVehicleUseCase: GetExpenseTasksForVehicleUseCase,
    private val addExpenseTaskUseCase: AddExpenseTaskUseCase
) : ViewModel() {

    /**
     * Set only by initialize to the editor whose tax and discount were copied in.
     */
    var tasksCallback: ExpenseEditor? = null
        private set

    private val statusState = MutableStateFlow<Any?>(RepoIdeal)
    val statusFlow: StateFlow<Any?> = statusState.asStateFlow()

    private val expenseTasksState = MutableStateFlow<List<ExpenseTaskItem>>(emptyList())
    val expenseTasksFlow: StateFlow<List<ExpenseTaskItem>> = expenseTasksState.asStateFlow()

    private val tasksWrapperState = MutableStateFlow(ListWrapper<ExpenseItemTask>())
    val tasksWrapperFlow: StateFlow<ListWrapper<ExpenseItemTask>> = tasksWrapperState.asStateFlow()

    private val addedIndexEvents = MutableSharedFlow<Int>()
    val addedIndexFlow: SharedFlow<Int> = addedIndexEvents.asSharedFlow()

    lateinit var loadingState: MutableStateFlow<Any?>

    var vehicleId: String = ""
        private set

    /**
     * Reads vehicleId at call time, so before initialize it queries with an empty id; the result
     * replaces the whole list.
     */
    fun loadExpenseTasks() {
        viewModelScope.launch(Dispatchers.IO) {
            expenseTasksState.emit(getExpenseTasksForVehicleUseCase(vehicleId))
        }
    }

    fun searchExpenseTasks(str: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null query is sent as an empty string.
            expenseTasksState.emit(getExpenseTasksForVehicleUseCase(vehicleId, str ?: ""))
        }
    }

    /**
     * Becomes true only when initialize receives an empty task list; adding tasks later does not
     * reset it.
     */
    var isEmpty: Boolean = false

    /**
     * Set by addTask, removeTask and updateTask, and cleared by initialize or
     * setTasksDirty(false).
     */
    private var isDirty: Boolean = false

    fun isTasksDirty(): Boolean {
        return isDirty
    }

    fun setTasksDirty(dirty: Boolean) {
        isDirty = dirty
    }

    private val discount = MutableStateFlow(DecimalDefaults.defaultAmount())
    private val tax = MutableStateFlow(DecimalDefaults.defaultAmount())

    /**
     * Both are exposed as mutable flows, so writes from outside change total directly.
     */
    val discountFlow: MutableStateFlow<BigDecimal> get() = discount
    val taxAmount: MutableStateFlow<BigDecimal> get() = tax
    val tasks: List<ExpenseItemTask> get() = tasksWrapperState.value.data
    /**
     * For tasks costing 10 and 5 with tax 2 and discount 3, this gives 15 + 2 - 3 = 14.
     */
    val total: BigDecimal get() = subtotal.add(tax.value).subtract(discount.value)
    val subtotal: BigDecimal
        get() {
            // Starts at zero, so an empty list yields 0.
            var subtotal = BigDecimal(0)
            for (expenseItemTask in tasks) {
                subtotal = subtotal.add(expenseItemTask.totalCost)
            }
            return subtotal
        }

    fun addTask(task: ExpenseTaskItem) {
        val newTask = ExpenseItemTask(
            taskId = task.expenseTaskId,
            taskName = task.expenseTaskName,
            totalCost = DecimalDefaults.defaultAmount()
        )
        val mutableTasks = tasksWrapperState.value.data.toMutableList()
        mutableTasks.add(newTask)
        tasksWrapperState.value = ListWrapper(mutableTasks)
        isDirty = true
        // The shared flow has no replay, so if nothing is collecting, the new index (2 when two
        // tasks already existed) is lost.
        viewModelScope.launch {
            addedIndexEvents.emit(mutableTasks.size - 1)
        }
    }

    fun removeTask(task: ExpenseItemTask) {
        val mutableTasks = tasksWrapperState.value.data.toMutableList()
        // Only the first element equal to task is removed; an absent task leaves the list
        // unchanged but still marks it dirty.
        mutableTasks.remove(task)
        tasksWrapperState.value = ListWrapper(mutableTasks)
        isDirty = true
    }

    fun initialize(
        expenseTasks: List<ExpenseItemTask>,
        vehicleId: String,
        expenseViewModel: ExpenseEditor
    ) {
        this.isEmpty = false
        isDirty = false
        this.vehicleId = vehicleId
        // Each task is copied, so replacing fields here does not change the caller's objects.
        tasksWrapperState.value = ListWrapper(expenseTasks.map { it.copy() })
        discount.value = expenseViewModel.getTaxAndDiscount().discount
        tax.value = expenseViewModel.getTaxAndDiscount().tax
        this.tasksCallback = expenseViewModel
        // Runs after vehicleId is assigned, so the query uses the new id.
        loadExpenseTasks()
        if (expenseTasks.isEmpty()) {
            this.isEmpty = true
        }
    }

    fun updateTask(i: Int, task: ExpenseItemTask) {
        val mutableTasks = tasksWrapperState.value.data.toMutableList()
        // Throws if i is outside the current list.
        mutableTasks[i] = task
        tasksWrapperState.value = ListWrapper(mutableTasks)
        isDirty = true
    }

    fun saveTask(task: ExpenseTaskEntity) {
        // Reset before the use case runs, so collectors do not see the previous save's result.
        statusState.value = RepoIdeal
        viewModelScope.launch(Dispatchers.IO) {
            addExpenseTaskUseCase(task)
                .onCompletion { cause ->
                    // keep the final status unless the flow failed, and reload the vehicle's tasks
                    if (cause != null) statusState.emit(RepoIdeal)
                    loadExpenseTasks()
                }
                .collect { repoEvent ->
                    statusState.emit(repoEvent)
                }
        }
    }
}
