/*
 * Forwards an expense task entity to the repository unchanged; the call does not suspend and
 * returns whatever the repository returns.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase

import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository

class AddExpenseTaskUseCase(
    private val expenseRepository: ExpenseRepository
) {
    operator fun invoke(expenseTaskEntity: ExpenseTaskEntity) =
        expenseRepository.addExpenseTask(expenseTaskEntity)
}
