/*
 * Applies the server's reply for one pause record. It stores a new sync status through the DAO and
 * writes SyncSuccess or RecordSyncError into the caller's result holder. The try block covers both
 * the reply check and the DAO write, so any exception becomes a failure. The catch stores
 * SyncFailed, logs the error and sets RecordSyncError.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

internal suspend fun WorkOrderRepositoryImpl.handlePauseSyncResponse(
    body: List<SyncResponse>,
    workOrderPauseRecord: WOPauseEntity,
    syncResult: Ref.ObjectRef<SyncResult>,
    apiRes: ApiResult<List<SyncResponse>>,
) {
    try {
        // Only the first response is checked. An empty body throws IndexOutOfBoundsException,
        // which the catch below turns into a failure.
        if (body[0].value.success == 1) {
            // A success of 1 marks the record synced (OdoValidated), as a work order's reply does.
            val updatedRecord = workOrderPauseRecord.copy(
                syncStatus = SyncStatus.OdoValidated,
            )
            workOrderDAO.updatePause(updatedRecord)
            // The result is set only after the update returns, so a failed write never reports
            // success.
            syncResult.element = SyncSuccess
        } else {
            val updatedRecord = workOrderPauseRecord.copy(
                syncStatus = SyncStatus.SyncFailed
            )
            workOrderDAO.updatePause(updatedRecord)
            // The error is logged after the failed status has been saved.
            errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
        }

    } catch (e: Exception) {
        val updatedRecord = workOrderPauseRecord.copy(
            syncStatus = SyncStatus.SyncFailed
        )
        workOrderDAO.updatePause(updatedRecord)
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        errorLoggerHelper.handleError(apiRes)
        // RecordSyncError is built without a retry action here, unlike the handlers for missing
        // connections and 403 codes.
        syncResult.element = RecordSyncError()
    }
}
