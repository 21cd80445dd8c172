/*
 * Writes desc to the debug log; a null desc prints as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

class WorkOrderErrorLogger {
    fun log(code: Int, desc: String?) {
        Log.d("ULF_WORK_ORDER_ERROR", desc.toString())
    }
}
