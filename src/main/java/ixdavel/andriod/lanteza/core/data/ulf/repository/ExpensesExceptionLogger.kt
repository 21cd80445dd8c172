/*
 * Writes an expense sync exception's message to the debug log under the expense error tag.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class ExpensesExceptionLogger {
    suspend operator fun invoke(e: Exception) {
        Log.d("ULF_EXPENSE_ERROR", e.message.toString())
    }
}
