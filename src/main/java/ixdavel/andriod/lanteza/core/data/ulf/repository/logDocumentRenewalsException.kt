package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

private suspend fun logDocumentRenewalsException(e: Exception) {
    // e.message may be null; toString() then logs "null".
    Log.d("ULF_DOC_RENEWAL_ERROR", e.message.toString())
}
