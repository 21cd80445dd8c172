/*
 * Records a stock change for a parts batch. It reports loading, then writes the batch with its new
 * quantity and a newly keyed transaction row to the local DAO. Next it queues both rows for sync,
 * and finally reports a localized success message and closes the producer.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inventory.model.toBatchTransactionEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.toPartsBatchEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.inventory.model.BatchTransactionItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem

internal suspend fun BatchesRepositoryImpl.`addTransactionFlow`(
    producer: ProducerScope<RepoEvent>,
    `partsBatchItem`: PartsBatchItem,
    `batchTransactionItem`: BatchTransactionItem,
) {
    producer.send(RepoLoading)
    val updatedPartBatchItem = `partsBatchItem`.copy()
    // The batch's available quantity takes the transaction's newQty, so the stored batch reflects
    // the stock after this change.
    updatedPartBatchItem.availableQuantity = `batchTransactionItem`.newQty
    updatedPartBatchItem.mAction = 2
    val updatedBatchTransactionItem = `batchTransactionItem`.copy()
    // The transaction gets a fresh primary key and is linked to its batch through partBatchId
    // before both are converted to entities.
    val transactionId = generatePrimaryKeyUseCase.fromUserId()
    updatedBatchTransactionItem.txnId = transactionId
    updatedBatchTransactionItem.partBatchId = updatedPartBatchItem.partsBatchId
    val batchRecord = updatedPartBatchItem.toPartsBatchEntity()
    val transactionRecord = updatedBatchTransactionItem.toBatchTransactionEntity()
    inventoryDAO.updateBatch(batchRecord)
    inventoryDAO.updateTransaction(transactionRecord)
    // Both rows are written locally before being queued: the batch as an EDIT of an existing
    // record, the transaction as an ADD.
    enqueueToSyncQueueUseCase("PARTS_BATCHES", SyncOperation.EDIT, batchRecord.partsBatchId)
    enqueueToSyncQueueUseCase("BATCH_TRANSACTIONS", SyncOperation.ADD, transactionRecord.transactionId)
    val message = context.getString(2131756060)
    producer.send(RepoSuccess(message))
    delay(100)
    // Closing the channel ends the stream for the collector, so nothing can be sent after this.
    producer.close()
}
