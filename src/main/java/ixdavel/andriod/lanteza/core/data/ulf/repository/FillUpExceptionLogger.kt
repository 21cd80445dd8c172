/*
 * Writes a fill-up sync exception's message to the debug log under the fill-up error tag.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class FillUpExceptionLogger {
    suspend operator fun invoke(e: Exception) {
        Log.d("ULF_FILLUP_ERROR", e.message.toString())
    }
}
