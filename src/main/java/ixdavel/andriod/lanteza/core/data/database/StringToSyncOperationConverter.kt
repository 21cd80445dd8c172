/*
 * Room type converter that stores a SyncOperation as its constant name and rebuilds it by matching
 * that name.
 */
package ixdavel.andriod.lanteza.core.data.database

import androidx.room.TypeConverter

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation

class StringToSyncOperationConverter {
    /**
     * A stored string that matches no constant makes find return null, so the !! throws.
     */
    @TypeConverter
    fun fromSyncOperationString(value: String) = SyncOperation.entries.find { it.name == value }!!

    @TypeConverter
    fun toSyncOperationString(value: SyncOperation) = value.name
}
