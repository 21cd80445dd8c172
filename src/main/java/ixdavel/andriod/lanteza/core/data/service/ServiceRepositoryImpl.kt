/*
 * Stores service records and queues them for server sync: it adds, edits and deletes them, checks
 * their fields and odometer, reads them in pages and pushes queued records to the server. Each
 * write method returns a channel flow that emits RepoLoading, then checks the item, turns it into
 * a service entity plus task-detail and part entities, and checks the odometer through
 * validateOdoUseCase. If that passes, it writes the rows through the DAOs, adds rows to the sync
 * queue and emits a success or error event. Later, sendServiceRecordToServer reads a queued record
 * back, may check the odometer again, and sends an add, edit or delete request whose outcome
 * becomes a SyncResult.
 */
package ixdavel.andriod.lanteza.core.data.service

import android.content.Context
import android.util.Log
import app.format.DecimalDefaults
import app.ui.main.getEnglishResources
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.service.model.toServiceEntity
import ixdavel.andriod.lanteza.core.data.service.request.ServiceRequest
import ixdavel.andriod.lanteza.core.data.service.request.toServiceRequest
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceListItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.service.model.toServiceListItems
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Holds no mutable state of its own; every read and write goes through the injected DAOs and use
 * cases. The internal fields (context, serviceDAO, serviceTaskDAO, errorLoggerHelper,
 * fileQueueRepository) are the ones the helper lambdas and flows built with this instance can
 * reach.
 */
class ServiceRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    internal val fileQueueRepository: FileQueueRepository,
    private val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val handleServiceTaskDetailUseCase: HandleServiceTaskDetailUseCase,
    private val handleServicePartDetailUseCase: HandleServicePartDetailUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    internal val serviceDAO: ServiceDAO,
    internal val serviceTaskDAO: ServiceTaskDAO,
    private val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    private val partConsumedDAO: PartConsumedDAO,
    private val workOrderDAO: WorkOrderDAO,
     private val moshi: Moshi
) : ServiceRepository {
    /**
     * Adds a new service record; any validation or odometer failure is emitted and ends the flow
     * before anything is written.
     */
    override fun addRecord(serviceItem: ServiceItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val resources = context.getEnglishResources()

        // Field checks run first, so an item with no vehicle, a zero odometer, no tasks or no
        // servicedBy value never reaches the organisation, user or odometer lookups.
        val validationResult = validateRecord(serviceItem)
        if (validationResult.isError()) {
            send(validationResult)
            delay(100)
            close()
            return@channelFlow
        }

        // The fields set below go to this copy, not to the caller's item.
        val copyServiceItem = serviceItem.copy()
        val organisation = getOrganisationUseCase()!!
        val user = getUserUseCase()
        copyServiceItem.orgId = organisation.orgId
        copyServiceItem.userId = user!!.userId

        copyServiceItem.currency = organisation.currency

        // The date is divided by 1000 before conversion, so 1234567000 is stored as 1234567.
        copyServiceItem.serviceDate = copyServiceItem.serviceDate / 1000
        // A new key is made from the vehicle id only when the caller did not supply one, so an
        // item that already has an id keeps it.
        if (copyServiceItem.serviceId.isEmpty()) {
            copyServiceItem.serviceId =
                generatePrimaryKeyUseCase.fromVehicleId(copyServiceItem.vehId)
        }
        // A null or empty transaction type becomes the first entry of
        // R.array.service_transaction_array, read through getEnglishResources rather than the
        // context's own resources.
        if (copyServiceItem.transactionType.isNullOrEmpty()) {
            copyServiceItem.transactionType =
                resources.getStringArray(R.array.service_transaction_array)[0]
        }

        val (serviceEntity, serviceTaskDetailEntities) = copyServiceItem.toServiceEntity(
            organisationEntity = organisation
        )

        // mAction 1 marks the service and each of its task details as added; edit uses 2 and
        // delete uses 3.
        serviceEntity.mAction = 1

        for (serviceTaskDetailEntity in serviceTaskDetailEntities) {
            serviceTaskDetailEntity.mAction = 1
        }

        // Only the added task-detail list is kept here; the second list is ignored because a new
        // record has nothing to remove.
        val (addedServiceTaskDetailEntities, _) = handleServiceTaskDetailUseCase(
            serviceEntity,
            serviceTaskDetailEntities
        )


        // The empty list passes no removed task details to the part use case, for the same reason.
        val partsConsumedEntities = handleServicePartDetailUseCase(
            serviceEntity,
            copyServiceItem.serviceTaskInfos,
            listOf()
        )

        // Called without recordId or recordSource, unlike editRecord, because the record is not
        // stored yet.
        val odoValidationResult = validateOdoUseCase(
            vehId = serviceEntity.vehId,
            odoValue = serviceEntity.odo,
            date = serviceEntity.serviceDate
        )

        // Success gives OdoValidatedNotSynced; an error whose text equals NoInternetException's
        // message gives OdoNotValidated. Any other result leaves syncStatus as toServiceEntity set
        // it, and the check below then stops the flow.
        if (odoValidationResult.isSuccess()) {
            serviceEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
        } else if (odoValidationResult.isError()) {
            // if odo fails because of no internet, then save record with odo failed
            if ((odoValidationResult as RepoError).error == NoInternetException().message) {
                serviceEntity.syncStatus = SyncStatus.OdoNotValidated
            }
        }

        Log.d("ServiceRepository", serviceEntity.toString())

        // If the odo validation response is error because of no internet then we save the record
        if (odoValidationResult.isError() && (odoValidationResult as RepoError).error == NoInternetException().message) {
            // the record is saved below
        } else if (!odoValidationResult.isSuccess()) {
            // Any odometer result that is neither success nor a no-internet error reaches the
            // caller here, and no DAO write or queue entry happens.
            send(odoValidationResult)
            delay(100)
            close()
            return@channelFlow
        }


        // The service row is inserted before its task details and parts are written, and all three
        // are written before any sync entry is queued.
        serviceDAO.insert(serviceEntity)
        serviceTaskDetailDAO.updateAll(addedServiceTaskDetailEntities)
        partConsumedDAO.updateAll(partsConsumedEntities)

        // The service entry is keyed by its own id. The two detail entries below use id1
        // "SERVICES" and id2 the service id, so their rows are found through the parent service.
        enqueueToSyncQueueUseCase(
            tableName = "SERVICES",
            operation = SyncOperation.ADD,
            id1 = serviceEntity.serviceId
        )

        enqueueToSyncQueueUseCase(
            tableName = "SERVICE_TASK_DETAILS",
            operation = SyncOperation.ADD,
            id1 = "SERVICES",
            id2 = serviceEntity.serviceId
        )

        enqueueToSyncQueueUseCase(
            tableName = "PARTS_CONSUMED_DETAILS",
            operation = SyncOperation.ADD,
            id1 = "SERVICES",
            id2 = serviceEntity.serviceId
        )


        val success = context.getString(R.string.record_added)
        send(RepoSuccess(success))
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Runs the same steps as addRecord; the only difference is that the success event carries the
     * stored record.
     */
    @Suppress("UNCHECKED_CAST")
    override fun addRecordForIssue(
        serviceItem: ServiceItem
    ): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val resources = context.getEnglishResources()

        val validationResult = validateRecord(serviceItem)
        if (validationResult.isError()) {
            send(validationResult)
            delay(100)
            close()
            return@channelFlow
        }

        val copyServiceItem = serviceItem.copy()
        val organisation = getOrganisationUseCase()!!
        val user = getUserUseCase()
        copyServiceItem.orgId = organisation.orgId
        copyServiceItem.userId = user!!.userId
        copyServiceItem.currency = organisation.currency

        // Same division by 1000 as in addRecord.
        copyServiceItem.serviceDate = copyServiceItem.serviceDate / 1000
        if (copyServiceItem.serviceId.isEmpty()) {
            copyServiceItem.serviceId = generatePrimaryKeyUseCase.fromVehicleId(copyServiceItem.vehId)

        }
        if (copyServiceItem.transactionType.isNullOrEmpty()) {
            copyServiceItem.transactionType =
                resources.getStringArray(R.array.service_transaction_array)[0]
        }

        val (serviceEntity, serviceTaskDetailEntities) = copyServiceItem.toServiceEntity(
            organisationEntity = organisation
        )

        serviceEntity.mAction = 1

        for (serviceTaskDetailEntity in serviceTaskDetailEntities) {
            serviceTaskDetailEntity.mAction = 1
        }

        val (addedServiceTaskDetailEntities, _) = handleServiceTaskDetailUseCase(
            serviceEntity,
            serviceTaskDetailEntities
        )

        val partsConsumedEntities = handleServicePartDetailUseCase(
            serviceEntity,
            copyServiceItem.serviceTaskInfos,
            listOf()
        )

        // Unlike editRecord, this passes no recordId or recordSource.
        val odoValidationResult = validateOdoUseCase(
            vehId = serviceEntity.vehId,
            odoValue = serviceEntity.odo,
            date = serviceEntity.serviceDate
        )

        if (odoValidationResult.isSuccess()) {
            serviceEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
        } else if (odoValidationResult.isError()) {
            // if odo fails because of no internet, then save record with odo failed
            if ((odoValidationResult as RepoError).error == NoInternetException().message) {
                serviceEntity.syncStatus = SyncStatus.OdoNotValidated
            }
        }

        Log.d("ServiceRepository", serviceEntity.toString())

        // If the odo validation response is error because of no internet then we save the record
        if (odoValidationResult.isError() && (odoValidationResult as RepoError).error == NoInternetException().message) {
            // the record is saved below
        } else if (!odoValidationResult.isSuccess()) {
            send(odoValidationResult)
            delay(100)
            close()
            return@channelFlow
        }


        serviceDAO.insert(serviceEntity)
        serviceTaskDetailDAO.updateAll(addedServiceTaskDetailEntities)
        partConsumedDAO.updateAll(partsConsumedEntities)

        enqueueToSyncQueueUseCase(
            tableName = "SERVICES",
            operation = SyncOperation.ADD,
            id1 = serviceEntity.serviceId
        )

        enqueueToSyncQueueUseCase(
            tableName = "SERVICE_TASK_DETAILS",
            operation = SyncOperation.ADD,
            id1 = "SERVICES",
            id2 = serviceEntity.serviceId
        )

        enqueueToSyncQueueUseCase(
            tableName = "PARTS_CONSUMED_DETAILS",
            operation = SyncOperation.ADD,
            id1 = "SERVICES",
            id2 = serviceEntity.serviceId
        )

        val success = context.getString(R.string.record_added)
        // The record is read back through serviceDAO.getRecord after the inserts, so the caller
        // gets the stored row instead of the item it passed in.
        send(
            RepoSuccessWithData(
                message = success,
                data = serviceDAO.getRecord(serviceEntity.serviceId)
            )
        )
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Each root URL is emitted with the service path (R.string.service_url) appended.
     */
    override suspend fun getBaseUrl(): Flow<String> =
        ServiceRepositoryImplGetBaseUrlFlow(getRootImageURLUseCase(), this)

    /**
     * The query runs on Dispatchers.IO inside ServiceRepositoryImplGetPageLambda, which is given
     * this repository, the paging values and the search text.
     */
    override suspend fun getPage(
        limit: Int,
        offset: Int,
        searchQuery: String
    ): List<ServiceListItem> {
        return coroutineScope {
            withContext(Dispatchers.IO) { ServiceRepositoryImplGetPageLambda(this@ServiceRepositoryImpl, limit, offset, searchQuery)(this) }
        }
    }

    /**
     * Reads one record on Dispatchers.IO; deleteRecord uses it to load the stored copy before
     * marking it deleted.
     */
    override suspend fun getRecord(serviceId: String): ServiceItem {
        return coroutineScope {
            withContext(Dispatchers.IO) { ServiceRepositoryImplGetRecordLambda(this@ServiceRepositoryImpl, serviceId)(this) }
        }
    }

    /**
     * Returns the reference whose entity field sendServiceRecordToServer reads for syncStatus,
     * vehId, odo, serviceDate and serviceId.
     */
    override suspend fun getServiceRecordForServer(serviceId: String): ServiceVehicleOrganisationRef {
        return coroutineScope {
            withContext(Dispatchers.IO) { ServiceRepositoryImplGetServiceRecordForServerLambda(this@ServiceRepositoryImpl, serviceId)(this) }
        }
    }

    /**
     * Turns one queued operation into a SyncResult; the early returns give RETRY or INVALIDATE
     * before any network call.
     */
    override suspend fun sendServiceRecordToServer(
        token: String,
        serviceId: String,
        operation: SyncOperation
    ): SyncResult {

        val outgoingItemRef = getServiceRecordForServer(serviceId)

        val outgoingItem: ServiceRequest

        // A record already marked OdoValidatedNotSynced is sent without a second odometer check,
        // whatever the operation.
        if (outgoingItemRef.entity.syncStatus == SyncStatus.OdoValidatedNotSynced) {
            outgoingItem = outgoingItemRef.toServiceRequest(syncOperation = operation).apply {
                email = firebaseAuth.currentUser?.email!!
            }
        } else if (operation == SyncOperation.ADD || operation == SyncOperation.EDIT) {

            // ADD checks the odometer without a record id. EDIT also passes the record's own id
            // and "SERVICES", as editRecord does.
            val odoValidationResult = when (operation) {
                SyncOperation.ADD -> {
                    validateOdoUseCase(
                        vehId = outgoingItemRef.entity.vehId,
                        odoValue = outgoingItemRef.entity.odo,
                        date = outgoingItemRef.entity.serviceDate
                    )
                }

                else -> {
                    validateOdoUseCase(
                        vehId = outgoingItemRef.entity.vehId,
                        odoValue = outgoingItemRef.entity.odo,
                        date = outgoingItemRef.entity.serviceDate,
                        recordId = outgoingItemRef.entity.serviceId,
                        recordSource = "SERVICES"
                    )
                }
            }

            // A success counts only if its message is not the no-internet text; otherwise the code
            // falls through to the else branch.
            if (odoValidationResult.isSuccess() && (odoValidationResult as RepoSuccess).message != NoInternetException().message) {
                // continue with syncing
                outgoingItem = outgoingItemRef.toServiceRequest(syncOperation = operation)
                    .apply {
                        email = firebaseAuth.currentUser?.email!!
                    }
            } else {
                // No internet gives RETRY and leaves the stored row as it is.
                if (odoValidationResult.isError() && (odoValidationResult as RepoError).error == NoInternetException().message) {

                    // To retry
                    return RecordSyncError(
                        action = SyncAction.RETRY
                    )
                }

                // Invalidate the record
                serviceDAO.update(
                    outgoingItemRef.entity.copy(
                        syncStatus = SyncStatus.OdoValidationFailed
                    )
                )
                // Any other failed check saves the row with OdoValidationFailed and returns
                // INVALIDATE, so nothing is sent.
                return RecordSyncError(
                    action = SyncAction.INVALIDATE
                )
            }

        } else {
            // DELETE, and any other operation besides ADD and EDIT, skips the odometer check.
            outgoingItem = outgoingItemRef.toServiceRequest(syncOperation = operation).apply {
                email = firebaseAuth.currentUser?.email!!
            }
        }
        // A mutable holder lets the success, error and exception handlers below replace the
        // result. If none of them sets it, the default RecordSyncError() is returned.
        val syncResult = Ref.ObjectRef<SyncResult>().apply { element = RecordSyncError() }
        val result = when (operation) {
            SyncOperation.DELETE -> {
                // A delete sends only the table name, the current user's email and the record id,
                // not the full request.
                val deleteRequest = DeleteRequest(
                    tableName = "SERVICES",
                    email = firebaseAuth.currentUser?.email,
                    recordId = outgoingItem.serviceId
                )
                syncServiceV2.deleteRecordFromServer(token, deleteRequest)
            }
            else -> {
                syncServiceV2.sendServiceToServer(token, outgoingItem)
            }
        }
        // A 403 or no internet leads to a retry; other failures mark the record SyncFailed.
        result.onSuccess {
            // Each handler gets the repository, the stored reference and the holder, so it can
            // update the row and set the result.
            ServiceRepositoryImplSendServiceRecordLambda(this, outgoingItemRef, syncResult, result, operation)(it)
        }.onError { code, message ->
            ServiceRepositoryImplSendServiceRecordFailureLambda(this, result, syncResult, outgoingItemRef)(code, message)
        }.onException {
            ServiceRecordSendErrorHandler(this, result, syncResult, outgoingItemRef)(it)
        }

        return syncResult.element
    }

    /**
     * Marks a stored service as deleted and queues its removal. Field and odometer checks are
     * skipped, and only the SERVICES entry is queued, not the task-detail or part tables.
     */
    override fun deleteRecord(serviceItem: ServiceItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        // The stored copy is loaded by id, so fields the caller changed in serviceItem are not
        // written; only the id is used.
        val copyServiceItem = getRecord(serviceItem.serviceId)
        val organisationEntity = getOrganisationUseCase()!!
        // The stored copy's date is divided by 1000, the same step the add and edit paths take
        // before conversion.
        copyServiceItem.serviceDate = copyServiceItem.serviceDate / 1000
        val (serviceEntity, _) = copyServiceItem.toServiceEntity(
            organisationEntity = organisationEntity
        )

        // The row is updated with mAction 3 rather than removed, and the task-detail list from the
        // conversion is discarded.
        serviceEntity.mAction = 3
        Log.d("ServiceRepository", serviceEntity.toString())
        serviceDAO.update(serviceEntity)

        enqueueToSyncQueueUseCase(
            tableName = "SERVICES",
            operation = SyncOperation.DELETE,
            id1 = serviceEntity.serviceId
        )

        val success = context.getString(R.string.record_deleted)
        send(RepoSuccess(success))
        delay(100)
        close()

    }.flowOn(Dispatchers.IO)

    /**
     * Edits a stored record. Unlike add, it keeps the item's orgId, userId, currency and serviceId
     * as they are, and never makes a new key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun editRecord(serviceItem: ServiceItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val resources = context.getEnglishResources()

        val validationResult = validateRecord(serviceItem)
        if (validationResult.isError()) {
            send(validationResult)
            delay(100)
            close()
            return@channelFlow
        }

        val copyServiceItem = serviceItem.copy()
        val organisation = getOrganisationUseCase()!!

        copyServiceItem.serviceDate = copyServiceItem.serviceDate / 1000

        if (copyServiceItem.transactionType.isNullOrEmpty()) {
            copyServiceItem.transactionType =
                resources.getStringArray(R.array.service_transaction_array)[0]
        }

        val (serviceEntity, serviceTaskDetailEntities) = copyServiceItem.toServiceEntity(
            organisationEntity = organisation
        )

        serviceEntity.mAction = 2

        for (serviceTaskDetailEntity in serviceTaskDetailEntities) {
            serviceTaskDetailEntity.mAction = 2
        }

        // Both lists are kept: the removed task details go to the part use case and are also
        // written below.
        val (addedServiceTaskDetailEntities, deletedServiceTaskDetailEntities) = handleServiceTaskDetailUseCase(
            serviceEntity,
            serviceTaskDetailEntities
        )

        val partsConsumedEntities = handleServicePartDetailUseCase(
            serviceEntity,
            copyServiceItem.serviceTaskInfos,
            deletedServiceTaskDetailEntities
        )

        // recordId and "SERVICES" identify the record being edited for the odometer check.
        val odoValidationResult = validateOdoUseCase(
            vehId = serviceEntity.vehId,
            odoValue = serviceEntity.odo,
            date = serviceEntity.serviceDate,
            recordId = serviceEntity.serviceId,
            recordSource = "SERVICES"
        )



        Log.d("ServiceRepository", serviceEntity.toString())

        if (odoValidationResult.isSuccess()) {
            serviceEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
        } else if (odoValidationResult.isError()) {
            // if odo fails because of no internet, then save record with odo failed
            if ((odoValidationResult as RepoError).error == NoInternetException().message) {
                serviceEntity.syncStatus = SyncStatus.OdoNotValidated
            }
        }

        // A work order linked to this service is updated only when the odometer passed or could
        // not be checked for lack of internet, so an odometer failure leaves the work order
        // unchanged.
        val workOrderDetailEntityRef = workOrderDAO.getWorkOrderForService(serviceEntity.serviceId)

        if(workOrderDetailEntityRef != null && (odoValidationResult.isSuccess() || (odoValidationResult.isError() && (odoValidationResult as RepoError).error == NoInternetException().message))) {
            // The work order copies the service's tax and discount and is marked as edited and
            // OdoValidatedNotSynced.
            val workOrderEntity = workOrderDetailEntityRef.entity.copy(
                tax = serviceEntity.tax,
                discount = serviceEntity.discount,
                mAction = 2,
                syncStatus = SyncStatus.OdoValidatedNotSynced
            )
            workOrderDAO.update(workOrderEntity)

            // The woId is set before serviceTaskDetailDAO.updateAll runs below, so the added task
            // details are stored linked to the work order.
            addedServiceTaskDetailEntities.forEach {
                it.woId = workOrderDetailEntityRef.entity.woId
            }

            // The work-order entry is queued here, before the service's own entries are queued
            // further down.
            enqueueToSyncQueueUseCase(
                tableName = "WORK_ORDERS",
                operation = SyncOperation.EDIT,
                id1 = workOrderDetailEntityRef.entity.woId
            )
        }

        // If the odo validation response is error because of no internet then we save the record
        if (odoValidationResult.isError() && (odoValidationResult as RepoError).error == NoInternetException().message) {
            // the record is saved below
        } else if (!odoValidationResult.isSuccess()) {
            // When this branch runs, the work-order block above has been skipped, so a rejected
            // edit writes nothing.
            send(odoValidationResult)
            delay(100)
            close()
            return@channelFlow
        }

        serviceDAO.update(serviceEntity)
        // Removed task details are written through updateAll together with the added ones, so the
        // state the use case gave them is stored.
        serviceTaskDetailDAO.updateAll(addedServiceTaskDetailEntities + deletedServiceTaskDetailEntities)
        partConsumedDAO.updateAll(partsConsumedEntities)

        enqueueToSyncQueueUseCase(
            tableName = "SERVICES",
            operation = SyncOperation.EDIT,
            id1 = serviceEntity.serviceId
        )

        enqueueToSyncQueueUseCase(
            tableName = "SERVICE_TASK_DETAILS",
            operation = SyncOperation.EDIT,
            id1 = "SERVICES",
            id2 = serviceEntity.serviceId
        )

        enqueueToSyncQueueUseCase(
            tableName = "PARTS_CONSUMED_DETAILS",
            operation = SyncOperation.EDIT,
            id1 = "SERVICES",
            id2 = serviceEntity.serviceId
        )

        val success = context.getString(R.string.record_edited)

        send(RepoSuccess(success))
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Checks run in a fixed order and the first failure is returned as a RepoError with a
     * localized message. For example, an item with an empty vehId and a zero odometer reports only
     * the vehicle error. RepoSuccess() carries no message.
     */
    override fun validateRecord(serviceItem: ServiceItem): RepoEvent {
        if (serviceItem.vehId.isEmpty()) {
            val error = context.getString(R.string.error_invalid_vehicle)
            return RepoError(error)
        }
        // Only an odometer equal to DecimalDefaults.ZERO is rejected here; range and order checks
        // are left to validateOdoUseCase.
        if (serviceItem.odo == DecimalDefaults.ZERO) {
            val error = context.getString(R.string.error_invalid_odo)
            return RepoError(error)
        }
        if (serviceItem.serviceTaskInfos.isEmpty()) {
            val error = context.getString(R.string.error_service_task_missing)
            return RepoError(error)
        }
        if (serviceItem.servicedBy.isNullOrEmpty()) {
            val error = context.getString(R.string.error_empty_service_by)
            return RepoError(error)
        }
        return RepoSuccess()
    }

    /**
     * Filters by one vehicle, passing a single-element id list to the same DAO query the group
     * page uses.
     */
    override suspend fun getPage(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<ServiceListItem> {
        return withContext(Dispatchers.IO) {
            return@withContext serviceDAO.getListItemsV2(
                limit, offset, searchQuery, listOf(vehicleListItem.vehId)
            ).toServiceListItems(context)
        }
    }

    /**
     * Collects the ids of every vehicle in the group and its subgroups. These go to
     * serviceDAO.getListItemsV2 with the same limit, offset and search text, and the rows are
     * mapped to list items with the context.
     */
    override suspend fun getPage(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<ServiceListItem> {
        return withContext(Dispatchers.IO) {
            val vehicles = getVehiclesInGroupAndSubGroupsUseCase(groupListItem).map { it.vehId }
            return@withContext serviceDAO.getListItemsV2(limit, offset, searchQuery, vehicles)
                .toServiceListItems(context)
        }
    }

}
