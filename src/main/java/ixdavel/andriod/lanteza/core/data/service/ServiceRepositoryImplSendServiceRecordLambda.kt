/*
 * Handles a successful HTTP response for one service record sync. Only the first response's
 * success flag is read: on 1 the record is marked OdoValidated, its receipt images are queued for
 * file sync and the shared result becomes SyncSuccess; otherwise the record is marked SyncFailed,
 * the error is reported and the result becomes RecordSyncError.
 */
package ixdavel.andriod.lanteza.core.data.service

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

class ServiceRepositoryImplSendServiceRecordLambda(
    private val repository: ServiceRepositoryImpl,
    private val serviceRecord: ServiceVehicleOrganisationRef,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val apiRes: ApiResult<List<SyncResponse>>,
    private val operation: SyncOperation
) :
    suspend (List<SyncResponse>) -> Unit {
    override suspend fun invoke(responses: List<SyncResponse>) {
        try {
            // An empty responses list throws here and ends in the catch block, so it counts as a
            // failure.
            if (responses[0].value.success == 1) {
                repository.serviceDAO.update(
                    serviceRecord.entity.copy(syncStatus = SyncStatus.OdoValidated)
                )
                // Queue the record's receipt images for file sync.
                for (fileName in serviceRecord.entity.receiptImgName) {
                    // The final flag is false only for a DELETE operation; an empty image list
                    // queues nothing but still succeeds.
                    val entity = FileQueueEntity(
                        0,
                        "services",
                        LocalPathHelper.getReceiptLocalPath(repository.context, ReceiptType.SERVICE),
                        fileName,
                        operation != SyncOperation.DELETE
                    )
                    repository.fileQueueRepository.enqueueFile(entity)
                }
                // Set only after every image is queued.
                syncResult.element = SyncSuccess
            } else {
                repository.serviceDAO.update(
                    serviceRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
                )
                repository.errorLoggerHelper.handleError(apiRes)
                // Uses the default RecordSyncError, without the RETRY action used for 403
                // failures.
                syncResult.element = RecordSyncError()
            }
        } catch (e: Exception) {
            // Any exception, including one from enqueueFile after the OdoValidated update,
            // overwrites the status with SyncFailed.
            repository.serviceDAO.update(
                serviceRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
            )
            Log.d("SYNC_WORKER_ERROR", e.message.toString())
            repository.errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
        }
    }
}
