package ixdavel.andriod.lanteza.core.data.workOrder

import android.content.Context
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.Result
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.toPartConsumedEntities
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

class WorkOrderRepositoryImpl @Inject constructor(
    private val workOrderDAO: WorkOrderDAO,
    private val serviceDAO: ServiceDAO,
    private val partConsumedDAO: PartConsumedDAO,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val updateVehicleStatusUseCase: UpdateVehicleStatusUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    @param:dagger.hilt.android.qualifiers.ApplicationContext private val context: Context
) : WorkOrderRepository {

    companion object {
        const val DELETE = 3
        private const val LOG_TAG = "WorkOrderRepository"
        const val UPDATE = 2
    }

    /**
     * Marks a work order and its dependent rows with the DELETE action instead of removing them,
     * then queues the sync. Emits RepoLoading, then RepoSuccess, on the IO dispatcher.
     */
    override suspend fun deleteRecord(
        workOrderItem: WorkOrderItem,
        makeVehicleActive: Boolean,
        deleteServiceRecord: Boolean
    ): Flow<Result<Any>> = channelFlow {
        send(RepoLoading)

        val organisation = getOrganisationUseCase()
        val record = getRecord(workOrderItem.workOrderId)
        record.mAction = DELETE
        val woDetail = record.toWorkOrderEntity(organisation)

        val workOrderEntity = woDetail.first

        val taskDetails = woDetail.second



        // Pauses are rewritten with the DELETE action rather than removed from the table.
        val pauses = workOrderDAO.getAllWOPause(workOrderEntity.woId)
        pauses.forEach {
            val pause = it.copy(mAction = DELETE)
            workOrderDAO.updatePause(pause)
            Log.d(LOG_TAG, it.toString())
        }
        // The vehicle status changes only when the caller asks for it.
        if(makeVehicleActive) {
            updateVehicleStatusUseCase.makeVehicleActive(workOrderEntity.vehId)
        }


        Log.d(LOG_TAG, workOrderEntity.toString())
        workOrderDAO.update(workOrderEntity)
        enqueueToSyncQueueUseCase("WORK_ORDERS",SyncOperation.DELETE,workOrderEntity.woId)

        // A null or empty serviceId skips the lookup, so serviceDetail is null and the else branch
        // runs.
        val serviceDetail = if(!(workOrderEntity.serviceId.isNullOrEmpty())) serviceDAO.getRecordForWorkOrder(workOrderEntity.serviceId)?.entity?.also { it.mAction = DELETE } else null

        // When a linked service exists and is kept, its tasks are detached from the work order and
        // kept as updates. Otherwise, including when no service is linked, tasks and consumed
        // parts are flagged for deletion.
        if(serviceDetail != null && !deleteServiceRecord){
            taskDetails.forEach {
                it.woId = null
                it.mAction = UPDATE
            }
        }else{
            taskDetails.forEach {
                it.mAction = DELETE
            }

            val servicePartsDetail =
                record.serviceTaskInfos.flatMap { serviceTaskInfo ->
                    serviceTaskInfo.servicePartsInfo.toPartConsumedEntities(DELETE)
                }

            partConsumedDAO.updateAll(servicePartsDetail)

            // The service row is written and queued only if the work order has one.
            if(serviceDetail?.serviceId != null){
                serviceDAO.update(serviceDetail)
                enqueueToSyncQueueUseCase("SERVICES",SyncOperation.DELETE, serviceDetail.serviceId)
            }
        }
        // Runs for both branches, after each task's mAction and woId have been set.
        serviceTaskDetailDAO.updateAll(taskDetails)

        send(RepoSuccess(context.getString(R.string.success_deleting_workrder)))
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)


}
