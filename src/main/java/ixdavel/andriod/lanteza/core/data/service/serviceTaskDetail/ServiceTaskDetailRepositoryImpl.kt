/*
 * Reconciles service task details from the server with stored rows and uploads stored task details
 * for a service or a work order. The two handleServiceTaskDetails overloads load the stored rows
 * for a service or a work order, find the stored ids missing from the server list, and return the
 * server list as the save list with a delete list of stored entities marked with mAction 3.
 * sendServiceTaskDetailToServer loads rows by service id, or else by work order id, and adds the
 * signed-in user's email to the request. It turns the API outcome into a SyncResult and marks the
 * parent service or work order SyncFailed when a failure is not retried.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.request.toServiceTaskDetailRequest
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskDetailRepository
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import java.util.stream.Collectors

class ServiceTaskDetailRepositoryImpl(
    private val errorLoggerHelper: ErrorLoggerHelper,
    private val syncServiceV2: SyncServiceV2,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val serviceDAO: ServiceDAO,
    private val workOrderDAO: WorkOrderDAO,
    private val firebaseAuth: FirebaseAuth,
) : ServiceTaskDetailRepository {
    override suspend fun handleServiceTaskDetails(
        serviceEntity: ServiceEntity,
        serviceTaskDetailEntities: List<ServiceTaskDetailEntity>
    ): Pair<List<ServiceTaskDetailEntity>, List<ServiceTaskDetailEntity>> {
        // Returns (saveList, deleteList). Example: stored ids a, b, c and server ids b, c, d give
        // ids to delete [a]. Row a goes into deleteList only if its woId is null or empty, so a
        // row that is also tied to a work order is kept.
        val serviceTaskDetailsFromDB = serviceTaskDetailDAO.getAllForService(serviceEntity.serviceId)
        val serviceTaskDetailIdsFromDB = serviceTaskDetailsFromDB.stream().map {
            it.serviceTaskDetailId
        }.collect(Collectors.toList())
        //get delete list
        val serviceTaskDetailIdsFromServer = serviceTaskDetailEntities.stream().map {
            it.serviceTaskDetailId
        }.collect(Collectors.toList())
        // Subtracting a set from the list keeps the stored order and any duplicate stored ids.
        val serviceTaskDetailIdsToDelete = serviceTaskDetailIdsFromDB - serviceTaskDetailIdsFromServer.toSet()

        val deleteList = serviceTaskDetailsFromDB.stream()
            .filter { it.woId.isNullOrEmpty() }
            .filter { serviceTaskDetailIdsToDelete.contains(it.serviceTaskDetailId) }
            .collect(Collectors.toList())
        deleteList.stream().forEach {
            // Marks the entities read from the DAO in place, so the caller receives these same
            // marked objects.
            it.mAction = 3
        }
        //get save list
        val saveList = serviceTaskDetailEntities
        // The server list is returned as is, so it holds both new and existing ids.
        return Pair(saveList, deleteList)
    }

    /**
     * Only a null id is skipped, so an empty string still reaches the DAO update; when both ids
     * are given, both records are marked.
     */
    private suspend fun setSyncFailed(serviceId: String?, woId: String?) {
        serviceId?.let { sid ->
            serviceDAO.updateSyncStatus(SyncStatus.SyncFailed, sid)
        }
        woId?.let { id ->
            workOrderDAO.updateSyncStatus(SyncStatus.SyncFailed, id)
        }
    }
    override suspend fun sendServiceTaskDetailToServer(
        token: String,
        serviceId: String?,
        workOrderId: String?,
    ): SyncResult {
        // Stays a RecordSyncError with default arguments unless a branch below replaces it. It is
        // also returned as is when neither id is usable.
        var networkResult: SyncResult = RecordSyncError()
        // The service id wins when both ids are set. An empty id counts as absent.
        val serviceTaskDetailEntities: List<ServiceTaskDetailEntity> = if (!serviceId.isNullOrEmpty()) {
            serviceTaskDetailDAO.getAllForService(serviceId)
        } else if(!workOrderId.isNullOrEmpty()) {
            serviceTaskDetailDAO.getAllForWorkOrder(workOrderId)
        } else {
            return networkResult
        }
        val serviceTaskDetailRequest = serviceTaskDetailEntities.toServiceTaskDetailRequest()
        // The email is null when no Firebase user is signed in.
        serviceTaskDetailRequest.email = firebaseAuth.currentUser?.email
        val apiResult =  syncServiceV2.sendServiceTaskDetailToServer(token, serviceTaskDetailRequest)
        apiResult.onSuccess { result ->
            try {
                // Only the first result entry is checked. An empty result throws and is caught
                // below, which returns RecordSyncError without marking anything SyncFailed.
                if (result[0].value.success == 1) networkResult = SyncSuccess else {
                    errorLoggerHelper.handleError(apiResult)
                    setSyncFailed(serviceId, workOrderId)
                }
            }catch (e:Exception){
                errorLoggerHelper.handleError(apiResult)
                Log.d("SYNC_WORKER_ERROR", e.message.toString())
            }
        }.onError { code, message ->
            Log.d("SYNC_WORKER_ERROR","$code : $message")
            errorLoggerHelper.handleError(apiResult)
            // A 403 asks for a retry and leaves the parent's sync status as it is. Any other error
            // code marks it SyncFailed.
            if (code == 403) {
                networkResult = RecordSyncError(action = SyncAction.RETRY)
            }else {
                setSyncFailed(serviceId, workOrderId)
            }
        }.onException { e ->
            Log.d("SYNC_WORKER_ERROR", e.message.toString())
            errorLoggerHelper.handleError(apiResult)
            // Losing connectivity is treated as temporary and retried. Other exceptions mark the
            // parent SyncFailed.
            if (e is NoInternetException) {
                networkResult = RecordSyncError(action = SyncAction.RETRY)
            }else {
                setSyncFailed(serviceId, workOrderId)
            }
        }
        // SyncSuccess is returned only when the first entry reports success equal to 1.
        return networkResult
    }

    /**
     * Mirrors the service overload with the filter reversed: only stored rows whose serviceId is
     * null or empty can be deleted. This keeps rows that are shared with a service.
     */
    override suspend fun handleServiceTaskDetails(
        workOrderEntity: WorkOrderEntity,
        serviceTaskDetailEntities: List<ServiceTaskDetailEntity>
    ): Pair<List<ServiceTaskDetailEntity>, List<ServiceTaskDetailEntity>> {
        val serviceTaskDetailsFromDB =
            serviceTaskDetailDAO.getAllForWorkOrder(workOrderEntity.woId)
        val serviceTaskDetailIdsFromDB = serviceTaskDetailsFromDB.stream().map {
            it.serviceTaskDetailId
        }.collect(Collectors.toList())
        //get delete list
        val serviceTaskDetailIdsFromServer = serviceTaskDetailEntities.stream().map {
            it.serviceTaskDetailId
        }.collect(Collectors.toList())
        val serviceTaskDetailIdsToDelete = serviceTaskDetailIdsFromDB - serviceTaskDetailIdsFromServer.toSet()

        val deleteList = serviceTaskDetailsFromDB.stream()
            .filter { it.serviceId.isNullOrEmpty() }
            .filter { serviceTaskDetailIdsToDelete.contains(it.serviceTaskDetailId) }
            .collect(Collectors.toList())
        deleteList.stream().forEach {
            it.mAction = 3
        }
        //get save list
        val saveList = serviceTaskDetailEntities
        return Pair(saveList, deleteList)
    }
}
