/*
 * Logs a failed service fetch's message; a null message prints as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun fetchServicesErrorHandler(errorCode: Int, message: String?) {
    Log.d("ULF_SERVICE_ERROR", message.toString())
}
