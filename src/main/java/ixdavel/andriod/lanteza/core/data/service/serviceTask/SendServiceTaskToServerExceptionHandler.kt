/*
 * Handles an exception thrown while sending one service task record. It always logs and reports
 * the API result, then splits by cause. A missing connection means retry, and any other exception
 * marks the record as failed in the local store.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

class SendServiceTaskToServerExceptionHandler(
    private val repository: ServiceTaskRepositoryImpl,
    private val apiRes: ApiResult<SyncResponseMulti>,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val serviceTaskRecord: ServiceTaskEntity
) {

    suspend operator fun invoke(e: Exception) {
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        repository.errorLoggerHelper.handleError(apiRes)
        when (e) {
            is NoInternetException -> {
                // A missing connection is handled as temporary, so the record keeps its current
                // status and only the Ref carries RETRY.
                syncResult.element = RecordSyncError(SyncAction.RETRY)
            }

            else -> {
                // Every other exception type lands here. The record is saved with syncStatus
                // SyncFailed, and syncResult.element keeps its previous value.
                repository.serviceTaskDAO.insert(serviceTaskRecord.copy(syncStatus = SyncStatus.SyncFailed))
            }
        }
    }
}
