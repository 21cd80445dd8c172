/*
 * Handles a failed send of one issue record during sync. The exception message is logged and the
 * API result is passed to the error logger. A missing connection marks the caller's sync result
 * for retry, and any other exception marks the stored issue as SyncFailed.
 */
package ixdavel.andriod.lanteza.core.data.issue

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun IssueRepositoryImpl.handleSendRecordError(
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    issueRecord: IssueEntityVehicleOrganisationRef,
    e: Exception
) {
    Log.d("SYNC_WORKER_ERROR", e.message.toString())
    errorLoggerHelper.handleError(apiRes)
    // The result is written into the Ref holder so the caller sees it after this returns; in the
    // else branch the holder is left as it was and only the database row changes.
    if (e is NoInternetException) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        issueDAO.update(issueRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
    }
}
