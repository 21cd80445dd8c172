/*
 * Logs a DTS exception's message, or "null", at debug level.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class DtsExceptionLogger {
    operator fun invoke(exception: Exception) {
        Log.d("ULF_DTS_ERROR", "${exception.message}")
    }
}
