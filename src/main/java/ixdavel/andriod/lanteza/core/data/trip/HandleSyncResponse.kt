/*
 * Handles a sync response for one trip. The success flag of the first item in the list decides
 * which branch runs. On success it runs the due-reminder and inspection checks, marks the trip
 * OdoValidated, queues its receipt images and sets SyncSuccess. On failure it marks the trip
 * SyncFailed and sets RecordSyncError. Any exception is handled the same way as a failure,
 * including get(0) on an empty list or a null arrDate hit by !!.
 */
package ixdavel.andriod.lanteza.core.data.trip

import android.util.Log
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

// The outcome is written into syncResult.
suspend fun TripRepositoryImpl.handleSyncResponse(
    response: List<SyncResponse>,
    apiRes: ApiResult<List<SyncResponse>>,
    tripRecord: TripEntityVehicleOrganisationRef,
    operation: SyncOperation,
    syncResult: Ref.ObjectRef<SyncResult>
) {
    try {
        if (response.get(0).value.success == 1) {
            // BigDecimal equality depends on scale, so only a zero stored as 0.00 is skipped here,
            // not 0 or 0.0. Trips already in OdoValidatedNotSynced skip the checks too.
            if ((tripRecord.entity.syncStatus != SyncStatus.OdoValidatedNotSynced) && tripRecord.entity.arrOdo != null && tripRecord.entity.arrOdo != BigDecimal(
                    "0.00"
                )
            ) {
                // The checks read the arrival odometer, date and vehicle from the caller's
                // snapshot, before its status is updated.
                showDueReminderUseCase(
                    tripRecord.entity.arrOdo!!,
                    tripRecord.entity.arrDate!!,
                    tripRecord.entity.vehId
                )
                showDueInspectionsUseCase(
                    tripRecord.entity.arrOdo!!,
                    tripRecord.entity.arrDate!!,
                    tripRecord.entity.vehId
                )
            }

            tripDAO.update(
                tripRecord.entity.copy(
                    syncStatus = SyncStatus.OdoValidated
                )
            )

            // One queue entry is made for each receipt name, and an empty list queues nothing.
            for (i in 0..<tripRecord.entity.receiptImgName.size) {
                val queuedFile = FileQueueEntity(
                    s3Folder = "trips",
                    filePath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.TRIP),
                    fileName = tripRecord.entity.receiptImgName[i],
                    isAdd = operation != SyncOperation.DELETE // No upload for deletions
                )
                fileQueueRepository.enqueueFile(queuedFile)
            }

            // This is set only after the status update and every enqueue have worked. If an
            // enqueue throws, the catch overwrites the stored OdoValidated with SyncFailed.
            syncResult.element = SyncSuccess
        } else {
            tripDAO.update(
                tripRecord.entity.copy(
                    syncStatus = SyncStatus.SyncFailed
                )
            )
            errorLoggerHelper.handleError(apiRes)
            // Unlike the other sync handlers, this uses the default RecordSyncError action instead
            // of RETRY.
            syncResult.element = RecordSyncError()
        }
    } catch (e: Exception) {
        tripDAO.update(
            tripRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed
            )
        )
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        errorLoggerHelper.handleError(apiRes)
        syncResult.element = RecordSyncError()
    }
}
