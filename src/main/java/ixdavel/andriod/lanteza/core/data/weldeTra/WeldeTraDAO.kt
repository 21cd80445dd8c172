package ixdavel.andriod.lanteza.core.data.weldeTra

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ixdavel.andriod.lanteza.core.data.weldeTra.model.BelveTraEntity
import ixdavel.andriod.lanteza.core.domain.weldeTra.model.BelveTraUserOrganisationRef

@Dao
interface WeldeTraDAO {
    /**
     * A conflicting row makes this call throw instead of replacing or skipping it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(belveTraEntity: BelveTraEntity)
    /**
     * All inserts run in one transaction. A row whose insert throws, such as a conflict, is
     * skipped, and the remaining rows are still inserted.
     */
    @Transaction
    suspend fun insertAll(data: List<BelveTraEntity>) {
        for (entity in data) {
            try {
                insert(entity)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * expiryDate is compared with SQLite current_date, which is UTC date text in 'YYYY-MM-DD'
     * form.
     */
    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND expiryDate < current_date")
    suspend fun getAllOverdueWeldeTra(includeDriverVisible: Int): List<BelveTraUserOrganisationRef>

    /**
     * Same as the query above, narrowed to rows whose userEmail equals :email.
     */
    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND userEmail = :email AND expiryDate < current_date")
    suspend fun getOverdueWeldeTra(includeDriverVisible: Int, email: String): List<BelveTraUserOrganisationRef>

    /**
     * A null searchQuery disables the name filter. Wildcards are not added here, so the caller
     * must put '%' into the pattern. byProgress = 1 orders by docProgressInPer, otherwise by
     * expiryDate. For example, limit 20 with offset 40 returns rows 41–60.
     */
    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND (:searchQuery IS NULL OR documentName LIKE :searchQuery) ORDER BY CASE WHEN :byProgress = 1 THEN docProgressInPer ELSE expiryDate END ASC LIMIT :limit OFFSET :offset")
    fun getBelveTraListItemsAsc(
        limit: Int, offset: Int, byProgress: Int, searchQuery: String?, includeDriverVisible: Int
    ): List<BelveTraUserOrganisationRef>

    /**
     * Identical to the ascending query except for the sort direction.
     */
    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND (:searchQuery IS NULL OR documentName LIKE :searchQuery) ORDER BY CASE WHEN :byProgress = 1 THEN docProgressInPer ELSE expiryDate END DESC LIMIT :limit OFFSET :offset")
    fun getBelveTraListItemsDesc(
        limit: Int, offset: Int, byProgress: Int, searchQuery: String?, includeDriverVisible: Int
    ): List<BelveTraUserOrganisationRef>

    /**
     * Same as the list query, additionally restricted to one userId.
     */
    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND userId = :userId AND (:searchQuery IS NULL OR documentName LIKE :searchQuery) ORDER BY CASE WHEN :byProgress = 1 THEN docProgressInPer ELSE expiryDate END ASC LIMIT :limit OFFSET :offset")
    fun getBelveTraListForUserAsc(
        userId: String, limit: Int, offset: Int, byProgress: Int, searchQuery: String?, includeDriverVisible: Int
    ): List<BelveTraUserOrganisationRef>

    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND userId = :userId AND (:searchQuery IS NULL OR documentName LIKE :searchQuery) ORDER BY CASE WHEN :byProgress = 1 THEN docProgressInPer ELSE expiryDate END DESC LIMIT :limit OFFSET :offset")
    fun getBelveTraListForUserDesc(
        userId: String, limit: Int, offset: Int, byProgress: Int, searchQuery: String?, includeDriverVisible: Int
    ): List<BelveTraUserOrganisationRef>

    /**
     * Deletes every row, regardless of user or visibility.
     */
    @Query("DELETE FROM weldeTra")
    fun clearTable()
}
