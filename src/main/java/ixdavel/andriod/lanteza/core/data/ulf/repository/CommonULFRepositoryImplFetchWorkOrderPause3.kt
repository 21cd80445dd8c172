/*
 * Writes the given error message to the debug log under the work order pause tag.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class CommonULFRepositoryImplFetchWorkOrderPause3 {

    suspend operator fun invoke(code: Int, message: String) {

        Log.d("ULF_WO_PAUSE_ERROR", message)
    }
}
