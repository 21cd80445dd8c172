/*
 * Sends an expense item to the repository's editRecord as it is; nothing is validated and the call
 * does not suspend.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem

class EditExpenseUseCase (
    private val expenseRepository: ExpenseRepository
) {
    operator fun invoke(expenseItem: ExpenseItem) = expenseRepository.editRecord(expenseItem)
}
