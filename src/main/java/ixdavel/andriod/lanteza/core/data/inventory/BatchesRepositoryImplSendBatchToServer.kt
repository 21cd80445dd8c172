/*
 * Applies the server's reply to one parts-batch sync. It marks the local record validated or
 * failed, queues the batch's images for upload on success, and reports the outcome through the
 * shared syncResult reference. Only the first entry of the unwrapped result list is read. Any
 * exception, including one from an empty list, is treated as a failure and logged.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

internal suspend fun BatchesRepositoryImpl.`sendBatchToServer`(
    `partBatchRecord`: PartsBatchEntity,
    syncResult: Ref.ObjectRef<SyncResult>,
    `apiRes`: ApiResult<List<SyncResponse>>,
    `operation`: SyncOperation,
    result: List<SyncResponse>,
) {
    try {
        val response = result[0].value
        if (response.success == 1) {
            // The status is changed on a copy, which is then persisted; the image paths below are
            // read from the incoming record.
            val updatedBatchRecord = partBatchRecord.copy(syncStatus = SyncStatus.OdoValidated)
            inventoryDAO.updateBatch(updatedBatchRecord)
            // Each image path gets its own file-queue entry under "parts/<partId>/batch". A batch
            // with no images queues nothing but still succeeds.
            for (filePath in `partBatchRecord`.images) {
                val pathType = "parts/${partBatchRecord.partId}/batch"
                val localPathHelper = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.BATCH)
                val fileQueueEntity = FileQueueEntity(
                    0, `pathType`, localPathHelper, `filePath`, `operation` != SyncOperation.DELETE
                )
                fileQueueRepository.enqueueFile(`fileQueueEntity`)
            }
            // syncResult is a shared reference, so the caller reads the outcome after this
            // returns.
            syncResult.element = SyncSuccess
        }else {
            val updatedBatchRecord = `partBatchRecord`.copy(syncStatus = SyncStatus.SyncFailed)
            inventoryDAO.updateBatch(updatedBatchRecord)
            syncResult.element = RecordSyncError()
            errorLoggerHelper.handleError(apiRes)
        }
    } catch (ex: Exception) {
        val updatedBatchRecord = `partBatchRecord`.copy(syncStatus = SyncStatus.SyncFailed)
        inventoryDAO.updateBatch(updatedBatchRecord)
        Log.d("SYNC_WORKER_ERROR", `ex`.message.toString())
        syncResult.element = RecordSyncError()
        errorLoggerHelper.handleError(apiRes)
    }
}
