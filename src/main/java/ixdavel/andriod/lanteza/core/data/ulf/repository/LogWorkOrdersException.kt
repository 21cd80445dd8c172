/*
 * Logs a work-order exception's message under the work-order error tag.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun logWorkOrdersException(
    exception: Exception
) {
    Log.d("ULF_WORK_ORDER_ERROR", exception.message.toString())
}
