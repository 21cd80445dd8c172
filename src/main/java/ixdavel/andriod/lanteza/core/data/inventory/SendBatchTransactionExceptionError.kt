/*
 * Handles an exception thrown while sending a batch transaction. A NoInternetException asks for a
 * retry through the shared syncResult holder, and any other exception saves the transaction as
 * SyncFailed. In both cases the API result is handed to the error logger.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inventory.model.BatchTransactionEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

class SendBatchTransactionExceptionError(
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val repository: BatchesRepositoryImpl,
    private val batchTransactionRecord: BatchTransactionEntity,
    private val apiRes: ApiResult<List<SyncResponse>>
) {
    suspend operator fun invoke(e: Exception) {
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        // The retry is chosen by exception type alone, so any subclass of NoInternetException also
        // retries, while every other exception type is recorded as a failure.
        if (e is NoInternetException) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            repository.inventoryDAO.updateTransaction(
                batchTransactionRecord.copy(syncStatus = SyncStatus.SyncFailed)
            )
        }
        repository.errorLoggerHelper.handleError(apiRes)
    }
}
