/*
 * Room data-access interface for inspection forms, tasks, schedules, submissions and submission
 * details. Suspend methods run inside coroutines. Non-suspend ones run on the calling thread.
 * Flow-returning queries emit again whenever their tables change. Most read queries keep only rows
 * with status = 0. Schedule and submission bulk inserts loop over single IGNORE inserts, so one
 * failing row does not stop the rest. The schedule and submission list queries join
 * inspection_form for form_name and page with limit and offset.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskAndFormItem

@Dao
interface InspectionDAO {
    /**
     * ABORT makes the insert throw on a primary-key or unique conflict, so inserting an existing
     * form fails instead of overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertInspectionForm(inspectionFormEntity: InspectionFormEntity)

    /**
     * Under ABORT, one conflicting form makes the whole list insert fail, because Room runs a list
     * insert as a single transaction.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAllForms(data: List<InspectionFormEntity>)

    /**
     * Rows are matched by primary key, and REPLACE resolves any constraint conflict by replacing
     * the conflicting row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateInspectionForm(inspectionFormEntity: InspectionFormEntity)

    @Query("select * from inspection_form where form_id = :formId")
    suspend fun getInspectionForm(formId: String): InspectionFormEntity

    /**
     * The search text is wrapped in % on both sides, so it matches anywhere in form_name. SQLite
     * LIKE ignores ASCII case, and any % or _ typed into the query acts as a wildcard.
     */
    @Query("select * from inspection_form where form_name like '%' || :searchQuery || '%' and status = 0")
    suspend fun getInspectionForms(searchQuery: String): List<InspectionFormEntity>

    /**
     * Returns null when no form has exactly this name, which lets callers test for existence.
     * Unlike inspectionTaskExists, it ignores status.
     */
    @Query("SELECT * from inspection_form where form_name = :formName")
    suspend fun inspectionFormExists(formName: String): InspectionFormEntity?

    /**
     * *************************** Inspection Task *****************************
     */

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertInspectionTask(inspectionTaskEntity: InspectionTaskEntity)

    /**
     * As with forms, one ABORT conflict fails the whole batch of tasks.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAllTasks(data: List<InspectionTaskEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateInspectionTask(inspectionTaskEntity: InspectionTaskEntity)

    @Query("select * from inspection_task where task_id = :taskId")
    suspend fun getInspectionTask(taskId: String): InspectionTaskEntity

    @Query("select * from inspection_task where task_id = 'ODO_TASK_ID' and status = 0")
    suspend fun getOdometerInspectionTask(): InspectionTaskEntity

    /**
     * Only active tasks count, so a task with this name but another status is reported as absent.
     */
    @Query("SELECT * from inspection_task where task_name = :taskName and status = 0")
    suspend fun inspectionTaskExists(taskName: String): InspectionTaskEntity?

    @Query("select * from inspection_task where repeat_type != 6 and status = 0 && task_name like '%' || :searchQuery || '%'")
    suspend fun getInspectionTasksWithOdometer(searchQuery: String): List<InspectionTaskAndFormItem>

    /**
     * Differs from the previous query only in excluding repeat_type 5 instead of 6. Rows map to
     * InspectionTaskAndFormItem rather than the bare entity.
     */
    @Query("select * from inspection_task where repeat_type != 5 and status = 0 && task_name like '%' || :searchQuery || '%'")
    suspend fun getInspectionTasksWithoutOdometer(searchQuery: String): List<InspectionTaskAndFormItem>


    /**
     * *************************** Inspection Schedule *****************************
     */

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertInspectionSchedule(inspectionScheduleEntity: InspectionScheduleEntity)
    /**
     * Inserts schedules one at a time instead of as a batch, so a row whose insert throws is
     * caught without affecting the others. IGNORE already skips conflicting rows silently, so the
     * catch covers other exceptions. The rows are not in one transaction, so those inserted before
     * a failure stay stored.
     */
    suspend fun insertAllSchedules(data: List<InspectionScheduleEntity>) {
        data.forEach{ item ->
            try {
                insertInspectionSchedule(item)
            }catch(e: Exception){
                // a failed insert is skipped and the rest are still inserted
            }
        }
    }

    /**
     * Uses Room's default ABORT strategy, unlike the form, task and submission updates, which use
     * REPLACE.
     */
    @Update
    suspend fun updateInspectionSchedule(inspectionScheduleEntity: InspectionScheduleEntity)

    @Query("select * from inspection_schedule where {@link InspectionScheduleEntity#ISC_ID} = :inspectionScheduleId")
    suspend fun getInspectionSchedule(inspectionScheduleId: String): InspectionScheduleVehicleOrganisationRef

    /**
     * Only one value is bound into the IN list, so this deletes the schedules of exactly one
     * form_id.
     */
    @Query("DELETE FROM inspection_schedule WHERE form_id in (:formId)")
    suspend fun deleteInspectionScheduleForForm(formId: String)

    /**
     * Not suspend, so it runs on the caller's thread. It returns null when no schedule exists for
     * this vehicle and form pair.
     */
    @Query("SELECT * from inspection_schedule where veh_id =:vehId and form_id=:inspectionFormId")
    fun checkIfInspectionScheduleExists(
        vehId: String,
        inspectionFormId: String
    ): InspectionScheduleVehicleOrganisationRef?

    @Query("DELETE from inspection_schedule where veh_id = :vehId")
    fun deleteInspectionScheduleRecordsForVehicle(vehId: String)

    /**
     * The parentheses keep the OR inside the vehicle and status filter. The result is the
     * vehicle's active schedules whose state is 2 or whose next_due_type is above 111.
     */
    @Query("select * from inspection_schedule where veh_id = :vehId and status = 0 and (state = 2 or next_due_type > 111)")
    fun getDueInspectionScheduleForVehicle(vehId: String): List<InspectionScheduleVehicleOrganisationRef>

    /**
     * Has no vehicle or status filter, so a schedule with any status is returned when state is 2
     * or next_due_type is above 111.
     */
    @Query("select * from inspection_schedule where  state = 2 or next_due_type > 111")
    fun getDueInspectionSchedule(): List<InspectionScheduleVehicleOrganisationRef>

    /**
     * When byProgress is 1, rows sort by due time: last_inspection_date plus next_due_days times
     * 86,400,000 ms per day. For example, 1,000,000,000 plus 2 days gives 1,172,800,000. When
     * byProgress is 2, rows sort by next_due_odo. For any other value both CASE expressions are
     * NULL and no order is imposed. limit is the page size and offset the rows skipped, so the
     * third page of 20 uses offset 40.
     */
    @Query("select isc.*," +
            "  ifo.form_name AS form_name from inspection_schedule isc inner join inspection_form ifo on ifo.form_id = isc.form_id " +
            "where (ifo.form_name like '%' || :searchQuery || '%' or isc.veh_reg_no like '%' || :searchQuery || '%') and isc.status = 0 " +
            "  order by CASE WHEN :byProgress=1 THEN (isc.last_inspection_date + (isc.next_due_days * 86400000)) END asc, " +
            "  CASE WHEN :byProgress=2 THEN (isc.next_due_odo)  END asc limit :limit offset :offset")
    fun getInspectionScheduleListItemsAsc(limit: Int, offset: Int, byProgress: Int, searchQuery: String): List<InspectionScheduleVehicleOrganisationRef>

    @Query("select isc.*," +
            "  ifo.form_name AS form_name from inspection_schedule isc inner join inspection_form ifo on ifo.form_id = isc.form_id " +
            "where (ifo.form_name like '%' || :searchQuery || '%' or isc.veh_reg_no like '%' || :searchQuery || '%') and isc.status = 0 " +
            "  order by CASE WHEN :byProgress=1 THEN (isc.last_inspection_date + (isc.next_due_days * 86400000)) END desc, " +
            "  CASE WHEN :byProgress=2 THEN (isc.next_due_odo)  END desc limit :limit offset :offset")
    /**
     * Same as the ascending query but descending. SQLite sorts NULLs first in ascending order and
     * last in descending order, so rows missing the sort column move from the top of the list to
     * the bottom.
     */
    fun getInspectionScheduleListItemsDesc(limit: Int, offset: Int, byProgress: Int, searchQuery: String): List<InspectionScheduleVehicleOrganisationRef>

    @Query("select isc.*," +
            "  ifo.form_name AS form_name from inspection_schedule isc inner join inspection_form ifo on ifo.form_id = isc.form_id " +
            "where (ifo.form_name like '%' || :searchQuery || '%' or isc.veh_reg_no like '%' || :searchQuery || '%') and isc.status = 0 " +
            "   AND isc.veh_id in (:vehicleId)" +
            "  order by CASE WHEN :byProgress=1 THEN (isc.last_inspection_date + (isc.next_due_days * 86400000)) END asc, " +
            "  CASE WHEN :byProgress=2 THEN (isc.next_due_odo)  END asc limit :limit offset :offset")
    /**
     * This overload adds a veh_id IN filter. Room expands the list into one bound parameter per
     * element, and an empty list matches no rows.
     */
    fun getInspectionScheduleListItemsAsc(limit: Int, offset: Int, byProgress: Int, searchQuery: String, vehicleId: List<String>): List<InspectionScheduleVehicleOrganisationRef>

    @Query("select isc.*," +
            "  ifo.form_name AS form_name from inspection_schedule isc inner join inspection_form ifo on ifo.form_id = isc.form_id " +
            "where (ifo.form_name like '%' || :searchQuery || '%' or isc.veh_reg_no like '%' || :searchQuery || '%') and isc.status = 0 " +
            "   AND isc.veh_id in (:vehicleId)" +
            "  order by CASE WHEN :byProgress=1 THEN (isc.last_inspection_date + (isc.next_due_days * 86400000)) END desc, " +
            "  CASE WHEN :byProgress=2 THEN (isc.next_due_odo)  END desc limit :limit offset :offset")
    /**
     * Descending counterpart of the vehicle-filtered overload, with the same IN-list expansion.
     */
    fun getInspectionScheduleListItemsDesc(limit: Int, offset: Int, byProgress: Int, searchQuery: String, vehicleId: List<String>): List<InspectionScheduleVehicleOrganisationRef>


    /**
     * *************************** Inspection Submission *****************************
     */

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertInspectionSubmission(inspectionSubmissionEntity: InspectionSubmissionEntity)
    /**
     * Follows the same per-row IGNORE-and-catch pattern as insertAllSchedules, with the same
     * partial-success outcome.
     */
    suspend fun insertAllSubmissions(data: List<InspectionSubmissionEntity>) {
        data.forEach{ item ->
            try {
                insertInspectionSubmission(item)
            }catch(e: Exception){
                // a failed insert is skipped and the rest are still inserted
            }
        }
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateInspectionSubmission(inspectionSubmissionEntity: InspectionSubmissionEntity)

    @Query("select * from inspection_submission where sys_vid = :inspectionSubmissionId")
    suspend fun getInspectionSubmission(inspectionSubmissionId: String): InspectionSubmissionVehicleOrganisationRef

    /**
     * Returns null when no submission exists for this form and vehicle. If several match, Room
     * returns only the first row.
     */
    @Query("SELECT * from inspection_submission where form_id = :formId and veh_id=:vehId")
    suspend fun getInspectionSubmissionForFormWithVehId(formId: String, vehId: String): InspectionSubmissionEntity?


    @SuppressWarnings("RoomWarnings")
    @Query(
        "select inspection_submission.*," +
                "  inspection_form.form_name AS form_name, " +
                "  inspection_form.firestore_form_id AS firestore_form_id from inspection_submission inner join inspection_form on inspection_form.form_id = inspection_submission.form_id " +
                "where (inspection_form.form_name like '%' || :searchQuery || '%' or inspection_submission.veh_reg_no like '%' || :searchQuery || '%') and inspection_form.status = 0" +
                "  limit :limit offset :offset"
    )
    /**
     * Joins inspection_form to add form_name and firestore_form_id to each submission. The status
     * filter applies to the form, not the submission, so submissions of inactive forms are left
     * out. The search matches the form name or the vehicle registration.
     */
    fun getInspectionSubmissionListItems(
        limit: Int,
        offset: Int,
        searchQuery: String
    ): List<InspectionSubmissionVehicleOrganisationRef>

    @SuppressWarnings("RoomWarnings")
    @Query(
        "select inspection_submission.*," +
                "  inspection_form.form_name AS form_name, " +
                "  inspection_form.firestore_form_id AS firestore_form_id from inspection_submission inner join inspection_form on inspection_form.form_id = inspection_submission.form_id " +
                "where (inspection_form.form_name like '%' || :searchQuery || '%' or inspection_submission.veh_reg_no like '%' || :searchQuery || '%') and inspection_form.status = 0" +
                "   AND inspection_submission.veh_id in (:vehicleId)" +
                "  limit :limit offset :offset"
    )
    /**
     * Same page query limited to the given vehicle ids. An empty list returns nothing.
     */
    fun getInspectionSubmissionListItems(
        limit: Int,
        offset: Int,
        searchQuery: String,
        vehicleId: List<String>
    ): List<InspectionSubmissionVehicleOrganisationRef>

    /**
     * *************************** Inspection Submission Details *****************************
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSubmissionDetails(data: List<InspectionDetailEntity>)

    /**
     * Details use REPLACE for both insert and update, so a detail with an existing key is
     * overwritten rather than rejected.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAllSubmissionDetails(data: List<InspectionDetailEntity>)

    /**
     * *************************** Flows *****************************
     */

    @Query("select inspection_form.*  from inspection_form  WHERE status = 0 ORDER BY form_name COLLATE NOCASE")
    fun getAllForms(): Flow<List<InspectionFormEntity>>

    /**
     * COLLATE NOCASE makes the reg_no ordering ignore ASCII case. The Flow emits a new list after
     * every change to inspection_schedule.
     */
    @Query("select inspection_schedule.*  from inspection_schedule  WHERE status = 0 ORDER BY reg_no COLLATE NOCASE")
    fun getAllSchedules(): Flow<List<InspectionScheduleEntity>>

    /**
     * Has no status filter, so every submission is emitted. NOCASE only affects text comparisons,
     * so numeric last_inspection_date values sort normally.
     */
    @Query("select inspection_submission.*  from inspection_submission ORDER BY last_inspection_date COLLATE NOCASE")
    fun getAllSubmissions(): Flow<List<InspectionSubmissionEntity>>

    @Query("select inspection_task.*  from inspection_task  WHERE status = 0 ORDER BY task_name COLLATE NOCASE")
    fun getAllTasks(): Flow<List<InspectionTaskEntity>>

    /**
     * Runs on the calling thread and removes every schedule row for the vehicle, whatever its
     * status.
     */
    @SuppressWarnings("RoomWarnings")
    @Query("DELETE from inspection_schedule where veh_id = :vehId")
    fun deleteRecordsForVehicle(vehId: String)

    /**
     * Emits at most 10 active forms in ascending form_name order, and emits again when
     * inspection_form changes.
     */
    @Query("SELECT * from inspection_form where status =0 order by form_name asc limit 10")
    fun getRecent(): Flow<List<InspectionSubmissionVehicleOrganisationRef>>

    /**
     * Adds a veh_id condition on inspection_form and keeps the same 10-row cap and ordering.
     */
    @Query("SELECT * from inspection_form where status =0 and veh_id = :vehId order by form_name asc limit 10")
    fun getRecent(vehId: String): Flow<List<InspectionSubmissionVehicleOrganisationRef>>
}
