/*
 * Logs an exception's message at debug level; a missing message prints as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

class WorkOrderExceptionLogger {
    fun log(e: Exception) {
        Log.d("ULF_WORK_ORDER_ERROR", e.message.toString())
    }
}
