/*
 * Room data-access interface for the FRANCHISE_DATA table. It exposes the rows and their count as
 * Flows, writes single entities, bulk-inserts in one transaction and clears the table.
 */
package ixdavel.andriod.lanteza.core.data.franchise

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.franchise.model.FranchiseEntity

@Dao
interface FranchiseDAO {
    @Query("select * from FRANCHISE_DATA")
    fun getAll(): Flow<List<FranchiseEntity>>

    @Query("select COUNT(*) from FRANCHISE_DATA")
    fun hasFranchise(): Flow<Int>

    @Insert
    fun insert(data: FranchiseEntity)

    @Update
    fun update(data: FranchiseEntity)

    @Transaction
    suspend fun insertAll(data: List<FranchiseEntity>) {
        // An exception on one entity is caught, so later entities in the list are still inserted
        // within the same transaction.
        data.forEach {
            try {
                insert(it)
            } catch (e: Exception) {
                // Skip entries that fail to insert
            }
        }
    }

    @Query("DELETE FROM FRANCHISE_DATA")
    suspend fun clearTable()
}
