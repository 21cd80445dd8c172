/*
 * Logs a batches exception's message at debug level under the error tag.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun TimeULFRepositoryImpl.logBatchesException(e: Exception) {
    Log.d("ULF_BATCHES_ERROR", e.message.toString())
}
