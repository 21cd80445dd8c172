package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

/**
 * A null exception message is logged as the text "null", because String?.toString() never returns
 * null.
 */
internal val partsErrorLogger: suspend (Exception) -> Unit = { e: Exception ->
    Log.d("ULF_PARTS_ERROR", e.message.toString())
}
