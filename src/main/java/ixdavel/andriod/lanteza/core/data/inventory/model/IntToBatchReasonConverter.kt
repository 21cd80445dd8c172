/*
 * Room converter that stores a Reason as its position in Reason.entries and turns that Int back,
 * throwing when it is out of range.
 */
package ixdavel.andriod.lanteza.core.data.inventory.model

import androidx.room.TypeConverter

class IntToBatchReasonConverter {
    @TypeConverter
    fun fromBatchReasonInt(value: Int): BatchTransactionEntity.Reason {
        return BatchTransactionEntity.Reason.entries[value]
    }

    @TypeConverter
    fun toBatchReasonInt(value: BatchTransactionEntity.Reason): Int {
        return BatchTransactionEntity.Reason.entries.indexOf(value)
    }
}
