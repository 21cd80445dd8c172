/*
 * Saves one page of remote expense tasks through the repository's DAO, adds its size to a running
 * count the caller shares by reference, and stamps the sync record only when the page held rows.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

private suspend fun handleExpenseTasksResponse(
    response: ULFResponse<ExpenseTaskEntity>,
    recordsSize: Ref.IntRef,
    repository: CommonULFRepositoryImpl,
    lastSyncTime: SyncTimeEntity
) {
    recordsSize.element += response.data.size
    repository.expenseTaskDAO.insertAll(response.data)
    if (response.data.isNotEmpty()) {
        // Stored in whole seconds, so 5,500 ms becomes 5.
        lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
        repository.syncDAO.updateTime(lastSyncTime)
    }
    Log.d("ULF_COUNT_EXPENSE_TASK", recordsSize.element.toString())
}
