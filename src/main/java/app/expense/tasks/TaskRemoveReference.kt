/*
 * Forwards a removal to the view model and identifies the task by the item itself rather than by
 * an index.
 */
package app.expense.tasks

import expense.viewmodel.ExpenseTaskViewModel
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask

class TaskRemoveReference(
    private val viewModel: ExpenseTaskViewModel
) {

    fun onTaskRemove(task: ExpenseItemTask) {
        viewModel.removeTask(task)
    }

}
