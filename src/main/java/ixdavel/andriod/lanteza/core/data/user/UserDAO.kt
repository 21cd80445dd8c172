/*
 * Room data-access interface for the UserEntity table, covering writes, single-user lookups,
 * observable reads and paged listings filtered by role or by an email substring. The Flow and
 * LiveData queries re-emit whenever the table changes, while the suspend and plain methods return
 * one snapshot.
 */
package ixdavel.andriod.lanteza.core.data.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.domain.user.model.UserManagerRef

@Dao
interface UserDAO {
    /**
     * REPLACE deletes any row that conflicts on a key and writes this one in its place.
     */
    @Insert(entity = UserEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: UserEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<UserEntity>)

    /**
     * Changes only an existing row matched by primary key; with no match nothing is written.
     */
    @Update(entity = UserEntity::class)
    suspend fun update(data: UserEntity)

    /**
     * Returns null when no row has this userId.
     */
    @Query("SELECT  userId as userId, password as password, displayName as displayName, roleType as roleType, emailId as emailId, phoneNumber as phoneNumber, loginType as loginType  FROM UserEntity where userId = :userId")
    fun getRecord(userId: String): UserManagerRef?

    @Query("UPDATE UserEntity SET roleType = :roleId WHERE currentUser = 1")
    fun updateRoleId(roleId: Int)

    /**
     * Removes every row, so getCurrentUser returns null afterwards.
     */
    @Query("DELETE FROM UserEntity")
    fun clearTable()

    /**
     * There is no ORDER BY and no currentUser filter, so this is whichever row SQLite returns
     * first.
     */
    @Query("SELECT  userId as userId, password as password, displayName as displayName, roleType as roleType, emailId as emailId, phoneNumber as phoneNumber, loginType as loginType FROM UserEntity LIMIT 1")
    suspend fun getCurrentUser(): UserManagerRef?

    @Query("SELECT  COUNT(*) FROM UserEntity")
    fun getUserCount(): Flow<Int>

    @Query("SELECT * FROM UserEntity")
    fun getAll(): LiveData<List<UserEntity>>

    /**
     * With no ORDER BY, page order is unspecified; limit 20, offset 40 gives rows 41–60 of that
     * order.
     */
    @Query("SELECT * FROM UserEntity LIMIT :limit OFFSET :offset")
    suspend fun getAll(limit: Int, offset: Int): List<UserEntity>

    @Query("SELECT * FROM UserEntity WHERE roleType IN (:roles) LIMIT :limit OFFSET :offset")
    suspend fun getAllOfRoles(limit: Int, offset: Int, roles: List<Int>): List<UserEntity>

    @Query("SELECT * FROM UserEntity LIMIT 2")
    fun getFirstTwoUser(): Flow<List<UserEntity>>

    /**
     * A null emailId compares as NULL in SQL, so it matches no row and the result is null.
     */
    @Query("SELECT * FROM UserEntity  WHERE EmailId = :emailId ")
    fun checkIfEmailExists(  emailId: String?): UserEntity?

    @Query("SELECT  userId as userId, password as password, displayName as displayName, roleType as roleType, emailId as emailId, phoneNumber as phoneNumber, loginType as loginType FROM UserEntity LIMIT 1")
    fun getCurrentUserFlow(): Flow<UserManagerRef?>

    @Query("SELECT * FROM UserEntity  WHERE EmailId LIKE '%' || :searchQuery || '%' LIMIT :limit OFFSET :offset ")
    suspend fun getAll(searchQuery: String, limit: Int, offset: Int): List<UserEntity>

    @Query("SELECT * FROM UserEntity  WHERE EmailId LIKE '%' || :searchQuery || '%' AND roleType IN (:roles) LIMIT :limit OFFSET :offset")
    suspend fun getAllOfRoles(searchQuery: String, limit: Int, offset: Int, roles: List<Int>): List<UserEntity>
}
