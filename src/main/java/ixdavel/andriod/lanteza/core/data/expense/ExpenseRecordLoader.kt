package ixdavel.andriod.lanteza.core.data.expense

import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.expense.model.toExpenseItem

/**
 * Loads an expense record and maps it to the detail view model, with the stored date
 * converted to milliseconds for the UI layer.
 */
internal suspend fun ExpenseRepositoryImpl.loadExpenseRecord(expenseId: String): ExpenseItem {
    val expenseWithContext = expenseDAO.getRecord(expenseId)
    // Resolve the entity's task ids to the expense tasks stored in the database
    val expenseTasks = expenseTaskDAO.getAllInTaskIds(expenseWithContext.entity.expenseTaskIds)

    return expenseWithContext.toExpenseItem(moshi, expenseTasks).apply {
        // The stored date is in seconds, and this mutates the mapped item, e.g. 90 becomes 90000
        // milliseconds.
        expenseDate *= 1000
    }
}
