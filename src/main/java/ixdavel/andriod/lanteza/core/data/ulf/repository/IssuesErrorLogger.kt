package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

/** Logs an issues error reported by the paginated reader. */
internal class IssuesErrorLogger : suspend (Int, String) -> Unit {

    /**
     * The code argument is not logged; only the message is.
     */
    override suspend fun invoke(code: Int, message: String) {
        Log.d("ULF_ISSUE_ERROR", message)
    }
}
