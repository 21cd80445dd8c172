/*
 * Runs the work order life cycle against local DAOs and a sync queue. The add, accept, pause,
 * resume, close, edit and delete methods each return a channelFlow. The flow emits RepoLoading,
 * checks the item with validateRecord (all but delete), converts it to entities, and checks the
 * odometer through validateOdoUseCase. It then writes the work order, service task details, parts
 * consumed, pauses and linked issues, and enqueues each touched table. An odometer failure whose
 * text equals NoInternetException's message still saves the change as SyncStatus.OdoNotValidated;
 * any other failure is emitted and the flow ends. The send methods later push queued rows and map
 * the outcome to a SyncResult.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.data.workOrder.remote.WorkOrderService
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoFromServerAndTelematicsUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetPageUserUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef
import java.math.BigDecimal
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import javax.inject.Inject
import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWOPauseEntity
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderPause
import ixdavel.andriod.lanteza.core.domain.workOrder.model.toWorkOrderPause
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.toPartConsumedEntities
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.workOrder.remote.request.toWorkOrderPauseRequest
import ixdavel.andriod.lanteza.core.data.workOrder.remote.request.toWorkOrderRequest
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.data.RepoErrorAction
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

/**
 * Holds every collaborator of the repository; the members marked internal can be read by
 * module-level helpers such as loadPageItems and loadWorkOrderItem, which receive this instance.
 * Writes go through the DAOs first and are then queued with enqueueToSyncQueueUseCase, so the sync
 * layer later calls sendWorkOrderToServer or sendWorkOrderPauseToServer with the queued ids.
 */
class WorkOrderRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    internal val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    internal val workOrderService: WorkOrderService,
    internal val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    internal val fileQueueRepository: FileQueueRepository,
    internal val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    internal val getOrganisationUseCase: GetOrganisationUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val showDueReminderUseCase: ShowDueReminderUseCase,
    private val showDueInspectionsUseCase: ShowDueInspectionsUseCase,
    private val updateVehicleStatusUseCase: UpdateVehicleStatusUseCase,
    private val getMaxOdoFromServerAndTelematicsUseCase: GetMaxOdoFromServerAndTelematicsUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val moshi: Moshi,
    internal val getPageUserUseCase: GetPageUserUseCase,
    private val handleServiceTaskDetailUseCase: HandleServiceTaskDetailUseCase,
    private val handleServicePartDetailUseCase: HandleServicePartDetailUseCase,
    internal val serviceTaskDAO: ServiceTaskDAO,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val serviceDAO: ServiceDAO,
    internal val issueDAO: IssueDAO,
    internal val workOrderDAO: WorkOrderDAO,
    private val partConsumedDAO: PartConsumedDAO
): WorkOrderRepository {

    // Sentinel compared with == (BigDecimal.equals), so the scale must match: an odo of -1000.00
    // counts as blank, while -1000 or -1000.0 do not. When the odo equals this value, accept,
    // pause, resume and edit skip validateOdoUseCase and treat the check as RepoSuccess, and
    // setOdoValidationDate zeroes the date.
    private val blankOdo: BigDecimal = BigDecimal("-1000.00")

    // Stamps the validation time when the odo changed or was never validated; a blank odo clears it.
    private suspend fun setOdoValidationDate (woEntity:WorkOrderEntity){
        // A blank odo gets date 0 and an early return, so the stored record is never read for it.
        if(woEntity.odo == blankOdo){
            woEntity.odoValidationDate = 0L
            return
        }
        // Compares against the row already stored under the same woId, so callers run this before
        // workOrderDAO.update writes the new entity; if it ran after the write, a changed odo
        // would look unchanged and keep its old date.
        var vwo = workOrderDAO.getRecord(woEntity.woId)
        if (vwo.entity.odo != woEntity.odo || vwo.entity.odoValidationDate == 0L){
            // Seconds since the epoch, from integer division of milliseconds: 5_432 ms gives 5.
            // The date is restamped when the odo differs from the stored one, for example 12000
            // stored and 12050 now, or when the stored date is still 0; an unchanged odo keeps its
            // earlier date.
            woEntity.odoValidationDate = System.currentTimeMillis() / 1000
        }
    }

    // Accepts a work order: validates it, updates its odometer and sync state,
    // and queues the related records for sync.
    override suspend fun acceptWorkOrder(workOrderItem: WorkOrderItem): Flow<RepoEvent> =
        channelFlow {
            // Emitted before any database work so a collector can show progress; every exit path
            // below then sends one result, waits 100 ms and closes the channel.
            send(RepoLoading)
            val validateEvent = validateRecord(workOrderItem)
            if (validateEvent.isError()) {
                send(validateEvent)
                // This pause-then-close pattern ends each branch of the flow; the flow writes
                // nothing before this return, so a validation error leaves the stored work order
                // untouched.
                delay(timeMillis = 100)
                close()
                return@channelFlow
            }

            // The copy carries status 1 and a start date in milliseconds, whereas the log
            // timestamps below are stored in seconds.
            val workOrderItemTmp = workOrderItem.copy(
                startDate = System.currentTimeMillis(),
                status = 1
            )

            // The !! turns a missing organisation into a NullPointerException inside the flow
            // rather than a RepoError event.
            val currentOrg = getOrganisationUseCase.invoke()!!
            // Read before the new entity is built so the technician comparison below sees the
            // stored value and not the edited one.
            val oldWorkOrderEntity = workOrderDAO.getRecord(workOrderItem.workOrderId).entity
            // Returns a pair: the work order entity and the service task detail entities derived
            // from the item; both halves are mutated in place below.
            val pair = workOrderItemTmp.toWorkOrderEntity(currentOrg)
            with(pair.first) {
                mAction = UPDATE
                syncStatus = SyncStatus.OdoValidatedNotSynced
                // An e-mail flag is raised only when the technician changed: stored "A" and new
                // "B" gives true, the same id on both sides gives false.
                sendEmail = oldWorkOrderEntity.technicianId != this.technicianId
                val user = getUserUseCase.invoke()
                // The accept log is added only when a user is found; its logId joins the user id
                // and the current millisecond, and its type is the ordinal of WO_LOG_TYPE.ACCEPT.
                user?.let {
                    this.addLog(
                        WorkOrderLog(
                            message = "",
                            timeStamp = System.currentTimeMillis() / 1000,
                            logId = "${it.userId}_${System.currentTimeMillis()}",
                            logType = WO_LOG_TYPE.ACCEPT.ordinal,
                            userId = it.userId
                        )
                    )
                }
            }

            // Every derived task detail is marked UPDATE (2) before the use case sorts them, so
            // rows it passes through keep that action.
            pair.second.forEach { it.mAction = UPDATE }
            // Returns a pair whose two lists are both written with updateAll; the second list is
            // also handed to the part handler, which derives the parts-consumed rows from it.
            val pairServiceTaskDetailEntity = handleServiceTaskDetailUseCase.invoke(
                pair.first,
                pair.second
            )

            // The part handler gets the task infos from the copied item, since the entity pair
            // carries only task details.
            val pairServicePartConsumedDetailEntity = handleServicePartDetailUseCase.invoke(
                pair.first,
                workOrderItemTmp.serviceTaskInfos,
                pairServiceTaskDetailEntity.second
            )
            // Must run before validateOdoUseCase because the date it sets is passed as the
            // validation date.
            setOdoValidationDate(pair.first)

            // A blank odo bypasses validation as RepoSuccess; otherwise the check is tied to this
            // record through recordId and the "WORK_ORDERS" source.
            val event = if (pair.first.odo == blankOdo) RepoSuccess()
            else validateOdoUseCase.invoke(
                vehId = pair.first.vehId,
                odoValue = pair.first.odo,
                date = pair.first.odoValidationDate,
                recordId = pair.first.woId,
                recordSource = "WORK_ORDERS"
            )

            // Only an error whose text equals NoInternetException().message is treated as offline;
            // the string match means any other error text, even a network one, counts as a real
            // failure.
            if (event.isSuccess()) pair.first.syncStatus = SyncStatus.OdoValidatedNotSynced
            else if (event.isError() && (event as RepoError).error == NoInternetException().message)
                pair.first.syncStatus = SyncStatus.OdoNotValidated

            // Success and the offline case both save; every other outcome skips all writes and is
            // emitted as-is in the else below.
            if (event.isSuccess() || (event.isError() && (event as RepoError).error == NoInternetException().message)) {
                // The vehicle is put out of service before the work order rows are written, so a
                // failure later in this block leaves that change in place.
                updateVehicleStatusUseCase.makeVehicleOutOfService(pair.first.vehId)

                val woId = pair.first.woId
                // Issue ids currently linked to this work order in the local store, used to diff
                // against the item's list.
                val issueIds = issueDAO.getIssuesForWorkOrder(woId).map {
                    it.entity.issueId
                }

                // Set differences decide the changes: stored {A, B} and new list {B, C} give
                // listToBeDeleted [A] and listToBeAdded [C]; B is neither touched nor queued.
                val allIssuesToBeAssociated = workOrderItemTmp.issueList.map { it.issueId }
                if (workOrderItemTmp.issueList.isNotEmpty()) {
                    val listToBeDeleted =
                        (issueIds.toSet() - allIssuesToBeAssociated.toSet()).toList()
                    val listToBeAdded =
                        (allIssuesToBeAssociated.toSet() - issueIds.toSet()).toList()

                    issueDAO.disassociateIssueWithWorkOrder(listToBeDeleted)
                    issueDAO.associateIssueWithWorkOrder(pair.first.woId, listToBeAdded)

                    (listToBeDeleted + listToBeAdded).forEach {
                        enqueueToSyncQueueUseCase.invoke(
                            "ISSUES",
                            SyncOperation.EDIT,
                            it
                        )
                    }
                } else {
                    // An empty issue list on the item unlinks every stored issue and queues each
                    // one.
                    if (issueIds.isNotEmpty()) {
                        issueDAO.disassociateIssueWithWorkOrder(issueIds)
                        issueIds.forEach {
                            enqueueToSyncQueueUseCase.invoke(
                                "ISSUES",
                                SyncOperation.EDIT,
                                it
                            )
                        }
                    }
                }

                Log.d("WorkOrderRepository", pair.first.toString())
                // The work order row is written after the issue changes and before its task and
                // part rows.
                workOrderDAO.update(pair.first)
                // Both halves of the task detail pair go in one updateAll call.
                serviceTaskDetailDAO.updateAll(pairServiceTaskDetailEntity.first + pairServiceTaskDetailEntity.second)
                partConsumedDAO.updateAll(pairServicePartConsumedDetailEntity)

                // Queued after the local writes, so a sync run only picks up the id once the rows
                // exist.
                enqueueToSyncQueueUseCase.invoke(
                    "WORK_ORDERS",
                    SyncOperation.EDIT,
                    pair.first.woId
                )

                // Task and part queue entries are keyed by the table name "WORK_ORDERS" and the
                // woId rather than by row ids, and are queued only when at least one task detail
                // exists.
                if (pairServiceTaskDetailEntity.first.isNotEmpty() || pairServiceTaskDetailEntity.second.isNotEmpty()) {
                    enqueueToSyncQueueUseCase.invoke(
                        "SERVICE_TASK_DETAILS",
                        SyncOperation.EDIT,
                        "WORK_ORDERS",
                        pair.first.woId
                    )

                    enqueueToSyncQueueUseCase.invoke(
                        "PARTS_CONSUMED_DETAILS",
                        SyncOperation.EDIT,
                        "WORK_ORDERS",
                        pair.first.woId
                    )
                }
                // The success message comes from the wo_accepted string resource.
                send(RepoSuccess(message = context.getString(R.string.wo_accepted)))
            } else send(event)
            delay(timeMillis = 100)
            close()
        }.flowOn(Dispatchers.Default)

    /**
     * Implementation of the WorkOrderRepository interface.
     *
     * Provides methods to manage work order records, including adding new records,
     * editing existing records, deleting records, and retrieving records from the database.
     *
     * @property context The application context.
     * @property workOrderDAO Data access object for work order records.
     * @property getUserUseCase Use case to fetch user details.
     * @property issueDAO Data access object for issue records.
     * @property generatePrimaryKeyUseCase Use case to generate primary keys.
     * @property enqueueToSyncQueueUseCase Use case to enqueue sync operations.
     * @property getOrganisationUseCase Use case to fetch organisation details.
     * @property validateOdoUseCase Use case to validate odometer readings.
     */
    /**
     * Adds a new work order record.
     *
     * Assigns a primary key, checks user details, validates odometer readings,
     * and associates issues if present. Updates sync status based on validation results.
     *
     * @param workOrderItem The work order item to add.
     * @return A Flow emitting repository events indicating the result.
     */
    override suspend fun addRecord(workOrderItem: WorkOrderItem): Flow<RepoEvent> {
        // Flow for a new record: validation, a fresh key, odometer check, issue links, insert and
        // an ADD queue entry.
        return channelFlow {
            send(RepoLoading)
            val result = validateRecord(workOrderItem)
            if (result.isError()) {
                send(result)
                delay(100)
                close()
                return@channelFlow
            }
            // copy() makes a new item, so setting workOrderId on it leaves the caller's item
            // without the generated key.
            val workOrderItemWithPrimaryKey = workOrderItem.copy()
            workOrderItemWithPrimaryKey.workOrderId =
                generatePrimaryKeyUseCase.fromVehicleId(workOrderItemWithPrimaryKey.vehId)
            val organisationId = getOrganisationUseCase()!!
            val workOrderEntity = workOrderItemWithPrimaryKey.toWorkOrderEntity(organisationId).first
            // Action 1 is the value stored with a new row, paired with SyncOperation.ADD below;
            // other flows use UPDATE (2) or DELETE (3).
            workOrderEntity.mAction = 1
            workOrderEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            // On creation an e-mail is flagged whenever any technician is assigned; a null or
            // empty technicianId gives false.
            workOrderEntity.sendEmail = !workOrderEntity.technicianId.isNullOrEmpty()

            val user = getUserUseCase()
            // The CREATE log is skipped when no user is found.
            if (user != null) { // Log the creation
                val logEntry = WorkOrderLog(
                    logId = "${user.userId}_${System.currentTimeMillis()}",
                    userId = user.userId,
                    timeStamp = System.currentTimeMillis() / 1000,
                    message = "",
                    logType = WO_LOG_TYPE.CREATE.ordinal
                )
                workOrderEntity.addLog(logEntry)
            }

            // Starts as success so a blank odo passes without calling the use case.
            var odoValidationResult: RepoEvent = RepoSuccess()
            // For a non-blank odo the validation date is always the current second here, since a
            // new record has no stored odo to compare with; the call passes no recordId or source,
            // unlike the edit paths.
            if (workOrderEntity.odo != blankOdo) {
                 workOrderEntity.odoValidationDate = System.currentTimeMillis() / 1000
                 odoValidationResult = validateOdoUseCase(workOrderEntity.vehId, workOrderEntity.odo, workOrderEntity.odoValidationDate)
            }

            // Three outcomes: success saves as OdoValidatedNotSynced, the offline error saves as
            // OdoNotValidated, and any other error or an event that is neither success nor error
            // ends the flow before anything is written.
            if (odoValidationResult.isSuccess()) {
                workOrderEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            } else if (odoValidationResult.isError()) {
                if ((odoValidationResult as RepoError).error == NoInternetException().message) {
                    workOrderEntity.syncStatus = SyncStatus.OdoNotValidated
                } else {
                    send(odoValidationResult)
                    delay(100)
                    close()
                    return@channelFlow
                }
            } else {
                send(odoValidationResult)
                delay(100)
                close()
                return@channelFlow
            }

            // Issues are linked only when the list is non-empty; each linked issue is queued as an
            // ISSUES edit.
            if (workOrderItem.issueList.isNotEmpty()) {
                issueDAO.associateIssueWithWorkOrder(
                    workOrderEntity.woId, workOrderItem.issueList.map { it.issueId })
                workOrderItem.issueList.forEach { issue ->
                    enqueueToSyncQueueUseCase("ISSUES", SyncOperation.EDIT, issue.issueId)
                }
            }
            Log.d(TAG, workOrderEntity.toString())
            // Insert rather than update, because the key was generated above; the ADD queue entry
            // follows the insert.
            workOrderDAO.insert(workOrderEntity)
            enqueueToSyncQueueUseCase("WORK_ORDERS", SyncOperation.ADD, workOrderEntity.woId)

            // The qualified this reaches the repository's context from inside the channelFlow
            // scope.
            val successMessage = this@WorkOrderRepositoryImpl.context.getString(R.string.record_added_successfully)
            send(RepoSuccess(message = successMessage))
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Implementation of WorkOrderRepository that provides methods to manage work orders
     */
    override suspend fun closeWorkOrder(
        workOrderItem: WorkOrderItem,
        makeVehicleActive: Boolean,
    ): Flow<RepoEvent> {
        // Closing builds a new service record from the work order; every database write happens
        // only after the odometer check passes.
        return channelFlow {
            // Send initial loading state
            RepoLoading.let { send(it) }

            // Validate record
            val isValid = validateRecord(workOrderItem, true)
            // Passing true adds the closing checks: odo not 0.00, at least one service task, and
            // every linked issue OdoValidated.
            if (isValid.isError()) {
                this.send(isValid)
                delay(100)
                close()
                return@channelFlow
            }

            // Create item to update
            var item = workOrderItem.copy(
                status = 3,
                endDate = System.currentTimeMillis()
            )

            // Get current ODO reading
            val maxOdo = getMaxOdoFromServerAndTelematicsUseCase(
                item.vehId,
                System.currentTimeMillis() / 1000
            )
            // A null maximum odo ends the flow with an error before any write, since the service
            // record needs this reading.
            if (maxOdo == null) {
                val error = context.getString(R.string.unable_to_fetch_max_odo)
                this.send(RepoError(error))
                delay(100)
                close()
                return@channelFlow
            }

            // Get organization
            val organisation = getOrganisationUseCase.invoke()!!

            // Handle pause status if necessary
            var woPause: WorkOrderPause? = null
            // Status 2 is the value pauseWorkOrder stores, so closing a paused order also ends its
            // open pause: its endTime is set to now and its total time is recomputed with the
            // technician info.
            if (workOrderItem.status == 2) {
                // The !! requires a pause row for a work order with status 2; a missing row fails
                // the flow with an exception.
                val pauseEntity = workOrderDAO.getWOPause(workOrderItem.workOrderId)!!.copy(
                    endTime = System.currentTimeMillis()
                )
                woPause = pauseEntity.toWorkOrderPause()
                woPause.mAction = UPDATE
                woPause.updateTotalTime(pauseEntity.endTime, workOrderItem.technicianInfo)
            }

            // Update work order pause list if needed
            if (woPause != null) {
                // The finished pause is appended and the item's total time is recomputed over the
                // full pause list before conversion.
                item.woPauseList = item.woPauseList + woPause
                item.totalTimeTaken(item.woPauseList, workOrderItem.technicianInfo)
            }

            // Convert work order and get task details
            val woEntity = item.toWorkOrderEntity(organisation)
            // The converted entity gets its actions and logs below; the task details go to the
            // handler.
            val (workOrderEntity, taskDetails) = woEntity

            workOrderEntity.mAction = UPDATE

            // Add resume log if the work order was paused
            if (woPause != null) {
                // A paused order gets a RESUME log before the CLOSE log, so its history shows the
                // pause ending first.
                val workOrderLog = getUserUseCase()?.let {
                    WorkOrderLog(
                        logId = it.userId + "_" + System.currentTimeMillis(),
                        userId = it.userId,
                        timeStamp = System.currentTimeMillis() / 1000,
                        message = "",
                        logType = WO_LOG_TYPE.RESUME.ordinal
                    )
                }
                workOrderLog?.let { workOrderEntity.addLog(it) }
            }

            // The CLOSE log is added whenever a user is found, paused or not.
            val workOrderLog =
                getUserUseCase.invoke()?.let {
                    WorkOrderLog(
                        logId = it.userId + "_" + System.currentTimeMillis(),
                        userId = it.userId,
                        timeStamp = System.currentTimeMillis() / 1000,
                        message = "",
                        logType = WO_LOG_TYPE.CLOSE.ordinal
                    )
                }
            workOrderLog?.let { workOrderEntity.addLog(it) }
            // Set actions for task details
            taskDetails.forEach {
                // All derived task details are marked UPDATE before the handler sorts them.
                it.mAction = UPDATE
            }

            // Handle service task details
            val (updatedTaskDetails, newTaskDetails) = handleServiceTaskDetailUseCase(
                workOrderEntity,
                taskDetails
            )

            // Handle part consumed details
            val partsConsumed = handleServicePartDetailUseCase(
                workOrderEntity,
                item.serviceTaskInfos,
                newTaskDetails
            )

            // Create service entity
            val serviceEntity = ServiceEntity(
                serviceId = generatePrimaryKeyUseCase.fromVehicleId(workOrderEntity.vehId),
                orgId = organisation.orgId,
                userId = workOrderEntity.createdBy,
                vehId = workOrderEntity.vehId,
                cardNumber = "",
                comments = context.getString(
                    R.string.service_note,
                    workOrderEntity.woNumber,
                    DateTimeUtils.formatDateTimeShort(workOrderEntity.createDate * 1000)
                ),
                currency = organisation.currency,
                odo = maxOdo,
                odoUnit = organisation.distance,
                tax = workOrderEntity.tax ?: BigDecimal("0.00"),
                discount = workOrderEntity.discount ?: BigDecimal("0.00"),
                latitude = 0.0,
                longitude = 0.0,
                receiptImgName = emptyList(),
                serviceDate = workOrderEntity.endDate,
                serviceStation = "",
                servicedBy = workOrderEntity.technicianId.let {
                    // servicedBy falls back to createdBy when technicianId is null or empty.
                    if (it.isNullOrEmpty()) workOrderEntity.createdBy else it
                },
                totalTime = workOrderEntity.totalTime,
                transactionType = "Cash",
                mAction = 1,
                syncStatus = SyncStatus.OdoValidatedNotSynced
            )

            // Update work order with service ID
            val updatedWorkOrder = workOrderEntity.copy(
                serviceId = serviceEntity.serviceId,
            )

            // Only the first list from the handler receives the new serviceId; the second is
            // written unchanged.
            updatedTaskDetails.forEach { it.serviceId = serviceEntity.serviceId }

            // Validate ODO
            setOdoValidationDate(updatedWorkOrder)
            // No blankOdo shortcut here: validation always runs with the date set just above.
            val odoResult =
                validateOdoUseCase(
                    updatedWorkOrder.vehId,
                    updatedWorkOrder.odo,
                    updatedWorkOrder.odoValidationDate,
                    updatedWorkOrder.woId,
                    "WORK_ORDERS"
                )
            if (odoResult.isSuccess()) {
                // The service keeps the larger of the two readings: maxOdo 12000 and work order
                // odo 12050 gives 12050; with 12100 and 12050 it gives 12100.
                val odoData = maxOf(maxOdo, updatedWorkOrder.odo)

                // The service row is inserted with this odo and queued as a SERVICES add.
                serviceEntity.odo = odoData

                // Insert service
                serviceDAO.insert(serviceEntity)

                // Update task and part details
                serviceTaskDetailDAO.updateAll(updatedTaskDetails + newTaskDetails)
                // Parts are written after the task details they were derived from.
                partConsumedDAO.updateAll(partsConsumed)

                // Queue service for sync
                enqueueToSyncQueueUseCase(
                    "SERVICES",
                    SyncOperation.ADD,
                    serviceEntity.serviceId
                )

                // Show due reminders and inspections
                showDueReminderUseCase(
                    updatedWorkOrder.odo,
                    updatedWorkOrder.endDate,
                    updatedWorkOrder.vehId
                )

                showDueInspectionsUseCase(
                    updatedWorkOrder.odo,
                    updatedWorkOrder.endDate,
                    updatedWorkOrder.vehId
                )

                // Update vehicle status if required
                if (makeVehicleActive) {
                    // Only the caller decides whether the vehicle becomes active again.
                    updateVehicleStatusUseCase.makeVehicleActive(updatedWorkOrder.vehId)
                }

                // Update pause entity if needed
                if (woPause != null) {
                    // The pause is converted twice, once for the log line and once for the write.
                    Log.d("WorkOrderRepository", woPause.toWOPauseEntity(organisation).toString())
                    val workOrderPauseEntity = woPause.toWOPauseEntity(organisation)
                    // The finished pause row is updated and queued as a WO_PAUSE edit.
                    workOrderDAO.updatePause(workOrderPauseEntity)

                    // Queue pause for sync
                    enqueueToSyncQueueUseCase(
                        "WO_PAUSE",
                        SyncOperation.EDIT,
                        woPause.pauseId
                    )
                }
                Log.d("WorkOrderRepository", updatedWorkOrder.toString())

                // Close issues
                val issueIds = item.issueList.map { it.issueId }
                // Every issue in the item's list is closed with the work order's end date and
                // queued as an ISSUES edit.
                issueDAO.closeIssuesForWorkOrder(
                    issueIds,
                    updatedWorkOrder.endDate
                )

                issueIds.forEach {
                    // Queue issue for sync
                    enqueueToSyncQueueUseCase(
                        "ISSUES",
                        SyncOperation.EDIT,
                        it
                    )
                }

                // Update work order in repository
                workOrderDAO.update(updatedWorkOrder)

                // Queue work order for sync
                enqueueToSyncQueueUseCase(
                    "WORK_ORDERS",
                    SyncOperation.EDIT,
                    updatedWorkOrder.woId
                )

                // Queue task details for sync
                enqueueToSyncQueueUseCase(
                    "SERVICE_TASK_DETAILS",
                    SyncOperation.EDIT,
                    "WORK_ORDERS",
                    updatedWorkOrder.woId
                )

                // Queue part details for sync
                enqueueToSyncQueueUseCase(
                    "PARTS_CONSUMED_DETAILS",
                    SyncOperation.EDIT,
                    "WORK_ORDERS",
                    updatedWorkOrder.woId
                )

                // Return success
                val workOrderClosed =
                    context.getString(R.string.workorder_closed_successfully)

                // The success text comes from workorder_closed_successfully.
                this.send(RepoSuccess(workOrderClosed))
                delay(100)
                close()
            } else {
                // Handle ODO validation failure
                if (odoResult.isError() && (odoResult as RepoError).error == NoInternetException().message) {
                    // The offline case is emitted as a RepoError carrying the
                    // work_order_saved_offline text; this branch makes no DAO writes.
                    this.send(RepoError(context.getString(R.string.work_order_saved_offline)))
                } else {
                    this.send(odoResult)
                }
                delay(100)
                close()
            }
        }.flowOn(Dispatchers.IO)
    }

    // Delete marks rows with action DELETE (3) and keeps them, instead of removing them, so the
    // sync queue can send the deletion.
    override suspend fun deleteRecord(
        workOrderItem: WorkOrderItem,
        makeVehicleActive: Boolean,
        deleteServiceRecord: Boolean
    ): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)

        // The !! turns a missing organisation into an exception that fails the flow.
        val organisation = getOrganisationUseCase()!!
        // getRecord loads the full item on the IO dispatcher, so its task and part infos are
        // available for the cascade below.
        val record = getRecord(workOrderItem.workOrderId)
        // The action is set on the item before conversion so the work order entity carries DELETE.
        record.mAction = DELETE
        val woDetail = record.toWorkOrderEntity(organisation)

        val workOrderEntity = woDetail.first

        val taskDetails = woDetail.second



        // Every pause row of the work order is copied with DELETE and written back.
        val pauses = workOrderDAO.getAllWOPause(workOrderEntity.woId)
        pauses.forEach {
            val pause = it.copy(mAction = DELETE)
            workOrderDAO.updatePause(pause)
            Log.d(LOG_TAG, it.toString())
        }
        // The vehicle is made active only when the caller asks for it.
        if(makeVehicleActive) {
            updateVehicleStatusUseCase.makeVehicleActive(workOrderEntity.vehId)
        }


        Log.d(LOG_TAG, workOrderEntity.toString())
        // An update, not a removal: the row stays with action 3 and is queued as a WORK_ORDERS
        // delete.
        workOrderDAO.update(workOrderEntity)
        enqueueToSyncQueueUseCase("WORK_ORDERS",SyncOperation.DELETE,workOrderEntity.woId)

        // The service row is looked up only when serviceId is non-empty, and it is marked DELETE
        // as soon as it is read.
        val serviceDetail = if(!(workOrderEntity.serviceId.isNullOrEmpty())) serviceDAO.getRecordForWorkOrder(workOrderEntity.serviceId)?.entity?.also { it.mAction = DELETE } else null

        // When a service exists and the caller keeps it, the task details are detached (woId null,
        // UPDATE) so they stay with that service. Otherwise task details, their parts and any
        // service are all marked DELETE. For example, keeping the service leaves the parts
        // untouched.
        if(serviceDetail != null && !deleteServiceRecord){
            taskDetails.forEach {
                it.woId = null
                it.mAction = UPDATE
            }
        }else{
            taskDetails.forEach {
                it.mAction = DELETE
            }

            // Parts are derived from the loaded item's task infos and marked DELETE in one
            // flatMap.
            val servicePartsDetail =
                record.serviceTaskInfos.flatMap { serviceTaskInfo ->
                    serviceTaskInfo.servicePartsInfo.toPartConsumedEntities(DELETE)
                }

            partConsumedDAO.updateAll(servicePartsDetail)

            // The service is updated and queued for deletion only when one was found.
            if(serviceDetail?.serviceId != null){
                serviceDAO.update(serviceDetail)
                enqueueToSyncQueueUseCase("SERVICES",SyncOperation.DELETE, serviceDetail.serviceId)
            }
        }
        // Task details are written in both branches, after their actions are decided.
        serviceTaskDetailDAO.updateAll(taskDetails)

        send(RepoSuccess(context.getString(R.string.success_deleting_workrder)))
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    // Edits rebuild the entity from the item, re-check the odometer, and for orders not closed
    // re-diff the issue links.
    override suspend fun editRecord(workOrderItem: WorkOrderItem): Flow<RepoEvent> {
        return channelFlow {
            this.send(RepoLoading)
            val result = validateRecord(workOrderItem)
            // A validation error skips the else block and reaches the shared delay and close
            // below.
            if (result.isError()) {
                this.send(result)
            } else {
                // The copy keeps the caller's item unchanged while entities are derived from it.
                val editedWorkOrderItem = workOrderItem.copy()
                val organisation = getOrganisationUseCase()!!

                val oldWorkOrderEntity =
                    workOrderDAO.getRecord(workOrderId = workOrderItem.workOrderId).entity
                var (editedWOEntity, editedSTDEntityList) = editedWorkOrderItem.toWorkOrderEntity(
                    organisationEntity = organisation
                )
                editedWOEntity.mAction = UPDATE
                editedWOEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                // An e-mail is flagged only when the technician changed and the order is not at
                // status 3, the value closeWorkOrder sets.
                editedWOEntity.sendEmail =
                    oldWorkOrderEntity.technicianId != editedWOEntity.technicianId
                            && editedWOEntity.status != 3
                for (i in editedSTDEntityList) {
                    i.mAction = UPDATE
                }
                // The handler's pair is named here as new and old; both are written, and the
                // second is passed to the part handler as removedTasks.
                var (newServiceTaskDetailEntityList, oldServiceTaskDetailEntityList) =
                    handleServiceTaskDetailUseCase(
                        workOrderEntity = editedWOEntity,
                        serviceTaskDetailEntities = editedSTDEntityList
                    )

                val editedSPDEntityList = handleServicePartDetailUseCase(
                    workOrderEntity = editedWOEntity,
                    serviceTaskInfos = editedWorkOrderItem.serviceTaskInfos,
                    removedTasks = oldServiceTaskDetailEntityList,
                )
                // Must run before validation so a changed odo gets a fresh date.
                setOdoValidationDate(editedWOEntity)

                // A blank odo counts as success without calling the use case.
                val result = if (editedWOEntity.odo != blankOdo) validateOdoUseCase(
                    vehId = editedWOEntity.vehId,
                    odoValue = editedWOEntity.odo,
                    date = editedWOEntity.odoValidationDate,
                    recordId = editedWOEntity.woId,
                    recordSource = "WORK_ORDERS"
                ) else RepoSuccess()

                if (result.isSuccess()) {
                    editedWOEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                } else if (result.isError() && (result as RepoError).error == NoInternetException().message) {
                    // Without internet the odometer is validated later, so the edit is still saved
                    editedWOEntity.syncStatus = SyncStatus.OdoNotValidated
                } else {
                    // A non-offline error is emitted and the flow returns before any write.
                    this@channelFlow.send(result)
                    delay(100)
                    close()
                    return@channelFlow
                }


                // Issue links are changed only for orders not at status 3; a closed order keeps
                // its issues as they are.
                if (editedWorkOrderItem.status != 3) {
                    val oldIssueIdList =
                        issueDAO.getIssuesForWorkOrder(editedWOEntity.woId)
                            .map { it.entity.issueId }
                    val items = editedWorkOrderItem.issueList.map { it.issueId }
                    // The same set diff as in acceptWorkOrder: stored {A, B} and new {B, C}
                    // unlinks A, links C, and queues both; an empty list unlinks everything
                    // stored.
                    if (editedWorkOrderItem.issueList.isNotEmpty()) {
                        val issueListToDisassociateFromTheWorkOrder =
                            oldIssueIdList.toSet().minus(items.toSet())
                                .toList()

                        val issueListToAssociateWithTheWorkOrder = items.toSet().minus(
                            oldIssueIdList.toSet()
                        ).toList()
                        issueDAO.disassociateIssueWithWorkOrder(
                            issueListToDisassociateFromTheWorkOrder
                        )
                        issueDAO.associateIssueWithWorkOrder(
                            editedWOEntity.woId,
                            issueListToAssociateWithTheWorkOrder
                        )
                        (issueListToDisassociateFromTheWorkOrder + issueListToAssociateWithTheWorkOrder).forEach { id ->
                            enqueueToSyncQueueUseCase(
                                tableName = "ISSUES",
                                operation = SyncOperation.EDIT,
                                id1 = id
                            )
                        }

                    } else {
                        if (oldIssueIdList.isNotEmpty()) {
                            issueDAO.disassociateIssueWithWorkOrder(
                                oldIssueIdList
                            )
                            oldIssueIdList.forEach { id ->
                                enqueueToSyncQueueUseCase(
                                    tableName = "ISSUES",
                                    operation = SyncOperation.EDIT,
                                    id1 = id
                                )
                            }
                        }
                    }
                }
                Log.d("WorkOrderRepository", editedWOEntity.toString())
                // The work order is written and queued before the service and task detail rows.
                workOrderDAO.update(editedWOEntity)
                enqueueToSyncQueueUseCase(
                    tableName = "WORK_ORDERS",
                    operation = SyncOperation.EDIT,
                    id1 = editedWOEntity.woId
                )
                // A service is updated only for an order at status 3 that has a non-empty
                // serviceId; it copies the work order's tax, discount and total time, and a null
                // tax or discount becomes 0.00.
                val serviceEntity = if (editedWorkOrderItem.status == 3
                    &&
                    editedWorkOrderItem.serviceId.length > 0
                ) {
                    serviceDAO.getRecordForWorkOrder(serviceId = editedWorkOrderItem.serviceId)?.entity?.copy(
                        tax = editedWOEntity.tax ?: BigDecimal("0.00"),
                        discount = editedWOEntity.discount ?: BigDecimal("0.00"),
                        totalTime = editedWOEntity.totalTime,
                        mAction = UPDATE,
                        syncStatus = SyncStatus.OdoNotValidated
                    )
                } else null

                // When the service row exists, it is updated, queued as a SERVICES edit, and its
                // id is set on the first task detail list.
                serviceEntity?.let {
                    serviceDAO.update(it)
                    // The id is set here before serviceTaskDetailDAO.updateAll below, so the
                    // written rows carry it.
                    newServiceTaskDetailEntityList.forEach { item ->
                        item.serviceId = it.serviceId
                    }
                    enqueueToSyncQueueUseCase(
                        tableName = "SERVICES",
                        operation = SyncOperation.EDIT,
                        id1 = it.serviceId
                    )
                }


                serviceTaskDetailDAO.updateAll(
                    newServiceTaskDetailEntityList + oldServiceTaskDetailEntityList
                )

                partConsumedDAO.updateAll(editedSPDEntityList)

                // Task and part queue entries are added only when the handler returned at least
                // one task detail.
                if (newServiceTaskDetailEntityList.isNotEmpty() || oldServiceTaskDetailEntityList.isNotEmpty()) {
                    enqueueToSyncQueueUseCase(
                        tableName = "SERVICE_TASK_DETAILS",
                        operation = SyncOperation.EDIT,
                        id1 = "WORK_ORDERS",
                        id2 = editedWOEntity.woId
                    )
                    enqueueToSyncQueueUseCase(
                        tableName = "PARTS_CONSUMED_DETAILS",
                        operation = SyncOperation.EDIT,
                        id1 = "WORK_ORDERS",
                        id2 = editedWOEntity.woId
                    )
                }

                // The success text comes from SUCCESSFULLY_UPDATED; an error path reaches the same
                // delay and close.
                this@channelFlow.send(RepoSuccess(context.getString(R.string.SUCCESSFULLY_UPDATED)))

            }
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    // This file shows part of the class WorkOrderRepositoryImpl. This part holds the pause-work-order
    // flow, which validates the odometer, updates the work order with its service tasks and parts,
    // and queues the changes for sync. setOdoValidationDate and validateRecord are used here and
    // declared in other parts of the class.
    override suspend fun pauseWorkOrder(
        workOrderItem: WorkOrderItem,
        pauseReason: String
    ): Flow<RepoEvent> {
        // A pause creates a new pause row while the work order moves to status 2.
        return channelFlow {
            send(RepoLoading)

            val validation = validateRecord(workOrderItem)


            // There is no return here; the else block holds the whole success path, so both paths
            // end with their own delay and close.
            if (validation.isError()) {
                send(validation)
                delay(100)
                close()
            } else {
                // Status 2 marks the paused state that closeWorkOrder and resumeWorkOrder test
                // for.
                val workOrder = workOrderItem.copy(status = 2)
                val organisationEntity = getOrganisationUseCase.invoke()!!
                // Read before conversion so the stored technician can be compared.
                val oldLocalWo = workOrderDAO.getRecord(workOrderItem.workOrderId)

                val pair = workOrder.toWorkOrderEntity(organisationEntity)
                val entity = pair.first
                val serviceTaskDetailsDTOList = pair.second
                entity.mAction = UPDATE
                entity.syncStatus = SyncStatus.OdoValidatedNotSynced
                // Notify by e-mail only when the technician has changed
                entity.sendEmail =
                    oldLocalWo.entity.technicianId != entity.technicianId

                val userItem = getUserUseCase()
                userItem?.let { user ->
                    val workOrderId = "${user.userId}_${System.currentTimeMillis()}"
                    // The pause log carries the pause reason as its message and the PAUSE ordinal
                    // as its type.
                    var workOrderLog = WorkOrderLog(
                        workOrderId,
                        user.userId,
                        System.currentTimeMillis() / 1000,
                        pauseReason, logType = WO_LOG_TYPE.PAUSE.ordinal
                    )
                    entity.addLog(workOrderLog)

                }


                serviceTaskDetailsDTOList.forEach {
                    it.mAction = UPDATE
                }

                // Both halves are written together; the second is passed to the part handler.
                val (finalistToInsertServiceTaskDetails, finalListOfServiceTaskDetailsToUpdate) = handleServiceTaskDetailUseCase.invoke(
                    workOrderEntity = entity,
                    serviceTaskDetailEntities = serviceTaskDetailsDTOList
                )

                val partConsumedEntities = handleServicePartDetailUseCase.invoke(entity, workOrder.serviceTaskInfos, finalListOfServiceTaskDetailsToUpdate)

                // Runs before validation so the date passed below reflects an odo change.
                setOdoValidationDate(entity)
                var repoEvent: RepoEvent = if (entity.odo == blankOdo)
                    RepoSuccess()
                else
                    validateOdoUseCase(
                        vehId = entity.vehId,
                        odoValue = entity.odo,
                        date = entity.odoValidationDate,
                        recordId = entity.woId,
                        recordSource = "WORK_ORDERS"
                    )


                // Only success and the offline error change syncStatus; any other error leaves it
                // as set above and is emitted in the else branch below.
                when {
                    repoEvent.isSuccess() -> {
                        entity.syncStatus = SyncStatus.OdoValidatedNotSynced
                    }

                    repoEvent.isError() -> {
                        if ((repoEvent as RepoError).error == NoInternetException().message) {
                            entity.syncStatus = SyncStatus.OdoNotValidated
                        }
                    }
                }

                // Without internet the pause is still saved locally and synced later
                var skipSend: Boolean
                // skipSend is true only for the offline error, and in that case the pause is saved
                // just like on success.
                if (repoEvent.isError()) {
                    skipSend =
                        ((repoEvent as RepoError).error == NoInternetException().message)
                } else {
                    skipSend = false
                }
                if (repoEvent.isSuccess() || skipSend) {
                    // The pause key is generated from the vehicle id, and the start time is passed
                    // in seconds.
                    val pauseId = generatePrimaryKeyUseCase.fromVehicleId(entity.vehId)
                    val workOrderPauseEntity = WOPauseEntity(
                        pauseId,
                        entity.woId,
                        organisationEntity.orgId,
                        entity.vehId,
                        System.currentTimeMillis() / 1000,
                        pauseReason,
                        0L,
                        0L,
                        1
                    )
                    Log.d("WorkOrderRepository", workOrderPauseEntity.toString())

                    Log.d("WorkOrderRepository", entity.toString())
                    // The pause is inserted before the work order update, then both are queued:
                    // the pause as WO_PAUSE add, the order as an edit.
                    workOrderDAO.insertPause(workOrderPauseEntity)
                    workOrderDAO.update(entity)
                    serviceTaskDetailDAO.updateAll(finalistToInsertServiceTaskDetails + finalListOfServiceTaskDetailsToUpdate)
                    partConsumedDAO.updateAll(partConsumedEntities)
                    enqueueToSyncQueueUseCase.invoke(
                        tableName = "WO_PAUSE",
                        operation = SyncOperation.ADD,
                        id1 = workOrderPauseEntity.pauseId
                    )
                    enqueueToSyncQueueUseCase.invoke(
                        tableName = "WORK_ORDERS",
                        operation = SyncOperation.EDIT,
                        id1 = entity.woId
                    )
                    // Task and part entries are queued only when task details exist.
                    if (finalistToInsertServiceTaskDetails.isNotEmpty() || finalListOfServiceTaskDetailsToUpdate.isNotEmpty()) {
                        enqueueToSyncQueueUseCase.invoke(
                            tableName = "SERVICE_TASK_DETAILS",
                            operation = SyncOperation.EDIT,
                            id1 = "WORK_ORDERS",
                            id2 = entity.woId
                        )
                        enqueueToSyncQueueUseCase.invoke(
                            tableName = "PARTS_CONSUMED_DETAILS",
                            operation = SyncOperation.EDIT,
                            id1 = "WORK_ORDERS",
                            id2 = entity.woId
                        )

                    }
                    send(RepoSuccess(message = context.getString(R.string.wo_work_order_paused_successfully)))
                    delay(100)
                    close()
                } else {
                    // Any other validation outcome is emitted and nothing is written.
                    send(repoEvent)
                    delay(100)
                    close()
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    // Resume ends the open pause and returns the work order to status 1.
    override suspend fun resumeWorkOrder(workOrderItem: WorkOrderItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)

        // The loop runs once: every exit uses break, so each path reaches the single delay and
        // close at the end.
        while (true) {
            val validationEvent = validateRecord(workOrderItem)
            if (validationEvent.isError()) {
                send(validationEvent)
                break
            }

            // Status 1 is the same value acceptWorkOrder sets.
            val workOrder = workOrderItem.copy(status = 1)
            val organisation = getOrganisationUseCase()!!
            val (workOrderEntity, serviceTaskDetailEntities) = workOrder.toWorkOrderEntity(organisation)

            val workOrderEntityLocal = workOrderDAO.getRecord(workOrderItem.workOrderId)
            workOrderEntity.mAction = UPDATE
            workOrderEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            // An e-mail is flagged only when the technician differs from the stored one.
            workOrderEntity.sendEmail = workOrderEntityLocal.entity.technicianId != workOrderEntity.technicianId

            val user = getUserUseCase()
            user?.let {
                workOrderEntity.addLog(
                    WorkOrderLog(
                        "${it.userId}_${System.currentTimeMillis()}",
                        it.userId,
                        System.currentTimeMillis() / 1000,
                        "",
                        logType = WO_LOG_TYPE.RESUME.ordinal
                    )
                )
            }

            // All derived task details are marked UPDATE before the handler sorts them.
            serviceTaskDetailEntities.forEach { it.mAction = UPDATE }
            // The pair's halves are named old and mod here; both are written, and the second goes
            // to the part handler.
            val (serviceTaskDetailOldEntities, serviceTaskDetailModEntities) = handleServiceTaskDetailUseCase(
                workOrderEntity, serviceTaskDetailEntities
            )
            val taskDetails = workOrder.serviceTaskInfos
            val servicePartEntities =
                handleServicePartDetailUseCase(workOrderEntity, taskDetails, serviceTaskDetailModEntities)

            // The !! requires a pause row for this work order; without one the flow fails with an
            // exception.
            val workOrderEntityPause = workOrderDAO.getWOPause(workOrderEntity.woId)!!
            // endTime is set in milliseconds from the current clock before the total time is
            // recomputed.
            val workOrderPause = workOrderEntityPause.copy(endTime = System.currentTimeMillis())
            val workOrderPauseUpdated = workOrderPause.toWorkOrderPause()
            workOrderPauseUpdated.mAction = UPDATE
            // Total time is recomputed from the new end time and the technician info, then
            // converted back to an entity for the write.
            workOrderPauseUpdated.updateTotalTime(
                workOrderPause.endTime,
                workOrderItem.technicianInfo
            )
            val woPauseEntity = workOrderPauseUpdated.toWOPauseEntity(organisation)

            // Runs before validation so the validation date reflects an odo change.
            setOdoValidationDate(workOrderEntity)
            var odoValidationEvent =
                if (workOrderEntity.odo == blankOdo) RepoSuccess() else validateOdoUseCase.invoke(
                    vehId = workOrderEntity.vehId,
                    odoValue = workOrderEntity.odo,
                    date = workOrderEntity.odoValidationDate,
                    recordId = workOrderEntity.woId,
                    recordSource = "WORK_ORDERS"
                )

            // Same three-way rule as addRecord: success or offline saves, and any other outcome
            // breaks out without writing.
            if (odoValidationEvent.isSuccess()) {
                workOrderEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            } else if (odoValidationEvent.isError()) {
                if ((odoValidationEvent as RepoError).error == NoInternetException().message) {
                    workOrderEntity.syncStatus = SyncStatus.OdoNotValidated
                } else {
                    send(odoValidationEvent)
                    break
                }
            } else {
                send(odoValidationEvent)
                break
            }

            Log.d("WorkOrderRepository", woPauseEntity.toString())
            Log.d("WorkOrderRepository", workOrderEntity.toString())

            // The pause is written first, then the work order, task details and parts; the pause
            // and order are each queued as edits.
            workOrderDAO.updatePause(woPauseEntity)
            workOrderDAO.update(workOrderEntity)
            serviceTaskDetailDAO.updateAll(serviceTaskDetailOldEntities + serviceTaskDetailModEntities)
            partConsumedDAO.updateAll(servicePartEntities)

            enqueueToSyncQueueUseCase("WO_PAUSE", SyncOperation.EDIT, woPauseEntity.pauseId)
            enqueueToSyncQueueUseCase("WORK_ORDERS", SyncOperation.EDIT, workOrderEntity.woId)
            // Task and part entries are queued only when task details exist.
            if (serviceTaskDetailOldEntities.isNotEmpty() || serviceTaskDetailModEntities.isNotEmpty()) {
                enqueueToSyncQueueUseCase(
                    "SERVICE_TASK_DETAILS",
                    SyncOperation.EDIT, "WORK_ORDERS", workOrderEntity.woId
                )
                enqueueToSyncQueueUseCase(
                    "PARTS_CONSUMED_DETAILS",
                    SyncOperation.EDIT, "WORK_ORDERS", workOrderEntity.woId
                )
            }

            val successMessageResource = context.getString(R.string.work_order_resume_success)
            send(RepoSuccess(successMessageResource))

            // Leaves the single-pass loop after success.
            break
        }
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Implementation of WorkOrder Repository operations.
     */
    override suspend fun sendWorkOrderToServer(
        token: String,
        workOrderId: String,
        operation: SyncOperation
    ): SyncResult {
        // Builds the request from the stored row, so it sends whatever the last local write left.
        val workOrderItem = workOrderDAO.getRecord(workOrderId)
        val workOrderRequest = workOrderItem.toWorkOrderRequest(operation, moshi)
        // The !! requires a signed-in user with an e-mail; otherwise an exception is thrown before
        // any network call.
        workOrderRequest.email = firebaseAuth.currentUser?.email!!

        // Odometer is validated first unless it was already validated earlier
        val repoEvent: RepoEvent? = if (workOrderItem.entity.syncStatus != SyncStatus.OdoValidatedNotSynced) {
            // The odometer is re-checked only for rows not already OdoValidatedNotSynced: an add
            // is checked without a record id, an edit with the woId and source, and a delete or
            // any other operation is not checked.
            when (operation) {
                SyncOperation.ADD -> validateOdoUseCase(
                    workOrderItem.entity.vehId,
                    workOrderItem.entity.odo,
                    workOrderItem.entity.odoValidationDate
                )

                SyncOperation.EDIT -> validateOdoUseCase(
                    workOrderItem.entity.vehId,
                    workOrderItem.entity.odo,
                    workOrderItem.entity.odoValidationDate,
                    workOrderItem.entity.woId,
                    "WORK_ORDERS"
                )
                else -> null
            }
        } else null

        // Sending goes ahead when no check ran, or when the check succeeded with a message other
        // than the NoInternetException text.
        val sendToServer = repoEvent == null ||
            (repoEvent.isSuccess() && (repoEvent as RepoSuccess).message != NoInternetException().message)

        if (!sendToServer) {
            // When sending is held back, the offline error gives RETRY so the queue tries again.
            // Any other outcome marks the row OdoValidationFailed, writes it, and gives
            // INVALIDATE.
            return if (repoEvent!!.isError() && (repoEvent as RepoError).error == NoInternetException().message) {
                RecordSyncError(SyncAction.RETRY)
            } else {
                workOrderItem.entity
                    .copy(syncStatus = SyncStatus.OdoValidationFailed)
                    .also { workOrderDAO.update(it) }
                RecordSyncError(SyncAction.INVALIDATE)
            }
        }

        // A mutable holder lets the response handlers set the result; it starts as
        // RecordSyncError(), which is returned if no handler replaces it.
        val syncResult = Ref.ObjectRef<SyncResult?>()
        syncResult.element = RecordSyncError()

        // Adds and edits send the full request; a delete sends only a DeleteRequest naming
        // WORK_ORDERS, the user's e-mail and the woId.
        val propertyResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendWorkOrderToServer(token, workOrderRequest, )
        } else {
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest("WORK_ORDERS", firebaseAuth.currentUser?.email, workOrderRequest.woId)
            )
        }

        // Success, HTTP error and exception each go to their own handler, and each handler
        // receives the holder and the local row.
        propertyResult
            .onSuccess {
                handleSendWorkOrderResponse(it, workOrderItem, syncResult, propertyResult, workOrderId, operation)
            }
            .onError { code, message ->
                handleSendWorkOrderStatusError(code, message.toString(), propertyResult, syncResult, workOrderItem)
            }
            .onException {
                handleSendWorkOrderException(it, propertyResult, syncResult, workOrderItem)
            }

        // The !! relies on the holder having been set above or by a handler.
        return syncResult.element!!
    }

    // Pauses sync like work orders but with no odometer check.
    override suspend fun sendWorkOrderPauseToServer(
        token: String,
        woPauseId: String,
        operation: SyncOperation
    ): SyncResult {
        // The !! requires the queued pause id to exist locally, and the e-mail line below requires
        // a signed-in user with an e-mail.
        val workOrderPauseItem = workOrderDAO.getWOPauseRecord(woPauseId)!!
        val workOrderPauseRequest = workOrderPauseItem.toWorkOrderPauseRequest(operation)
        workOrderPauseRequest.email = firebaseAuth.currentUser?.email!!
        // Starts as RecordSyncError(), which is returned if no handler replaces it.
        val syncResult = Ref.ObjectRef<SyncResult>()
        syncResult.element = RecordSyncError()

        // A delete sends only a DeleteRequest naming WO_PAUSE, the e-mail and the pause id.
        val propertyResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendWorkOrderPauseToServer(token, workOrderPauseRequest, )
        } else {
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest("WO_PAUSE", firebaseAuth.currentUser?.email, woPauseId)
            )
        }

        // Each outcome goes to its handler along with the holder and the local pause row.
        propertyResult
            .onSuccess {
                handlePauseSyncResponse(it, workOrderPauseItem, syncResult, propertyResult)
            }
            .onError { code, message ->
                handlePauseSyncFailure(code, message.toString(), propertyResult, syncResult, workOrderPauseItem)
            }
            .onException {
                handlePauseException(it, propertyResult, syncResult, workOrderPauseItem)
            }

        return syncResult.element
    }

  // Checks run in order and the first failure is returned. The three closing checks come first,
  // then the priority check, which applies to every call.
  suspend fun validateRecord(workOrderItem: WorkOrderItem, isClosing: Boolean = false): RepoEvent {
    // Validation for ODO
    if (isClosing && workOrderItem.odo == BigDecimal("0.00")) {
      // The odo check uses BigDecimal equality, so only a value of 0.00 with scale two matches; 0
      // or 0.0 would pass.
      return RepoError(
        error = context.getString(R.string.wr_odo_validated_error),
        errorAction = RepoErrorAction.ODO_ERROR,
      )
    }
    // Validation for Task Added
    if (isClosing && workOrderItem.serviceTaskInfos.isEmpty()) {
      // A close needs at least one service task.
      return RepoError(error = context.getString(R.string.service_task_empty_error))
    }
    // Validation of Invalidated item
    val issues = issueDAO.getIssuesForWorkOrder(workOrderItem.workOrderId)
    // True when any linked issue has a syncStatus other than OdoValidated; with no linked issues
    // it is false.
    val isInvalidatedFound =
      issues.any{ issue: IssueEntityVehicleOrganisationRef -> issue.entity.syncStatus != SyncStatus.OdoValidated }
    if (isClosing && isInvalidatedFound) {
      return RepoError(context.getString(R.string.wr_invalidated_issue_found_error))
    }
    // Priority must be set
    if (workOrderItem.priority == 0) {
      return RepoError(context.getString(R.string.priority_validation_message))
    }
    return RepoSuccess()
  }

  // Any exception is printed and turned into an empty list, so a failed page looks like the end of
  // the data; this overload runs on the caller's dispatcher.
  override suspend fun getPage(
    limit: Int,
    offset: Int,
    workOrderSortFilter: WorkOrderSortFilter,
    vehicleListItem: VehicleListItem,
    searchQuery: String,
  ): List<WorkOrderListItem> {
    return coroutineScope {
      try {
        getVehiclePageQuery(workOrderSortFilter, limit, offset, vehicleListItem, searchQuery)
      } catch (exception: Exception) {
        exception.printStackTrace()
        listOf()
      }
    }
  }

  // Same swallowing rule, but the group query is run on the IO dispatcher.
  override suspend fun getPage(
    limit: Int,
    offset: Int,
    workOrderSortFilter: WorkOrderSortFilter,
    groupListItem: GroupListItem,
    searchQuery: String,
  ): List<WorkOrderListItem> {
    return coroutineScope {
      withContext(Dispatchers.IO) {
        try {
          loadPageItems(this@WorkOrderRepositoryImpl, groupListItem, workOrderSortFilter, limit, offset, searchQuery)
        } catch (exception: Exception) {
          exception.printStackTrace()
          listOf()
        }
      }
    }
  }

    // The reads below hand on to the helpers beside this class (BaseUrlFlow.kt, PageOnIo.kt,
    // LoadWorkOrderItem.kt, ComputeWorkOrderNumber.kt, WorkOrderDashboardFlow.kt and
    // IssuesForVehIdQuery.kt); WorkOrderRepositoryImplContextVersion.kt holds the other version.
    override suspend fun getBaseUrl(): Flow<String> = BaseUrlFlow(getRootImageURLUseCase(), this)

    // Delegates to getPageOnIo with the arguments reordered.
    override suspend fun getPage(
        limit: Int,
        offset: Int,
        workOrderSortFilter: WorkOrderSortFilter,
        searchQuery: String
    ): List<WorkOrderListItem> = getPageOnIo(workOrderSortFilter, limit, offset, searchQuery)

    // The item is assembled by loadWorkOrderItem on the IO dispatcher.
    override suspend fun getRecord(workOrderId: String): WorkOrderItem = coroutineScope {
        withContext(Dispatchers.IO) { loadWorkOrderItem(this@WorkOrderRepositoryImpl, workOrderId) }
    }

    // Room refuses its queries on the main thread, where the form's view model asks for the number.
    override suspend fun getWorkOrderNumber(): String = withContext(Dispatchers.IO) { computeWorkOrderNumber() }

    // An empty vehId means all vehicles.
    override suspend fun getRecentForDashboard(vehId: String): Flow<List<WorkOrderListItem>> =
        if (vehId.isNotEmpty()) WorkOrderDashboardFlow(workOrderDAO.getRecent(vehId))
        else WorkOrderDashboardSecondFlow(workOrderDAO.getRecent())

    // An empty vehId counts open work orders across all vehicles.
    override suspend fun getOpenWorkOrdersCount(vehId: String): Flow<Int> =
        if (vehId.isNotEmpty()) workOrderDAO.getOpenWorkOrderCount(vehId) else workOrderDAO.getOpenWorkOrderCount()

    // An empty vehId counts overdue work orders across all vehicles.
    override suspend fun getOverdueWorkOrdersCount(vehId: String): Flow<Int> =
        if (vehId.isNotEmpty()) workOrderDAO.getOverdueWorkOrderCount(vehId) else workOrderDAO.getOverdueWorkOrderCount()

    // The issue search for a vehicle runs on the IO dispatcher.
    override suspend fun getIssuesForVehIdWithWorkOrder(
        workOrderId: String,
        vehId: String,
        searchQuery: String
    ): List<IssueItem> = withContext(Dispatchers.IO) { getIssuesForVehIdQuery(workOrderId, vehId, searchQuery) }

    // UPDATE (2) and DELETE (3) are the mAction codes written to entities; new rows use 1. TAG and
    // LOG_TAG hold the same log tag.
    companion object {
        private const val TAG = "WorkOrderRepository"
        const val DELETE = 3
        private const val LOG_TAG = "WorkOrderRepository"
        const val UPDATE = 2
    }
}
