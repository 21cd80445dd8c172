/*
 * Handles an exception thrown while syncing one inspection submission, with the same constructor
 * inputs and shared syncResult holder as the error-code handler. It logs the exception message and
 * passes the API result to the repository's error logger. It then branches on the exception type
 * to decide between a retry and a failed status.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal class ExceptionHandler(
    private val inspectionRepository: InspectionRepositoryImpl,
    private val apiRes: ApiResult<List<SyncResponse>>,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val inspectionSubmissionRecord: InspectionSubmissionVehicleOrganisationRef
) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        // toString on a null message logs the text "null" rather than throwing.
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        inspectionRepository.errorLoggerHelper.handleError(apiRes)
        // Only NoInternetException sets a RETRY error and leaves the stored submission as it is.
        // Every other exception writes SyncFailed and does not touch syncResult.element.
        if (e is NoInternetException) {
            syncResult.element = RecordSyncError(action = SyncAction.RETRY)
        } else {
            inspectionRepository.inspectionDAO.updateInspectionSubmission(
                inspectionSubmissionRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
            )
        }
    }
}
