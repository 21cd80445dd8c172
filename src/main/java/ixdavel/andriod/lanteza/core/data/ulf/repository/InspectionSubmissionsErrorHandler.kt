/*
 * Logs the message of a failed inspection submissions response under ULF_INSP_ERROR.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

class InspectionSubmissionsErrorHandler {
    suspend operator fun invoke(code: Int, message: String)
        {
            Log.d("ULF_INSP_ERROR", message)
        }
}
