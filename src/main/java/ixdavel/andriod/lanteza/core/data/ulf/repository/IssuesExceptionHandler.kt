/*
 * Logs an issues sync exception; a null message is logged as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

class IssuesExceptionHandler{
    suspend operator fun invoke(e: Exception)
    {
        Log.d("ULF_ISSUE_ERROR", e.message.toString())
    }
}
