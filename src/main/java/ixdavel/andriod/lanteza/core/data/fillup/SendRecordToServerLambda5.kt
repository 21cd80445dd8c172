/*
 * Handles the server's sync response for one fill-up record. On success it runs the due-reminder
 * and due-inspection use cases, marks the record OdoValidated and queues each receipt image for
 * the file queue. Otherwise it reports the API result and marks the record SyncFailed. The outcome
 * goes into the shared syncResult reference, so the caller reads it after this returns. Any
 * exception, including an empty response list failing at list[0], takes the failure path in the
 * catch block.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

internal suspend fun FillupRepositoryImpl.sendRecordToServerLambda5(
    list: List<SyncResponse>,
    fillUpRecord: FillupEntityVehicleOrganisationRef,
    syncResult: Ref.ObjectRef<SyncResult>,
    apiRes: ApiResult<List<SyncResponse>>,
    operation: SyncOperation
) {
    try {
        // Only the first response is checked, and a success value of 1 counts as accepted.
        if (list[0].value.success == 1) {
            // Records already in OdoValidatedNotSynced skip both checks, which use the record's
            // odometer, fill-up date and vehicle id.
            if (fillUpRecord.entity.syncStatus != SyncStatus.OdoValidatedNotSynced) {
                showDueReminderUseCase(
                    fillUpRecord.entity.odo,
                    fillUpRecord.entity.fillupDate,
                    fillUpRecord.entity.vehId
                )
                showDueInspectionsUseCase(
                    fillUpRecord.entity.odo,
                    fillUpRecord.entity.fillupDate,
                    fillUpRecord.entity.vehId
                )
            }
            fillUpDAO.update(fillUpRecord.entity.copy(syncStatus = SyncStatus.OdoValidated))
            // Each receipt file name becomes one queue entry in the fills folder; for a DELETE
            // operation isAdd is false, for any other operation it is true.
            for (s in fillUpRecord.entity.receiptImgName) {
                val entityQueue = FileQueueEntity(
                    s3Folder = "fillups",
                    filePath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP),
                    fileName = s,
                    isAdd = operation != SyncOperation.DELETE
                )
                fileQueueRepository.enqueueFile(entityQueue)
            }
            syncResult.element = SyncSuccess
        } else {
            errorLoggerHelper.handleError(apiRes)
            fillUpDAO.update(fillUpRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
            syncResult.element = RecordSyncError()
        }
    } catch (e: Exception) {
        // If the exception comes after the OdoValidated update above, this overwrites that status
        // with SyncFailed.
        fillUpDAO.update(fillUpRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
        Log.d(
            "SYNC_WORKER_ERROR",
            e.message.toString()
        )
        errorLoggerHelper.handleError(apiRes)
        syncResult.element = RecordSyncError()
    }
}
