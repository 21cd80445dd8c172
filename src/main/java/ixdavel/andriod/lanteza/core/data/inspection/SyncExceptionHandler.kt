/*
 * Handles an exception thrown while syncing one inspection task. It logs the message, passes the
 * API result to the repository's error logger, and then either asks for a retry or marks the
 * stored task as failed.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

suspend fun handleSyncException(
    ex: Exception,
    inspectionRepositoryImpl: InspectionRepositoryImpl,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    inspectionTaskRecord: InspectionTaskEntity
) {
    // A null message becomes the text "null" through toString(), so the log call always gets a
    // string.
    Log.d("SYNC_WORKER_ERROR", ex.message.toString())
    inspectionRepositoryImpl.errorLoggerHelper.handleError(apiRes)
    if (ex is NoInternetException) {
        // Only a lost connection sets the shared Ref to retry, and the caller reads that change
        // after this returns.
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        // Any other exception leaves syncResult untouched and saves a copy of the record with
        // status SyncFailed.
        val updatedData = inspectionTaskRecord.copy(syncStatus = SyncStatus.SyncFailed)
        inspectionRepositoryImpl.inspectionDAO.updateInspectionTask(updatedData)
    }
}
