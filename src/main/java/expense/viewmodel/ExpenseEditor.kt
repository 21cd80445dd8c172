package expense.viewmodel

import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
import java.math.BigDecimal

/**
 * The expense form that the task screen (ExpenseTaskViewModel) reads its tax and discount from
 * and hands the edited tasks and totals back to; ExpenseViewModel is the one.
 */
interface ExpenseEditor {
    fun getTaxAndDiscount(): ExpenseCostDetails

    fun updateTaxAndDiscount(tax: BigDecimal, discount: BigDecimal)

    fun updateTasks(tasks: List<ExpenseItemTask>)
}
