/*
 * Declares the storage and sync operations for inspection forms, submissions, schedules and tasks,
 * each with lookups and add, edit and delete calls. Paged readers take a limit, an offset and a
 * search string, with overloads that narrow a page to one vehicle or one group; schedule pages
 * also need a ReminderSortFilter. The server send calls each take a token, a record id and a
 * SyncOperation, so an implementation is handed one stored record per call rather than a full
 * object. Schedule reminders are reached both as a due list and as a check driven by an odometer
 * reading.
 */
package ixdavel.andriod.lanteza.core.domain.inspection

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import java.math.BigDecimal
import components.ScanOverlay
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Contract for inspection forms, submissions, schedules and tasks. Readers suspend, mutators
 * return a Flow of RepoEvent, and the send calls return a SyncResult.
 */
interface InspectionRepository {
    /**
     * includeOdometer defaults to false, so callers that omit it pass false; the vehicle variant
     * on the next line keeps that default and adds a vehicle id.
     */
    suspend fun getInspectionForms(searchQuery: String, includeOdometer: Boolean = false): List<InspectionFormItem>
    suspend fun getInspectionFormsForVehicle(searchQuery: String , vehId:String, includeOdometer: Boolean = false): List<InspectionFormItem>
    suspend fun getInspectionForm(formId: String): InspectionFormItem
    fun addInspectionForm(inspectionFormItem: InspectionFormItem): Flow<RepoEvent>
    fun editInspectionForm(inspectionFormItem: InspectionFormItem): Flow<RepoEvent>
    fun deleteInspectionForm(inspectionFormItem: InspectionFormItem): Flow<RepoEvent>
    /**
     * This both suspends and returns a Flow, so a caller must be in a coroutine to get the stream
     * and then collect it separately.
     */
    suspend fun getBaseUrl():Flow<String>

    /**
     * The three overloads differ only by their last argument, so Kotlin picks one by whether a
     * GroupListItem, a VehicleListItem or neither is passed.
     */
    suspend fun getPageInspectionSubmission(limit: Int, offset: Int, searchQuery: String): List<InspectionSubmissionListItem>
    suspend fun getPageInspectionSubmission(limit: Int, offset: Int, searchQuery: String, groupListItem: GroupListItem): List<InspectionSubmissionListItem>
    suspend fun getPageInspectionSubmission(limit: Int, offset: Int, searchQuery: String, vehicleListItem: VehicleListItem): List<InspectionSubmissionListItem>
    suspend fun getInspectionSubmission(inspectionSubmissionId: String): InspectionSubmissionItem
    /**
     * signatureState is nullable, so add and edit can be called with no ScanOverlay; delete takes
     * none at all.
     */
    fun addInspectionSubmission(inspectionSubmissionItem: InspectionSubmissionItem , signatureState: ScanOverlay?): Flow<RepoEvent>
    fun editInspectionSubmission(inspectionSubmissionItem: InspectionSubmissionItem , signatureState: ScanOverlay?): Flow<RepoEvent>
    fun deleteInspectionSubmission(inspectionSubmissionItem: InspectionSubmissionItem): Flow<RepoEvent>

    /**
     * Unlike the submission pages, the vehicle or group argument here comes before searchQuery,
     * and every overload also needs a ReminderSortFilter.
     */
    suspend fun getPageInspectionSchedule(limit: Int, offset: Int,remindersSort: ReminderSortFilter, searchQuery: String): List<InspectionScheduleListItem>
    suspend fun getPageInspectionSchedule(limit: Int, offset: Int,remindersSort: ReminderSortFilter, vehicleListItem: VehicleListItem, searchQuery: String): List<InspectionScheduleListItem>
    suspend fun getPageInspectionSchedule(limit: Int, offset: Int,remindersSort: ReminderSortFilter, groupListItem: GroupListItem, searchQuery: String): List<InspectionScheduleListItem>
    /**
     * The result is nullable, unlike getInspectionForm and getInspectionSubmission, so callers
     * must handle a missing schedule.
     */
    suspend fun getInspectionSchedule(inspectionScheduleId: String): InspectionScheduleItem?
    fun addInspectionSchedule(inspectionSchedule: InspectionScheduleItem): Flow<RepoEvent>
    fun editInspectionSchedule(inspectionSchedule: InspectionScheduleItem): Flow<RepoEvent>
    fun deleteInspectionSchedule(inspectionSchedule: InspectionScheduleItem): Flow<RepoEvent>

    suspend fun getDueInspectionSchedule():List<InspectionScheduleVehicleOrganisationRef>
    /**
     * Takes an odometer value, a Long timestamp and a vehicle id and returns nothing, so any
     * reminder it raises is a side effect rather than a value for the caller.
     */
    suspend fun showOdoInspectionReminder(
        recordOdo: BigDecimal,
        recordDate: Long,
        recordVehId: String
    )
    suspend fun getInspectionTasks(searchQuery: String): List<InspectionTaskItem>
    /**
     * Task mutators take the data-layer InspectionTaskEntity while getInspectionTasks returns
     * domain InspectionTaskItem values, so callers work with both types.
     */
    fun addInspectionTask(inspectionTaskEntity: InspectionTaskEntity): Flow<RepoEvent>
    fun editInspectionTask(inspectionTaskEntity: InspectionTaskEntity): Flow<RepoEvent>
    fun deleteInspectionTask(inspectionTaskEntity: InspectionTaskEntity): Flow<RepoEvent>
    /**
     * Keyed only by submission id and a SyncOperation, with no return value to report what was
     * created.
     */
    suspend fun createIssuesFromInspection(inspectionSubmissionId: String, operation: SyncOperation)

    suspend fun sendInspectionFormToServer(
        token: String,
        inspectionFormId: String,
        operation: SyncOperation
    ): SyncResult

    suspend fun sendInspectionScheduleToServer(
        token: String,
        inspectionScheduleId: String,
        operation: SyncOperation
    ): SyncResult

    suspend fun sendInspectionTaskToServer(
        token: String,
        inspectionTaskId: String,
        operation: SyncOperation
    ): SyncResult

    suspend fun sendInspectionSubmissionToServer(
        token: String,
        inspectionSubmissionId: String,
        operation: SyncOperation
    ): SyncResult

    /**
     * Takes the same kind of submission id as sendInspectionSubmissionToServer but is a separate
     * call, so the submission and its details are sent by separate calls.
     */
    suspend fun sendInspectionDetailsToServer(
        token: String,
        inspectionSubmissionId: String,
        operation: SyncOperation
    ): SyncResult
    /**
     * Suspends like the readers; the Flow emits the latest submissions for the dashboard.
     */
    suspend fun getRecentForDashboard(vehId: String): Flow<List<InspectionSubmissionListItem>>

    companion object {
        const val TAG = "InspectionRepository"
    }
}
