/*
 * Logs the message of an exception raised while handling expense tasks.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

private suspend fun logExpenseTasksException(e: Exception) {
    Log.d("ULF_EXPENSE_TASK_ERROR", e.message.toString())
}
