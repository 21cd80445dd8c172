/*
 * Handles a status-code failure for one service task record. It always logs and reports the API
 * result first. A 403 then asks for a retry through the shared Ref, while any other code saves the
 * record locally as SyncFailed.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

class SendServiceTaskToServerCodeHandler(
    private val repository: ServiceTaskRepositoryImpl,
    private val apiRes: ApiResult<SyncResponseMulti>,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val serviceTaskRecord: ServiceTaskEntity
) {

    suspend operator fun invoke(
        code: Int, errorMessage: String
    ) {
        Log.d("SYNC_WORKER_ERROR", code.toString() + " : " + errorMessage)
        repository.errorLoggerHelper.handleError(apiRes)
        when (code) {
            // HTTP 403 Forbidden
            403 -> {
                // The stored record is not touched here, so its sync status stays as it was.
                syncResult.element = RecordSyncError(SyncAction.RETRY)
            }

            else -> {
                // This saves a copy of the record with syncStatus SyncFailed but leaves
                // syncResult.element unchanged.
                repository.serviceTaskDAO.insert(serviceTaskRecord.copy(syncStatus = SyncStatus.SyncFailed))
            }
        }
    }
}
