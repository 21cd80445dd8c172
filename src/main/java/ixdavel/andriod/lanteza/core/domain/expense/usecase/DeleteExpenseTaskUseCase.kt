/*
 * Hands an expense task entity straight to the repository for deletion; no checks are made here
 * and the call does not suspend.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase

import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository

class DeleteExpenseTaskUseCase(
    private val expenseRepository: ExpenseRepository
) {
    operator fun invoke(expenseTaskEntity: ExpenseTaskEntity) =
        expenseRepository.deleteExpenseTask(expenseTaskEntity)
}
