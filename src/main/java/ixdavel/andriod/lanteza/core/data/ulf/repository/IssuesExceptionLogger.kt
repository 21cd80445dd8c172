package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

/** Logs a thrown exception raised while reading paginated issues. */
internal class IssuesExceptionLogger : suspend (Exception) -> Unit {

    /**
     * A null message is logged as the text "null".
     */
    override suspend fun invoke(exception: Exception) {
        Log.d("ULF_ISSUE_ERROR", exception.message.toString())
    }
}
