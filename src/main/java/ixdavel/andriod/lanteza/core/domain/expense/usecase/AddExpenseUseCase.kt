/*
 * Sends an expense item to the repository, using the plain record call or the trip-linked call
 * depending on which overload is used.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem

class AddExpenseUseCase(
    private val expenseRepository: ExpenseRepository,
) {
    /**
     * With no trip id, the item goes to addRecord alone.
     */
    operator fun invoke(expenseItem: ExpenseItem) = expenseRepository.addRecord(expenseItem)

    /** Add an expense and associate it with a trip. */
    operator fun invoke(expenseItem: ExpenseItem, tripId: String) =
        expenseRepository.addRecordForTrip(expenseItem, tripId)
}
