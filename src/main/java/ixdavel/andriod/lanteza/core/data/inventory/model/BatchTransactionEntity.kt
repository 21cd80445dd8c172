/*
 * Room row and JSON record for one change to a parts batch's quantity, keeping old and new
 * amounts, a reason and notes, and parcelable between Android components. Only syncStatus is a
 * var, so sync code can update it in place while the other fields stay fixed.
 */
package ixdavel.andriod.lanteza.core.data.inventory.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.format.DecimalDefaults
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.math.BigDecimal

@Entity(tableName = BatchTransactionEntity.TABLE_NAME)
@Parcelize
data class BatchTransactionEntity(
    @PrimaryKey @Json(name = "transaction_id") val transactionId: String = "",
    @Json(name = "parts_batch_id") val partsBatchId: String = "",
    @Json(name = "transaction_date") val transactionDate: Long = 0,
    @Json(name = "old_qty") val oldQty: BigDecimal = DecimalDefaults.defaultValue(),
    @Json(name = "new_qty") val newQty: BigDecimal = DecimalDefaults.defaultValue(),
    @Json(name = "reason") val reason: Reason = Reason.Purchased,
    @Json(name = "notes") val notes: String = "",
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
) : Parcelable {

    /**
     * Stored and mapped by position in entries, so reordering or inserting constants changes how
     * existing rows and incoming ints read.
     */
    enum class Reason{
        Purchased, Consumed, Damaged, Stolen, Returned, Sold, StockReconciliation
    }

    companion object {
        const val TABLE_NAME = "BATCH_TRANSACTIONS"
    }
}
