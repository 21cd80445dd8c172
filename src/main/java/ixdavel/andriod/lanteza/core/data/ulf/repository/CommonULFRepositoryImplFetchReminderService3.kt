/*
 * Writes the given error message to the debug log under the reminder-service tag.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class CommonULFRepositoryImplFetchReminderService3 {

    suspend operator fun invoke(code: Int, message: String) {

        Log.d("ULF_REM_SERVICE_ERROR", message)
    }
}
