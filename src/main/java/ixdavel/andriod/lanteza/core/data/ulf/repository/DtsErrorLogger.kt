/*
 * Writes a DTS error message to the debug log under its tag.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

internal class DtsErrorLogger {
    operator fun invoke(code: Int, message: String?) {
        Log.d("ULF_DTS_ERROR", "$message")
    }
}
