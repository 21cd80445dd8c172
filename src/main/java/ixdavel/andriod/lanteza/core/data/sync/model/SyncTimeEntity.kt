package ixdavel.andriod.lanteza.core.data.sync.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row per synced collection, keyed by tableName: lastUpdatedTime is the server time of the
 * last fetch (seconds) and minDate the oldest record date fetched so far.
 */
@Entity(tableName = SyncTimeEntity.TABLE_NAME, indices = [Index(value = ["id"], unique = true)])
data class SyncTimeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val tableName: String,
    var lastUpdatedTime: Long = 0L,
    var minDate: Long = 0L
) {
    companion object {
        const val TABLE_NAME = "SYNC_TIME"
    }
}
