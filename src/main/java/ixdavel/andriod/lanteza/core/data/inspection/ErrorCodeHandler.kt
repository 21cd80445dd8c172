/*
 * Handles an error code reported while syncing one inspection submission, as a suspend function
 * object that takes the code and an optional message. It logs both, passes the API result to the
 * repository's error logger, and then either asks for a retry or marks the submission failed. The
 * outcome goes back through the shared syncResult holder, which the caller reads after invoke
 * returns.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal class ErrorCodeHandler(
    private val inspectionRepository: InspectionRepositoryImpl,
    private val apiRes: ApiResult<List<SyncResponse>>,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val inspectionSubmissionRecord: InspectionSubmissionVehicleOrganisationRef
) : suspend (Int, String?) -> Unit {
    override suspend fun invoke(errorCode: Int, errorMessage: String?) {
        Log.d("SYNC_WORKER_ERROR", "$errorCode : $errorMessage")
        inspectionRepository.errorLoggerHelper.handleError(apiRes)
        // A 403 sets a RETRY error and leaves the stored submission untouched. Any other code
        // writes SyncFailed to the submission and leaves syncResult.element as it already was.
        if (errorCode == 403) {
            syncResult.element = RecordSyncError(action = SyncAction.RETRY)
        } else {
            inspectionRepository.inspectionDAO.updateInspectionSubmission(
                inspectionSubmissionRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
            )
        }
    }
}
