/*
 * Writes a core-data error code and message to the Android debug log.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class CoreDataErrorCodeLogger {
    operator fun invoke(code: Int, message: String?) {
        Log.d("ULF_CORE_ERROR", "$code : $message")
    }
}
