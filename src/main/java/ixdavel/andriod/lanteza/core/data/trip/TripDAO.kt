/*
 * Room data-access interface for trip and income rows. Reads return single rows, nullable lookups,
 * or Flows that emit again when the queried table changes. Writes use REPLACE inserts or updates
 * matched by key. The list inserts call the single-row inserts one element at a time.
 */
package ixdavel.andriod.lanteza.core.data.trip

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef

@Dao
interface TripDAO {
    @Query("SELECT * from fillUpData WHERE id = :tripId")
    fun getRecord(tripId: String): TripEntityVehicleOrganisationRef

    @Query("SELECT * from trip_income_data WHERE id = :incomeId")
    fun getIncomeRecord(incomeId: String): IncomeEntityVehicleOrganisationRef

    /**
     * Selects only id yet maps the result to TripEntityVehicleOrganisationRef, matching rows whose
     * vehicleId equals the argument; it returns null when none match.
     */
    @Query("SELECT id from fillUpData WHERE vehicleId = :fillUpId")
    fun checkForFillUp(fillUpId: String): TripEntityVehicleOrganisationRef?

    @Query("SELECT id from fillUpData WHERE vehicleId = :expenseId")
    fun checkForExpense(expenseId: String): TripEntityVehicleOrganisationRef?

    @Query("SELECT id from fillUpData WHERE vehicleId = :incomeId")
    fun checkForIncome(incomeId: String): TripEntityVehicleOrganisationRef?

    /**
     * BETWEEN includes both startTime and endTime. With several trips the earliest one's id is
     * returned; with none, null.
     */
    @Query("SELECT id from trip_income_data WHERE vehicleId = :vehId AND date BETWEEN :startTime AND :endTime ORDER BY date ASC LIMIT 1")
    fun getScheduledTripsForVehicleInTimeRange(vehId: String,startTime: Long, endTime: Long): String?

    /**
     * The SQL is the one TripDAO_Impl runs; null means no ongoing row.
     */
    @Query("Select * from TRIPS where mAction != 3 and onGoingTrip = 1 ORDER BY depDate DESC LIMIT 1")
    fun getOngoingTrip(): TripEntityVehicleOrganisationRef?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: TripEntity)

    /**
     * Matches the existing row by primary key and changes nothing if no row has that key.
     */
    @Update
    suspend fun update(data: TripEntity)

    /**
     * Limited to one vehicle; the overload below lists the rows of all vehicles.
     */
    @Query("SELECT * FROM trip_income_data WHERE vehicleId = :vehId AND date > 0 ORDER BY date DESC")
    fun getRecent(vehId: String): Flow<List<TripEntityVehicleOrganisationRef>>

    @Query("SELECT * FROM trip_income_data WHERE date > 0 ORDER BY date DESC")
    fun getRecent(): Flow<List<TripEntityVehicleOrganisationRef>>

    /**
     * Paged with newest first: limit 20 and offset 40 return the 41st to 60th rows.
     */
    @Query("SELECT * FROM trip_income_data ORDER BY date DESC LIMIT :limit OFFSET :offset")
    fun getAll(limit: Int, offset: Int, statusList: List<Int> = listOf(1, 2, 3)): List<TripEntityVehicleOrganisationRef>

    /**
     * Same paging, limited to rows whose vehicleId is in the given list.
     */
    @Query("SELECT * FROM trip_income_data WHERE vehicleId IN (:vehicleId) ORDER BY date DESC LIMIT :limit OFFSET :offset")
    fun getAll(limit: Int, offset: Int, vehicleId: List<String>, statusList: List<Int> = listOf(1, 2, 3)): List<TripEntityVehicleOrganisationRef>

    /**
     * If several rows are ongoing, only the latest by date is emitted; while none is, null is.
     */
    @Query("Select * from TRIPS where mAction != 3 and onGoingTrip = 1 ORDER BY depDate DESC LIMIT 1")
    fun observeOngoingTrip(): Flow<TripEntityVehicleOrganisationRef?>

    /**
     * A row with the same primary key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIncome(data: IncomeEntity)

    @Update
    suspend fun updateIncome(data: IncomeEntity)

    /**
     * Negative dates mark these rows, the opposite of getRecent's positive dates, so a row with
     * date exactly 0 is returned by neither.
     */
    @Query("SELECT * FROM trip_income_data WHERE date < 0 ORDER BY date DESC")
    fun getScheduledTrips(): Flow<List<TripEntityVehicleOrganisationRef>>

    /**
     * Not suspending, so the caller chooses the thread.
     */
    @Query("DELETE FROM fillUpData WHERE vehicleId = :vehId")
    fun deleteRecordsForVehicle(vehId: String)

    /**
     * Inserts each element separately through insert. An exception for one element is caught, so
     * later elements are still inserted and the failed one is silently missing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<TripEntity>) {
        data.map {
            try {
                insert(it)
            } catch (ex: Exception){
                // ignore
            }
        }
    }

    /**
     * Uses the same per-element loop as insertAll, over insertIncome.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllIncome(data: List<IncomeEntity>) {
        data.map {
            try {
                insertIncome(it)
            } catch (ex: Exception){
                // ignore
            }
        }
    }

}
