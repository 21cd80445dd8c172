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

/**
 * A null exception message is logged as the text "null", because String?.toString() never returns
 * null.
 */
internal val partsErrorLogger: suspend (Exception) -> Unit = { e: Exception ->
    Log.d("ULF_PARTS_ERROR", e.message.toString())
}
