/*
 * Handles an exception thrown while syncing a pause record. It logs the message and passes the API
 * result to the error logger. A NoInternetException sets the shared result to a retry. Any other
 * exception stores the record as SyncFailed and leaves the result holder as the caller set it.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun WorkOrderRepositoryImpl.handlePauseException(
    e: Exception,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    workOrderPauseRecord: WOPauseEntity,
) {
    Log.d("SYNC_WORKER_ERROR", e.message.toString())
    errorLoggerHelper.handleError(apiRes)
    // Only a missing connection is retried, since the record may send once the device is back
    // online.
    if (e is NoInternetException) {
        syncResult.element = RecordSyncError(action = SyncAction.RETRY)
    } else {
        // copy keeps every other field of the pause record and changes only its sync status.
        val updatedRecord = workOrderPauseRecord.copy(
            syncStatus = SyncStatus.SyncFailed
        )
        workOrderDAO.updatePause(updatedRecord)
    }
}
