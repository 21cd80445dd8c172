/*
 * Applies the server's reply to one sent parts record, judged only by the first response item. On
 * success it marks the record OdoValidated, queues its image for file transfer when it has one,
 * and sets the shared result to SyncSuccess. A record_exists reply or any other failure stores a
 * failed status and a RecordSyncError.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.util.Log
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import kotlin.jvm.internal.Ref

internal class SendResponseHandler(
    private val repo: InventoryRepositoryImpl,
    private val record: PartsOrganisationRef,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val apiRes: ApiResult<List<SyncResponse>>,
    private val operation: SyncOperation
) {
    suspend operator fun invoke(data: List<SyncResponse>) {
        try {
            // Only data[0] is read, and an empty list throws here, so the catch below records it
            // as a failed sync.
            if (data[0].value.success == 1) {
                val entity = record.entity.copy(syncStatus = SyncStatus.OdoValidated)
                repo.inventoryDAO.updatePart(entity)
                val imageName = record.entity.image
                if (imageName.isNotEmpty()) {
                    // The remote folder is "parts/" followed by the part id, so part id 42 gives
                    // "parts/42".
                    val serverPath = "parts/${record.entity.partId}"
                    val localPath = LocalPathHelper.getInventoryLocalPath(repo.context)
                    val fileQueueEntity = FileQueueEntity(
                        s3Folder = serverPath,
                        filePath = localPath,
                        fileName = imageName,
                        isAdd = operation != SyncOperation.DELETE
                    )
                    repo.fileQueueRepository.enqueueFile(fileQueueEntity)
                }
                syncResult.element = SyncSuccess
            } else if (data[0].value.actionValue == "record_exists") {
                val entity = record.entity.copy(syncStatus = SyncStatus.SyncFailedDuplicateRecord)
                repo.inventoryDAO.updatePart(entity)
                syncResult.element = RecordSyncError()
            } else {
                val entity = record.entity.copy(syncStatus = SyncStatus.SyncFailed)
                repo.inventoryDAO.updatePart(entity)
                syncResult.element = RecordSyncError()
                repo.errorLoggerHelper.handleError(apiRes)
            }
        } catch (e: Exception) {
            val entity = record.entity.copy(syncStatus = SyncStatus.SyncFailed)
            repo.inventoryDAO.updatePart(entity)
            Log.d("SYNC_WORKER_ERROR", e.message.toString())
            syncResult.element = RecordSyncError()
            repo.errorLoggerHelper.handleError(apiRes)
        }
    }
}
