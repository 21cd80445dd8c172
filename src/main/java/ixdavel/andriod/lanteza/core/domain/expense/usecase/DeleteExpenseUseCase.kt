/*
 * Passes an expense item straight to the repository's deleteRecord, without checks and without
 * suspending.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem

class DeleteExpenseUseCase(
    private val expenseRepository: ExpenseRepository,
) {
    operator fun invoke(expenseItem: ExpenseItem) = expenseRepository.deleteRecord(expenseItem)
}
