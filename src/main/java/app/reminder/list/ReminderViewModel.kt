package app.reminder.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.reminders.ExpenseRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.AddReminderUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.DeleteReminderUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.EditReminderUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetReminderRecordUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase

/**
 * Holds one reminder being created or edited, plus the expense tasks and max odometer record of
 * its vehicle; every load and write runs on Dispatchers.IO inside viewModelScope, so that work is
 * cancelled when the ViewModel is cleared.
 */
class ReminderViewModel(
    savedStateHandle: SavedStateHandle,
    private val getExpenseTasksForVehicleUseCase: GetExpenseTasksForVehicleUseCase,
    private val getReminderRecordUseCase: GetReminderRecordUseCase,
    private val getMaxOdoFromDBUseCase: GetMaxOdoFromDBUseCase,
    private val addReminderUseCase: AddReminderUseCase,
    private val editReminderUseCase: EditReminderUseCase,
    private val deleteReminderUseCase: DeleteReminderUseCase,
) : ViewModel() {

    /**
     * Result of the latest add, edit or delete; it starts at RepoIdeal and goes back to RepoIdeal
     * whenever one of those flows throws.
     */
    private val idealMutable: MutableStateFlow<RepoEvent> = MutableStateFlow(value = RepoIdeal)
    val idealState = idealMutable.asStateFlow()

    private val reminderItemMutable: MutableStateFlow<ReminderExpenseItem> =
        MutableStateFlow(value = ReminderExpenseItem())
    val reminderItem = reminderItemMutable.asStateFlow()

    private val expenseTasksMutable: MutableStateFlow<List<ExpenseTaskItem>> =
        MutableStateFlow(value = listOf())
    val expenseTasks = expenseTasksMutable.asStateFlow()

    /**
     * Stays null until loadMaxOdo emits; its vehId is what lets loadMaxOdo skip a second query for
     * the same vehicle.
     */
    private val maxOdoMutable: MutableStateFlow<VehicleMaxOdoEntity?> =
        MutableStateFlow(value = null)
    val maxOdo2 = maxOdoMutable.asStateFlow()

    /**
     * A null route id is skipped, so the default empty ReminderExpenseItem stays in reminderItem.
     */
    init {
        // Load the reminder whenever the route argument holds an id
        savedStateHandle.getLiveData<String>(
            ExpenseRoutes.EditReminder.getArgumentName()
        ).observeForever { id ->
            if (id != null) loadReminder(id)
        }
    }

    /**
     * The fetched reminder is stored before loadExpenseTasks starts, because loadExpenseTasks
     * matches tasks against reminderItemMutable.value.expenseTaskId; both follow-up loads launch
     * their own coroutines.
     */
    private fun loadReminder(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val reminderItem = getReminderRecordUseCase.getReminderExpense(id)
            updateReminderItem(reminderItem)
            loadExpenseTasks(reminderItem.vehId)
            loadMaxOdo(reminderItem.vehId)
        }
    }

    fun addReminder(reminder: ReminderExpenseItem) {
        viewModelScope.launch(Dispatchers.IO) {

            // Every value the use case emits is forwarded to idealState in order; an exception is
            // caught here and turned into RepoIdeal instead of reaching the scope.
            addReminderUseCase.addExpenseReminder(reminder).catch {
                idealMutable.emit(RepoIdeal)
            }.collect { repoIdeal ->
                idealMutable.emit(repoIdeal)
            }
        }
    }

    fun deleteReminder(reminder: ReminderExpenseItem) {
        viewModelScope.launch(Dispatchers.IO) {

            deleteReminderUseCase.deleteExpenseReminder(reminder).catch {
                idealMutable.emit(RepoIdeal)
            }.collect { repoIdeal ->
                idealMutable.emit(repoIdeal)
            }
        }
    }

    fun editReminder(reminder: ReminderExpenseItem) {
        viewModelScope.launch(Dispatchers.IO) {

            editReminderUseCase.editExpenseReminder(reminder).catch {
                idealMutable.emit(RepoIdeal)
            }.collect { repoIdeal ->
                idealMutable.emit(repoIdeal)
            }
        }
    }

    fun loadExpenseTasks(vehicleId: String) {
        viewModelScope.launch(Dispatchers.IO) {

            // An empty vehicle id returns without touching either flow, so the previous task list
            // and selection stay.
            if (vehicleId.isEmpty()) return@launch
            val expenseTasks = getExpenseTasksForVehicleUseCase.invoke(vehicleId)
            expenseTasksMutable.update {
                expenseTasks
            }

            // Reconciles the current selection with this vehicle's tasks; for example, a reminder
            // on task t1 loaded with tasks [t1, t2] gets t1's full item attached, while loading
            // tasks [t3] clears the task and both last-service fields.
            val list = expenseTasks.map { it.expenseTaskId }
            // A null expenseTaskId is never in the id list, so it always takes the clearing
            // branch.
            if (reminderItemMutable.value.expenseTaskId in list) {
                val expenseTaskItem =
                    expenseTasks.first { it.expenseTaskId == reminderItemMutable.value.expenseTaskId }
                updateReminderItem(
                    reminderItemMutable.value.copy(
                        expenseTaskItem = expenseTaskItem
                    )
                )
            } else {
                updateReminderItem(
                    reminderItemMutable.value.copy(
                        expenseTaskItem = null, expenseTaskId = null,
                        lastDateOfService = null, lastOdoOfService = null
                    )
                )
            }
        }
    }

    /**
     * The search path only replaces the list and does not reconcile the selected task; a null or
     * empty search goes back to loadExpenseTasks, which does.
     */
    fun loadExpenseTasksFiltered(vehicleId: String, search: String?) {

        // Checked on the caller's thread, before any coroutine is launched.
        if (vehicleId.isEmpty()) return
        if (search.isNullOrEmpty()){
            loadExpenseTasks(vehicleId)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {

            val expenseTasks = getExpenseTasksForVehicleUseCase.invoke(vehicleId, search)

            expenseTasksMutable.emit(expenseTasks)
        }
    }

    fun loadMaxOdo(vehId: String) {
        viewModelScope.launch(Dispatchers.IO) {

            // Skips the query when the cached record already belongs to this vehicle; any other
            // vehicle id replaces the cached record.
            if (maxOdoMutable.value?.vehId == vehId) return@launch

            val maxOdoEntity = getMaxOdoFromDBUseCase.invoke(vehId)
            maxOdoMutable.emit(maxOdoEntity)
        }
    }

    fun selectExpenseTask(expenseTaskItem: ExpenseTaskItem) {

        // Changes are made on a copy, so the value currently held by reminderItemMutable is not
        // changed before the update below.
        val copyReminderItem = reminderItemMutable.value.copy()
        copyReminderItem.expenseTaskId = expenseTaskItem.expenseTaskId
        copyReminderItem.expenseTaskItem = expenseTaskItem
        // Once loadMaxOdo has stored a value, the first reminder is worked out from that
        // vehicle's max odometer.
        maxOdoMutable.value?.let { copyReminderItem.calculateFirstReminder(it.maxOdo) }
        updateReminderItem(copyReminderItem)
    }

    /**
     * Replaces the whole value at once; the other methods call this with a fully built item, from
     * the main thread or from IO coroutines.
     */
    fun updateReminderItem(reminderExpenseItem: ReminderExpenseItem) {
        reminderItemMutable.update {
            reminderExpenseItem
        }
    }
}
