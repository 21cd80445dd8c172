package ixdavel.andriod.lanteza.core.data.dailyTimeSheet

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlin.coroutines.cancellation.CancellationException
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity

@Dao
interface DTSDAO {

    /**
     * Inserts one row at a time so a failing row doesn't stop the rest. A dtsId already stored is
     * replaced by the pulled row.
     */
    suspend fun insertAll(dtsEntities: List<DTSEntity>) {
        dtsEntities.forEach {
            try {
                insertTimeSheet(it)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // an entry that fails to insert is skipped
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimeSheet(dtsEntity: DTSEntity)

    /**
     * Latest entry for this vehicle by entryTime, or null when it has none.
     */
    @Query("Select * from OPERATOR_DAILY_TIMESHEET where vehId = :vehId order by entryTime desc limit 1")
    suspend fun getTodayTimeSheet(vehId: String): DTSEntity?

    @Query("delete from OPERATOR_DAILY_TIMESHEET")
    fun clearTable()

    /**
     * Latest entry across all vehicles.
     */
    @Query("Select * from OPERATOR_DAILY_TIMESHEET order by entryTime desc limit 1")
    suspend fun getTodayTimeSheet(): DTSEntity?

    @Query("Select * from OPERATOR_DAILY_TIMESHEET where dtsId = :timeSheetId")
    suspend fun getTodayTimeSheetById(timeSheetId: String): DTSEntity?
}
