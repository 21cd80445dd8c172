/*
 * Logs a failed trip fetch's message; a null message prints as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun fetchTripsErrorHandler(errorCode: Int, message: String?) {
    Log.d("ULF_TRIP_ERROR", message.toString())
}
