/*
 * Builds the consumed-part records to store for the tasks of a service or work order, and sends a
 * parent's stored parts to the server. Both public handleServicePartsDetail overloads take the
 * vehicle id and mAction from their parent entity and pass them to one private routine. That
 * routine compares each task's incoming parts with those already stored and tags each part with
 * mAction 1, 2 or 3. sendServicePartDetailToServer reads the parent back from its DAO and sends
 * all its parts in one request. It then turns the response into a SyncResult and marks the parent
 * SyncFailed when the failure is not retried.
 */
package ixdavel.andriod.lanteza.core.data.service.servicePartDetail

import android.util.Log
import app.format.NextMillisHelper
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.request.toPartConsumedRequest
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.toPartConsumedEntities
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.service.ServicePartRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

class ServicePartRepositoryImpl(
    private val errorLoggerHelper: ErrorLoggerHelper,
    private val syncServiceV2: SyncServiceV2,
    private val firebaseAuth: FirebaseAuth,
    private val partConsumedDAO: PartConsumedDAO,
    private val serviceDAO: ServiceDAO,
    private val workOrderDAO: WorkOrderDAO
) : ServicePartRepository {

    /**
     * Returns entities for the caller to persist and writes nothing itself. Example: a task has
     * stored parts p1 and p2, and the incoming list holds p1 plus one part with an empty pcId. p1
     * gets 2, the new part gets an id of vehId_<millis> and 1, and p2 is returned with 3.
     */
    private fun handleServicePartDetail(
        vehId: String,
        mAction: Int,
        serviceTaskInfos: List<ServiceTaskInfo>,
        removedTasks: List<ServiceTaskDetailEntity>
    ): List<PartConsumedEntity> {
        val finalServicePartList = mutableListOf<PartConsumedEntity>()
        // One calendar is shared by all new parts of every task, so their ids come from
        // successive plusOneMillis calls on it.
        val cal = Calendar.getInstance()
        for (serviceTask in serviceTaskInfos) {
            // Throws IllegalArgumentException before any lookup, because parts are linked to and
            // queried by this id.
            require(serviceTask.serviceTaskDetailId.isNotEmpty()) {
                "Service Task Detail ID Cannot be empty for service : ${serviceTask.taskName}"
            }
            // Every part, new or existing, is re-pointed at the task it arrives under, so a part
            // moved between tasks follows the new one.
            val newSrvPartList = serviceTask.servicePartsInfo.map { item ->
                if (item.pcId.isEmpty()) {
                    // Unique id for a new part
                    val srvPartId = "${vehId}_${NextMillisHelper.plusOneMillis(cal)}"
                    item.copy(
                        pcId = srvPartId,
                        serviceTaskDetailId = serviceTask.serviceTaskDetailId
                    )
                } else {
                    item.copy(serviceTaskDetailId = serviceTask.serviceTaskDetailId)
                }
            }
            // srvDetailId Specific
            // Add Missing part /Update changes to part/Remove Service Item
            val srvPartConsumedListSqlCurrent = partConsumedDAO.getAllForService(serviceTask.serviceTaskDetailId)
            // Ids stored for this task but missing from the incoming list, meaning parts that were
            // removed from it.
            val oldPartsList =
                (srvPartConsumedListSqlCurrent.map { it.pcId } - newSrvPartList.map { it.pcId }.toSet())
            val partsToUpdate =
                srvPartConsumedListSqlCurrent.filter { it.pcId in oldPartsList }
            val currentPartsMap = srvPartConsumedListSqlCurrent.filter { it.pcId !in oldPartsList }
            val extractOldPartsAction = currentPartsMap.map { it.pcId }
            // Changes only the fetched entities in memory; they reach the caller through the
            // result list below.
            partsToUpdate.forEach { it.mAction = 3 }

            val partsToSend = newSrvPartList.toPartConsumedEntities(mAction)
            partsToSend.forEach {
                // A part that comes out of toPartConsumedEntities with 3 keeps it. Otherwise it
                // gets 2 if it is already stored for this task, or 1 if it is not.
                if (it.mAction != 3) it.mAction = if (it.pcId in extractOldPartsAction) 2 else 1
            }
            finalServicePartList.addAll(partsToSend + partsToUpdate)
        }
        // Every stored part of a task removed as a whole is tagged 3, whatever the incoming lists
        // contain.
        val servicePartsDeleted = partConsumedDAO.getAllForServices(removedTasks.map { it.serviceTaskDetailId })
        finalServicePartList.addAll(servicePartsDeleted.map {
            it.copy(mAction = 3)
        })
        return finalServicePartList.toList()
    }

    /**
     * Either id may be null, and only the non-null ones are updated, so exactly one of the service
     * or work order is normally marked.
     */
    private suspend fun setSyncFailed(srvId: String?, wrkId: String?) {
        srvId?.let {
            serviceDAO.updateSyncStatus(
                SyncStatus.SyncFailed,
                srvId
            )
        }
        wrkId?.let {
            workOrderDAO.updateSyncStatus(
                SyncStatus.SyncFailed,
                wrkId
            )
        }
    }

    /**
     * Same path as the work-order overload, but the vehicle id and mAction come from the service.
     */
    override suspend fun handleServicePartsDetail(
        serviceEntity: ServiceEntity,
        serviceTaskInfos: List<ServiceTaskInfo>,
        removedTasks: List<ServiceTaskDetailEntity>
    ): List<PartConsumedEntity> {
        val vehId = serviceEntity.vehId
        val mAction = serviceEntity.mAction
        return handleServicePartDetail(vehId, mAction, serviceTaskInfos, removedTasks)
    }

    override suspend fun sendServicePartDetailToServer(
        token: String,
        parentTableName: String,
        parentRecordId: String
    ): SyncResult {

        // Stays this non-retry error unless a branch below replaces it. Non-403 errors, other
        // exceptions and a success flag other than 1 all return it.
        var syncResult: SyncResult = RecordSyncError()
        // Any table name other than SERVICES is treated as a work order, which decides both the
        // DAO read below and the record that setSyncFailed marks.
        val srvId: String? = if (parentTableName == "SERVICES") parentRecordId else null
        val wrkId: String? = if (parentTableName == "SERVICES") null else parentRecordId
        val servTasksListSql =
            if (parentTableName == "SERVICES") serviceDAO.getRecord(parentRecordId).serviceTaskDetails
            else workOrderDAO.getRecord(parentRecordId).serviceTaskDetails
        // Fetch parts local value and send to server
        val servPartList = servTasksListSql.map { task ->
            task.partsConsumedInfo.map { it.partConsumedEntity }
        }.flatten()
        val partsConsumedReq = servPartList.toPartConsumedRequest().apply {
            // Null when no user is signed in.
            email = firebaseAuth.currentUser?.email
        }
        val result = syncServiceV2.sendServicePartDetailToServer(token, partsConsumedReq)
        result
            .onSuccess { res ->
                try {
                    // Only the first element's flag is read. An empty response list throws here
                    // and is handled by the catch below like a failed flag.
                    val err = res[0].value.success
                    if (err == 1) {
                        syncResult = SyncSuccess
                    } else {
                        errorLoggerHelper.handleError(result)
                        setSyncFailed(srvId, wrkId)
                    }
                } catch (ex: Exception) {
                    Log.d("SYNC_WORKER_ERROR", ex.message.toString())
                    errorLoggerHelper.handleError(result)
                    setSyncFailed(srvId, wrkId)
                }
            }.onError { code, message ->
                Log.d("SYNC_WORKER_ERROR", "$code : $message")
                // A 403 is returned as retryable and leaves the parent's sync status unchanged.
                if (code == 403) {
                    syncResult = RecordSyncError(SyncAction.RETRY)
                } else {
                    //Set Sync Failed Status for Service/ Work Order
                    setSyncFailed(srvId, wrkId)
                }
                errorLoggerHelper.handleError(result)
            }.onException {
                Log.d("SYNC_WORKER_ERROR", it.message.toString())
                // Lack of connectivity is retried without marking the parent failed, while any
                // other exception marks it SyncFailed.
                if (it is NoInternetException) {
                    syncResult = RecordSyncError(SyncAction.RETRY)
                } else {
                    setSyncFailed(srvId, wrkId)
                }
                errorLoggerHelper.handleError(result)
            }
        return syncResult
    }

    /**
     * Same path as the service overload, but the vehicle id and mAction come from the work order.
     */
    override suspend fun handleServicePartsDetail(
        workOrderEntity: WorkOrderEntity,
        serviceTaskInfos: List<ServiceTaskInfo>,
        removedTasks: List<ServiceTaskDetailEntity>
    ): List<PartConsumedEntity> {
        val vehId = workOrderEntity.vehId
        val mAction = workOrderEntity.mAction
        return handleServicePartDetail(vehId, mAction, serviceTaskInfos, removedTasks)
    }
}
