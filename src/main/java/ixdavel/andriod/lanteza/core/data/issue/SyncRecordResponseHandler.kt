/*
 * Reads only the first element of a sync response list and writes the outcome back through the
 * repository's DAO, file queue and error logger. The caller gets the result only through the
 * shared syncResult reference, which it reads after this returns.
 */
package ixdavel.andriod.lanteza.core.data.issue

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

/**
 * Handles the server response of an issue sync. On success it re-evaluates due
 * reminders and inspections (unless the record is `OdoValidatedNotSynced`),
 * marks the record `OdoValidated` and queues its images; on a
 * `"record_exists"` conflict, any other failure or an exception it marks the
 * record `SyncFailed` and stores the matching [SyncResult].
 */
class SyncRecordResponseHandler(
    private val issueRecord: IssueEntityVehicleOrganisationRef,
    private val repository: IssueRepositoryImpl,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val apiRes: ApiResult<List<SyncResponse>>,
    private val issueId: String,
    private val operation: SyncOperation,
) {
    /**
     * An empty list throws IndexOutOfBoundsException on res[0], which the catch turns into
     * SyncFailed and a generic RecordSyncError.
     */
    suspend operator fun invoke(res: List<SyncResponse>) {
        try {
            // Success must equal exactly 1; any other value falls through to the conflict check
            // and then to plain failure.
            if (res[0].value.success == 1) {
                val status = issueRecord.entity.syncStatus
                // Otherwise the reminder and inspection prompts are evaluated from the record's
                // odo, reported date and vehicle id.
                if (status != SyncStatus.OdoValidatedNotSynced) {
                    val odo = issueRecord.entity.odo
                    val date = issueRecord.entity.reportedDate
                    val vehId = issueRecord.entity.vehId
                    repository.showDueReminderUseCase.invoke(odo, date, vehId)
                    repository.showDueInspectionsUseCase.invoke(odo, date, vehId)
                }
                val localIssueImgName = issueRecord.entity.issueImgName
                repository.issueDAO.update(
                    issueRecord.entity.copy(syncStatus = SyncStatus.OdoValidated),
                )
                // Each image name yields one queue entry; an empty list queues nothing, yet the
                // sync still counts as a success.
                for (fileName in localIssueImgName) {
                    // isAdd is false only for DELETE, so the same queue can remove remote files;
                    // the folder is keyed by issueId, for example issues/42.
                    val fileQueueEntity = FileQueueEntity(
                        fileName = fileName,
                        filePath = LocalPathHelper.getReceiptLocalPath(
                            repository.context,
                            ReceiptType.ISSUE,
                        ),
                        s3Folder = "issues/$issueId",
                        isAdd = operation != SyncOperation.DELETE,
                    )
                    repository.fileQueueRepository.enqueueFile(fileQueueEntity)
                }
                // Set only after every enqueue completes; if an enqueue throws, the catch
                // overwrites the OdoValidated status with SyncFailed.
                syncResult.element = SyncSuccess
            } else if (res[0].value.actionValue == "record_exists") {
                // The conflict is stored as SyncFailedDuplicateRecord (the ISSUES table has no error
                // code column), as the other repositories store a "record_exists" reply.
                repository.issueDAO.update(
                    issueRecord.entity.copy(syncStatus = SyncStatus.SyncFailedDuplicateRecord),
                )
                // Picks one of two string resources by whether the issue has an inspection id;
                // null and empty count as none.
                val message = if (issueRecord.entity.inspectionId.isNullOrEmpty()) {
                    repository.context.getString(2131756253)
                } else {
                    repository.context.getString(2131756254)
                }
                syncResult.element = RecordSyncError(
                    SyncAction.SHOW_SNACK,
                    message,
                )
            } else {
                // Unlike the conflict branch, this path also hands the response to the error
                // logger.
                repository.issueDAO.update(
                    issueRecord.entity.copy(syncStatus = SyncStatus.SyncFailed),
                )
                repository.errorLoggerHelper.handleError(apiRes)
                syncResult.element = RecordSyncError()
            }
        } catch (e: Exception) {
            // Failures from the DAO, the use cases or the file queue all end here.
            repository.issueDAO.update(
                issueRecord.entity.copy(syncStatus = SyncStatus.SyncFailed),
            )
            // A null message is logged as the text null.
            Log.d("SYNC_WORKER_ERROR", e.message.toString())
            repository.errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
        }
    }
}
