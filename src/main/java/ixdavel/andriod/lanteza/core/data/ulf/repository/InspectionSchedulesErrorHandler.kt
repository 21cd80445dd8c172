/*
 * Logs the error message at debug level and does not use the numeric code.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class InspectionSchedulesErrorHandler {

    suspend fun invoke(code: Int, message: String) {
        Log.d("ULF_INSP_SCHD_ERROR", message)
    }
}
