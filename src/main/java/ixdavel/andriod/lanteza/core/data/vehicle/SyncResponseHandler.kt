/*
 * Processes a response body for one vehicle sync. It checks the success flag and stores the
 * resulting syncStatus. On success it queues the vehicle's image and additional documents in the
 * file queue repository, and then reports the outcome through the shared syncResult reference. Any
 * exception in these steps is caught, stored as SyncFailed and reported as RecordSyncError.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.VehicleDocumentFileHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseV2
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef

/**
 * Internal handler for successful sync response.
 */
internal class SyncResponseHandler(
    private val repository: VehicleRepositoryImpl,
    private val vehicleRecord: VehicleGroupRef,
    private val operation: SyncOperation,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val apiRes: ApiResult<SyncResponseV2>
) {
    suspend operator fun invoke(v: SyncResponseV2) {
        try {
            // Any success value other than 1, such as 0, counts as a rejection. In that case
            // OdoValidationFailed is stored, RecordSyncError is reported and no files are queued.
            if (v.success != 1) {
                repository.errorLoggerHelper.handleError(apiRes)
                repository.vehicleDAO.update(
                    vehicleRecord.entity.copy(
                        syncStatus = SyncStatus.OdoValidationFailed
                    )
                )
                syncResult.element = RecordSyncError()
                return
            }

            // The row is marked OdoValidated before any file is queued. If a later enqueue throws,
            // the catch block overwrites this status with SyncFailed.
            repository.vehicleDAO.update(
                vehicleRecord.entity.copy(
                    syncStatus = SyncStatus.OdoValidated
                )
            )

            val fileQueueItem = vehicleRecord.entity.vehImg

            // A null or empty image name means no profile image entry is queued.
            if (!fileQueueItem.isNullOrEmpty()) {
                // isAdd is false only for DELETE, so the same entry shape serves both upload and
                // removal. For example, vehId 7 gives the folder "vehicle_7".
                val file = FileQueueEntity(
                    s3Folder = "vehicle_${vehicleRecord.entity.vehId}",
                    filePath = LocalPathHelper.getVehicleProfileLocalPath(
                        repository.context,
                        vehicleRecord.entity.vehId
                    ),
                    fileName = fileQueueItem,
                    isAdd = operation != SyncOperation.DELETE
                )
                repository.fileQueueRepository.enqueueFile(file)
            }

            val additionalDocuments = vehicleRecord.entity.additionalDocuments

            // A null list skips the loop. Each document becomes one entry under
            // "vehicle_<id>/vehicle_doc", with the path and name taken from the file that
            // VehicleDocumentFileHelper builds.
            additionalDocuments?.forEach { docs ->
                val file = VehicleDocumentFileHelper(
                    LocalPathHelper.getVehicleDocumentLocalPath(
                        repository.context,
                        vehicleRecord.entity.vehId
                    ),
                    VehicleDocumentFileHelper.createDocumentName(docs)
                )

                val fileItem = FileQueueEntity(
                    s3Folder = "vehicle_${vehicleRecord.entity.vehId}/vehicle_doc",
                    filePath = file.documentToUploadFile.parent!!,
                    fileName = file.documentToUploadFile.name,
                    isAdd = operation != SyncOperation.DELETE
                )
                repository.fileQueueRepository.enqueueFile(fileItem)
            }

            // SyncSuccess is set only after every file has been enqueued.
            syncResult.element = SyncSuccess
            return
        } catch (e: Exception) {
            // Exceptions thrown from the rejection branch also end up here.
            repository.vehicleDAO.update(
                vehicleRecord.entity.copy(
                    syncStatus = SyncStatus.SyncFailed
                )
            )
            Log.d("SYNC_WORKER_ERROR", e.message.toString())
            repository.errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
            return
        }
    }
}
