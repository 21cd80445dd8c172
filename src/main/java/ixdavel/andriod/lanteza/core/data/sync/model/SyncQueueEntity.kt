package ixdavel.andriod.lanteza.core.data.sync.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A change waiting to be sent: the table it belongs to, the operation, and up to three ids of the
 * record. Rows are taken in id order.
 */
@Entity(tableName = SyncQueueEntity.TABLE_NAME, indices = [Index(value = ["id"], unique = true)])
data class SyncQueueEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val tableName: String,
    var operation: SyncOperation,
    val id1: String,
    val id2: String = "",
    val id3: String = ""
) {
    companion object {
        const val TABLE_NAME = "SYNC_QUEUE"
    }
}
