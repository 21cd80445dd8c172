/*
 * Logs a failed SEM fetch's exception message, printing "null" when absent.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun fetchSemExceptionHandler(exception: Exception) {
    Log.d("ULF_SEM_ERROR", exception.message.toString())
}
