/*
 * Handles an exception thrown while sending one expense record to the server: it logs the message,
 * passes the API result to the shared error logger, then sorts the failure into a retry or a
 * stored failure.
 */
package ixdavel.andriod.lanteza.core.data.expense

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun ExpenseRepositoryImpl.handleExpenseRecordSendError(
    apiResult: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    expenseRecord: ExpenseVehicleOrganisationRef,
    e: Exception
) {
// handle error
    Log.d("SYNC_WORKER_ERROR", e.message.toString())
    errorLoggerHelper.handleError(apiResult)
    // No connection sets a RETRY error in the caller's shared holder; any other exception only
    // rewrites the record's entity as SyncFailed and leaves the holder's earlier value in place.
    if (e is NoInternetException)
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    else {
        expenseDAO.update(
            expenseRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed
            )
        )
    }
}
