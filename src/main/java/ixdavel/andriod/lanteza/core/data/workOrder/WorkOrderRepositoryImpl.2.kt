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
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

class WorkOrderRepositoryImpl(
    private val context: Context,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val handleServiceTaskDetailUseCase: HandleServiceTaskDetailUseCase,
    private val handleServicePartDetailUseCase: HandleServicePartDetailUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val updateVehicleStatusUseCase: UpdateVehicleStatusUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val workOrderDAO: WorkOrderDAO,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val partConsumedDAO: PartConsumedDAO,
    private val issueDAO: IssueDAO,
    private val blankOdo: BigDecimal
) : WorkOrderRepository {
    // Accepts a work order: validates it, updates its odometer and sync state,
    // and queues the related records for sync.
    override suspend fun acceptWorkOrder(workOrderItem: WorkOrderItem): Flow<RepoEvent> =
        channelFlow {
            // Loading is emitted before any storage access, so the collector sees it even when
            // validation fails straight away.
            send(RepoLoading)
            val validateEvent = validateRecord(workOrderItem)
            // A failed validation is emitted as the only result after loading, and the flow ends
            // before anything is read or written.
            if (validateEvent.isError) {
                send(validateEvent)
                delay(timeMillis = 100)
                close()
                return@channelFlow
            }

            // Only this copy, with statusId 1 and the current time, is persisted. The original
            // item is used just for the stored-record lookup.
            val workOrderItemTmp = workOrderItem.copy(
                statusChangeTimestamp = System.currentTimeMillis(),
                statusId = 1
            )

            val currentOrg = getOrganisationUseCase.invoke()
            // The stored record must be read before the update below so that the technician
            // comparison sees the old value.
            val oldWorkOrderEntity = workOrderDAO.getRecord(workOrderItem.workOrderId).entity
            val pair = workOrderItemTmp.toWorkOrderEntity(currentOrg)
            with(pair.first) {
                mAction = 2
                syncStatus = SyncStatus.OdoValidatedNotSynced
                // The email flag is set only when the technician differs from the stored record.
                sendEmail = oldWorkOrderEntity.technicianId != this.technicianId
                val user = getUserUseCase.invoke()
                user?.let {
                    // The log entry is added only when a user is present. Its ts is in seconds,
                    // while its logId uses milliseconds.
                    this.addLog(
                        WorkOrderLog(
                            logTxt = "",
                            ts = System.currentTimeMillis() / 1000,
                            logId = "${it.userId}_${System.currentTimeMillis()}",
                            logType = WO_LOG_TYPE.ACCEPT.ordinal,
                            userId = it.userId
                        )
                    )
                }
            }

            // The same mAction value set on the work order is applied to every entity in
            // pair.second before the use cases receive them.
            pair.second.forEach { it.mAction = 2 }
            val pairServiceTaskDetailEntity = handleServiceTaskDetailUseCase.invoke(
                pair.first,
                pair.second
            )

            val pairServicePartConsumedDetailEntity = handleServicePartDetailUseCase.invoke(
                pair.first,
                workOrderItemTmp.serviceTaskInfos,
                pairServiceTaskDetailEntity.second
            )
            // This must run before validation, which reads odoValidationDate.
            setOdoValidationDate(pair.first)

            // A blank odometer skips validation and counts as success.
            val event = if (pair.first.odo == blankOdo) RepoSuccess()
            else validateOdoUseCase.invoke(
                vehId = pair.first.vehId,
                newOdo = pair.first.odo,
                validationAt = pair.first.odoValidationDate,
                recId = pair.first.woId,
                fbCol = "WORK_ORDERS"
            )

            // A no-internet error is still accepted but marked OdoNotValidated. The match relies
            // on the error text equalling NoInternetException's message. Any other error is
            // emitted and nothing is written.
            if (event.isSuccess) pair.first.syncStatus = SyncStatus.OdoValidatedNotSynced
            else if (event.isError && (event as RepoError).error == NoInternetException().message)
                pair.first.syncStatus = SyncStatus.OdoNotValidated

            if (event.isSuccess || (event.isError && (event as RepoError).error == NoInternetException().message)) {
                updateVehicleStatusUseCase.makeVehicleOutOfService(pair.first.vehId)

                val woId = pair.first.woId
                val issueIds = issueDAO.getIssuesForWorkOrder(woId).map {
                    it.entity.issueId
                }

                val allIssuesToBeAssociated = workOrderItemTmp.issueList.map { it.issueId }
                // Stored links are reconciled against the requested list by set difference. For
                // example, stored {A,B} and requested {B,C} unlink A and link C, and B is left
                // untouched. Only the changed ids are queued for sync.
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
                    // An empty requested list unlinks every issue currently attached to this work
                    // order.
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
                workOrderDAO.update(pair.first)
                serviceTaskDetailDAO.updateAll(pairServiceTaskDetailEntity.first + pairServiceTaskDetailEntity.second)
                partConsumedDAO.updateAll(pairServicePartConsumedDetailEntity)

                enqueueToSyncQueueUseCase.invoke(
                    "WORK_ORDERS",
                    SyncOperation.EDIT,
                    pair.first.woId
                )

                // Part-consumption sync is queued under the same condition as task details, keyed
                // to the work order rather than to individual rows.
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
                send(RepoSuccess(msg = context.getString(R.string.wo_accepted)))
            } else send(event)
            // The flow is closed after the final event, so each call emits exactly one outcome
            // after loading.
            delay(timeMillis = 100)
            close()
        }.flowOn(Dispatchers.Default)
}
