package ixdavel.andriod.lanteza.core.data.issue

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

/**
 * Handles an error response of an issue sync: logs and reports it, then
 * requests a retry on status code `403` (leaving [issueRecord]'s `syncStatus`
 * untouched) or marks the record `SyncFailed` for every other status code.
 */
class SyncErrorHandler(
    private val repository: IssueRepositoryImpl,
    private val apiRes: ApiResult<List<SyncResponse>>,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val issueRecord: IssueEntityVehicleOrganisationRef,
) {
    suspend operator fun invoke(statusCode: Int, statusMessage: String) {
        // Logging and reporting run for every status code before the branch, so a retried 403 is
        // still recorded.
        Log.d("SYNC_WORKER_ERROR", "$statusCode : $statusMessage")
        repository.errorLoggerHelper.handleError(apiRes)
        if (statusCode == 403) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            // syncResult is not touched on this path, so whatever value the caller set stands.
            repository.issueDAO.update(
                issueRecord.entity.copy(syncStatus = SyncStatus.SyncFailed),
            )
        }
    }
}
