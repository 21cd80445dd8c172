package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

/** Logs a parts error reported by the paginated reader. */
internal class PartsErrorLogger : suspend (Int, String) -> Unit {

    /**
     * The code argument is not logged; only the message is.
     */
    override suspend fun invoke(code: Int, message: String) {
        Log.d("ULF_PARTS_ERROR", message)
    }
}
