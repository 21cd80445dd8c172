/*
 * Logs the exception's message at debug level; a null message is logged as the text "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class InspectionTasksExceptionHandler {

    suspend fun invoke(exception: Exception) {
        Log.d("ULF_INSP_TASK_ERROR", exception.message.toString())
    }
}
