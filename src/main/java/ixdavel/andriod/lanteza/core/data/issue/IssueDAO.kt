/*
 * Room data access for the issueentity table. It offers a LiveData view of every row, offset-paged
 * lists filtered by status and optionally by vehicle, and lookups by work order, fault code, id or
 * vehicle and name. Issues are linked to a work order by writing work_order_id and unlinked by
 * blanking it. Bulk inserts run in one transaction that skips rows that fail.
 */
package ixdavel.andriod.lanteza.core.data.issue

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueEntityVehicleOrganisationRef

/**
 * Non-suspend queries that don't return LiveData run on the caller's thread, and Room rejects them
 * on the main thread unless the database allows main-thread queries.
 */
@Dao
interface IssueDAO {

    /**
     * Room re-runs this query and emits a new list whenever issueentity changes, for as long as
     * the LiveData is observed.
     */
    @Query("SELECT * FROM issueentity")
    fun getAll(): LiveData<List<IssueEntity>>

    /**
     * For pages of 20 rows, the third page is limit 20, offset 40, which returns rows 41 to 60.
     */
    @Query("SELECT * FROM issueentity LIMIT :limit OFFSET :offset")
    fun getAll(limit:Int, offset:Int): List<IssueEntity>

    @Query("SELECT * FROM issueentity WHERE work_order_id = :woId AND vehicle_id = :vehId")
    suspend fun getIssuesForVehIdWithWorkOrder(woId:String,vehId: String,searchQuery:String): List<IssueEntityVehicleOrganisationRef>

    @Query("SELECT * FROM issueentity WHERE work_order_id = :woId")
    suspend fun getIssuesForWorkOrder(woId: String): List<IssueEntityVehicleOrganisationRef>

    /**
     * Room expands the list into one placeholder per id; an empty list matches no rows.
     */
    @Query("UPDATE issueentity SET work_order_id = :workOrderId WHERE id IN (:issueIds)")
    fun associateIssueWithWorkOrder(workOrderId:String,issueIds:List<String>)

    /**
     * Unlinked rows hold an empty string rather than NULL, so a lookup by work order id won't
     * return them.
     */
    @Query("UPDATE issueentity SET work_order_id = '' WHERE id IN (:issueIds)")
    fun disassociateIssueWithWorkOrder(issueIds:List<String>)

    @Query("DELETE FROM issueentity WHERE vehicle_id = :vehId")
    fun deleteRecordsForVehicle(vehId: String)

    @Insert
    fun insert(issueEntity: IssueEntity)

    @Transaction
    suspend fun insertAll(data:List<IssueEntity>){
        return  data.forEach {
            try{
                insert(it)
            }catch(e:Exception){
                // a row that fails to insert is skipped so the rest still go in
            }
        }
    }

    @Update
    fun update(issueEntity: IssueEntity)

    /**
     * With % on both sides the code can match anywhere in fault_codes, so "P01" also finds a row
     * holding "P0123". SQLite's LIKE ignores ASCII case. The result is null when nothing matches.
     */
    @Query("SELECT * FROM issueentity WHERE fault_codes LIKE '%' || :faultCode || '%' LIMIT 1")
    suspend fun issueExistsForFaultCode(faultCode:String): IssueEntityVehicleOrganisationRef?

    // The statement IssueDAO_Impl runs: closed is status 2.
    @Query("Update ISSUES set status = 2,mAction = 2,closeDate = :closeDate where issueId in (:issueIds)")
    fun closeIssuesForWorkOrder(issueIds: List<String>,closeDate:Long)

    @Query("SELECT * FROM issueentity WHERE id = :issueId")
    suspend fun getRecord(issueId: String): IssueEntityVehicleOrganisationRef

    @Transaction
    @Query("SELECT * FROM issueentity WHERE status IN (:issueStatus) AND vehicle_id IN (:vehicleId) ORDER BY reported_date ASC LIMIT :limit OFFSET :offset ")
    suspend fun getListItemsAsc(limit:Int, offset: Int, issueStatus: List<Int>,sortByDate: Int,vehicleId:List<String>,searchQuery:String):List<IssueEntityVehicleOrganisationRef>

    @Transaction
    @Query("SELECT * FROM issueentity WHERE status IN (:issueStatus) AND vehicle_id IN (:vehicleId) ORDER BY reported_date DESC LIMIT :limit OFFSET :offset ")
    suspend fun getListItemsDesc(limit:Int, offset: Int, issueStatus: List<Int>,sortByDate: Int,vehicleId:List<String>,searchQuery:String):List<IssueEntityVehicleOrganisationRef>

    /**
     * This overload and the next have no vehicle filter, so they page across issues for all
     * vehicles.
     */
    @Transaction
    @Query("SELECT * FROM issueentity WHERE status IN (:issueStatus) ORDER BY reported_date DESC LIMIT :limit OFFSET :offset ")
    suspend fun getListItemsDesc(limit:Int, offset: Int, issueStatus: List<Int>,sortByDate: Int,searchQuery:String):List<IssueEntityVehicleOrganisationRef>

    @Transaction
    @Query("SELECT * FROM issueentity WHERE status IN (:issueStatus) ORDER BY reported_date ASC LIMIT :limit OFFSET :offset")
    suspend fun getListItemsAsc(limit:Int, offset: Int, issueStatus: List<Int>,sortByDate: Int,searchQuery:String):List<IssueEntityVehicleOrganisationRef>

    /**
     * The name must match exactly, with case-sensitive = comparison. The result is null if the
     * vehicle has no such issue.
     */
    @Query("SELECT * FROM issueentity where vehicle_id = :vehId and name = :taskName LIMIT 1 ")
    fun checkIfIssueExists(vehId:String, taskName:String): IssueEntity?
}
