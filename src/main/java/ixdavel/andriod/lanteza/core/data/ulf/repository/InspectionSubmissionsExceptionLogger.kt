package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

/** Logs a thrown exception raised while reading paginated inspection submissions. */
internal class InspectionSubmissionsExceptionLogger : suspend (Exception) -> Unit {

    override suspend fun invoke(exception: Exception) {
        // A null message is logged as the text "null".
        Log.d("ULF_INSP_ERROR", exception.message.toString())
    }
}
