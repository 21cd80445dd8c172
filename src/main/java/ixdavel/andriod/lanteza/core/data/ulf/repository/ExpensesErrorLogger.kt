/*
 * Writes an expense sync error message to the debug log; a null message prints as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class ExpensesErrorLogger {
    suspend operator fun invoke(code: Int, message: String?) {
        Log.d("ULF_EXPENSE_ERROR", message.toString())
    }
}
