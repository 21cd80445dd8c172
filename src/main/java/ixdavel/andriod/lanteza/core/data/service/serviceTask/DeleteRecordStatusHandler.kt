/*
 * Handles an HTTP error status returned while syncing a deleted service task record. It logs the
 * code and message, passes the API result to the error logger, and then picks the outcome by
 * status code.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

suspend fun handleDeleteRecordStatus(
    repository: ServiceTaskRepositoryImpl,
    errorCode: Int,
    errorMessage: String,
    syncResult: Ref.ObjectRef<SyncResult>,
    record: ServiceTaskEntity,
    apiRes: ApiResult<List<SyncResponse>>
) {
    Log.d("SYNC_WORKER_ERROR", "$errorCode : $errorMessage")
    repository.errorLoggerHelper.handleError(apiRes)
    // Only 403 asks for a retry and leaves the record as stored. Any other code, such as 500,
    // inserts a copy marked SyncFailed and leaves syncResult unchanged.
    if (errorCode == 403) {
        syncResult.element = RecordSyncError(action = SyncAction.RETRY)
    } else {
        repository.serviceTaskDAO.insert(
            record.copy(
                syncStatus = SyncStatus.SyncFailed
            )
        )
    }
}
