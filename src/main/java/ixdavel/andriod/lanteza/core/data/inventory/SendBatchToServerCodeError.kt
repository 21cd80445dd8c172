/*
 * Handles a parts batch upload that failed with an HTTP status code. It logs the code and message,
 * then either signals a retry through the shared syncResult holder or stores the batch as
 * SyncFailed, and passes the API result to the error logger.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

class SendBatchToServerCodeError(
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val repository: BatchesRepositoryImpl,
    private val partBatchRecord: PartsBatchEntity,
    private val apiRes: ApiResult<List<SyncResponse>>
) {
    suspend operator fun invoke(code: Int, message: String) {
        Log.d("SYNC_WORKER_ERROR", "$code : $message")
        // A 403 sets a retry result and leaves the stored batch unchanged. Any other code, such as
        // 500, saves a SyncFailed copy and leaves syncResult as it was.
        if (code == 403) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            repository.inventoryDAO.updateBatch(
                partBatchRecord.copy(syncStatus = SyncStatus.SyncFailed)
            )
        }
        repository.errorLoggerHelper.handleError(apiRes)
    }
}
