/*
 * Maps a domain BatchTransactionItem onto the Room entity, under a fixed Java class name.
 */
@file:JvmName("BatchTransactionEntityKt")

package ixdavel.andriod.lanteza.core.data.inventory.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.inventory.model.BatchTransactionItem

fun BatchTransactionItem.toBatchTransactionEntity(): BatchTransactionEntity {
    // The Int reason indexes Reason.entries, so 1 becomes Consumed and a value outside 0..6
    // throws, and every converted row is marked OdoValidatedNotSynced.
    return BatchTransactionEntity(
        transactionId = txnId,
        partsBatchId = partBatchId,
        transactionDate = transactionDate,
        oldQty = oldQty,
        newQty = newQty,
        reason = BatchTransactionEntity.Reason.entries[reason],
        notes = notes,
        syncStatus = SyncStatus.OdoValidatedNotSynced
    )
}
