/*
 * Asks the repository for the expense base URL; invoke suspends, so it must run inside a
 * coroutine.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository

class GetExpenseBaseUrlUseCase(
    private val expenseRepository: ExpenseRepository
) {
    suspend operator fun invoke() = expenseRepository.getBaseUrl()
}
