package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

//DocumentRenewals
private suspend fun logDocumentRenewalsFailure(code: Int, message: String?) {
    // A null message is logged as the text "null".
    Log.d("ULF_DOC_RENEWAL_ERROR", message.toString())
}
