/*
 * Handles a single batch transaction upload that failed with a status code. A 403 signals a retry
 * through the shared syncResult holder, any other code saves the transaction as SyncFailed through
 * updateTransaction, and the API result always goes to the error logger afterwards.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inventory.model.BatchTransactionEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

class SendBatchTransactionCodeError(
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val repository: BatchesRepositoryImpl,
    private val batchTransactionRecord: BatchTransactionEntity,
    private val apiRes: ApiResult<List<SyncResponse>>
) {
    suspend operator fun invoke(code: Int, message: String) {
        Log.d("SYNC_WORKER_ERROR", "$code : $message")
        // Only exactly 403 retries. Codes such as 401 or 404 take the failure branch and are not
        // retried by this handler.
        if (code == 403) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            repository.inventoryDAO.updateTransaction(
                batchTransactionRecord.copy(syncStatus = SyncStatus.SyncFailed)
            )
        }
        repository.errorLoggerHelper.handleError(apiRes)
    }
}
