/*
 * Keeps service tasks in local storage and pushes them to a server. The add, edit and delete flows
 * stamp each task with the organisation id, an mAction code and a not-synced status, write it
 * through the DAO, queue a matching sync operation and emit RepoEvent progress. The send methods
 * later turn stored or JSON-encoded tasks into requests and call the sync service. Their
 * onSuccess, onError and onException branches write the outcome into a shared Ref holder that
 * starts as RecordSyncError. Deletes go to a separate server call keyed only by record id, and
 * list lookups run helper functions on the Default dispatcher.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import android.content.Context

import app.format.DecimalDefaults
import app.format.NextMillisHelper

import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.math.BigDecimal
import java.util.Calendar

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO
import ixdavel.andriod.lanteza.core.data.service.request.ServiceTaskRequest
import ixdavel.andriod.lanteza.core.data.service.request.toServiceTaskRequest
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase

/**
 * Several dependencies are internal rather than private, so module code that receives this
 * instance can reach them, such as the helper functions passed this@ServiceTaskRepositoryImpl.
 */
class ServiceTaskRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    private val syncServiceV2: SyncServiceV2,
    private val firebaseAuth: FirebaseAuth,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    internal val getOrganisationUseCase: GetOrganisationUseCase,
    internal val getVehicleUseCase: GetVehicleUseCase,
    internal val serviceTaskDAO: ServiceTaskDAO,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val reminderDAO: ReminderDAO,
    private val moshi: Moshi,
) : ServiceTaskRepository {

    /**
     * Builds a DeleteRequest for the SERVICE_TASKS table from the entity's id and the signed-in
     * user's email, which is null when no user is signed in. Whichever response branch runs
     * decides the returned SyncResult.
     */
    private suspend fun deleteRecord(
        token: String, serviceTaskRequest: ServiceTaskRequest, serviceTaskRecord: ServiceTaskEntity,
    ): SyncResult {
        // The mutable holder lets the handler lambdas replace the result. If no branch assigns it,
        // the method reports RecordSyncError.
        val syncResult = Ref.ObjectRef<SyncResult>().apply { element = RecordSyncError() }
        val deleteRequest = DeleteRequest(
            tableName = "SERVICE_TASKS",
            email = firebaseAuth.currentUser?.email,
            recordId = serviceTaskRecord.serviceTaskId
        )

        val apiRes = syncServiceV2.deleteRecordFromServer(token, deleteRequest)
        apiRes.onSuccess {
            handleDeleteRecordResponse(this, it, syncResult, serviceTaskRecord, apiRes)
        }.onError { code, message ->
            handleDeleteRecordStatus(this, code, message.toString(), syncResult, serviceTaskRecord, apiRes)
        }.onException {
            handleDeleteRecordException(this, it, syncResult, serviceTaskRecord, apiRes)
        }
        return syncResult.element
    }

    /**
     * Emits RepoLoading first, then exactly one of RepoError or RepoSuccessWithData carrying the
     * stored copy. Example: if "Oil change" exists for "All", any new "Oil change" fails. If it
     * exists only for vehicle V1, adding it for V2 or for "All" succeeds, because the per-vehicle
     * check is skipped when vehId is "All".
     */
    override fun addServiceTask(serviceTaskEntity: ServiceTaskEntity): Flow<RepoEvent> =
        channelFlow {
            send(RepoLoading)
            // The non-null assertion throws when no organisation is available, so the flow fails
            // instead of emitting RepoError.
            val organisation = getOrganisationUseCase()!!
            // Fields are set on a copy, so the caller's entity keeps its own id, orgId and status.
            val newServiceTaskEntity = serviceTaskEntity.copy()
            newServiceTaskEntity.serviceTaskId = generatePrimaryKeyUseCase.fromUserId()
            newServiceTaskEntity.orgId = organisation.orgId
            // Within this repository, mAction is 1 for add, 2 for edit and 3 for delete.
            newServiceTaskEntity.mAction = 1
            newServiceTaskEntity.syncStatus = SyncStatus.OdoValidatedNotSynced

            // check if a task with the same name exists for all vehicles
            val allVehTasks =
                serviceTaskDAO.serviceTaskForAllVeh(newServiceTaskEntity.serviceTaskName)
            if (allVehTasks.isNullOrEmpty()) {
                // if all vehicles not selected, check if a task with same does exist for this vehicle
                if (newServiceTaskEntity.vehId != "All") {
                    val vehTasksList = serviceTaskDAO.serviceTaskForVeh(
                        newServiceTaskEntity.serviceTaskName,
                        newServiceTaskEntity.vehId
                    )
                    if (!vehTasksList.isNullOrEmpty()) {
                        send(RepoError(context.getString(R.string.task_already_exist)))
                        delay(100)
                        close()
                        return@channelFlow
                    }
                }
                // The row is written before the ADD is queued. sendServiceTaskToServer loads the
                // task by this id and returns RecordSyncError if it is missing.
                serviceTaskDAO.insert(newServiceTaskEntity)
                enqueueToSyncQueueUseCase(
                    tableName = "SERVICE_TASKS",
                    operation = SyncOperation.ADD,
                    id1 = newServiceTaskEntity.serviceTaskId
                )
                send(
                    RepoSuccessWithData(
                        context.getString(R.string.service_task_added),
                        newServiceTaskEntity
                    )
                )
            } else {
                send(RepoError(context.getString(R.string.task_already_exist)))
            }
            delay(100)
            close()
        }.flowOn(Dispatchers.Default)

    /**
     * Converts AI-suggested tasks into tasks for "All" vehicles and returns one ServiceTaskInfo
     * per input task, in input order, with costs attached. Names that already exist are not
     * inserted; their info points at the existing task id instead.
     */
    override suspend fun addServiceTaskFromAI(aIServiceTasks: List<AIServiceTask>): List<ServiceTaskInfo> {
        val organisation = getOrganisationUseCase()!!
        val calendar = Calendar.getInstance()
        val serviceTaskInfoList = mutableListOf<ServiceTaskInfo>()
        // Mapping builds the entities and fills serviceTaskInfoList in the same order, so each
        // info can be matched to its entity by the generated id.
        val serviceTaskEntitiesList = aIServiceTasks.map { aiTask ->
            val serviceTaskEntity = ServiceTaskEntity(
                serviceTaskName = aiTask.taskName,
                vehId = "All"
            ).copy()
            // One Calendar instance is shared across every task and passed to
            // NextMillisHelper.plusOneMillis for each generated key.
            serviceTaskEntity.serviceTaskId =
                generatePrimaryKeyUseCase.fromUserId(NextMillisHelper.plusOneMillis(calendar))
            serviceTaskEntity.orgId = organisation.orgId
            serviceTaskEntity.mAction = 1
            serviceTaskEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            val serviceTaskInfo = ServiceTaskInfo(
                taskId = serviceTaskEntity.serviceTaskId,
                taskName = serviceTaskEntity.serviceTaskName,
                partCost = aiTask.partsCost ?: DecimalDefaults.defaultValue(),
                laborCost = aiTask.laborCost ?: DecimalDefaults.defaultValue()
            )
            // The total is computed only after both cost fields are set.
            serviceTaskInfo.updateTotalCost()
            serviceTaskInfoList.add(serviceTaskInfo)
            serviceTaskEntity
        }
        serviceTaskEntitiesList.forEach {
            // When a task with this name already exists for the same vehId, the returned info is
            // re-pointed at the stored task's id and nothing is written or queued.
            val repeatedTask = serviceTaskDAO.getTaskByName(it.serviceTaskName, it.vehId)
            repeatedTask?.let { task ->
                val updatedTaskForTaskId =
                    serviceTaskInfoList.firstOrNull { info -> info.taskId == it.serviceTaskId }
                updatedTaskForTaskId?.taskId = task.serviceTaskId
            } ?: run {
                // New tasks are inserted before the ADD is queued, just as in addServiceTask.
                serviceTaskDAO.insert(it)
                enqueueToSyncQueueUseCase(
                    tableName = "SERVICE_TASKS",
                    operation = SyncOperation.ADD,
                    id1 = it.serviceTaskId
                )
            }
        }
        return serviceTaskInfoList
    }

    /**
     * Marks the task with mAction 3 and writes it back through insert rather than removing the
     * row. This keeps it loadable by id when the queued DELETE reaches sendServiceTaskToServer.
     * Unlike addServiceTask, it mutates the caller's entity.
     */
    override fun deleteServiceTask(serviceTaskEntity: ServiceTaskEntity): Flow<RepoEvent> =
        channelFlow {
            send(RepoLoading)
            val organisation = getOrganisationUseCase()!!
            serviceTaskDAO.apply {
                serviceTaskEntity.orgId = organisation.orgId
                serviceTaskEntity.mAction = 3
                serviceTaskEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                insert(serviceTaskEntity)
            }
            // Reminders tied to this task id are removed locally right away, without waiting for
            // the server delete.
            reminderDAO.deleteReminderForServiceTask(serviceTaskEntity.serviceTaskId)
            enqueueToSyncQueueUseCase(
                tableName = "SERVICE_TASKS",
                operation = SyncOperation.DELETE,
                id1 = serviceTaskEntity.serviceTaskId
            )
            send(RepoSuccess(context.getString(R.string.service_task_deleted)))
            delay(100)
            close()
        }.flowOn(Dispatchers.Default)

    /**
     * Same stamping and write path as delete, but with mAction 2 and an EDIT sync operation. The
     * caller's entity is mutated in place.
     */
    override fun editServiceTask(serviceTaskEntity: ServiceTaskEntity): Flow<RepoEvent> =
        channelFlow {
            send(RepoLoading)
            val organisation = getOrganisationUseCase()!!
            serviceTaskDAO.apply {
                serviceTaskEntity.orgId = organisation.orgId
                serviceTaskEntity.mAction = 2
                serviceTaskEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                insert(serviceTaskEntity)
            }
            enqueueToSyncQueueUseCase(
                tableName = "SERVICE_TASKS",
                operation = SyncOperation.EDIT,
                id1 = serviceTaskEntity.serviceTaskId
            )
            send(RepoSuccess(context.getString(R.string.edit_trip)))
            delay(100)
            close()
        }.flowOn(Dispatchers.Default)

    // stored in seconds, returned in milliseconds
    override suspend fun getLastServiceDate(vehicleId: String, serviceTaskId: String): Long? =
        serviceTaskDetailDAO.getLastServiceDate(vehicleId, serviceTaskId)?.let { it * 1000 }

    /**
     * Passes the detail DAO's odometer value through unchanged, including null.
     */
    override suspend fun getLastServiceOdo(vehicleId: String, serviceTaskId: String): BigDecimal? =
        serviceTaskDetailDAO.getLastServiceOdo(vehicleId, serviceTaskId)

    /**
     * Runs getServiceTasksForVehicle2 on the Default dispatcher and hands it this repository.
     */
    override suspend fun getServiceTasksForVehicle(vehicleId: String): List<ServiceTaskListItem> =
        coroutineScope {
            withContext(Dispatchers.Default) {
                getServiceTasksForVehicle2(this@ServiceTaskRepositoryImpl, vehicleId)
            }
        }


    /**
     * Sends a whole JSON array of tasks to the server as one request. The outcome is written into
     * the same kind of RecordSyncError-initialised holder used by the single-task path.
     */
    override suspend fun sendMultipleServiceTaskToServer(token: String, serviceTaskEntities: String): SyncResult {
        val listType = Types.newParameterizedType(List::class.java, ServiceTaskEntity::class.java)
        val jsonAdapter = moshi.adapter<List<ServiceTaskEntity>>(listType)

        // A JSON null yields RecordSyncError without any network call. Malformed JSON makes Moshi
        // throw out of this method.
        val serviceTaskList = jsonAdapter.fromJson(serviceTaskEntities) ?: return RecordSyncError()
        val serviceTaskRequest = serviceTaskList.toServiceTaskRequest()
        // The email is null when no Firebase user is signed in.
        serviceTaskRequest.email = firebaseAuth.currentUser?.email
        val syncResult = Ref.ObjectRef<SyncResult>().apply { element = RecordSyncError() }
        val apiRes = syncServiceV2.sendServiceTaskToServer(token, serviceTaskRequest)
        apiRes.onSuccess {
            sendMultipleServiceTaskToServer2(it, syncResult, this, apiRes)
        }.onError { code, message ->
            SendMultipleServiceTaskToServerCodeHandler(this, apiRes, syncResult)(code, message.toString())
        }.onException {
            SendMultipleServiceTaskToServerExceptionHandler(this, apiRes, syncResult)(it)
        }
        return syncResult.element
    }

    /**
     * Loads the task by id and builds a request for the given operation. DELETE goes to
     * deleteRecord, and every other operation is sent as a task request.
     */
    override suspend fun sendServiceTaskToServer(
        token: String,
        serviceTaskId: String,
        operation: SyncOperation,
    ): SyncResult {
        val serviceTaskEntity = serviceTaskDAO.getTask(serviceTaskId)
        // A task id with no stored row returns RecordSyncError without any network call.
        serviceTaskEntity ?: return RecordSyncError()
        val serviceTaskRequest = serviceTaskEntity.toServiceTaskRequest(operation)
        serviceTaskRequest.email = firebaseAuth.currentUser?.email
        val syncResult = Ref.ObjectRef<SyncResult>().apply { element = RecordSyncError() }

        // handle server delete operation separately
        if (operation == SyncOperation.DELETE) {
            // Only the entity's id reaches the server in the DELETE path, and deleteRecord keeps
            // its own result holder.
            return deleteRecord(token, serviceTaskRequest, serviceTaskEntity)
        }
        val apiRes = syncServiceV2.sendServiceTaskToServer(token, serviceTaskRequest)
        apiRes.onSuccess {
            SendServiceTaskToServerResponseHandler(syncResult, this, serviceTaskEntity, apiRes)(it)
        }.onError { code, message ->
            SendServiceTaskToServerCodeHandler(this, apiRes, syncResult, serviceTaskEntity)(code, message.toString())
        }.onException {
            SendServiceTaskToServerExceptionHandler(this, apiRes, syncResult, serviceTaskEntity)(it)
        }
        return syncResult.element
    }

    /**
     * Search variant: runs getServiceTasksForVehicle4 on the Default dispatcher with the vehicle
     * id and query.
     */
    override suspend fun getServiceTasksForVehicle(
        vehicleId: String,
        searchQuery: String,
    ): List<ServiceTaskListItem> = coroutineScope {
        withContext(Dispatchers.Default) {
            getServiceTasksForVehicle4(this@ServiceTaskRepositoryImpl, vehicleId, searchQuery)
        }
    }
}
