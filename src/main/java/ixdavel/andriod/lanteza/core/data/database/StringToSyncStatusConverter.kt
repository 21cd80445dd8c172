/*
 * Room type converter that stores a SyncStatus as its constant name and rebuilds it by matching
 * that name.
 */
package ixdavel.andriod.lanteza.core.data.database

import androidx.room.TypeConverter

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

class StringToSyncStatusConverter {
    /**
     * A stored string that matches no constant makes find return null, so the !! throws.
     */
    @TypeConverter
    fun fromSyncStatusString(value: String) = SyncStatus.entries.find { it.name == value }!!

    @TypeConverter
    fun toSyncStatusString(value: SyncStatus) = value.name
}
