/*
 * Turns a successful sync reply into local state for an inspection submission or an inspection
 * task. Each handler reads only the first SyncResponse. When its success flag is 1, the handler
 * marks the record OdoValidated and sets SyncSuccess in the shared syncResult holder. Any other
 * flag, and any exception, marks the record SyncFailed, logs the API result and sets a
 * RecordSyncError. The submission path also fires odometer reminders and queues the signature file
 * for upload.
 */
package ixdavel.andriod.lanteza.core.data.inspection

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
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity

internal class SyncResponseHandler(
    private val inspectionSubmissionRecord: InspectionSubmissionVehicleOrganisationRef,
    private val inspectionRepository: InspectionRepositoryImpl,
    private val inspectionSubmissionId: String,
    private val operation: SyncOperation,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val apiRes: ApiResult<List<SyncResponse>>
) : suspend (List<SyncResponse>) -> Unit {
    override suspend fun invoke(syncResponse: List<SyncResponse>) {
        try {
            // An empty list throws IndexOutOfBoundsException here, which the catch below turns
            // into a failed sync.
            if (syncResponse[0].value.success == 1) {
                val entity = inspectionSubmissionRecord.entity
                val odo = entity.odo
                
                // Reminders fire only for a non-null odometer outside the OdoValidatedNotSynced
                // status. The -1.00 check uses BigDecimal equality, which compares scale, so -1.00
                // is skipped but -1.0 is not.
                if (entity.syncStatus != SyncStatus.OdoValidatedNotSynced &&
                    odo != null &&
                    odo != BigDecimal("-1.00")
                ) {
                    inspectionRepository.showDueReminderUseCase(
                        odo,
                        entity.inspectionDate,
                        entity.vehId
                    )
                    inspectionRepository.showOdoInspectionReminder(
                        odo,
                        entity.inspectionDate,
                        entity.vehId
                    )
                }
                
                // The copy is built from the original entity, so only syncStatus changes. If a
                // later step throws, the catch overwrites this status with SyncFailed.
                inspectionRepository.inspectionDAO.updateInspectionSubmission(
                    inspectionSubmissionRecord.entity.copy(syncStatus = SyncStatus.OdoValidated)
                )
                
                // A null or empty signature queues nothing, and the sync still counts as a
                // success.
                if (!entity.signature.isNullOrEmpty()) {
                    // For submission id "abc", the remote folder is "inspections/abc" and the
                    // local folder is the inspection receipt path followed by "abc/".
                    val path = "inspections/$inspectionSubmissionId"
                    val localPath =
                        LocalPathHelper.getReceiptLocalPath(
                            inspectionRepository.context,
                            ReceiptType.INSPECTION
                        ) + "$inspectionSubmissionId/"
                    
                    val fileEntity = FileQueueEntity(
                        s3Folder = path,
                        filePath = localPath,
                        fileName = entity.signature!!,
                        isAdd = operation != SyncOperation.DELETE
                    )
                    inspectionRepository.fileQueueRepository.enqueueFile(fileEntity)
                }
                
                syncResult.element = SyncSuccess
            } else {
                inspectionRepository.inspectionDAO.updateInspectionSubmission(
                    inspectionSubmissionRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
                )
                inspectionRepository.errorLoggerHelper.handleError(apiRes)
                // RecordSyncError is built with its default action here, unlike the RETRY used by
                // the error and exception handlers.
                syncResult.element = RecordSyncError()
            }
        } catch (e: Exception) {
            // This catches failures from the reminders, the DAO and the file queue as well as from
            // indexing, so a partly completed success still ends up as SyncFailed.
            inspectionRepository.inspectionDAO.updateInspectionSubmission(
                inspectionSubmissionRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
            )
            Log.d("SYNC_WORKER_ERROR", e.message.toString())
            inspectionRepository.errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
        }
    }
}

/**
 * Task version of the submission handler: it has no reminder or file steps and writes the status
 * to the inspection task through updateInspectionTask.
 */
suspend fun handleSyncResponse(
    response: List<SyncResponse>,
    inspectionRepositoryImpl: InspectionRepositoryImpl,
    inspectionTaskRecord: InspectionTaskEntity,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>
) {
    try {
        // An empty response throws here and is handled as a failed sync below
        val finalResult = if (response[0].value.success == 1) {
            val updatedData = inspectionTaskRecord.copy(syncStatus = SyncStatus.OdoValidated)
            inspectionRepositoryImpl.inspectionDAO.updateInspectionTask(updatedData)
            SyncSuccess
        } else {
            val updatedData = inspectionTaskRecord.copy(syncStatus = SyncStatus.SyncFailed)
            inspectionRepositoryImpl.inspectionDAO.updateInspectionTask(updatedData)
            inspectionRepositoryImpl.errorLoggerHelper.handleError(apiRes)
            RecordSyncError()
        }
        // The result is assigned only after the DAO write succeeds. A throw from the write skips
        // this line and goes to the catch.
        syncResult.element = finalResult
    } catch (ex: Exception) {
        // The catch writes SyncFailed even when the earlier write already tried OdoValidated, so
        // the stored task status matches the RecordSyncError result.
        val updatedData = inspectionTaskRecord.copy(syncStatus = SyncStatus.SyncFailed)
        inspectionRepositoryImpl.inspectionDAO.updateInspectionTask(updatedData)
        Log.d("SYNC_WORKER_ERROR", ex.message.toString())
        inspectionRepositoryImpl.errorLoggerHelper.handleError(apiRes)
        syncResult.element = RecordSyncError()
    }
}
