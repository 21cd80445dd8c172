/*
 * Keeps service tasks in a local store, queues each add, edit and delete for upload, and later
 * pushes one queued record to the server and stores the outcome on it. The three write methods
 * each return a flow that emits RepoLoading, then a RepoSuccess or RepoError with a localized
 * message, and close after a 100 ms pause. Before writing, they stamp the organisation id, an
 * mAction code and the OdoValidatedNotSynced status. The two list queries add the last service
 * date text and a converted odometer value from the detail store to each task.
 * sendServiceTaskToServer reads the queued row back by id, sends it to a delete or upsert
 * endpoint, and rewrites its sync status from the response.
 */
package ixdavel.andriod.lanteza.core.data.service

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO
import ixdavel.andriod.lanteza.core.data.service.request.toServiceTaskRequest
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.SyncService
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskItem
import ixdavel.andriod.lanteza.core.domain.service.model.toServiceTaskItem
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase
import utils.distanceRatio
import utils.formatServiceDate
import utils.odoDifference

/**
 * All three writes go through serviceTaskDAO.insert, delete included, so a deleted task stays
 * readable by getTask until sendServiceTaskToServer has handled it.
 */
internal class ServiceTaskRepositoryImpl(
    private val context: Context,
    private val errorLoggerHelper: ErrorLoggerHelper,
    private val syncService: SyncService,
    private val syncServiceV2: SyncServiceV2,
    private val firebaseAuth: FirebaseAuth,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val serviceTaskDAO: ServiceTaskDAO,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val reminderDAO: ReminderDAO
) : ServiceTaskRepository {

    /**
     * Rejects a name already used by a task stored for all vehicles. For a single vehicle, it also
     * rejects a name already used on that vehicle. Either clash emits RepoError and writes
     * nothing.
     */
    override fun addServiceTask(
        serviceTaskEntity: ServiceTaskEntity
    ) = channelFlow<Any> {

        send(RepoLoading)
        val organisationEntity = getOrganisationUseCase.invoke()

        // Works on a copy, so the new id, org id and status set below are not written onto the
        // caller's object.
        val serviceTaskNewEntity = serviceTaskEntity.copy()
        serviceTaskNewEntity.serviceTaskId = generatePrimaryKeyUseCase.fromUserId()
        serviceTaskNewEntity.orgId = organisationEntity.orgId
        // mAction is 1 here, 2 in editServiceTask and 3 in deleteServiceTask, matching the ADD,
        // EDIT and DELETE operations each one enqueues.
        serviceTaskNewEntity.mAction = 1
        serviceTaskNewEntity.syncStatus = SyncStatus.OdoValidatedNotSynced

        // This check runs for every new task, including one whose vehId is "All". Any existing
        // match with the same name in this query blocks the insert.
        val commercialFilterList =
            serviceTaskDAO.serviceTaskForAllVeh(serviceTaskNewEntity.serviceTaskName)
        if (!commercialFilterList.isNullOrEmpty()) {
            val errorMessage = context.getString(R.string.servicetask_collision)
            send(RepoError(errorMessage))
        } else {
            // The per-vehicle lookup is skipped when vehId is "All", because the query above
            // already covered that case.
            if (serviceTaskNewEntity.vehId != "All") {
                val commercialFilterList = serviceTaskDAO.serviceTaskForVeh(
                    serviceTaskNewEntity.serviceTaskName,
                    serviceTaskNewEntity.vehId
                )
                if (!commercialFilterList.isNullOrEmpty()) {
                    val errorMessage = context.getString(R.string.servicetask_collision)
                    send(RepoError(errorMessage))
                    // Pauses before closing and returns early, so the insert and enqueue below
                    // never run for a per-vehicle clash.
                    delay(100)
                    close()
                    return@channelFlow
                }
            }
            // The row is inserted before it is enqueued, because the sync step loads it again by
            // serviceTaskId through getTask.
            serviceTaskDAO.insert(serviceTaskNewEntity)

            //set as dirty
            enqueueToSyncQueueUseCase(
                "SERVICE_TASKS",
                SyncOperation.ADD, serviceTaskNewEntity.serviceTaskId
            )

            val successMessage = context.getString(R.string.servicetask_added)
            send(RepoSuccess(successMessage))
        }
        // Both the all-vehicle clash branch and the success branch end here.
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Changes the caller's entity in place, unlike addServiceTask. The row is kept with mAction 3
     * rather than removed, so the DELETE sync can still read it.
     */
    override fun deleteServiceTask(serviceTaskEntity: ServiceTaskEntity) =
        channelFlow<Any> {

            send(RepoLoading)
            val organisationEntity = getOrganisationUseCase.invoke()

            serviceTaskEntity.orgId = organisationEntity.orgId
            serviceTaskEntity.mAction = 3
            serviceTaskEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            serviceTaskDAO.insert(serviceTaskEntity)
            // Only the reminders linked to this task id are removed locally. The task row itself
            // stays.
            reminderDAO.deleteReminderForServiceTask(serviceTaskEntity.serviceTaskId)

            //set as dirty
            enqueueToSyncQueueUseCase(
                "SERVICE_TASKS",
                SyncOperation.DELETE,
                serviceTaskEntity.serviceTaskId
            )

            val successMessage = context.getString(R.string.servicetask_deleted)
            send(RepoSuccess(successMessage))

            delay(100)
            close()
        }.flowOn(Dispatchers.IO)

    /**
     * Changes the caller's entity in place and, unlike addServiceTask, runs no name-clash check
     * before saving.
     */
    override fun editServiceTask(serviceTaskEntity: ServiceTaskEntity) =
        channelFlow<Any> {
            send(RepoLoading)
            val organisationEntity = getOrganisationUseCase.invoke()

            serviceTaskEntity.orgId = organisationEntity.orgId
            serviceTaskEntity.mAction = 2
            serviceTaskEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            serviceTaskDAO.insert(serviceTaskEntity)

            //set as dirty
            enqueueToSyncQueueUseCase(
                "SERVICE_TASKS",
                SyncOperation.EDIT,
                serviceTaskEntity.serviceTaskId
            )

            val successMessage = context.getString(R.string.servicetask_edited)
            send(RepoSuccess(successMessage))

            delay(100)
            close()
        }.flowOn(Dispatchers.IO)

    /**
     * Loads the tasks for the vehicle whose names match searchQuery. For each task it makes two
     * more detail queries, one for the date and one for the odometer. A null result from the DAO
     * becomes an empty list.
     */
    override suspend fun getServiceTasksForVehicle(
        vehicleId: String,
        searchQuery: String
    ): List<ServiceTaskItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            val organisation = getOrganisationUseCase.invoke()
            val parsedVehicle = getVehicleUseCase.getParsedVehicle(vehicleId)
            // The ratio is worked out once per call from the organisation's distance setting and
            // the vehicle's primary meter, then reused for every task's odometer value.
            val ratio = distanceRatio(organisation.distance, parsedVehicle.primaryMeter)
            val toList = serviceTaskDAO.getAllForVehIdLikeName(vehicleId, searchQuery)
                ?.map { it.toServiceTaskItem() }
                ?.map {
                    it.apply {
                        // apply sets fields on the item made by toServiceTaskItem and returns that
                        // same item. With no recorded service date, the text becomes the prefix
                        // followed by " -".
                        lastServiceDate = getLastServiceDate(vehicleId, serviceTaskId)
                        val prefixString = context.getString(R.string.registration_last_serviced)
                        val dateValue = prefixString + " " + (lastServiceDate?.let { it1 ->
                            formatServiceDate(
                                it1
                            )
                        } ?: "-")
                        lastServiced = dateValue
                        // lastServiceOdo stays null when the detail store has no odometer for this
                        // vehicle and task pair.
                        lastServiceOdo = getLastServiceOdo(vehicleId, serviceTaskId)?.let { it1 ->
                            odoDifference(
                                it1,
                                ratio
                            )
                        }
                    }
                }
            toList ?: emptyList()
        }
    }

    /**
     * Same decoration as the search overload, but over every task of the vehicle without a name
     * filter.
     */
    override suspend fun getServiceTasksForVehicle(
        vehicleId: String
    ): List<ServiceTaskItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            val organisation = getOrganisationUseCase.invoke()
            val parsedVehicle = getVehicleUseCase.getParsedVehicle(vehicleId)
            val ratio = distanceRatio(organisation.distance, parsedVehicle.primaryMeter)
            val toList = serviceTaskDAO.getAllForVehId(vehicleId)?.map { it.toServiceTaskItem() }
                ?.map {
                    it.apply {
                        lastServiceDate = getLastServiceDate(vehicleId, serviceTaskId)
                        val prefixString = context.getString(R.string.registration_last_serviced)
                        val dateValue = prefixString + " " + (lastServiceDate?.let { it1 ->
                            formatServiceDate(
                                it1
                            )
                        } ?: "-")
                        lastServiced = dateValue
                        lastServiceOdo =
                            getLastServiceOdo(vehicleId, serviceTaskId)?.let { it1 ->
                                odoDifference(
                                    it1,
                                    ratio
                                )
                            }
                    }
                }
            toList ?: emptyList()
        }
    }

    /**
     * The stored value is multiplied by 1000, so 5 becomes 5000. A null from the DAO stays null
     * through ?.times, which the callers show as "-".
     */
    override suspend fun getLastServiceDate(vehicleId: String, serviceTaskId: String) =
        serviceTaskDetailDAO.getLastServiceDate(
            vehicleId,
            serviceTaskId
        )?.times(
            1000
        )

    /**
     * Returned as stored. The callers apply odoDifference with the distance ratio.
     */
    override suspend fun getLastServiceOdo(vehicleId: String, serviceTaskId: String) =
        serviceTaskDetailDAO.getLastServiceOdo(
            vehicleId,
            serviceTaskId
        )


    /**
     * syncResult starts as a RecordSyncError with no action and changes only inside the callbacks
     * below. So it returns SyncSuccess only when the server reports success, and RETRY only for a
     * 403 or a NoInternetException.
     */
    override suspend fun sendServiceTaskToServer(
        token: String,
        serviceTaskId: String,
        operation: SyncOperation
    ): SyncResult {
        val serviceTaskEntity = serviceTaskDAO.getTask(serviceTaskId)
        // Converted before the branch because the delete request also takes its recordId from this
        // request.
        val serviceTaskRequest = serviceTaskEntity.toServiceTaskRequest(operation)
        var syncResult: SyncResult = RecordSyncError()
        val result =
            if (operation == SyncOperation.DELETE) {
                // The delete request goes to syncServiceV2. Add and edit operations go to
                // syncService.
                val deleteRequest = DeleteRequest(
                    requestType = "SERVICE_TASKS",
                    vehicleId = firebaseAuth.currentUser?.uid,
                    recordId = serviceTaskRequest.serviceTaskId
                )
                syncServiceV2.deleteRecordFromServer(
                    authorization = token,
                    vehicleRequest = deleteRequest
                )
            } else {
                syncService.sendServiceTaskToServer(
                    token = token,
                    serviceTaskRequest = serviceTaskRequest
                )
            }

        // The success body is read as a list. Only the success flag on the first element's value
        // decides the outcome, and 1 means accepted.
        result.onSuccess {
            try {
                //mark success
                if (it[0].value.success == 1) {
                    // The row is saved again as a copy with OdoValidated, so its other fields stay
                    // as they were loaded.
                    serviceTaskDAO.insert(
                        serviceTaskEntity.copy(
                            syncStatus = SyncStatus.OdoValidated
                        )
                    )
                    syncResult = SyncSuccess
                } else {
                    // The server answered, but with a success flag other than 1. The row is marked
                    // SyncFailed and gets no retry action.
                    serviceTaskDAO.insert(
                        serviceTaskEntity.copy(
                            syncStatus = SyncStatus.SyncFailed
                        )
                    )
                    errorLoggerHelper.handleError(result)
                    syncResult = RecordSyncError()
                }
            } catch (e: Exception) {
                // Reached when reading the body throws, for example when the list is empty and
                // it[0] is out of range. The row is then marked SyncFailed.
                serviceTaskDAO.insert(
                    serviceTaskEntity.copy(
                        syncStatus = SyncStatus.SyncFailed
                    )
                )
                Log.d(
                    "SYNC_WORKER_ERROR",
                    e.message.toString()
                )
                errorLoggerHelper.handleError(result)
                syncResult = RecordSyncError()
            }

        }.onError { code, message ->
            Log.d("SYNC_WORKER_ERROR", "$code : $message")
            errorLoggerHelper.handleError(result)
            // For a 403, the row keeps its not-synced status and only the returned action asks for
            // a retry. Any other code marks the row SyncFailed and returns the default error.
            if (code == 403) {
                // Retry the request.
                syncResult = RecordSyncError(action = SyncAction.RETRY)
            } else {
                //No retrying the request
                serviceTaskDAO.insert(
                    serviceTaskEntity.copy(
                        syncStatus = SyncStatus.SyncFailed
                    )
                )
            }
        }.onException {
            Log.d(
                "SYNC_WORKER_ERROR",
                it.message.toString()
            )
            errorLoggerHelper.handleError(result)
            // For NoInternetException, the row is left untouched so it can be sent again. Any
            // other exception marks it SyncFailed and leaves syncResult as the default error with
            // no action.
            if (it is NoInternetException) {
                // Retry the request it may work
                syncResult = RecordSyncError(action = SyncAction.RETRY)
            } else {
                //No retrying the request
                serviceTaskDAO.insert(
                    serviceTaskEntity.copy(
                        syncStatus = SyncStatus.SyncFailed
                    )
                )
            }
        }

        // The result is returned only after the onSuccess, onError and onException callbacks above
        // have run.
        return syncResult
    }

}
