/*
 * Runs when the sync call itself comes back with an error status, rather than a response whose
 * success flag is checked. Logging and reporting happen before the status-code branch, so they run
 * for every code.
 */
package ixdavel.andriod.lanteza.core.data.expense

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

/** Handles an expense sync error: logs and reports it; 403 => RETRY, otherwise marks the record SyncFailed. */
internal suspend fun ExpenseRepositoryImpl.handleExpenseSyncFailure(
    result: ApiResult<List<SyncResponse>>,
    statusCode: Int,
    statusMessage: String,
    finalRecord: ExpenseVehicleOrganisationRef,
    syncResult: Ref.ObjectRef<SyncResult>
) {
    Log.d("SYNC_WORKER_ERROR", "$statusCode : $statusMessage")
    errorLoggerHelper.handleError(result)
    // A 403 leaves the record's stored status unchanged and asks the caller to retry. Any other
    // code marks the record SyncFailed but leaves syncResult as the caller set it.
    if (statusCode == 403) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        expenseDAO.update(finalRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
    }
}
