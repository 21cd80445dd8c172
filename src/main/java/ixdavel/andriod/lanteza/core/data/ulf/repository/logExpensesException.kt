/*
 * Logs an expenses exception's message at debug level under the error tag.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun TimeULFRepositoryImpl.logExpensesException(e: Exception) {
    Log.d("ULF_EXPENSE_ERROR", e.message.toString())
}
