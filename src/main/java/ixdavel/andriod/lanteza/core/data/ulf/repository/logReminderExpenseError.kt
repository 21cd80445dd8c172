/*
 * Debug-logs the message under the reminder error tag; null prints "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal fun logReminderExpenseError(code: Int, message: String?) {
    Log.d("ULF_REM_SERVICE_ERROR", message.toString())
}
