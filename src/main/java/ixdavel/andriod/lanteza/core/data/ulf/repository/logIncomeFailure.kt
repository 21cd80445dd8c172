/*
 * Logs an income failure message, and a null message logs as "null".
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

// Income
private suspend fun logIncomeFailure(code: Int, message: String?) {
    Log.d("ULF_INCOME_ERROR", message.toString())
}
