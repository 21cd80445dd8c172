/*
 * Looks up one expense by its id through the repository, suspending until the repository answers;
 * the id is not checked first.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem

class GetExpenseRecordUseCase (
    private val expenseRepository: ExpenseRepository
) {
    /**
     * The result may be null.
     */
    suspend operator fun invoke(expenseId: String): ExpenseItem? = expenseRepository.getRecord(expenseId)
}
