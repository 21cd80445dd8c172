/*
 * Forwards batch writes and a single-batch lookup to the injected BatchesRepository. The add,
 * edit, delete and transaction calls are plain functions. The lookup is reached with call syntax
 * and must run inside a coroutine.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.BatchTransactionItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem

class BatchModificationUseCase(private val batchesRepository: BatchesRepository) {

    fun deleteBatch(partsBatchItem: PartsBatchItem) = batchesRepository.deleteBatch(partsBatchItem)

    fun addBatch(partsBatchItem: PartsBatchItem) = batchesRepository.addBatch(partsBatchItem)
    fun editBatch(partsBatchItem: PartsBatchItem) = batchesRepository.editBatch(partsBatchItem)
    /**
     * Passes both the batch and the transaction item to the repository unchanged.
     */
    fun addTransaction(partsBatchItem: PartsBatchItem, batchTransactionItem: BatchTransactionItem) = batchesRepository.addTransaction(partsBatchItem, batchTransactionItem)

    suspend operator fun invoke(partsBatchId: String) = batchesRepository.getBatch(partsBatchId)
}
