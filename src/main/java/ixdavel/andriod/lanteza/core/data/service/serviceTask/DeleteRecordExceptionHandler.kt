/*
 * Handles an exception raised while syncing a deleted service task record. It logs the exception
 * message and passes the API result to the repository's error logger. It then either marks the
 * outcome for retry or stores the record as failed. The caller reads any outcome through the
 * shared syncResult reference.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

suspend fun handleDeleteRecordException(
    repository: ServiceTaskRepositoryImpl,
    exception: Exception,
    syncResult: Ref.ObjectRef<SyncResult>,
    record: ServiceTaskEntity,
    apiRes: ApiResult<List<SyncResponse>>
) {
    Log.d("SYNC_WORKER_ERROR", "${exception.message}")
    repository.errorLoggerHelper.handleError(apiRes)
    // A missing connection asks for a retry and leaves the stored record unchanged, while any
    // other exception inserts a SyncFailed copy and does not touch syncResult.
    if (exception is NoInternetException) {
        syncResult.element = RecordSyncError(action = SyncAction.RETRY)
    } else {
        repository.serviceTaskDAO.insert(
            record.copy(
                syncStatus = SyncStatus.SyncFailed
            )
        )
    }
}
