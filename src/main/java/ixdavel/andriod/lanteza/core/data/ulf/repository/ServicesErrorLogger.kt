/*
 * Logs an exception's message at debug level under the ULF_SERVICE_ERROR tag.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal val servicesErrorLogger: suspend (Exception) -> Unit = { e: Exception ->
    Log.d("ULF_SERVICE_ERROR", e.message.toString())
}
