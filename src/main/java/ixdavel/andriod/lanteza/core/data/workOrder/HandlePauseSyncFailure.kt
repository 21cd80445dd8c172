/*
 * Handles a sync call for a pause record that came back with an error code. It logs the code and
 * message, then passes the API result to the error logger. A 403 sets the shared result holder to
 * a retry. Any other code stores the record as SyncFailed and does not change the holder.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun WorkOrderRepositoryImpl.handlePauseSyncFailure(
    code: Int,
    message: String,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    workOrderPauseRecord: WOPauseEntity,
) {
    Log.d("SYNC_WORKER_ERROR", "$code : $message")
    errorLoggerHelper.handleError(apiRes)
    // A 403 is retried; any other failure marks the record as failed
    if (code == 403) {
        // The caller reads this holder after the call; this is the only branch that writes it.
        syncResult.element = RecordSyncError(action = SyncAction.RETRY)
    } else {
        val updatedRecord = workOrderPauseRecord.copy(
            syncStatus = SyncStatus.SyncFailed
        )
        // Persisting the failed status keeps the record from being treated as pending.
        workOrderDAO.updatePause(updatedRecord)
    }
}
