/*
 * Logs a failed SEM fetch's message; a null message prints as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun fetchSemErrorHandler(errorCode: Int, message: String?) {
    Log.d("ULF_SEM_ERROR", message.toString())
}
