/*
 * Logs the fill-up error message at debug level; null prints "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun TimeULFRepositoryImpl.logFillUpError(code: Int, message: String?) {
    Log.d("ULF_FILLUP_ERROR", message.toString())
}
