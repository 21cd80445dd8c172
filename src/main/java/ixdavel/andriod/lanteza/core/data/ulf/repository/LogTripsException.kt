/*
 * Logs a trips exception's message under the same tag as trips errors.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun logTripsException(
    exception: Exception
) {
    Log.d("ULF_TRIP_ERROR", exception.message.toString())
}
