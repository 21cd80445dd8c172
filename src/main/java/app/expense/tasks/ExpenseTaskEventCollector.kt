/*
 * Reacts to one repository event. If the event succeeded with an ExpenseTaskEntity, it converts
 * the entity to a task item, adds it through the task view model and sets the dialog flag to
 * false. Errors are passed to the dashboard snackbar.
 */
package app.expense.tasks

import androidx.compose.runtime.MutableState
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.domain.expense.model.toExpenseTaskItem
import app.auth.ui.DashboardViewModel
import expense.viewmodel.ExpenseTaskViewModel

internal class ExpenseTaskEventCollector(
    private val viewModel: ExpenseTaskViewModel,
    private val dialogState: MutableState<Boolean>,
    private val dashboardViewModel: DashboardViewModel
) {

    internal suspend operator fun invoke(event: RepoEvent) {
        when (event) {
            is RepoSuccessWithData<*> -> {
                val data = event.data
                // A success whose payload has any other type is ignored, so no task is added and
                // the dialog flag stays as it was.
                if (data is ExpenseTaskEntity) {
                    event.message
                    viewModel.addTask(data.toExpenseTaskItem())
                    // Setting the flag to false after the add means the dialog is only dismissed
                    // once a task has been recorded.
                    dialogState.value = false
                }
            }
            else -> {}
        }

        // Errors are reported for every event, independent of the success branch above.
        event.onError { error ->
            dashboardViewModel.showSnackBarDefault(error)
        }
    }

}
