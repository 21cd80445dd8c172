/*
 * Merges change requests for a record, keyed by table name and up to three ids, into the SyncDAO
 * queue instead of appending blindly. Each enqueue overload builds an entity and passes it to one
 * shared handler. That handler reads any existing entry for the same key and then inserts, removes
 * or rewrites it. The reads for the sync worker come straight from the DAO in ascending-id order.
 */
package ixdavel.andriod.lanteza.core.data.sync

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncQueueEntity
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository

class SyncQueueRepositoryImpl(private val syncDAO: SyncDAO): SyncQueueRepository {

    /**
     * Example: ADD then DELETE removes the queued ADD, so nothing is sent. EDIT then DELETE turns
     * the entry into a DELETE. Any other pair, such as ADD then EDIT or DELETE then DELETE, keeps
     * the existing entry and drops the new request.
     */
    private fun enqueueHandler(data: SyncQueueEntity) {
        // The id2 and id3 left unset by the shorter overloads take the entity's defaults, and
        // those must equal the stored values for a match.
        val exists: SyncQueueEntity? = syncDAO.existsInQueue(
            data.tableName,
            data.id1, data.id2, data.id3
        )

        if (exists == null) {
            syncDAO.enqueue(data)
        } else if (exists.operation == SyncOperation.ADD && data.operation == SyncOperation.DELETE) {
            syncDAO.dequeue(exists)
        } else if (exists.operation == SyncOperation.EDIT && data.operation == SyncOperation.DELETE) {
            // Mutating the fetched row keeps its id, so the DELETE stays at the EDIT's position in
            // the queue.
            exists.operation = SyncOperation.DELETE
            syncDAO.enqueueUpdate(exists)
        }
    }

    override fun enqueue(tableName: String, operation: SyncOperation, id1: String) {
        val data = SyncQueueEntity(tableName = tableName, operation = operation, id1 = id1)
        enqueueHandler(data)
    }

    override fun enqueue(tableName: String, operation: SyncOperation, id1: String, id2: String) {
        val data = SyncQueueEntity(tableName = tableName, operation = operation, id1 = id1, id2 = id2)
        enqueueHandler(data)
    }

    override fun enqueue(
        tableName: String,
        operation: SyncOperation,
        id1: String,
        id2: String,
        id3: String
    ) {
        val data = SyncQueueEntity(tableName = tableName, operation = operation, id1 = id1, id2 = id2, id3 = id3)
        enqueueHandler(data)
    }

    /**
     * Deletes exactly this row by primary key.
     */
    override fun dequeue(data: SyncQueueEntity) {
        syncDAO.dequeue(data)
    }

    /**
     * Removes all queued entries for this table and id1, across every id2 and id3.
     */
    override fun dequeue(tableName: String, id1: String) {
        syncDAO.dequeue(tableName,id1)
    }

    override suspend fun getFirstItem(): SyncQueueEntity? {
        return syncDAO.getFirstFromQueue()
    }

    /**
     * The queue counts as empty when the oldest-entry query finds no row.
     */
    override suspend fun isQueueEmpty(): Boolean {
        return syncDAO.getFirstFromQueue() == null
    }

    override suspend fun getQueueItems(): Flow<List<SyncQueueEntity>> {
        return syncDAO.getAllQueue()
    }
}
