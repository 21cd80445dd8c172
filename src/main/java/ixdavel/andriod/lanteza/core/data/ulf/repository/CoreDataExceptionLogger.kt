/*
 * Logs a core-data exception's message, or the text "null", at debug level.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class CoreDataExceptionLogger {
    operator fun invoke(exception: Exception) {
        Log.d("ULF_CORE_ERROR", exception.message.toString())
    }
}
