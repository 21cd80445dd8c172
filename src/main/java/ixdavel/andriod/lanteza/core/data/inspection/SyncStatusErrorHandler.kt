/*
 * Handles an error status code returned by the sync API for one inspection task. It logs the code
 * and message, passes the API result to the error logger, and then either asks for a retry or
 * marks the stored task as failed.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

suspend fun handleSyncStatusError(
    code: Int,
    message: String?,
    inspectionRepositoryImpl: InspectionRepositoryImpl,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    inspectionTaskRecord: InspectionTaskEntity
) {
    Log.d("SYNC_WORKER_ERROR", "$code : $message")
    inspectionRepositoryImpl.errorLoggerHelper.handleError(apiRes)
    // Only code 403 sets the shared result holder to retry. Any other code, such as 500, leaves
    // syncResult unchanged and saves the task with status SyncFailed.
    if (code == 403) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        val updatedData = inspectionTaskRecord.copy(syncStatus = SyncStatus.SyncFailed)
        inspectionRepositoryImpl.inspectionDAO.updateInspectionTask(updatedData)
    }
}
