/*
 * Handles a non-success HTTP status returned when sending an expense task: it logs the status code
 * with the error body and forwards the API result to the shared error logger.
 */
package ixdavel.andriod.lanteza.core.data.expense

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun ExpenseRepositoryImpl.handleExpenseTaskSendStatus(
    apiResult: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    expenseTaskRecord: ExpenseTaskEntity,
    statusCode: Int,
    errorBody: String
) {
    // handle error
    Log.d("SYNC_WORKER_ERROR", "$statusCode : $errorBody")
    errorLoggerHelper.handleError(apiResult)
    // A 403 is treated as retryable; any other code, such as 500, stores the task as SyncFailed
    // and leaves syncResult as the caller set it.
    if (statusCode == 403)
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    else {
        expenseTaskDAO.insert(
            expenseTaskRecord.copy(
                syncStatus = SyncStatus.SyncFailed
            )
        )
    }
}
