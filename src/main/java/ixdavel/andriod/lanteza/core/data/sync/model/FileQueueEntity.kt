package ixdavel.andriod.lanteza.core.data.sync.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A file waiting to be uploaded to (isAdd) or deleted from the S3 folder s3Folder; the local copy
 * is filePath/fileName.
 */
@Entity(tableName = FileQueueEntity.TABLE_NAME, indices = [Index(value = ["id"], unique = true)])
data class FileQueueEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val s3Folder: String,
    val filePath: String,
    val fileName: String,
    val isAdd: Boolean = true
) {
    companion object {
        const val TABLE_NAME = "FILE_QUEUE"
    }
}
