/*
 * Debug-logs the exception message under the reminder error tag; null prints "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal fun logReminderExpenseException(e: Exception) {
    Log.d("ULF_REM_SERVICE_ERROR", e.message.toString())
}
