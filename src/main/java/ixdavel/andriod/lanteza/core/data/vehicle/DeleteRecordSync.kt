/*
 * Processes the server reply to a vehicle record sync. On success it marks the row OdoValidated
 * and queues the profile image and each additional document for upload; otherwise it stores a
 * failure status. The outcome goes into the caller-owned syncResult reference, and any exception
 * thrown inside sets the row to SyncFailed.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.VehicleDocumentFileHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef

suspend fun handleDeleteRecordSync(
    list: List<SyncResponse>,
    vehicleRepository: VehicleRepositoryImpl,
    vehicleRecord: VehicleGroupRef,
    syncResult: Ref.ObjectRef<SyncResult>,
    apiRes: ApiResult<List<SyncResponse>>
) {
    try {
        // Only the first response is read, so an empty list throws IndexOutOfBoundsException,
        // which the catch turns into SyncFailed.
        if (list[0].value.success == 1) {
            vehicleRepository.vehicleDAO.update(
                vehicleRecord.entity.copy(syncStatus = SyncStatus.OdoValidated)
            )
            // A null or empty image name queues nothing, and for vehId 7 the key is vehicle_7.
            vehicleRecord.entity.vehImg?.let {
                if (it.isNotEmpty()) {
                    val key = "vehicle_${vehicleRecord.entity.vehId}"
                    val localPath = LocalPathHelper.getVehicleProfileLocalPath(
                        vehicleRepository.context,
                        vehicleRecord.entity.vehId
                    )
                    vehicleRepository.fileQueueRepository.enqueueFile(
                        FileQueueEntity(
                            0,
                            key,
                            localPath,
                            it,
                            false
                        )
                    )
                }
            }
        } else {
            // On rejection the row gets OdoValidationFailed, and the method returns before any
            // document is queued.
            vehicleRepository.errorLoggerHelper.handleError(apiRes)
            vehicleRepository.vehicleDAO.update(
                vehicleRecord.entity.copy(syncStatus = SyncStatus.OdoValidationFailed)
            )
            syncResult.element = RecordSyncError()
            return
        }
        // This runs only after a successful response. Each document shares one key under the
        // vehicle folder, and its local file is split into a parent directory and a name.
        vehicleRecord.entity.additionalDocuments?.forEach {
            val documentFileHelper =
                VehicleDocumentFileHelper(
                    LocalPathHelper.getVehicleDocumentLocalPath(
                        vehicleRepository.context,
                        vehicleRecord.entity.vehId
                    ),
                    VehicleDocumentFileHelper.createDocumentName(it)
                )
            val key = "vehicle_${vehicleRecord.entity.vehId}/vehicle_doc"
            vehicleRepository.fileQueueRepository.enqueueFile(
                FileQueueEntity(
                    0,
                    key,
                    documentFileHelper.documentToUploadFile.parent!!,
                    documentFileHelper.documentToUploadFile.name,
                    false
                )
            )
        }
        syncResult.element = SyncSuccess
    } catch (e: Exception) {
        // The catch covers DAO, queue and index failures. Files queued before the throw remain
        // queued even though the row becomes SyncFailed.
        vehicleRepository.vehicleDAO.update(
            vehicleRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
        )
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        vehicleRepository.errorLoggerHelper.handleError(apiRes)
        syncResult.element = RecordSyncError()
    }
}
