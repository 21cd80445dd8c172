/*
 * Handles an exception thrown while sending one expense task, working like the expense record
 * handler but writing through the task DAO.
 */
package ixdavel.andriod.lanteza.core.data.expense

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun ExpenseRepositoryImpl.handleExpenseTaskSendError(
    apiResult: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    expenseTaskRecord: ExpenseTaskEntity,
    e: Exception
) {
    // handle error
    Log.d("SYNC_WORKER_ERROR", e.message.toString())
    errorLoggerHelper.handleError(apiResult)
    // Only NoInternetException yields a retryable error; other exceptions store a SyncFailed copy
    // of the task and leave syncResult unchanged, so the caller keeps whatever result it already
    // held.
    if (e is NoInternetException)
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    else {
        // The failed copy is written with insert rather than update, passing the whole entity with
        // only syncStatus changed.
        expenseTaskDAO.insert(
            expenseTaskRecord.copy(
                syncStatus = SyncStatus.SyncFailed
            )
        )
    }
}
