/*
 * Maps a stored expense task to its display item; a null comment becomes an empty string, while
 * isChecked and last-expense fields keep their defaults.
 */
package ixdavel.andriod.lanteza.core.domain.expense.model

import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity

fun ExpenseTaskEntity.toExpenseTaskItem(): ExpenseTaskItem {
    return ExpenseTaskItem(
        expenseTaskId = expenseTaskId,
        expenseTaskName = expenseTaskName,
        comments = comments?:"",
        isRecurring = recurring,
        forAllVeh = vehId,
        syncStatus = syncStatus
    )
}
