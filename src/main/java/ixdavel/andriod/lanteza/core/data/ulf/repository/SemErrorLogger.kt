/*
 * Logs an exception's message at debug level under the ULF_SEM_ERROR tag.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal val semErrorLogger: suspend (Exception) -> Unit = { e: Exception ->
    Log.d("ULF_SEM_ERROR", e.message.toString())
}
