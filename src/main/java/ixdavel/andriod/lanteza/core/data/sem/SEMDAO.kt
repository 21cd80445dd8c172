/*
 * Room data-access interface for SEM rows and their linked vehicle and organisation data. Most
 * reads skip soft-deleted rows by requiring is_deleted = 0, and the only delete sets that flag
 * instead of removing rows. Queries that match on today treat sem_date as epoch milliseconds and
 * compare it by local calendar day. Single-row lookups return null when nothing matches. The Flow
 * and LiveData variants re-run their query whenever Room sees the table change.
 */
package ixdavel.andriod.lanteza.core.data.sem

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef

@Dao
interface SEMDAO {
    /**
     * A row whose key already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: SEMEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(data: Iterable<SEMEntity>) {
        // Rows are written one at a time through insert, so each one follows that method's
        // replace-on-conflict rule.
        data.forEach {
            // The catch is per row, so one failing row does not stop the rows after it from being
            // written.
            try {
                insert(it)
            } catch (e: Exception) {
                // a row that fails to insert is skipped
            }
        }
    }

    @Transaction
    @Update
    suspend fun update(data: SEMEntity)

    /**
     * If more than one live row has this sem_id, only the first row the query returns is handed
     * back.
     */
    @Transaction
    @Query("SELECT * FROM SEMEntity where is_deleted = 0 AND sem_id = :semID  ")
    fun getRecord(semID: String): SEMEntityVehicleOrganisationRef?

    @Transaction
    @Query("SELECT * FROM SEMEntity where is_deleted = 0 AND sem_id = :semID  ")
    fun getRecent(semID: String): Flow<List<SEMEntityVehicleOrganisationRef>>

    /**
     * This is like the single-argument getRecent, but it also requires the row to belong to the
     * given vehicle.
     */
    @Transaction
    @Query("SELECT * FROM SEMEntity where is_deleted = 0 AND veh_id = :vehId AND sem_id = :semID  ")
    fun getRecent(semID: String, vehId: String): Flow<List<SEMEntityVehicleOrganisationRef>>

    @Transaction
    @Query("SELECT * FROM SEMEntity where is_deleted = 0 ORDER BY sem_date DESC ")
    fun getAll(): LiveData<List<SEMEntity>>

    /**
     * Pages run newest first. For example, limit 20 with offset 40 skips the 40 newest rows and
     * returns the next 20.
     */
    @Transaction
    @Query("SELECT * FROM SEMEntity where is_deleted = 0 ORDER BY sem_date DESC LIMIT :limit  offset :offset")
    fun getAll(limit: Int, offset: Int): List<SEMEntityVehicleOrganisationRef>

    /**
     * Rows whose veh_id matches any entry in vehicleId are paged the same way as the unfiltered
     * overload.
     */
    @Transaction
    @Query("SELECT * FROM SEMEntity where is_deleted = 0 AND veh_id in (:vehicleId)  ORDER BY sem_date DESC LIMIT :limit  offset :offset")
    fun getAll(limit: Int, offset: Int, vehicleId: List<String>): List<SEMEntityVehicleOrganisationRef>

    /**
     * Sorting ascending makes this return the oldest live row that has no completed_by value.
     */
    @Transaction
    @Query("SELECT * FROM SEMEntity where is_deleted = 0 AND completed_by is NULL   ORDER BY sem_date LIMIT 1")
    fun getPreviousIncompleteRecord(): SEMEntityVehicleOrganisationRef?

    // SEM data for today
    @Transaction
    @Query(
        "SELECT * FROM SEMEntity where is_deleted = 0 " +
                "AND date(sem_date / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') " +
                "AND score > 0 ORDER BY sem_date DESC LIMIT 1"
    )
    /**
     * sem_date / 1000 turns milliseconds into seconds for 'unixepoch'. Rows scored zero or below
     * are ignored, and the latest of the rest wins.
     */
    fun getTodayRecord(): SEMEntityVehicleOrganisationRef?

    // Same as getTodayRecord but reactive; emits updates when rows change
    @Transaction
    @Query(
        "SELECT * FROM SEMEntity where is_deleted = 0 " +
                "AND date(sem_date / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') " +
                "AND score > 0 ORDER BY sem_date DESC LIMIT 1"
    )
    /**
     * 'now' is read again only when the query re-runs, so crossing midnight alone does not trigger
     * a new emission.
     */
    fun observeTodayRecord(): Flow<SEMEntityVehicleOrganisationRef?>

    // Returns the best-scored SEM entry for today for prompt eligibility.
    @Transaction
    @Query(
        "SELECT * FROM SEMEntity where is_deleted = 0 " +
                "AND date(sem_date / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') " +
                "ORDER BY score DESC LIMIT 1"
    )
    /**
     * Unlike getTodayRecord, any score is allowed here and the highest score wins. For example,
     * with a score of 5 at 08:00 and 2 at 10:00, this returns the 5 while getTodayRecord returns
     * the 2.
     */
    fun getTodayRecordForPrompt(): SEMEntityVehicleOrganisationRef?

    // Same as getTodayRecordForPrompt but reactive; emits updates when rows change
    @Transaction
    @Query(
        "SELECT * FROM SEMEntity where is_deleted = 0 " +
                "AND date(sem_date / 1000, 'unixepoch', 'localtime') = date('now', 'localtime') " +
                "ORDER BY score DESC LIMIT 1"
    )
    fun observeTodayRecordForPrompt(): Flow<SEMEntityVehicleOrganisationRef?>

    // Find the next SEMEntry after a given semDate for the same vehicle
    @Transaction
    @Query(
        "SELECT * FROM SEMEntity where is_deleted = 0 AND veh_id = :vehId " +
                "AND sem_date > :semDate ORDER BY sem_date ASC LIMIT 1"
    )
    /**
     * The comparison is strict, so a row with exactly the same sem_date as the one passed in is
     * never returned.
     */
    fun getNextRecordAfterDate(vehId: String, semDate: Long): SEMEntityVehicleOrganisationRef?

    // Find the previous SEMEntry before a given semDate for the same vehicle
    // Excludes records that appear to be deleted (verifiedBy contains "Deleted")
    @Transaction
    @Query(
        "SELECT * FROM SEMEntity where is_deleted = 0 AND veh_id = :vehId " +
                "AND sem_date < :semDate AND (verified_by IS NULL OR verified_by NOT LIKE '%Deleted%') " +
                "ORDER BY sem_date DESC LIMIT 1"
    )
    /**
     * SQLite LIKE ignores ASCII case, so a value such as "deleted" is excluded too.
     */
    fun getPreviousRecordBeforeDate(vehId: String, semDate: Long): SEMEntityVehicleOrganisationRef?

    // Soft-deletes all SEM entries of a vehicle
    @Query("UPDATE SEMEntity SET is_deleted = 1 where veh_id = :vehId")
    fun deleteRecordsForVehicle(vehId: String)
}
