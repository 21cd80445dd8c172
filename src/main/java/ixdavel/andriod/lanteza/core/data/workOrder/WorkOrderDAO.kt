/*
 * Room data access for work orders and for their pause records in work_order_hours. Dashboard
 * queries return Flows that emit again when the table changes. List queries page filtered results
 * with LIMIT and OFFSET. The write methods insert, replace or update rows and their sync state.
 * Queries declared without suspend or Flow run synchronously and must be called off the main
 * thread.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef

@Dao
interface WorkOrderDAO {

    /**
     * Open means status 0 or 1, and a row qualifies if it is priority 1 or already past due.
     * strftime('%s','now') gives seconds, so multiplying by 1000 compares dueTS as milliseconds;
     * for example, 1,700,000,000 s becomes 1,700,000,000,000. Only the five most recently updated
     * rows are returned.
     */
    @Transaction
    @Query("SELECT * FROM work_order where (status == 0 or status ==1)  and (priority == 1 or dueTS < strftime('%s','now') * 1000) ORDER BY updatedTS DESC LIMIT 5")
    fun getRecent(): Flow<List<WorkOrderEntityVehicleOrganisationRef>>

    /**
     * Same filter as the unfiltered getRecent, limited to one vehicle.
     */
    @Transaction
    @Query("SELECT * FROM work_order where (status == 0 or status ==1)  and (priority == 1 or dueTS < strftime('%s','now') * 1000) and vehicleId = :vehId ORDER BY updatedTS DESC LIMIT 5")
    fun getRecent(vehId:String): Flow<List<WorkOrderEntityVehicleOrganisationRef>>

    @Transaction
    @Query("SELECT count(*) FROM work_order where (status == 0 or status ==1) and (priority == 1 or dueTS < strftime('%s','now') * 1000)")
    fun getOpenWorkOrderCount( ): Flow<Int>

    @Transaction
    @Query("SELECT count(*) FROM work_order where (status == 0 or status ==1) and (priority == 1 or dueTS < strftime('%s','now') * 1000) and vehicleId = :vehId")
    fun getOpenWorkOrderCount(vehId:String): Flow<Int>

    /**
     * Overdue counts only status 0 rows past their due time; unlike the open count, priority plays
     * no part.
     */
    @Transaction
    @Query("SELECT count(*) FROM work_order where status == 0 AND dueTS < strftime('%s','now') * 1000")
    fun getOverdueWorkOrderCount( ): Flow<Int>

    @Transaction
    @Query("SELECT count(*) FROM work_order where status == 0 AND dueTS < strftime('%s','now') * 1000 and vehicleId = :vehId")
    fun getOverdueWorkOrderCount(vehId:String): Flow<Int>

    @WorkerThread
    @Query("SELECT * FROM work_order where id == :workOrderId")
    suspend fun getRecord( workOrderId:String): WorkOrderEntityVehicleOrganisationRef

    @WorkerThread
    @Query("SELECT * FROM work_order WHERE id == :serviceId")
    fun getWorkOrderForService(serviceId: String): WorkOrderEntityVehicleOrganisationRef

    /**
     * searchQuery is wrapped in % for a substring match on reminderName or on the text of any
     * linked issue, so an empty query matches every row with a non-null reminderName or any issue.
     * With sortByDate 1, the first CASE yields updatedTS and the second yields NULL for all rows,
     * so rows sort by updatedTS; with 0 they sort by dueTS. As a paging example, limit 20 with
     * offset 40 returns rows 41 to 60.
     */
    @WorkerThread
    @Query("SELECT * FROM work_order WHERE status in(:workOrderStatus) and (reminderName like '%' || :searchQuery || '%' or id in (select work_order_id from issueentity where issue like '%' || :searchQuery || '%')) ORDER BY  (CASE WHEN :sortByDate = 1 THEN updatedTS END) ASC, (CASE WHEN :sortByDate = 0 THEN dueTS END) ASC LIMIT :limit OFFSET :offset")
    suspend fun getListItemsAsc(limit : Int, offset: Int, workOrderStatus: List<Int>, sortByDate: Int, searchQuery:String):List<WorkOrderEntityVehicleOrganisationRef>

    @WorkerThread
    @Query("SELECT * FROM work_order WHERE status in(:workOrderStatus) and (reminderName like '%' || :searchQuery || '%' or id in (select work_order_id from issueentity where issue like '%' || :searchQuery || '%'))  ORDER BY  (CASE WHEN :sortByDate = 1 THEN updatedTS END) DESC, (CASE WHEN :sortByDate = 0 THEN dueTS END) DESC LIMIT :limit OFFSET :offset")
    suspend fun getListItemsDesc(limit : Int, offset: Int, workOrderStatus: List<Int>, sortByDate: Int, searchQuery:String): List<WorkOrderEntityVehicleOrganisationRef>

    /**
     * Adds a vehicleId IN filter to the same search, sort and paging rules.
     */
    @WorkerThread
    @Query("SELECT * FROM work_order WHERE status in(:workOrderStatus) and vehicleId in(:vehicleId) and (reminderName like '%' || :searchQuery || '%' or id in (select work_order_id from issueentity where issue like '%' || :searchQuery || '%')) ORDER BY  (CASE WHEN :sortByDate = 1 THEN updatedTS END) ASC, (CASE WHEN :sortByDate = 0 THEN dueTS END) ASC LIMIT :limit OFFSET :offset")
    suspend fun getListItemsAsc(limit : Int, offset: Int, workOrderStatus: List<Int>, sortByDate: Int, vehicleId:List<String>,searchQuery:String): List<WorkOrderEntityVehicleOrganisationRef>

    @WorkerThread
    @Query("SELECT * FROM work_order WHERE status in(:workOrderStatus) and vehicleId in(:vehicleId) and (reminderName like '%' || :searchQuery || '%' or id in (select work_order_id from issueentity where issue like '%' || :searchQuery || '%'))  ORDER BY  (CASE WHEN :sortByDate = 1 THEN updatedTS END) DESC, (CASE WHEN :sortByDate = 0 THEN dueTS END) DESC LIMIT :limit OFFSET :offset")
    suspend fun getListItemsDesc(limit : Int, offset: Int, workOrderStatus: List<Int>, sortByDate: Int, vehicleId:List<String>,searchQuery:String): List<WorkOrderEntityVehicleOrganisationRef>


    /**
     * A row that conflicts on a key is replaced by this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(workOrderEntity: WorkOrderEntity)

    // Inserts records one by one; a record that fails to insert is skipped.
    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<WorkOrderEntity>) {
        // Each record goes through its own insert call, so records written before a failure stay
        // written.
        data.forEach {
            try {
                insert(it)
            } catch (ex: Exception) {
            }
        }
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(workOrderEntity: WorkOrderEntity)

    /**
     * Removes every work order for the vehicle; this statement does not touch pause rows in
     * work_order_hours.
     */
    @WorkerThread
    @Query("delete from work_order where vehicleId = :vehId")
    fun deleteRecordsForVehicle(vehId:String)

    /**
     * Returns the highest workOrderNumber by sorting in descending order and taking one row.
     */
    @WorkerThread
    @Query("select workOrderNumber FROM work_order order by workOrderNumber desc limit 1")
    suspend fun getWorkOrderNumber():Int

    /** Work order hours  */
    @WorkerThread
    @Query("select * FROM work_order_hours where workOrderId = :workOrderId")
    suspend fun getAllWOPause(workOrderId:String):List<WOPauseEntity>

    /**
     * Looks up the pause with status 1 for the work order. It returns null when none exists, and
     * only one row if several match.
     */
    @WorkerThread
    @Query("select * FROM work_order_hours where workOrderId = :workOrderId and status = 1")
    suspend fun getWOPause(workOrderId:String):WOPauseEntity?

    @WorkerThread
    @Query("select * FROM work_order_hours where id = :pauseId")
    fun getWOPauseRecord(pauseId:String):WOPauseEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPause(woPauseEntity: WOPauseEntity)

    // Inserts pauses one by one; a pause that fails to insert is skipped.
    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllPause(data: List<WOPauseEntity>) {
        data.forEach {
            try {
                insertPause(it)
            } catch (ex: Exception) {
            }
        }
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePause(woPauseEntity: WOPauseEntity)

    /**
     * Changes only the state column of one work order and leaves every other field as stored.
     */
    @WorkerThread
    @Query("UPDATE work_order Set state = :syncStatus where id = :workOrderId")
    suspend fun updateSyncStatus(syncStatus: SyncStatus, workOrderId: String)
}
