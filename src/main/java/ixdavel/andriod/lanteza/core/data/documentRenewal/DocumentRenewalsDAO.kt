package ixdavel.andriod.lanteza.core.data.documentRenewal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import ixdavel.andriod.lanteza.core.data.documentRenewal.model.DocumentRenewalEntity
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.DocumentRenewalUserOrganisationRef

@Dao
interface DocumentRenewalsDAO {
    /**
     * A conflicting row makes this call throw instead of replacing or skipping it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(documentRenewalEntity: DocumentRenewalEntity)
    /**
     * All inserts run in one transaction. A row whose insert throws, such as a conflict, is
     * skipped, and the remaining rows are still inserted.
     */
    @Transaction
    suspend fun insertAll(data: List<DocumentRenewalEntity>) {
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
    suspend fun getAllOverdueDocumentRenewals(includeDriverVisible: Int): List<DocumentRenewalUserOrganisationRef>

    /**
     * Same as the query above, narrowed to rows whose userEmail equals :email.
     */
    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND userEmail = :email AND expiryDate < current_date")
    suspend fun getOverdueDocumentRenewals(includeDriverVisible: Int, email: String): List<DocumentRenewalUserOrganisationRef>

    /**
     * A null searchQuery disables the name filter. Wildcards are not added here, so the caller
     * must put '%' into the pattern. byProgress = 1 orders by docProgressInPer, otherwise by
     * expiryDate. For example, limit 20 with offset 40 returns rows 41–60.
     */
    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND (:searchQuery IS NULL OR documentName LIKE :searchQuery) ORDER BY CASE WHEN :byProgress = 1 THEN docProgressInPer ELSE expiryDate END ASC LIMIT :limit OFFSET :offset")
    fun getDocumentRenewalListItemsAsc(
        limit: Int, offset: Int, byProgress: Int, searchQuery: String?, includeDriverVisible: Int
    ): List<DocumentRenewalUserOrganisationRef>

    /**
     * Identical to the ascending query except for the sort direction.
     */
    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND (:searchQuery IS NULL OR documentName LIKE :searchQuery) ORDER BY CASE WHEN :byProgress = 1 THEN docProgressInPer ELSE expiryDate END DESC LIMIT :limit OFFSET :offset")
    fun getDocumentRenewalListItemsDesc(
        limit: Int, offset: Int, byProgress: Int, searchQuery: String?, includeDriverVisible: Int
    ): List<DocumentRenewalUserOrganisationRef>

    /**
     * Same as the list query, additionally restricted to one userId.
     */
    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND userId = :userId AND (:searchQuery IS NULL OR documentName LIKE :searchQuery) ORDER BY CASE WHEN :byProgress = 1 THEN docProgressInPer ELSE expiryDate END ASC LIMIT :limit OFFSET :offset")
    fun getDocumentRenewalListForUserAsc(
        userId: String, limit: Int, offset: Int, byProgress: Int, searchQuery: String?, includeDriverVisible: Int
    ): List<DocumentRenewalUserOrganisationRef>

    @Query("SELECT * FROM weldeTra WHERE (userId = :includeDriverVisible OR isDriverVisible = 0) AND userId = :userId AND (:searchQuery IS NULL OR documentName LIKE :searchQuery) ORDER BY CASE WHEN :byProgress = 1 THEN docProgressInPer ELSE expiryDate END DESC LIMIT :limit OFFSET :offset")
    fun getDocumentRenewalListForUserDesc(
        userId: String, limit: Int, offset: Int, byProgress: Int, searchQuery: String?, includeDriverVisible: Int
    ): List<DocumentRenewalUserOrganisationRef>

    /**
     * Deletes every row, regardless of user or visibility.
     */
    @Query("DELETE FROM weldeTra")
    fun clearTable()
}
