/*
 * Logs a trips error message under ULF_TRIP_ERROR; a null message prints as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun logTripsError(
    code: Int,
    message: String?
) {
    Log.d("ULF_TRIP_ERROR", message.toString())
}
