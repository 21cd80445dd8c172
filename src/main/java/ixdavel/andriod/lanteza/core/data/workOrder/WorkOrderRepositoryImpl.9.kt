package ixdavel.andriod.lanteza.core.data.workOrder

import android.content.Context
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
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWOPauseEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.toWorkOrderPause
import java.math.BigDecimal

/**
 * Repository for work orders. Changes are written to the local DAOs and queued for sync by
 * collection name.
 */
class WorkOrderRepositoryImpl(
    // Used for string resource lookups
    private val context: Context,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val handleServiceTaskDetailUseCase: HandleServiceTaskDetailUseCase,
    private val handleServicePartDetailUseCase: HandleServicePartDetailUseCase,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val workOrderDAO: WorkOrderDAO,
    private val partConsumedDAO: PartConsumedDAO,
    // Sentinel "no odometer" value; odometer validation is skipped when the entity's odo equals it
    private val blankOdo: BigDecimal
) : WorkOrderRepository {

    /**
     * Emits RepoLoading, then at most one final event: a validation error, an odometer error or
     * RepoSuccess. Work runs on Dispatchers.IO.
     */
    override suspend fun resumeWorkOrder(workOrderItem: WorkOrderItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)

        // Single-pass block, so each check can break out early. The loop never repeats because
        // every path ends in break.
        while (true) {
            val validationEvent = validateRecord(workOrderItem)
            if (validationEvent.isError()) {
                send(validationEvent)
                break
            }

            val workOrder = workOrderItem.copy(mAction = 1)
            val organisation = getOrganisationUseCase()
            val (workOrderEntity, serviceTaskDetailEntities) = workOrder.toWorkOrderEntity(organisation)

            // The stored record supplies the previous technician, which the mapped entity is
            // compared against.
            val workOrderEntityLocal = workOrderDAO.getRecord(workOrderItem.workOrderId)
            workOrderEntity.mAction = 2
            workOrderEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            // The email flag is set only when the technician differs from the stored one.
            workOrderEntity.sendEmail = workOrderEntityLocal.entity.technicianId != workOrderEntity.technicianId

            val user = getUserUseCase()
            // The resume log entry is added only when a user is available.
            user?.let {
                workOrderEntity.addLog(
                    WorkOrderLog(
                        "${it.userId}_${System.currentTimeMillis()}",
                        it.userId,
                        System.currentTimeMillis() / 1000,
                        "",
                        type = WO_LOG_TYPE.RESUME.ordinal
                    )
                )
            }

            serviceTaskDetailEntities.forEach { it.mAction = 2 }
            val (serviceTaskDetailOldEntities, serviceTaskDetailModEntities) = handleServiceTaskDetailUseCase(
                workOrderEntity, serviceTaskDetailEntities
            )
            val taskDetails = workOrder.serviceTaskInfos
            val servicePartEntities =
                handleServicePartDetailUseCase(workOrderEntity, taskDetails, serviceTaskDetailModEntities)

            val workOrderEntityPause = workOrderDAO.getWOPause(workOrderEntity.woId)
            // Ends the current pause now, and the pause's total time is recomputed from this end
            // time.
            val workOrderPause = workOrderEntityPause.copy(endTime = System.currentTimeMillis())
            val workOrderPauseUpdated = workOrderPause.toWorkOrderPause()
            workOrderPauseUpdated.mAction = 2
            workOrderPauseUpdated.updateTotalTime(
                workOrderPause.endTime,
                workOrderItem.technicianInfo
            )
            val woPauseEntity = workOrderPauseUpdated.toWOPauseEntity(organisation)

            // Must run before validateOdoUseCase, which reads odoValidationDate.
            setOdoValidationDate(workOrderEntity)
            // The blankOdo sentinel skips validation and counts as success.
            var odoValidationEvent =
                if (workOrderEntity.odo == blankOdo) RepoSuccess() else validateOdoUseCase.invoke(
                    vehicleId = workOrderEntity.vehId,
                    updatedMiles = workOrderEntity.odo,
                    timeOfUpdate = workOrderEntity.odoValidationDate,
                    workOrderId = workOrderEntity.woId,
                    fromWhichCollection = "WORK_ORDERS"
                )

            if (odoValidationEvent.isSuccess()) {
                workOrderEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            } else if (odoValidationEvent.isError()) {
                // Losing the internet does not abort. The record is still saved, marked
                // OdoNotValidated. This check matches on the message text, so changing
                // NoInternetException's message breaks it.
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

            // Writes happen only after the odometer check has passed or been deferred. An earlier
            // break leaves the local data unchanged.
            workOrderDAO.updatePause(woPauseEntity)
            workOrderDAO.update(workOrderEntity)
            serviceTaskDetailDAO.updateAll(serviceTaskDetailOldEntities + serviceTaskDetailModEntities)
            partConsumedDAO.updateAll(servicePartEntities)

            enqueueToSyncQueueUseCase("WO_PAUSE", SyncOperation.EDIT, woPauseEntity.pauseId)
            enqueueToSyncQueueUseCase("WORK_ORDERS", SyncOperation.EDIT, workOrderEntity.woId)
            // Parts are queued only together with task details, and only if there is at least one
            // task detail row.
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

            break
        }
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

}
