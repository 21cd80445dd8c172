package ixdavel.andriod.lanteza.core.data.workOrder

import android.content.Context
import android.util.Log
import app.format.DateTimeUtils
import java.math.BigDecimal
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
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWOPauseEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoFromServerAndTelematicsUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderPause
import ixdavel.andriod.lanteza.core.domain.workOrder.model.toWorkOrderPause

/**
 * Implementation of WorkOrderRepository that provides methods to manage work orders
 */
class WorkOrderRepositoryImpl(
    private val context: Context,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val showDueReminderUseCase: ShowDueReminderUseCase,
    private val showDueInspectionsUseCase: ShowDueInspectionsUseCase,
    private val updateVehicleStatusUseCase: UpdateVehicleStatusUseCase,
    private val getMaxOdoFromServerAndTelematicsUseCase: GetMaxOdoFromServerAndTelematicsUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val handleServiceTaskDetailUseCase: HandleServiceTaskDetailUseCase,
    private val handleServicePartDetailUseCase: HandleServicePartDetailUseCase,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val serviceDAO: ServiceDAO,
    private val issueDAO: IssueDAO,
    private val workOrderDAO: WorkOrderDAO,
    private val partConsumedDAO: PartConsumedDAO
) : WorkOrderRepository {

    override suspend fun closeWorkOrder(
        workOrderItem: WorkOrderItem,
        makeVehicleActive: Boolean,
    ): Flow<RepoEvent> {
        // Emits RepoLoading first, then exactly one RepoError or RepoSuccess, and then closes the
        // channel. The whole block runs on Dispatchers.IO because of flowOn.
        return channelFlow {
            // Send initial loading state
            RepoLoading.let { send(it) }

            // Validate record
            val isValid = validateRecord(workOrderItem, true)
            // Validation runs before any lookup or write, so a failed record sends its own error
            // event and nothing is stored.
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
            // Without a max ODO reading the service record cannot be built, so this exits before
            // any DAO write or sync enqueue.
            if (maxOdo == null) {
                val error = context.getString(R.string.unable_to_fetch_max_odo)
                this.send(RepoError(error))
                delay(100)
                close()
                return@channelFlow
            }

            // Get organization
            val organisation = getOrganisationUseCase.invoke()

            // Handle pause status if necessary
            var woPause: WorkOrderPause? = null
            // Only an incoming status of 2 triggers pause handling. The stored pause is read and
            // its endTime is stamped with the current time, ending it at the moment of closing.
            if (workOrderItem.status == 2) {
                val pauseEntity = workOrderDAO.getWOPause(workOrderItem.workOrderId).copy(
                    endTime = System.currentTimeMillis()
                )
                woPause = pauseEntity.toWorkOrderPause()
                woPause.mAction = 2
                // The total is worked out from the endTime just stamped, not from the stored
                // value.
                woPause.updateTotalTime(pauseEntity.endTime, workOrderItem.technicianInfo)
            }

            // Update work order pause list if needed
            if (woPause != null) {
                // The ended pause is appended before totalTimeTaken runs, so the work order total
                // includes this last pause interval.
                item.woPauseList = item.woPauseList + woPause
                item.totalTimeTaken(item.woPauseList, workOrderItem.technicianInfo)
            }

            // Convert work order and get task details
            val woEntity = item.toWorkOrderEntity(organisation)
            // toWorkOrderEntity gives a pair: the work order entity and its task detail rows.
            val (workOrderEntity, taskDetails) = woEntity

            workOrderEntity.mAction = 2

            // Add resume log if the work order was paused
            if (woPause != null) {
                // If getUserUseCase returns null, no RESUME log is added. It is added before the
                // CLOSE log below, so RESUME comes first in the log list.
                val workOrderLog = getUserUseCase()?.let {
                    WorkOrderLog(
                        logId = it.userId + "_" + System.currentTimeMillis(),
                        userId = it.userId,
                        logTime = System.currentTimeMillis() / 1000,
                        message = "",
                        logType = WO_LOG_TYPE.RESUME.ordinal
                    )
                }
                workOrderLog?.let { workOrderEntity.addLog(it) }
            }

            // The CLOSE log is added even when the work order was not paused. If there is no user,
            // the work order closes without a log entry.
            val workOrderLog =
                getUserUseCase.invoke()?.let {
                    WorkOrderLog(
                        logId = it.userId + "_" + System.currentTimeMillis(),
                        userId = it.userId,
                        logTime = System.currentTimeMillis() / 1000,
                        message = "",
                        logType = WO_LOG_TYPE.CLOSE.ordinal
                    )
                }
            workOrderLog?.let { workOrderEntity.addLog(it) }
            // Set actions for task details
            taskDetails.forEach {
                it.mAction = 2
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
                technicianId = workOrderEntity.createdBy,
                vehId = workOrderEntity.vehId,
                referenceNo = "",
                serviceName = context.getString(
                    R.string.service_note,
                    workOrderEntity.woNumber,
                    DateTimeUtils.formatDateTimeShort(workOrderEntity.createDate * 1000)
                ),
                currencySymbol = organisation.currency,
                odo = maxOdo,
                distance = organisation.distance,
                taxAmount = workOrderEntity.tax ?: BigDecimal("0.00"),
                taxAmount2 = workOrderEntity.discount ?: BigDecimal("0.00"),
                fixedPrice = 0.0,
                variablePrice = 0.0,
                mediaItems = emptyList(),
                serviceDate = workOrderEntity.endDate,
                fuelLog = "",
                approvedBy = workOrderEntity.technicianId.let {
                    // approvedBy falls back to createdBy when technicianId is null or empty.
                    if (it.isNullOrEmpty()) workOrderEntity.createdBy else it
                },
                totalTime = workOrderEntity.totalTime,
                purchaseMethod = "Cash",
                workOrderEligible = 1,
                syncStatus = SyncStatus.OdoValidatedNotSynced
            )

            // Update work order with service ID
            val updatedWorkOrder = workOrderEntity.copy(
                serviceId = serviceEntity.serviceId,
            )

            // Only the updated rows are linked to the new service here. The new rows come from
            // handleServiceTaskDetailUseCase and are stored as they are returned.
            updatedTaskDetails.forEach { it.serviceId = serviceEntity.serviceId }

            // Validate ODO
            setOdoValidationDate(updatedWorkOrder)
            // Every DAO write and sync enqueue in this method is inside the success branch. If ODO
            // validation fails, nothing is stored or queued.
            val odoResult =
                validateOdoUseCase(
                    updatedWorkOrder.vehId,
                    updatedWorkOrder.odo,
                    updatedWorkOrder.odoValidationDate,
                    updatedWorkOrder.woId,
                    "WORK_ORDERS"
                )
            if (odoResult.isSuccess()) {
                // The service gets the higher of the fetched maximum and the work order ODO. For
                // example, maxOdo 12000 and work order odo 11950 give 12000.
                val odoData = maxOf(maxOdo, updatedWorkOrder.odo)

                // This overwrites the maxOdo value set when serviceEntity was built.
                serviceEntity.odo = odoData

                // Insert service
                serviceDAO.insert(serviceEntity)

                // Update task and part details
                serviceTaskDetailDAO.updateAll(updatedTaskDetails + newTaskDetails)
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

                // Reminders and inspections are checked against the work order ODO, not the raised
                // service ODO.
                showDueInspectionsUseCase(
                    updatedWorkOrder.odo,
                    updatedWorkOrder.endDate,
                    updatedWorkOrder.vehId
                )

                // Update vehicle status if required
                if (makeVehicleActive) {
                    updateVehicleStatusUseCase.makeVehicleActive(updatedWorkOrder.vehId)
                }

                // Update pause entity if needed
                if (woPause != null) {
                    Log.d("WorkOrderRepository", woPause.toWOPauseEntity(organisation).toString())
                    val workOrderPauseEntity = woPause.toWOPauseEntity(organisation)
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
                // Every linked issue is closed at the work order's endDate. An empty issueList
                // enqueues no issue syncs.
                issueDAO.closeIssuesForWorkOrder(
                    issueIds,
                    updatedWorkOrder.endDate
                )

                // One ISSUES EDIT entry is queued per issue id.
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

                this.send(RepoSuccess(workOrderClosed))
                delay(100)
                close()
            } else {
                // Handle ODO validation failure
                if (odoResult.isError() && (odoResult as RepoError).error == NoInternetException().message) {
                    this.send(RepoError(context.getString(R.string.work_order_saved_offline)))
                } else {
                    // Any other validation failure is passed on to the collector as it is.
                    this.send(odoResult)
                }
                delay(100)
                close()
            }
        }.flowOn(Dispatchers.IO)
    }

}
