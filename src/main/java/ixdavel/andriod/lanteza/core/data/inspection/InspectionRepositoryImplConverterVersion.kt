/*
 * Turns locally stored inspection data into server sync calls, reminders and paged list items. A
 * sync call reads a task from the DAO, builds a request for the given operation, adds the
 * signed-in user's email, and sends it to SyncServiceV2. The request goes to the delete endpoint
 * for DELETE and to the task endpoint for other operations. The converter then maps the API
 * outcome to a SyncResult. The paging methods query the DAO on the IO dispatcher, by vehicle or by
 * group, and map the rows into domain list items.
 */
package ixdavel.andriod.lanteza.core.data.inspection

// Another version of InspectionRepositoryImpl (constructor with SyncScheduler, record converters and
// INotificationManager; DAO queries getPageInspectionSchedules/getPageInspectionSubmissions), kept
// as it was and left out of the build; the current class is InspectionRepositoryImpl.kt (see
// README.md, "Split files").

import com.google.firebase.auth.FirebaseAuth
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionTaskRequest
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Implements InspectionRepository by combining the local DAO, the remote sync service, the record
 * converters and the notification manager; the Firebase session supplies the email sent with each
 * request.
 */
class InspectionRepositoryImpl(
    private val inspectionDAO: InspectionDAO,
    private val syncScheduler: SyncScheduler,
    private val inspectionTaskConverter: InspectionTaskConverter,
    private val inspectionSchedulesConverter: InspectionSchedulesConverter,
    private val syncServiceV2: SyncServiceV2,
    private val inspectionSubmissionConverter: InspectionSubmissionConverter,
    private val notificationManager: INotificationManager,
    private val firebaseAuth: FirebaseAuth
): InspectionRepository {

    /**
     * Loads the task by id and builds its request for the operation. It then sends or deletes it
     * remotely and returns the converter's SyncResult for whichever outcome handler fired.
     */
    override suspend fun sendInspectionTaskToServer(
        token: String,
        inspectionTaskId: String,
        operation: SyncOperation
    ): SyncResult {
        val entity = inspectionDAO.getInspectionTask(inspectionTaskId)
        val request = entity.toInspectionTaskRequest(operation)
        // Requires a signed-in user with an email, because the !! throws a NullPointerException
        // when either the user or the email is null.
        request.email = firebaseAuth.currentUser?.email!!
        // This default is returned unchanged if none of the success, error or exception handlers
        // below runs.
        var syncResult: SyncResult = RecordSyncError()

        // Deletions go through the generic delete endpoint, everything else is sent as a task
        val apiResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendInspectionTaskToServer(token, request)
        } else {
            // The delete request names the "INSPECTION_TASKS" table, the user's email (passed as
            // nullable here) and the task id taken from the built request.
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest(
                    "INSPECTION_TASKS",
                    firebaseAuth.currentUser?.email,
                    request.inspectionTaskId
                )
            )
        }

        // Each handler gets the loaded entity and the whole apiResult. Success is mapped with
        // toSyncResult, while API errors and exceptions both become a RecordSyncError.
        apiResult
            .onSuccess {
                syncResult = inspectionTaskConverter.toSyncResult(entity, apiResult)
            }
            .onError {
                syncResult = inspectionTaskConverter.toRecordSyncError(entity, apiResult)
            }
            .onException {
                syncResult = inspectionTaskConverter.toRecordSyncError(entity, apiResult)
            }

        return syncResult
    }

    /**
     * Hands the vehicle id, date and odometer value to the notification manager on the IO
     * dispatcher; note that the argument order differs from this method's parameters.
     */
    override suspend fun showOdoInspectionReminder(
        recordOdo: BigDecimal,
        recordDate: Long,
        recordVehId: String
    ) {
        coroutineScope {
            withContext(Dispatchers.IO) {
                notificationManager.showOdoInspectionReminder(recordVehId, recordDate, recordOdo)
            }
        }
    }

    /**
     * Pages reminder schedules for one vehicle. The sort field and direction are passed by name,
     * and the search text is wrapped as "%text%", so "oil" becomes "%oil%".
     */
    override suspend fun getPageInspectionSchedule(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<InspectionScheduleListItem> {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                // Today's date is formatted with the "dd-MMM-yy" pattern and passed to the query.
                val todayDate = DateUtils.convertDate("dd-MMM-yy", Calendar.getInstance())
                val items = inspectionDAO.getPageInspectionSchedules(
                    limit = limit,
                    offset = offset,
                    sortBy = remindersSort.sortBy.name,
                    sortDir = remindersSort.sortDir.name,
                    query = "%$searchQuery%",
                    recordVehConfId = vehicleListItem.vehId,
                    todayDate = todayDate
                )

                // Rows whose inspectionConfId or vehConfId is null or blank are dropped after the
                // DAO applies the limit. A page of 20 rows with 3 such rows therefore returns 17
                // items.
                items
                    .filter { it.inspectionConfId?.isNotBlank() == true }
                    .filter { it.vehConfId?.isNotBlank() == true }
                    .map { it.toScheduleListItem() }
            }
        }
    }

    /**
     * Pages the submissions of one vehicle, with the same search wrapping, and converts each row
     * through the submission converter.
     */
    override suspend fun getPageInspectionSubmission(
        limit: Int,
        offset: Int,
        searchQuery: String,
        vehicleListItem: VehicleListItem
    ): List<InspectionSubmissionListItem> {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                val listItems = inspectionDAO.getPageInspectionSubmissions(
                    limit = limit,
                    offset = offset,
                    vehicleID = vehicleListItem.vehId,
                    query = "%$searchQuery%"
                )
                listItems.map {
                    inspectionSubmissionConverter.convertToInspectionListItem(it)
                }
            }
        }
    }

    /**
     * The group variant passes the group id in the recordVehConfId argument. Otherwise it matches
     * the vehicle variant, including the post-limit filtering.
     */
    override suspend fun getPageInspectionSchedule(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<InspectionScheduleListItem> {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                val todayDate = DateUtils.convertDate("dd-MMM-yy", Calendar.getInstance())
                val items = inspectionDAO.getPageInspectionSchedules(
                    limit = limit,
                    offset = offset,
                    sortBy = remindersSort.sortBy.name,
                    sortDir = remindersSort.sortDir.name,
                    query = "%$searchQuery%",
                    recordVehConfId = groupListItem.groupId,
                    todayDate = todayDate
                )
                items
                    .filter { it.inspectionConfId?.isNotBlank() == true }
                    .filter { it.vehConfId?.isNotBlank() == true }
                    .map { it.toScheduleListItem() }
            }
        }
    }

    /**
     * Pages submissions by group id instead of vehicle id, converting rows the same way.
     */
    override suspend fun getPageInspectionSubmission(
        limit: Int,
        offset: Int,
        searchQuery: String,
        groupListItem: GroupListItem
    ): List<InspectionSubmissionListItem> {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                val listItem = inspectionDAO.getPageInspectionSubmissions(
                    limit = limit,
                    offset = offset,
                    groupID = groupListItem.groupId,
                    query = "%$searchQuery%"
                )
                listItem.map {
                    inspectionSubmissionConverter.convertToInspectionListItem(it)
                }
            }
        }
    }

}
