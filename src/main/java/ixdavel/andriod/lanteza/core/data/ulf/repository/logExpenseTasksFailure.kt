/*
 * Logs an expense-task failure message, and a null message logs as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

//ExpenseTasks
private suspend fun logExpenseTasksFailure(code: Int, message: String?) {
    Log.d("ULF_EXPENSE_TASK_ERROR", message.toString())
}
