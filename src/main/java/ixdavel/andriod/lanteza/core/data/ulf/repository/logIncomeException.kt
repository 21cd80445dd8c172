/*
 * Logs the message of an exception raised while handling income.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log

private suspend fun logIncomeException(e: Exception) {
    Log.d("ULF_INCOME_ERROR", e.message.toString())
}
