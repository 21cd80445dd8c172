/*
 * Room DAO with three groups of queries: per-table sync times, a queue of record changes and a
 * queue of files. Both queues are read oldest first by ascending id. The single-row queries return
 * null when no row matches, and the repositories use that null as their emptiness test. Apart from
 * the Flow queries, every function is blocking and not suspend, and Room by default refuses such
 * calls on the main thread.
 */
package ixdavel.andriod.lanteza.core.data.sync

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity

@Dao
interface SyncDAO {
    /**
     * Empties only the sync-time table and leaves both queues untouched.
     */
    @Query("DELETE from SyncTimeEntity")
    fun clearTimeTable()

    /**
     * Empties the record-change queue only; FileQueueEntity rows survive this call.
     */
    @Query("DELETE from SyncQueueEntity")
    fun clearTable()

    //SyncTimeEntity Dao querries
    @Query("SELECT * from SyncTimeEntity")
    fun getAllTime(): List<SyncTimeEntity>

    /**
     * With IGNORE, rows whose key collides with an existing row are skipped without error, so
     * stored times are kept; changing a time needs updateTime.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<SyncTimeEntity>)

    /**
     * Returns null when no time has been stored yet for tableName.
     */
    @Query("SELECT * from SyncTimeEntity where tableName=:tableName LIMIT 1")
    fun getTime(tableName: String): SyncTimeEntity?

    @Update
    fun updateTime(syncTimeEntity: SyncTimeEntity)

    //  SyncQueueEntity Dao querries
    @Query("SELECT * from SyncQueueEntity ORDER BY id ASC LIMIT 1")
    fun getFirstFromQueue(): SyncQueueEntity?

    @Query("SELECT * from SyncQueueEntity WHERE tableName=:tableName AND id1=:id1 AND id2=:id2 AND id3=:id3 LIMIT 1")
    fun existsInQueue(
        tableName: String,
        id1: String,
        id2: String,
        id3: String
    ): SyncQueueEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun enqueue(data: SyncQueueEntity)

    /**
     * Matches the stored row by primary key and rewrites it, so the entry keeps its id and
     * therefore its place in the queue.
     */
    @Update
    fun enqueueUpdate(data: SyncQueueEntity)

    /**
     * Deletes by primary key only, whatever the other fields of the passed object hold.
     */
    @Delete
    fun dequeue(data: SyncQueueEntity)

    /**
     * Removes every entry for tableName and id1, whatever their id2, id3 or operation.
     */
    @Query("DELETE from SyncQueueEntity WHERE tableName=:tableName AND id1=:id1")
    fun dequeue(tableName: String, id1:String)

    /**
     * Re-emits the whole ordered queue each time the table changes.
     */
    @Query("SELECT * from SyncQueueEntity ORDER BY id ASC")
    fun getAllQueue(): Flow<List<SyncQueueEntity>>

    // File Queue

    // Insert, Delete, getAllFileQueue, getFirstFromFileQueue, exists
   @Insert
    fun enqueueFile(data: FileQueueEntity)

    /**
     * All three columns must match exactly; the s3Path argument binds to the s3Folder column.
     */
    @Query("SELECT * from FileQueueEntity WHERE s3Folder=:s3Path AND filePath=:filePath AND fileName=:fileName LIMIT 1")
    fun existsInFileQueue(
        s3Path: String,
        filePath: String,
        fileName: String): FileQueueEntity?

    @Query("SELECT * from FileQueueEntity ORDER BY id ASC LIMIT 1")
    fun getFirstFromFileQueue(): FileQueueEntity?


    @Delete
    fun dequeueFile(data: FileQueueEntity)

    /**
     * Observable counterpart of getFirstFromFileQueue, in the same ascending-id order.
     */
    @Query("SELECT * from FileQueueEntity ORDER BY id ASC")
    fun getAllFileQueue(): Flow<List<FileQueueEntity>>
}
