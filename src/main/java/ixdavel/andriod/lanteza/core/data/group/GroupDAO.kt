/*
 * Room data-access interface for the `group` table, covering single and bulk writes, lookups by
 * id, and name-sorted reads. The reads come either as one-shot suspend lists or as Flows that emit
 * again when the table changes. A single insert and a bulk insert handle key conflicts
 * differently.
 */
package ixdavel.andriod.lanteza.core.data.group

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.group.model.GroupEntity

@Dao
interface GroupDAO {
    /**
     * IGNORE leaves an existing row with the same key untouched, while insertAll below uses
     * REPLACE and overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(group: GroupEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(groups: List<GroupEntity>)

    @Update(entity = GroupEntity::class)
    fun update(group: GroupEntity)

    @Update(entity = GroupEntity::class)
    fun updateAll(groups: List<GroupEntity>)

    @Query("SELECT * FROM `group` WHERE `id` IS :groupId LIMIT 1")
    fun getRecord(groupId: String): GroupEntity

    /**
     * Same query as getRecord, but it returns null when no row has this id.
     */
    @Query("SELECT * FROM `group` WHERE `id` IS :groupId LIMIT 1")
    fun getNullableRecord(groupId: String): GroupEntity?

    @Query("SELECT * FROM `group` ORDER BY name ASC")
    suspend fun getAll(): List<GroupEntity>

    /**
     * The name is wrapped in % wildcards, so any name containing the text matches, and an empty
     * string matches every row.
     */
    @Query("SELECT * FROM `group` WHERE name LIKE '%' || :name || '%' ORDER BY name ASC")
    fun getAll(name: String): Flow<List<GroupEntity>>

    @Query("SELECT * FROM `group` ORDER BY name ASC")
    fun getAllFlow(): Flow<List<GroupEntity>>
}
