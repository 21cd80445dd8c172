/*
 * Logs a work-order error message under ULF_WORK_ORDER_ERROR; a null message prints as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal suspend fun logWorkOrdersError(
    code: Int,
    message: String?
) {
    Log.d("ULF_WORK_ORDER_ERROR", message.toString())
}
