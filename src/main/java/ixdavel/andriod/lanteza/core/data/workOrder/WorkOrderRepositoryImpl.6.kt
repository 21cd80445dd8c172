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
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

/**
 * Applies work order edits to the local database and queues each changed record for sync.
 */
class WorkOrderRepositoryImpl(
    private val context: Context,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val handleServiceTaskDetailUseCase: HandleServiceTaskDetailUseCase,
    private val handleServicePartDetailUseCase: HandleServicePartDetailUseCase,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val serviceDAO: ServiceDAO,
    private val issueDAO: IssueDAO,
    private val workOrderDAO: WorkOrderDAO,
    private val partConsumedDAO: PartConsumedDAO,
    private val blankOdo: BigDecimal
) : WorkOrderRepository {

    /**
     * Emits RepoLoading first, then exactly one result: a validation error, an odometer error, or
     * success. It closes after a short delay and runs on the IO dispatcher.
     */
    override suspend fun editRecord(workOrderItem: WorkOrderItem): Flow<RepoEvent> {
        return channelFlow {
            this.send(RepoLoading)
            val result = validateRecord(workOrderItem)
            if (result.isError()) {
                this.send(result)
            } else {
                val editedWorkOrderItem = workOrderItem.copy()
                val organisation = getOrganisationUseCase()

                val oldWorkOrderEntity =
                    workOrderDAO.getRecord(workOrderId = workOrderItem.workOrderId).entity
                var (editedWOEntity, editedSTDEntityList) = editedWorkOrderItem.toWorkOrderEntity(
                    organisation = organisation
                )
                editedWOEntity.mAction = 2
                editedWOEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                // An email is flagged only when the technician changed and the status is not 3;
                // keeping the same technician never sets it.
                editedWOEntity.sendEmail =
                    oldWorkOrderEntity.technicianId != editedWOEntity.technicianId
                            && editedWOEntity.status != 3
                for (i in editedSTDEntityList) {
                    i.mAction = 2
                }
                // The old task details are passed on to part handling, and both lists are written
                // back together below.
                var (newServiceTaskDetailEntityList, oldServiceTaskDetailEntityList) =
                    handleServiceTaskDetailUseCase(
                        workOrder = editedWOEntity,
                        serviceTaskDetailEntityList = editedSTDEntityList
                    )

                val editedSPDEntityList = handleServicePartDetailUseCase(
                    workOrder = editedWOEntity,
                    serviceTaskInfoList = editedWorkOrderItem.serviceTaskInfos,
                    oldServiceTaskDetailEntityList = oldServiceTaskDetailEntityList,
                )
                // The validation date must be set before validateOdoUseCase reads
                // odoValidationDate below.
                setOdoValidationDate(editedWOEntity)

                // A blank odometer skips validation and counts as success.
                val result = if (editedWOEntity.odo != blankOdo) validateOdoUseCase(
                    vehicleId = editedWOEntity.vehId,
                    odo = editedWOEntity.odo,
                    validationDate = editedWOEntity.odoValidationDate,
                    workOrderId = editedWOEntity.woId,
                    dataType = "WORK_ORDERS"
                ) else RepoSuccess()

                if (result.isSuccess()) {
                    editedWOEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                } else if (result.isError() && (result as RepoError).error == NoInternetException().message) {
                    // Without internet the odometer is validated later, so the edit is still saved
                    editedWOEntity.syncStatus = SyncStatus.OdoNotValidated
                } else {
                    // Returning here skips every write below, so an odometer rejection leaves the
                    // work order, its issues and service rows unchanged in the database.
                    this@channelFlow.send(result)
                    delay(100)
                    close()
                    return@channelFlow
                }


                // Issue links are only reconciled when the status is not 3.
                if (editedWorkOrderItem.status != 3) {
                    val oldIssueIdList =
                        issueDAO.getIssuesForWorkOrder(editedWOEntity.woId)
                            .map { it.entity.issueId }
                    val items = editedWorkOrderItem.issueList.map { it.issueId }
                    // Only the set differences change. For old issues {A, B} and new {B, C}, A is
                    // detached, C is attached, both are queued as issue edits, and B is left
                    // alone.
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
                                dataType = "ISSUES",
                                operation = SyncOperation.EDIT,
                                dataId = id
                            )
                        }

                    } else {
                        // An empty issue list detaches every issue previously linked to this work
                        // order.
                        if (oldIssueIdList.isNotEmpty()) {
                            issueDAO.disassociateIssueWithWorkOrder(
                                oldIssueIdList
                            )
                            oldIssueIdList.forEach { id ->
                                enqueueToSyncQueueUseCase(
                                    dataType = "ISSUES",
                                    operation = SyncOperation.EDIT,
                                    dataId = id
                                )
                            }
                        }
                    }
                }
                Log.d("WorkOrderRepository", editedWOEntity.toString())
                workOrderDAO.update(editedWOEntity)
                enqueueToSyncQueueUseCase(
                    dataType = "WORK_ORDERS",
                    operation = SyncOperation.EDIT,
                    dataId = editedWOEntity.woId
                )
                // The service row is only touched when the status is 3 and a service id is
                // present. If no record is found, the block below is skipped.
                val serviceEntity = if (editedWorkOrderItem.status == 3
                    &&
                    editedWorkOrderItem.serviceId.length > 0
                ) {
                    serviceDAO.getRecordForWorkOrder(workOrderId = editedWorkOrderItem.serviceId)?.entity?.copy(
                        tax = editedWOEntity.tax ?: BigDecimal("0.00"),
                        discount = editedWOEntity.discount ?: BigDecimal("0.00"),
                        totalTime = editedWOEntity.totalTime,
                        mAction = 2,
                        syncStatus = SyncStatus.OdoNotValidated
                    )
                } else null

                serviceEntity?.let {
                    serviceDAO.update(it)
                    // Service ids must be stamped on the new task details before the updateAll
                    // call below writes them, so this block has to stay ahead of that write.
                    newServiceTaskDetailEntityList.forEach { item ->
                        item.serviceId = it.serviceId
                    }
                    enqueueToSyncQueueUseCase(
                        dataType = "SERVICES",
                        operation = SyncOperation.EDIT,
                        dataId = it.serviceId
                    )
                }


                serviceTaskDetailDAO.updateAll(
                    newServiceTaskDetailEntityList + oldServiceTaskDetailEntityList
                )

                partConsumedDAO.updateAll(editedSPDEntityList)

                // Part detail edits are queued only alongside task detail edits. If both task
                // lists are empty, neither is queued, even when part rows were written.
                if (newServiceTaskDetailEntityList.isNotEmpty() || oldServiceTaskDetailEntityList.isNotEmpty()) {
                    enqueueToSyncQueueUseCase(
                        dataType = "SERVICE_TASK_DETAILS",
                        operation = SyncOperation.EDIT,
                        parentDataType = "WORK_ORDERS",
                        parentId = editedWOEntity.woId
                    )
                    enqueueToSyncQueueUseCase(
                        dataType = "PARTS_CONSUMED_DETAILS",
                        operation = SyncOperation.EDIT,
                        parentDataType = "WORK_ORDERS",
                        parentId = editedWOEntity.woId
                    )
                }

                this@channelFlow.send(RepoSuccess(context.getString(R.string.SUCCESSFULLY_UPDATED)))

            }
            // Reached after both the validation error path and the success path; the odometer
            // error path closes on its own.
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }
}
