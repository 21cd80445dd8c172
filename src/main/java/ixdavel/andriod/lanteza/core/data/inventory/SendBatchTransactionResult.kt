/*
 * Reads the success flag of the first SyncResponse after a batch transaction upload. A flag of 1
 * stores the transaction as OdoValidated and sets SyncSuccess. Any other value, or any exception
 * on the way, stores it as SyncFailed, sets a RecordSyncError with no action argument and reports
 * the API result.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inventory.model.BatchTransactionEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

class SendBatchTransactionResult(
    private val repository: BatchesRepositoryImpl,
    private val batchTransactionRecord: BatchTransactionEntity,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val apiRes: ApiResult<List<SyncResponse>>
) {
    suspend operator fun invoke(list: List<SyncResponse>) {
        try {
            // An empty list makes list[0] throw, which lands in the catch block and is treated
            // like a rejection. Elements after the first are never read.
            if (list[0].value.success == 1) {
                repository.inventoryDAO.updateTransaction(
                    batchTransactionRecord.copy(syncStatus = SyncStatus.OdoValidated)
                )

                // This is set only after the database write succeeds. If updateTransaction throws,
                // the catch block sets an error result instead.
                syncResult.element = SyncSuccess
            } else {
                repository.inventoryDAO.updateTransaction(
                    batchTransactionRecord.copy(syncStatus = SyncStatus.SyncFailed)
                )

                syncResult.element = RecordSyncError()
                repository.errorLoggerHelper.handleError(apiRes)
            }
        } catch (e: Exception) {
            repository.inventoryDAO.updateTransaction(
                batchTransactionRecord.copy(syncStatus = SyncStatus.SyncFailed)
            )
            Log.d("SYNC_WORKER_ERROR", e.message.toString())

            syncResult.element = RecordSyncError()
            repository.errorLoggerHelper.handleError(apiRes)
        }
    }
}
