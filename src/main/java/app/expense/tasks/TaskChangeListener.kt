/*
 * Passes each changed task to the view model's update, together with the list index fixed when
 * this listener was built.
 */
package app.expense.tasks

import expense.viewmodel.ExpenseTaskViewModel
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask

class TaskChangeListener(
    private val viewModel: ExpenseTaskViewModel,
    private val index: Int
) {

    fun onTaskChanged(task: ExpenseItemTask) {
        viewModel.updateTask(index, task)
    }

}
