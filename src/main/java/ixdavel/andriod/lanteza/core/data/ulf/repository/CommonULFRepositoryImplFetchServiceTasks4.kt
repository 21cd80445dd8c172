/*
 * Logs the exception's message under the service-task error tag; null prints as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class CommonULFRepositoryImplFetchServiceTasks4 {

    suspend operator fun invoke(e: Exception) {

        Log.d("ULF_SERVICE_TASK_ERROR", e.message.toString())
    }
}
