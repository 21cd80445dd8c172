/*
 * Debug-logs the exception message under the parts-vehicle error tag; null prints "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal fun logPartVehicleException(e: Exception) {
    Log.d("ULF_PARTS_VEHICLE_ERROR", e.message.toString())
}
