/*
 * Turns the server's reply to a sent expense task into a sync result and a stored status. The
 * first response's success flag picks the outcome, and each branch of the try, including the
 * catch, ends with a value that is assigned to the caller's holder.
 */
package ixdavel.andriod.lanteza.core.data.expense

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

internal suspend fun ExpenseRepositoryImpl.handleExpenseTaskSendResponse(
    apiResult: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    expenseTaskRecord: ExpenseTaskEntity,
    first: List<SyncResponse>
) {
    syncResult.element = try {
        // Only the first element is read: a success value of 1 stores the task as OdoValidated and
        // reports SyncSuccess, while a value such as 0 or 2 goes to the failure branch.
        if (first[0].value.success == 1) {
            expenseTaskDAO.insert(
                expenseTaskRecord.copy(
                    syncStatus = SyncStatus.OdoValidated
                )
            )
            SyncSuccess
        } else {
            expenseTaskDAO.insert(
                expenseTaskRecord.copy(
                    syncStatus = SyncStatus.SyncFailed
                )
            )
            errorLoggerHelper.handleError(apiResult)
            RecordSyncError()
        }
    } catch (e: Exception) {
        expenseTaskDAO.insert(
            expenseTaskRecord.copy(
                syncStatus = SyncStatus.SyncFailed
            )
        )
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        errorLoggerHelper.handleError(apiResult)
        RecordSyncError()
    }
}
