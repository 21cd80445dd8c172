package ixdavel.andriod.lanteza.core.data.sync

import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

import java.io.File

import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository

class FileQueueRepositoryImpl(private val syncDAO: SyncDAO): FileQueueRepository {

    @Transaction
    override suspend fun enqueueFile(fileQueueEntity: FileQueueEntity) {
        // The lookup key is the S3 folder, local path and file name together; only a match on all
        // three counts as the same file.
        val fileEntity = syncDAO.existsInFileQueue(fileQueueEntity.s3Folder, fileQueueEntity.filePath, fileQueueEntity.fileName)
        try {
            // Only adds check that the local file exists; a delete is queued even when the local
            // file is already gone.
            val localFile = File(fileQueueEntity.filePath, fileQueueEntity.fileName)

            /***
             * S3Folder, FilePath, FileName
             *
             * Below logic handles the file queue operations
             * An add request is queued only if there is no entry in the queue and the local file exists.
             * A delete request is queued only if there is no entry in the queue.
             * If a pending add request exists for the same file, that add request is removed
             * instead of queuing the delete.
             */

            if (fileQueueEntity.isAdd) {
                // Add case
                if (fileEntity != null) {
                    // Any queued entry for this file, add or delete, blocks a new add.
                    return
                }
                else {
                    // doesn't exist in file queue, so insert into queue
                    if (localFile.exists()) syncDAO.enqueueFile(fileQueueEntity)
                }
            }
            else {
                // delete case
                if (fileEntity == null) {
                    // doesn't exist in file queue, so insert into queue
                    syncDAO.enqueueFile(fileQueueEntity)
                } else {
                    // an add request is still pending, so drop it instead of queuing the delete
                    if (fileEntity.isAdd) {
                        // The pending add is removed and nothing new is queued, so the file is
                        // neither uploaded nor deleted. A pending delete followed by another
                        // delete leaves the queue as it is.
                        dequeueFile(fileEntity)
                    }
                }
            }
            return
        } catch (e: Exception) {
            // failures are ignored
        }
    }

    override suspend fun dequeueFile(fileQueueEntity: FileQueueEntity) {
        syncDAO.dequeueFile(fileQueueEntity)
    }

    override suspend fun getAllFileQueue(): Flow<List<FileQueueEntity>> {
        return syncDAO.getAllFileQueue()
    }

    override suspend fun getFirstFromFileQueue(): FileQueueEntity? {
        return syncDAO.getFirstFromFileQueue()
    }

    override suspend fun isQueueEmpty(): Boolean {
        // The queue is empty when there is no head row; this reuses the LIMIT 1 query instead of
        // counting rows.
        return syncDAO.getFirstFromFileQueue() == null
    }

}
