/*
 * Turns the server's response for one service task into local state and a sync result. A success
 * flag of 1 saves the record as OdoValidated and sets SyncSuccess. Any other value saves it as
 * SyncFailed, reports the API result and sets a plain RecordSyncError. Results go into the shared
 * Ref box instead of being returned.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

class SendServiceTaskToServerResponseHandler(
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val repository: ServiceTaskRepositoryImpl,
    private val serviceTaskRecord: ServiceTaskEntity,
    private val apiRes: ApiResult<SyncResponseMulti>
) {

    suspend operator fun invoke(multi: SyncResponseMulti) {
        // The catch covers a throw from the DAO insert or the error logger. It repeats the failure
        // steps so the record is marked SyncFailed and a result is set.
        try {
            // Only exactly 1 counts as success; 0 or any other value takes the failure branch.
            if (multi.success == 1) {
                repository.serviceTaskDAO.insert(serviceTaskRecord.copy(syncStatus = SyncStatus.OdoValidated))
                syncResult.element = SyncSuccess
            } else {
                repository.serviceTaskDAO.insert(serviceTaskRecord.copy(syncStatus = SyncStatus.SyncFailed))
                repository.errorLoggerHelper.handleError(apiRes)
                // No SyncAction is passed here, unlike the RETRY errors in the other handlers.
                syncResult.element = RecordSyncError()
            }
        } catch (e: Exception) {
            repository.serviceTaskDAO.insert(serviceTaskRecord.copy(syncStatus = SyncStatus.SyncFailed))
            Log.d("SYNC_WORKER_ERROR", e.message.toString())
            repository.errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
        }
    }
}
