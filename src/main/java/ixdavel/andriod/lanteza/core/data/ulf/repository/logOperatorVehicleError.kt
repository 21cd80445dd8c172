/*
 * Debug-logs the message under the operator-vehicle error tag; null prints "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal fun logOperatorVehicleError(code: Int, message: String?) {
    Log.d("ULF_OP_VEHICLE_ERROR", message.toString())
}
