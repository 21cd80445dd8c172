/*
 * Forwards an edited expense task entity unchanged to the repository; the call does not suspend
 * and returns the repository's result.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase

import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository

class EditExpenseTaskUseCase(
    private val expenseRepository: ExpenseRepository
) {
    operator fun invoke(expenseTaskEntity: ExpenseTaskEntity) =
        expenseRepository.editExpenseTask(expenseTaskEntity)
}
