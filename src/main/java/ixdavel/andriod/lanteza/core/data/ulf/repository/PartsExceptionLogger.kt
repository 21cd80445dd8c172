package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

/** Logs a thrown exception raised while reading paginated parts. */
internal class PartsExceptionLogger : suspend (Exception) -> Unit {

    /**
     * A null message is logged as the text "null".
     */
    override suspend fun invoke(exception: Exception) {
        Log.d("ULF_PARTS_ERROR", exception.message.toString())
    }
}
