/*
 * Handles a parts batch upload that ended in an exception instead of a status code. A
 * NoInternetException becomes a retry signal in the shared syncResult holder, while any other
 * exception stores the batch as SyncFailed. Both paths report the API result to the error logger.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

class SendBatchToServerExceptionError(
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val repository: BatchesRepositoryImpl,
    private val partBatchRecord: PartsBatchEntity,
    private val apiRes: ApiResult<List<SyncResponse>>
) {
    suspend operator fun invoke(e: Exception) {
        // toString on the nullable message logs the text "null" when the exception carries no
        // message.
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        if (e is NoInternetException) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            // copy changes only the status, so every other field matches the record passed in.
            repository.inventoryDAO.updateBatch(
                partBatchRecord.copy(syncStatus = SyncStatus.SyncFailed)
            )
        }
        repository.errorLoggerHelper.handleError(apiRes)
    }
}
