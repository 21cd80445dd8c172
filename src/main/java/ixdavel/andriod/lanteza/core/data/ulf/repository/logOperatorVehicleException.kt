/*
 * Debug-logs the exception message under the operator-vehicle error tag; null prints "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal fun logOperatorVehicleException(e: Exception) {
    Log.d("ULF_OP_VEHICLE_ERROR", e.message.toString())
}
