/*
 * Logs the exception's message under the work order pause error tag; null prints as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class CommonULFRepositoryImplFetchWorkOrderPause4 {

    suspend operator fun invoke(e: Exception) {

        Log.d("ULF_WO_PAUSE_ERROR", e.message.toString())
    }
}
