/*
 * Logs a failed trip fetch's exception message, printing "null" when absent.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun fetchTripsExceptionHandler(exception: Exception) {
    Log.d("ULF_TRIP_ERROR", exception.message.toString())
}
