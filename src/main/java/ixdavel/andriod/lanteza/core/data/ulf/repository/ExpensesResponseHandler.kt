/*
 * Stores one page of expense sync results, adds the page size to a shared running count, and saves
 * the earliest expense date on that page as the sync minimum date.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal class ExpensesResponseHandler(
    private val recordsSize: Ref.IntRef,
    private val owner: DateULFRepositoryImpl,
    private val lastSyncTime: SyncTimeEntity
) {

    suspend operator fun invoke(response: ULFResponse<ExpenseEntity>) {
        recordsSize.element += response.data.size
        owner.expenseDAO.insertAll(response.data)
        if (response.data.isNotEmpty()) {
            // Seed with the first record, then keep the smallest; dates 5, 3, 8 give 3. Any
            // earlier minDate is overwritten by this page's minimum alone.
            lastSyncTime.minDate = response.data.first().expenseDate
            response.data.drop(1).forEach {
                if(lastSyncTime.minDate > it.expenseDate) {
                    lastSyncTime.minDate = it.expenseDate
                }
            }
            owner.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_EXPENSE", recordsSize.element.toString())
    }
}
