/*
 * Logs a failed service fetch's exception message, printing "null" when absent.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun fetchServicesExceptionHandler(exception: Exception) {
    Log.d("ULF_SERVICE_ERROR", exception.message.toString())
}
