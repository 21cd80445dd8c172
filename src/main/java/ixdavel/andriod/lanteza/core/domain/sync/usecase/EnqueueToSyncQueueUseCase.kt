/*
 * Wraps the sync queue repository's three enqueue overloads one-to-one, passing table name,
 * operation and one, two or three ids through unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.sync.usecase

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository

class EnqueueToSyncQueueUseCase(private val syncQueueRepository: SyncQueueRepository) {

    /**
     * Because id1 follows the defaulted operation, omitting the operation requires naming it, e.g.
     * invoke("t", id1 = "a") enqueues with NOTHING.
     */
    operator fun invoke(tableName : String, operation : SyncOperation = SyncOperation.NOTHING,  id1: String) {
       return syncQueueRepository.enqueue(tableName, operation, id1)
    }

    operator fun invoke(tableName : String, operation : SyncOperation = SyncOperation.NOTHING,  id1: String, id2: String) {
        return syncQueueRepository.enqueue(tableName, operation, id1, id2)
    }

    operator fun invoke(tableName : String, operation : SyncOperation = SyncOperation.NOTHING,  id1: String, id2: String, id3: String) {
        return syncQueueRepository.enqueue(tableName, operation, id1, id2, id3)
    }
}
