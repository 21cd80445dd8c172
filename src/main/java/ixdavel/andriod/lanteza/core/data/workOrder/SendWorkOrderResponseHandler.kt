/*
 * Applies the server's reply to a sent work order. Only the first SyncResponse is checked. A
 * success flag of 1 marks the record OdoValidated, queues its images for file upload and reports
 * SyncSuccess through the shared syncResult holder. Any other flag, or any exception raised inside
 * the block, marks the record SyncFailed, logs the API result and reports a plain RecordSyncError.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef

internal suspend fun WorkOrderRepositoryImpl.handleSendWorkOrderResponse(
    responses: List<SyncResponse>,
    workOrderRecord: WorkOrderEntityVehicleOrganisationRef,
    syncResult: Ref.ObjectRef<SyncResult?>,
    apiRes: ApiResult<List<SyncResponse>>,
    workOrderId: String,
    operation: SyncOperation

) {
    try {
        // An empty responses list throws IndexOutOfBoundsException here, which the catch below
        // turns into a failed sync.
        if (responses[0].value.success == 1) {
            workOrderDAO.update(
                workOrderRecord.entity.copy(
                    syncStatus = SyncStatus.OdoValidated,
                )
            )
            // Every image is queued under workorder/<id>, even for a DELETE, where isAdd is
            // false.
            for (imageName in workOrderRecord.entity.woImgName) {
                val fileQueueEntity = FileQueueEntity(
                    s3Folder = "workorder/${workOrderId}",
                    filePath = LocalPathHelper.getReceiptLocalPath(
                        context,
                        ReceiptType.WORK_ORDER
                    ),
                    fileName = imageName,
                    isAdd = operation != SyncOperation.DELETE
                )
                // The OdoValidated status is written before queuing, so if enqueueFile throws, the
                // catch overwrites it with SyncFailed.
                fileQueueRepository.enqueueFile(fileQueueEntity)
            }

            syncResult.element = SyncSuccess
        } else {
            workOrderDAO.update(
                workOrderRecord.entity.copy(
                    syncStatus = SyncStatus.SyncFailed,
                )
            )
            errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
        }
    } catch (e: Exception) {
        // Failures from the status update or the file queue also land here, so some images may
        // already be queued when the record is marked SyncFailed.
        workOrderDAO.update(
            workOrderRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed,
            )
        )
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        errorLoggerHelper.handleError(apiRes)
        syncResult.element = RecordSyncError()
    }

}
