/*
 * Declares a queue of file records: add, remove a given entry, read the first, observe all
 * entries, and test for emptiness.
 */
package ixdavel.andriod.lanteza.core.domain.sync

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity

interface FileQueueRepository {

    suspend fun enqueueFile(fileQueueEntity: FileQueueEntity)

    suspend fun dequeueFile(fileQueueEntity: FileQueueEntity)

    suspend fun getFirstFromFileQueue(): FileQueueEntity?

    suspend fun getAllFileQueue(): Flow<List<FileQueueEntity>>

    suspend fun isQueueEmpty(): Boolean
}
