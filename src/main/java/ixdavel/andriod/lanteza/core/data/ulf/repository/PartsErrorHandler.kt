/*
 * Logs the message of a failed parts response under ULF_PARTS_ERROR.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

class PartsErrorHandler{
    suspend operator fun invoke(code: Int, message: String)
            {
                Log.d("ULF_PARTS_ERROR", message)
    }
}
