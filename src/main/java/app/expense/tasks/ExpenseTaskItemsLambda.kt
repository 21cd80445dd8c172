/*
 * Renders the expense task at a given index of a lazy list through ExpenseTaskInfoItem. It passes
 * a copy() of the element, the organisation currency (or an empty string), a remove handler bound
 * to the viewModel, and a change listener bound to viewModel and index.
 */
package app.expense.tasks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import expense.viewmodel.ExpenseTaskViewModel
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask

class ExpenseTaskItemsLambda(
    private val items: List<ExpenseItemTask>,
    private val viewModel: ExpenseTaskViewModel,
    private val organisationState: State<OrganisationEntity?>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        ExpenseTaskInfoItem(
            currency = organisationState.value?.currency ?: "",
            expenseTask = item.copy(),
            onRemove = TaskRemoveReference(viewModel),
            onChanged = TaskChangeListener(viewModel, index),
        )
    }
}
