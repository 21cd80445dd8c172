/*
 * Declares a queue of table changes keyed by table name, an operation and one to three id strings,
 * with removal, head lookup, observation and an emptiness test.
 */
package ixdavel.andriod.lanteza.core.domain.sync.repository

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncQueueEntity

interface SyncQueueRepository {

    /**
     * Operation defaults to NOTHING, but the ids follow it, so a caller who leaves out the
     * operation must pass id1 by name.
     */
    fun enqueue(tableName : String, operation : SyncOperation = SyncOperation.NOTHING,  id1: String)

    fun enqueue(tableName : String, operation : SyncOperation = SyncOperation.NOTHING,  id1: String, id2: String)

    fun enqueue(tableName : String, operation : SyncOperation = SyncOperation.NOTHING,  id1: String, id2: String, id3: String)

    fun dequeue(data: SyncQueueEntity)

    /**
     * A second removal form that needs only the table name and first id instead of the stored
     * entity.
     */
    fun dequeue(tableName: String, id1: String)

    suspend fun getFirstItem(): SyncQueueEntity?

    suspend fun getQueueItems(): Flow<List<SyncQueueEntity>>

    suspend fun isQueueEmpty(): Boolean
}
