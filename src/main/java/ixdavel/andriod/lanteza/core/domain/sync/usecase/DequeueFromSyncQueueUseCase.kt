/*
 * Forwards a table name and first id to the sync queue repository's two-argument dequeue.
 */
package ixdavel.andriod.lanteza.core.domain.sync.usecase

import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository

class DequeueFromSyncQueueUseCase(private val syncQueueRepository: SyncQueueRepository) {

    operator fun invoke(tableName: String, id1: String) {
        return syncQueueRepository.dequeue(tableName, id1)
    }
}
