package ixdavel.andriod.lanteza.core.data.workOrder

import android.content.Context
import android.util.Log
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
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

// This file shows part of the class WorkOrderRepositoryImpl. This part holds the pause-work-order
// flow, which validates the odometer, updates the work order with its service tasks and parts,
// and queues the changes for sync. setOdoValidationDate and validateRecord are used here and
// declared in other parts of the class.
class WorkOrderRepositoryImpl(
    private val context: Context,
    private val workOrderDAO: WorkOrderDAO,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val partConsumedDAO: PartConsumedDAO,
    private val getUserUseCase: GetUserUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val handleServiceTaskDetailUseCase: HandleServiceTaskDetailUseCase,
    private val handleServicePartDetailUseCase: HandleServicePartDetailUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val blankOdo: BigDecimal
) : WorkOrderRepository {
    override suspend fun pauseWorkOrder(
        workOrderItem: WorkOrderItem,
        pauseReason: String
    ): Flow<RepoEvent> {
        // Emits RepoLoading first, then exactly one result (the validation error, the odometer
        // error or a success message), and then closes; all work runs on the IO dispatcher.
        return channelFlow {
            send(RepoLoading)

            val validation = validateRecord(workOrderItem)


            if (validation.isError()) {
                send(validation)
                delay(100)
                close()
            } else {
                val workOrder = workOrderItem.copy(workOrderStatus = 2)
                val organisationEntity = getOrganisationUseCase.invoke()
                // The stored record is read before the update further down, so the technician
                // comparison sees the previous technician rather than the edited one.
                val oldLocalWo = workOrderDAO.getRecord(workOrderItem.workOrderId)

                val pair = toWorkOrderEntity(workOrderItem = workOrder, organisationEntity)
                val entity = pair.first
                val serviceTaskDetailsDTOList = pair.second
                entity.mAction = 2
                // This is the default status. It becomes OdoNotValidated only when odometer
                // validation fails for lack of internet.
                entity.syncStatus = SyncStatus.OdoValidatedNotSynced
                // Notify by e-mail only when the technician has changed
                entity.sendEmail =
                    oldLocalWo.entity.technicianId != entity.technicianId

                val userItem = getUserUseCase()
                // Without a current user no pause log is added, but the pause itself still goes
                // ahead.
                userItem?.let { user ->
                    val workOrderId = "${user.userId}_${System.currentTimeMillis()}"
                    var workOrderLog = WorkOrderLog(
                        workOrderId,
                        user.userId,
                        System.currentTimeMillis() / 1000,
                        pauseReason, type = WO_LOG_TYPE.PAUSE.ordinal
                    )
                    entity.addLog(workOrderLog)

                }


                serviceTaskDetailsDTOList.forEach {
                    it.mAction = 2
                }

                // Returns the details split into rows to insert and rows to update. Both lists are
                // written together with updateAll below.
                val (finalistToInsertServiceTaskDetails, finalListOfServiceTaskDetailsToUpdate) = handleServiceTaskDetailUseCase.invoke(
                    workOrderEntity = entity,
                    updatedList = serviceTaskDetailsDTOList
                )

                val partConsumedEntities = handleServicePartDetailUseCase.invoke(entity, workOrder.serviceTaskInfos, finalListOfServiceTaskDetailsToUpdate)

                // This must run before validateOdoUseCase, which reads odoValidationDate.
                setOdoValidationDate(entity)
                // A blank odometer skips server validation and counts as success.
                var repoEvent: RepoEvent = if (entity.odo == blankOdo)
                    RepoSuccess()
                else
                    validateOdoUseCase(
                        vehicleId = entity.vehId,
                        odo = entity.odo,
                        odoValidationDate = entity.odoValidationDate,
                        id = entity.woId,
                        collectionName = "WORK_ORDERS"
                    )


                when {
                    repoEvent.isSuccess() -> {
                        entity.syncStatus = SyncStatus.OdoValidatedNotSynced
                    }

                    repoEvent.isError() -> {
                        // A missing connection is detected by comparing the error text with
                        // NoInternetException's message, not by its type.
                        if ((repoEvent as RepoError).error == NoInternetException().message) {
                            entity.syncStatus = SyncStatus.OdoNotValidated
                        }
                    }
                }

                // Without internet the pause is still saved locally and synced later
                var skipSend: Boolean
                // A no-internet error still saves the pause. The record keeps OdoNotValidated so
                // the odometer can be checked later. Any other error saves nothing and is passed
                // on unchanged.
                if (repoEvent.isError()) {
                    skipSend =
                        ((repoEvent as RepoError).error == NoInternetException().message)
                } else {
                    skipSend = false
                }
                if (repoEvent.isSuccess() || skipSend) {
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
                    // Writes happen only after validation, so a rejected odometer leaves the local
                    // data untouched.
                    workOrderDAO.insertPause(workOrderPauseEntity)
                    workOrderDAO.update(entity)
                    serviceTaskDetailDAO.updateAll(finalistToInsertServiceTaskDetails + finalListOfServiceTaskDetailsToUpdate)
                    partConsumedDAO.updateAll(partConsumedEntities)
                    enqueueToSyncQueueUseCase.invoke(
                        collectionName = "WO_PAUSE",
                        syncOperation = SyncOperation.ADD,
                        dataId = workOrderPauseEntity.pauseId
                    )
                    enqueueToSyncQueueUseCase.invoke(
                        collectionName = "WORK_ORDERS",
                        syncOperation = SyncOperation.EDIT,
                        dataId = entity.woId
                    )
                    // Task and part sync entries are both queued only when there is at least one
                    // service task detail. Parts are not checked on their own.
                    if (finalistToInsertServiceTaskDetails.isNotEmpty() || finalListOfServiceTaskDetailsToUpdate.isNotEmpty()) {
                        enqueueToSyncQueueUseCase.invoke(
                            collectionName = "SERVICE_TASK_DETAILS",
                            syncOperation = SyncOperation.EDIT,
                            syncOperationParentCollection = "WORK_ORDERS",
                            dataId = entity.woId
                        )
                        enqueueToSyncQueueUseCase.invoke(
                            collectionName = "PARTS_CONSUMED_DETAILS",
                            syncOperation = SyncOperation.EDIT,
                            syncOperationParentCollection = "WORK_ORDERS",
                            dataId = entity.woId
                        )

                    }
                    send(RepoSuccess(data = context.getString(R.string.wo_work_order_paused_successfully)))
                    delay(100)
                    close()
                } else {
                    send(repoEvent)
                    delay(100)
                    close()
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
