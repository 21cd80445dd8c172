/*
 * Room DAO for fill-up records, with every query string taken from FillupQueries. Reads return
 * FillupEntityVehicleOrganisationRef rows or FillUpEntity rows. Observable reads use Flow or
 * LiveData, paged reads use limit and offset, and single-row lookups return nullable results.
 * Writes go through insert, update and a per-vehicle delete.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef

@Dao
interface FillUpDAO {

    /**
     * Room re-emits this Flow whenever the tables read by the query change, so collectors get a
     * fresh list without polling.
     */
    @Query(FillupQueries.QUERY_RECENT_ALL)
    fun getRecent(): Flow<MutableList<FillupEntityVehicleOrganisationRef>>

    @Query(FillupQueries.QUERY_RECENT)
    fun getRecent(vehId: String): Flow<MutableList<FillupEntityVehicleOrganisationRef>>

    @Query(FillupQueries.QUERY_RECORD)
    fun getRecord(fillupId: String): FillupEntityVehicleOrganisationRef

    /**
     * Room binds limit and offset to the query by parameter name, so callers page by advancing
     * offset by limit each time.
     */
    @Query(FillupQueries.QUERY_LIST)
    fun getListItems(limit: Int, offset: Int): MutableList<FillupEntityVehicleOrganisationRef>

    @Query(FillupQueries.QUERY_LIST_IN)
    fun getListItems(limit: Int, offset: Int, vehicleId: List<String>): MutableList<FillupEntityVehicleOrganisationRef>

    /**
     * Room LiveData re-queries when the underlying tables change.
     */
    @Query(FillupQueries.QUERY_LIST_DATA)
    fun getAll(): LiveData<List<FillUpEntity?>?>

    @Insert
    fun insert(data: FillUpEntity)

    /**
     * Each item is inserted on its own, with no surrounding transaction, so rows stored before a
     * failure stay. For example, with three items where the second throws, the first and third are
     * kept.
     */
    suspend fun insertAll(data: List<FillUpEntity>) {
        for (item in data) {
            try {
                insert(item)
            } catch (e: Exception) {
                // a record that fails to insert is skipped
            }
        }
    }

    /**
     * Returns null when the query matches no row for the vehicle.
     */
    @Query(FillupQueries.QUERY_RECENT_RECORD)
    fun getPreviousFillUpRecord(vehicleId: String): FillupEntityVehicleOrganisationRef?

    @Query(FillupQueries.QUERY_RECENT_RECORD_FILLUP_DATE)
    fun getPreviousFillUpRecordByDate(vehicleId: String, fillupDate: Long): FillupEntityVehicleOrganisationRef?

    @Query(FillupQueries.QUERY_CONTIGUOUS_FILLUP_DATE)
    fun getLowerDate(odo: BigDecimal?, vehId: String?): FillUpEntity?

    @Query(FillupQueries.QUERY_CONTIGUOUS_FILLUP_DATE_D)
    fun getHigherDate(odo: BigDecimal?, vehId: String?): FillUpEntity?

    @Query(FillupQueries.QUERY_CONTIGUOUS_FILLUP_DATE_FORD)
    fun getLowerDate(odo: BigDecimal?, vehId: String, fillupId: String): FillUpEntity?

    @Query(FillupQueries.QUERY_CONTIGUOUS_FILLUP_DATE_DID)
    fun getHigherDate(odo: BigDecimal?, vehId: String, fillupId: String): FillUpEntity?

    @Query(FillupQueries.QUERY_MAX_ODO_FOR_DATE)
    fun getMaxOdoByDate(vehId: String, date: Long): BigDecimal?

    @Update
    fun update(data: FillUpEntity)

    @Query(FillupQueries.QUERY_CLEAR_DATA)
    fun deleteRecordsForVehicle(vehId: String)
}
