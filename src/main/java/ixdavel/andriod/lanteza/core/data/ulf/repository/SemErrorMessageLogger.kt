/*
 * Logs the given message at debug level under ULF_SEM_ERROR and ignores the status code.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal val semErrorMessageLogger: suspend (Int, String) -> Unit = { status: Int, msg: String ->
    Log.d("ULF_SEM_ERROR", msg)
}
