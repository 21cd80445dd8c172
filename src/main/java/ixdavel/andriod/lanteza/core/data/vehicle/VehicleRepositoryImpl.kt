/*
 * Keeps vehicles in the local VehicleDAO store and sends their changes to the server through a
 * sync queue. Add and edit follow the same path: check the record locally, ask the server to
 * validate it using a fresh auth token, then write the row with an mAction code and
 * SyncStatus.OdoValidatedNotSynced, and finally enqueue a sync operation keyed by vehId. Delete
 * skips server validation but follows the same write-then-enqueue order. The add, edit, delete and
 * schedule methods report progress as a channelFlow of RepoEvent that emits RepoLoading first,
 * then one result, then closes. sendRecordToServer posts a queued vehicle to the server or deletes
 * it there. The currentActiveVeh flag moves between vehicles as they are added, deactivated or
 * deleted.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository
import android.content.Context
import android.util.Log
import app.format.DateTimeUtils
import app.format.NextMillisHelper
import app.format.UnitConversions
import app.ui.main.getEnglishResources
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.VehicleDocumentFileHelper
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO
import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.trip.TripDAO
import ixdavel.andriod.lanteza.core.data.user.UserDAO
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.toVehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.request.toValidationRequest
import ixdavel.andriod.lanteza.core.data.vehicle.request.toVehicleRequest
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenError
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.billing.model.toPaymentItem
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * Of the injected DAOs, paymentDAO and userDAO are read only while building an AI schedule.
 * vehicleDAO serves every other read and write. The remaining DAOs are used only to remove a
 * vehicle's child records on deletion or deactivation. eventLoggerHelper records the AI schedule
 * event.
 */
class VehicleRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    internal val firebaseAuth: FirebaseAuth,
    internal val vehicleDAO: VehicleDAO,
    internal val expenseDAO: ExpenseDAO,
    internal val fillupDAO: FillUpDAO,
    internal val inspectionDAO: InspectionDAO,
    internal val issueDAO: IssueDAO,
    internal val reminderDAO: ReminderDAO,
    internal val semDao: SEMDAO,
    internal val serviceDAO: ServiceDAO,
    internal val tripDAO: TripDAO,
    internal val workOrderDAO: WorkOrderDAO,
    internal val paymentDAO: PaymentDAO,
    internal val userDAO: UserDAO,
    internal val getOrganisationUseCase: GetOrganisationUseCase,
    internal val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    internal val syncServiceV2: SyncServiceV2,
    internal val commonServiceV2: CommonServiceV2,
    internal val integrationService: IntegrationService,
    internal val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    internal val fileQueueRepository: FileQueueRepository,
    internal val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    internal val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    internal val getRootImageURLUseCase: GetRootImageURLUseCase,
    internal val eventLoggerHelper: ErrorLoggerHelper,
    internal val moshi: Moshi,
    internal val operatorVehicleRepository: OperatorVehicleRepository
) : VehicleRepository {

    /**
     * The DAO flow is returned as is; nothing is awaited before it is handed back, so each
     * emission comes straight from the DAO.
     */
    override suspend fun totalVehicleCount(): Flow<Int> {
        return vehicleDAO.getAllVehicleCount()
    }

    override suspend fun observeActiveVehicleCount(): Flow<Int> {
        return vehicleDAO.observeActiveVehicleCount()
    }

    /**
     * The lookup runs on Dispatchers.IO. Because of the coroutineScope wrapper, a failure inside
     * the block cancels the scope and is rethrown to the caller.
     */
    override suspend fun getVehicle(vehId: String): VehicleItem = coroutineScope {
        withContext(Dispatchers.IO) {
            getVehicle2Block(vehId)
        }
    }

    override suspend fun getVehicleFromVIN(vin: String): String? = withContext(Dispatchers.IO) {
        vehicleDAO.getVehicleFromVIN(vin)
    }

    /**
     * Same IO wrapping as getVehicle, but the result is the stored VehicleEntity form instead of a
     * VehicleItem.
     */
    override suspend fun getVehicleParsed(vehId: String): VehicleEntity = coroutineScope {
        withContext(Dispatchers.IO) {
            getVehicleParsed2Block(vehId)
        }
    }

    /**
     * A null result is passed through unchanged to the caller.
     */
    override suspend fun getMaxOdo(vehId: String): VehicleMaxOdoEntity? = coroutineScope {
        withContext(Dispatchers.IO) {
            loadMaxOdo(vehId)
        }
    }

    /**
     * The getPage overloads differ only in their filters: this one uses statuses and active types,
     * the next adds a name, and the third adds a group. limit and offset select the window; for
     * example, limit 20 with offset 40 returns the third page of twenty.
     */
    override suspend fun getPage(
        limit: Int,
        offset: Int,
        vehicleActiveType: List<VehicleActiveType>,
        vehicleStatuses: List<Int>
    ): List<VehicleListItem> = coroutineScope {
        pageOfVehiclesOnIo(vehicleStatuses, limit, offset, vehicleActiveType)
    }

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        vehicleActiveType: List<VehicleActiveType>,
        name: String,
        vehicleStatuses: List<Int>
    ): List<VehicleListItem> = coroutineScope {
        // The DAO's query matches the name anywhere in the vehicle name or licence number. An
        // empty name matches every row.
        getPage4(vehicleStatuses, limit, offset, name, vehicleActiveType)
    }

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        vehicleActiveType: List<VehicleActiveType>,
        name: String,
        groupListItem: GroupListItem,
        vehicleStatuses: List<Int>
    ): List<VehicleListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            getPage6Block(groupListItem, vehicleStatuses, limit, offset, name, vehicleActiveType)
        }
    }

    /**
     * Pages like getPage but has no active-type parameter; the work runs on Dispatchers.IO.
     */
    override suspend fun getPageByStatus(
        limit: Int,
        offset: Int,
        vehicleStatuses: List<Int>
    ): List<VehicleListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            getPageByStatus2Block(limit, offset, vehicleStatuses)
        }
    }

    /**
     * Adds the name filter to the status-only paging above.
     */
    override suspend fun getPageByStatus(
        limit: Int,
        offset: Int,
        name: String,
        vehicleStatuses: List<Int>
    ): List<VehicleListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            getPageByStatus4Block(limit, offset, name, vehicleStatuses)
        }
    }

    /**
     * Adds the group filter on top of name and status; the helper receives the whole
     * GroupListItem.
     */
    override suspend fun getPageByStatus(
        limit: Int,
        offset: Int,
        name: String,
        groupListItem: GroupListItem,
        vehicleStatuses: List<Int>
    ): List<VehicleListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            getPageByStatus6Block(groupListItem, limit, offset, name, vehicleStatuses)
        }
    }

    /**
     * secondaryStatus 0 with vehActive 1 marks the vehicle as in service. The row is updated before
     * enqueueing so the sync reads the new values.
     */
    override suspend fun makeVehicleActive(vehId: String) {
        // The !! throws NullPointerException for an unknown vehId before anything is written or
        // queued.
        val veh = vehicleDAO.getVeh(vehId)!!
        vehicleDAO.update(
            veh.entity.copy(
                secondaryStatus = 0,
                vehActive = 1,
                mAction = 2,
                syncStatus = SyncStatus.OdoValidatedNotSynced
            )
        )
        // mAction 2 on the row pairs with the EDIT operation queued here, the same pairing
        // editRecord uses.
        enqueueToSyncQueueUseCase("VEHICLE", SyncOperation.EDIT, vehId)
    }

    /**
     * secondaryStatus 1 with vehActive 1 marks the vehicle as out of service while it still counts as
     * active.
     */
    override suspend fun makeVehicleOutOfService(vehId: String) {
        // Differs from makeVehicleActive only in secondaryStatus, so both changes sync as a plain
        // EDIT.
        val veh = vehicleDAO.getVeh(vehId)!!
        vehicleDAO.update(
            veh.entity.copy(
                secondaryStatus = 1,
                vehActive = 1,
                mAction = 2,
                syncStatus = SyncStatus.OdoValidatedNotSynced
            )
        )
        enqueueToSyncQueueUseCase("VEHICLE", SyncOperation.EDIT, vehId)
    }

    /**
     * The VIN is checked (17 characters) and looked up through the integrations service in one
     * call; see sendDetailsFromVin.
     */
    override fun getDetailsFromVIN(vehicleItem: VehicleItem): Flow<RepoEvent> =
        sendDetailsFromVin(vehicleItem)

    /**
     * Order inside the flow is local validation, then auth token, then server validation, then the
     * local write and sync enqueue. Any failure sends a single RepoError and closes the flow
     * without touching the database.
     */
    override suspend fun addRecord(vehicleItem: VehicleItem, assignedUsers: List<UserListItem>): Flow<RepoEvent> =
        channelFlow<RepoEvent> {
            send(RepoLoading)
            // The tRes resources supply the default values filled in below.
            val tRes = context.getEnglishResources()
            // validateRecord queries the DAO, so it runs inside this IO-bound flow. An error here
            // ends the flow before any network call is made.
            val repoEvent = validateRecord(vehicleItem)
            if (repoEvent.isError()) {
                send(repoEvent)
                delay(100L)
                close()
            } else {
                val tokenResult = fetchAuthTokenUseCase(true)
                // Starts as a generic error. Unless a validation handler replaces it with
                // RepoSuccess, the add is refused with this message.
                var repoError: RepoEvent = RepoError(context.getString(R.string.error_can_not_assign_rights_to_user))
                if (tokenResult !is TokenSuccess) {
                    val errorMsg = (tokenResult as TokenError).error
                    // A token failure whose message equals NoInternetException's own message is
                    // shown as the add-specific no-network string; any other token error text is
                    // passed through unchanged.
                    repoError = if (errorMsg == NoInternetException().message) {
                        RepoError(context.getString(R.string.error_vehicle_add_no_network))
                    } else {
                        RepoError(errorMsg)
                    }
                } else {
                    // The true argument here versus false in editRecord is the only difference
                    // between the two validation requests built in this code.
                    val validationRequest = vehicleItem.toValidationRequest(true)
                    validationRequest.email = firebaseAuth.currentUser?.email
                    val result = commonServiceV2.validateVehicle(tokenResult.token, validationRequest)
                    // The ObjectRef lets the callback handlers below overwrite the outcome, which
                    // is read back after the chain finishes.
                    val validationRes = Ref.ObjectRef<RepoEvent>().apply { element = repoError }
                    result.onSuccess {
                        // Only this handler and the exception handler receive validationRes. The
                        // error branch is not given it, so an error response leaves the initial
                        // error in place.
                        handleAddRecordValidation(it, validationRes, this@VehicleRepositoryImpl)
                    }.onError { code, detail ->
                        addRecordNoOp(code, detail.toString())
                    }.onException {
                        handleAddRecordException(it, validationRes, this@VehicleRepositoryImpl)
                    }
                    // If no handler ran or none changed the element, repoError is still the
                    // generic error set above.
                    repoError = validationRes.element
                }
                if (repoError is RepoSuccess) {
                    // Blank primaryMeter, fuelType and vehType are filled with the first entry of
                    // the matching array. The copy keeps the caller's vehicleItem unchanged, and
                    // the defaults appear in the entity sent back below.
                    val modVehicleItem = vehicleItem.copy().apply {
                        if (primaryMeter.isNullOrEmpty()) {
                            primaryMeter = tRes.getStringArray(R.array.label_meter_type_values)[0]
                        }
                        if (fuelType.isNullOrEmpty()) {
                            fuelType = tRes.getStringArray(R.array.fuel_type_values)[0]
                        }
                        if (vehType.isNullOrEmpty()) {
                            vehType = tRes.getStringArray(R.array.vehicle_types_values)[0]
                        }
                    }
                    // The !! makes the add throw if no organisation is stored, after server
                    // validation has already succeeded.
                    val org = getOrganisationUseCase()!!
                    // mAction 1 pairs with the ADD operation queued below; edit uses 2 and delete
                    // uses 3, each with its matching SyncOperation.
                    val vehicleEntity = modVehicleItem.toVehicleEntity(org).apply {
                        mAction = 1
                        syncStatus = SyncStatus.OdoValidatedNotSynced
                    }
                    Log.d("VehicleRepository", vehicleEntity.toString())
                    // Each additional document is moved into the upload folder under the new vehId
                    // before the row exists. A failure inside moveToUploadFolder stops the add
                    // before the insert.
                    vehicleItem.additionalDocuments.forEach {
                        val vehDocControl = VehicleDocumentFileHelper(
                            LocalPathHelper.getVehicleDocumentLocalPath(context, modVehicleItem.vehId),
                            VehicleDocumentFileHelper.createDocumentName(it)
                        )
                        vehDocControl.moveToUploadFolder()
                    }
                    // The row is inserted before the ADD is enqueued, the same write-then-enqueue
                    // order used by every write method here.
                    vehicleDAO.insert(vehicleEntity)
                    enqueueToSyncQueueUseCase("VEHICLE", SyncOperation.ADD, vehicleEntity.vehId)
                    // the users picked in the form are the vehicle's operators
                    operatorVehicleRepository.updateUsersForVehicle(vehicleEntity.vehId, assignedUsers)

                    // When the DAO reports no active vehicle, the new vehicle is made current.
                    // That update runs in its own coroutine, so it may not have finished when the
                    // success event is sent.
                    if (vehicleDAO.getFirstActiveVehicle() == null) {
                        updateCurrentActiveVehicle(vehicleEntity.toVehicleListItem())
                    }
                    val successMsg = context.getString(R.string.success_vehicle_add_saved)
                    // The event carries the entity as stored, with mAction 1 and any defaults
                    // filled in.
                    send(RepoSuccessWithData(successMsg, vehicleEntity))
                    delay(100L)
                    close()
                    invokeOnClose { }
                } else {
                    send(repoError)
                    delay(100L)
                    close()
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Builds the service tasks and reminders for an AI-suggested schedule and queues them as two
     * batch ADDs. Nothing is written to local DAOs here; the records exist locally only as queued
     * JSON.
     */
    override suspend fun createScheduleForVehicle(
        vehicleEntity: VehicleEntity,
        aiServiceTasks: List<AIServiceTask>
    ): Flow<RepoEvent> = channelFlow<RepoEvent> {
        send(RepoLoading)
        eventLoggerHelper.logEvent("AI schedule saved", vehicleEntity.vehId)

        // One Calendar instance is passed to every key-generation call for both tasks and
        // reminders in this run.
        val calendar = Calendar.getInstance()
        val org = getOrganisationUseCase()!!
        val paymentItem = paymentDAO.getPayment()?.toPaymentItem()
        val user = userDAO.getCurrentUser()
        // Without a current user no reminder owner can be set, so the flow ends with an error and
        // nothing is queued.
        if (user == null) {
            send(RepoError(context.getString(R.string.error_can_not_assign_rights_to_user)))
            delay(100L)
            close()
        } else {
            val result = mutableListOf<ServiceTaskEntity>()
            val newTasks = mutableListOf<AIServiceTask>()
            // Tasks are split by whether they already have an id. Only the ones without an id get
            // a new key, and only those become new service tasks below.
            val tempAItasks = aiServiceTasks.filter { it.id.isNotEmpty() }
            val actTasks = aiServiceTasks.filter { it.id.isEmpty() }
            actTasks.forEach {   //if ids are not there, generate a fresh id for it
                val text = generatePrimaryKeyUseCase.fromUserId(NextMillisHelper.plusOneMillis(calendar))
                newTasks.add(it.copy(id = text))
            }
            // Reminders are built for every task: the ones that already had ids first, then the
            // newly keyed ones.
            val aiTasks = tempAItasks + newTasks

            // service tasks are created only for the tasks that got a fresh id
            newTasks.forEach { task ->
                result.add(ServiceTaskEntity(task.id, task.taskName, org.orgId, "All", 1, "", 1))
            }

            // Define Moshi adapter for LIST
            val serviceTaskListType = Types.newParameterizedType(List::class.java, ServiceTaskEntity::class.java)
            val serviceTaskAdapter = moshi.adapter<List<ServiceTaskEntity>>(serviceTaskListType)

            val reminderListType = Types.newParameterizedType(List::class.java, ReminderEntity::class.java)
            val reminderAdapter = moshi.adapter<List<ReminderEntity>>(reminderListType)
            // A vehicle with no starting odometer is treated as starting at 0.00 for every
            // reminder's odometer target.
            val odoStarting = vehicleEntity.startingOdo ?: BigDecimal("0.00")
            val reminders = mutableListOf<ReminderEntity>()
            aiTasks.forEach { task ->
                val afterDays = task.timeInterval ?: 0
                val odoInterval = task.odoInterval ?: BigDecimal("0.00")
                // Example: starting odometer 12000.00 and interval 5000.00 give a target of
                // 17000.00. An interval that isZeroValue reports as zero gives a target of 0.00
                // rather than the starting value.
                val afterOdo = if (DateTimeUtils.isZeroValue(odoInterval)) BigDecimal("0.00") else
                    odoStarting.add(task.odoInterval ?: BigDecimal("0.00"))
                // Example: a 30-day interval gives now plus 30 days, counted in epoch seconds. A
                // missing or zero interval stores 0.
                val afterDate = if (afterDays == 0) 0L else
                    run {
                        val futureDate = Calendar.getInstance()
                        futureDate.add(Calendar.DATE, task.timeInterval ?: 0)
                        futureDate.timeInMillis / 1000 //epoch seconds
                    }
                // The reminder is shared with the current user's email only when a stored payment
                // reports isPaid. A missing email becomes an empty string inside the list.
                val sharedWith = if (paymentItem != null && paymentItem.isPaid()) {
                    listOf(firebaseAuth.currentUser?.email ?: "")
                } else {
                    emptyList()
                }
                // The key is derived from the vehicle id, unlike task keys, which come from
                // fromUserId.
                val entity = ReminderEntity(
                    generatePrimaryKeyUseCase.fromVehicleId(vehicleEntity.vehId, NextMillisHelper.plusOneMillis(calendar)),
                    org.orgId,
                    vehicleEntity.vehId,
                    user.entity.userId,
                    null,
                    task.id,
                    if (task.hasTimeInterval()) 15 else 0,
                    if (task.hasOdoInterval()) BigDecimal("250.00") else BigDecimal("0.00"),
                    afterDays,
                    odoInterval,
                    afterOdo,
                    afterDate,
                    System.currentTimeMillis() / 1000,
                    odoStarting,
                    0,
                    sharedWith,
                    0,
                    null,
                    0,
                    null,
                    null,
                    1
                )
                reminders.add(entity)
            }

            // Both lists are serialised with the Moshi list adapters built above, so the queue
            // receives one JSON array per batch.
            val jsonTasks = serviceTaskAdapter.toJson(result)
            val reminderJson = reminderAdapter.toJson(reminders)

            // Each batch is queued only when it is non-empty. If every task already had an id, no
            // SERVICE_TASKS entry is queued, but reminders still are.
            if (result.isNotEmpty()) {
                enqueueToSyncQueueUseCase("SERVICE_TASKS", SyncOperation.ADD, "MULTIPLE", jsonTasks)
            }
            if (reminders.isNotEmpty()) {
                enqueueToSyncQueueUseCase("REMINDERS", SyncOperation.ADD, "MULTIPLE", reminderJson)
            }
            send(RepoSuccess())
            delay(100L)
            close()
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Runs in a new coroutine on Dispatchers.IO and returns immediately, so callers cannot wait
     * for the change. The previous current vehicle is cleared first and then the new one is
     * flagged.
     */
    override fun updateCurrentActiveVehicle(vehicleListItem: VehicleListItem?) {
        CoroutineScope(Dispatchers.IO).launch {
            val vehicleEntity = vehicleDAO.getCurrentActiveVehicle()
            // update the entity
            if (vehicleEntity != null) {
                // Clearing first means at most one vehicle holds the flag once both updates
                // succeed.
                vehicleDAO.update(vehicleEntity.copy(currentActiveVeh = false))
            }

            // A null argument only clears the flag, leaving no current vehicle.
            if (vehicleListItem != null) {
                // A vehId with no stored row sets nothing, so the old flag stays cleared and no
                // vehicle is current.
                vehicleDAO.getVeh(vehicleListItem.vehId)?.entity?.let { newVehicleEntity ->
                    vehicleDAO.update(
                        newVehicleEntity.copy(currentActiveVeh = true)
                    )
                }
            }
        }
    }

    /**
     * Returns a copy whose primaryMeter holds the label from UnitConversions.distanceUnitLabel;
     * the stored row keeps its original value.
     */
    override fun getCurrentActiveVehicle(): VehicleEntity? {
        val vehicleEntity = vehicleDAO.getCurrentActiveVehicle()
        if (vehicleEntity != null) {
            val locMeter = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
            return vehicleEntity.copy(primaryMeter = locMeter)
        }
        return null
    }

    /**
     * Emits true while the DAO's first-two query is empty, that is, while no vehicle is stored,
     * and false once one exists.
     */
    override fun showAddVehicleFlag(): Flow<Boolean> {
        return vehicleDAO.getFirstTwoVehicle().map {
            it.isEmpty()
        }
    }

    /**
     * Uses the same path as addRecord, except that server validation can be skipped. After the
     * update, deactivation also removes inspection schedules and reminders, and the
     * current-vehicle flag is moved if needed.
     */
    override suspend fun editRecord(vehicleItem: VehicleItem, assignedUsers: List<UserListItem>): Flow<RepoEvent> =
        channelFlow<RepoEvent> {
            send(RepoLoading)
            val tRes = context.getEnglishResources()
            // check if it can be edited
            val errorState = validateRecord(vehicleItem)
            // When local validation passes, errorState is RepoSuccess. If server validation is
            // skipped, that success stays in place and the save goes ahead.
            var repoError: RepoEvent = errorState
            var procItem: VehicleItem = vehicleItem
            if (!errorState.isError()) {
                val vActive = vehicleItem.vehActive == 1
                // get item
                val dbItem = getVehicle(vehicleItem.vehId)
                // Example: a stored vehActive of 1 and an edited vehActive of 1, with name, VIN
                // and licence unchanged, give false for isInActiveStatus and true for vActive.
                // They differ, so the server check is skipped. Changing the stored 1 to an edited
                // 0 makes both false, and the check runs.
                val isInActiveStatus = dbItem.vehActive == 2 || dbItem.vehActive == 0
                // if there is a change in active status check for server validation
                if (!(isInActiveStatus != vActive && dbItem.vehName == vehicleItem.vehName
                        && dbItem.vinNo == vehicleItem.vinNo && dbItem.licenseNo == vehicleItem.licenseNo)) {
                    val tokenResult = fetchAuthTokenUseCase(true)
                    // As in addRecord, this generic error remains unless a validation handler sets
                    // RepoSuccess.
                    repoError = RepoError(context.getString(R.string.error_can_not_assign_rights_to_user))
                    if (tokenResult !is TokenSuccess) {
                        val errorMsg = (tokenResult as TokenError).error
                        // Same no-network match as in addRecord, but with the edit-specific
                        // message.
                        repoError = if (errorMsg == NoInternetException().message) {
                            RepoError(context.getString(R.string.error_vehicle_edit_no_network))
                        } else {
                            RepoError(errorMsg)
                        }
                    } else {
                        val validationRequest = vehicleItem.toValidationRequest(false)
                        validationRequest.email = firebaseAuth.currentUser?.email
                        val result = commonServiceV2.validateVehicle(tokenResult.token, validationRequest)
                        val validationRes = Ref.ObjectRef<RepoEvent>().apply { element = repoError }
                        // The success and exception handlers get validationRes. The error branch
                        // only receives the code and detail, so an error response leaves the
                        // generic error in place.
                        result.onSuccess(VehicleRepositoryImplEditRecordValidationHandler(validationRes, this@VehicleRepositoryImpl))
                            .onError { code, detail ->
                                VehicleRepositoryImplEditRecordNoopHandler()(code, detail.toString())
                            }
                            .onException(VehicleRepositoryImplEditRecordErrorHandler(validationRes, this@VehicleRepositoryImpl))
                        repoError = validationRes.element
                    }
                }
                // Any result other than RepoSuccess, including a server message the handlers
                // stored, is sent and the flow closes without writing.
                if (!(repoError is RepoSuccess)) {
                    send(repoError)
                    delay(100L)
                    close()
                } else {
                    // now trigger edit action
                    procItem = vehicleItem.copy().apply {
                        if (primaryMeter.isNullOrEmpty()) {
                            primaryMeter = tRes.getStringArray(R.array.label_meter_type_values)[0]
                        }
                        if (fuelType.isNullOrEmpty()) {
                            fuelType = tRes.getStringArray(R.array.fuel_type_values)[0]
                        }
                        if (vehType.isNullOrEmpty()) {
                            vehType = tRes.getStringArray(R.array.vehicle_types_values)[0]
                        }
                    }
                    // As in addRecord, a missing organisation throws here, after validation has
                    // passed.
                    val org = getOrganisationUseCase()!!
                    val vehicleEntity = procItem.toVehicleEntity(org).apply {
                        mAction = 2
                        syncStatus = SyncStatus.OdoValidatedNotSynced
                    }
                    Log.d("VehicleRepository", vehicleEntity.toString())
                    // Documents are moved into the upload folder under vehicleItem.vehId, which is
                    // the same id procItem was copied with.
                    procItem.additionalDocuments.forEach {
                        val vehDocControl = VehicleDocumentFileHelper(
                            LocalPathHelper.getVehicleDocumentLocalPath(context, vehicleItem.vehId),
                            VehicleDocumentFileHelper.createDocumentName(it)
                        )
                        vehDocControl.moveToUploadFolder()
                    }

                    // The row is updated before the EDIT is queued and before the operators are
                    // replaced.
                    vehicleDAO.update(vehicleEntity)
                    enqueueToSyncQueueUseCase("VEHICLE", SyncOperation.EDIT, vehicleEntity.vehId)
                    operatorVehicleRepository.updateUsersForVehicle(vehicleEntity.vehId, assignedUsers)
                    // Deactivating a vehicle also deletes its inspection schedules and reminders
                    // locally. Other child records are kept.
                    if (!vActive) {
                        inspectionDAO.deleteInspectionScheduleRecordsForVehicle(vehicleEntity.vehId)
                        reminderDAO.deleteRecordsForVehicle(vehicleEntity.vehId)
                    }
                    // Read after the update. If the current vehicle was just deactivated, the flag
                    // moves to this first active vehicle, or is cleared when there is none.
                    // Otherwise, if no active vehicle exists, the edited vehicle becomes current.
                    val firstActiveVehicle = vehicleDAO.getFirstActiveVehicle()
                    if (vehicleEntity.currentActiveVeh && !vActive)  {
                        updateCurrentActiveVehicle(firstActiveVehicle?.toVehicleListItem())
                    }
                    else if (firstActiveVehicle == null){
                        updateCurrentActiveVehicle(vehicleEntity.toVehicleListItem())
                    }
                    val successMsg = context.getString(R.string.success_vehicle_edit_saved)
                    send(RepoSuccess(successMsg))
                    delay(100L)
                    close()
                    invokeOnClose { }
                }
            } else {
                send(errorState)
                delay(100L)
                close()
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Marks the vehicle deleted with mAction 3 and queues a DELETE. It moves the current-vehicle
     * flag if needed and then removes the vehicle's child records from every listed DAO. No server
     * validation or token is involved.
     */
    override suspend fun deleteRecord(vehicleItem: VehicleItem): Flow<RepoEvent> = channelFlow<RepoEvent> {
        send(RepoLoading)
        val dbItem = getVehicle(vehicleItem.vehId)
        val org = getOrganisationUseCase()!!
        // The entity is rebuilt from the stored vehicle rather than the passed item, so only
        // vehicleItem.vehId is used.
        val vehicleEntity = dbItem.toVehicleEntity(org).apply {
            mAction = 3
            syncStatus = SyncStatus.OdoValidatedNotSynced
        }
        Log.d("VehicleRepository", vehicleEntity.toString())
        // The vehicle row is updated rather than removed. The queued DELETE later reads it by
        // vehId through sendRecordToServer.
        vehicleDAO.update(vehicleEntity)
        enqueueToSyncQueueUseCase("VEHICLE", SyncOperation.DELETE, vehicleEntity.vehId)
        val firstActiveVehicle = vehicleDAO.getFirstActiveVehicle()
        // The flag moves to the first active vehicle, or is cleared if none is found. The update
        // runs asynchronously.
        if (vehicleEntity.currentActiveVeh) {
            updateCurrentActiveVehicle(firstActiveVehicle?.toVehicleListItem())
        }
        // Child records are deleted only after the DELETE is queued. A failure partway through
        // leaves the later DAOs' records in place.
        expenseDAO.deleteRecordsForVehicle(vehicleEntity.vehId)
        fillupDAO.deleteRecordsForVehicle(vehicleEntity.vehId)
        inspectionDAO.deleteRecordsForVehicle(vehicleEntity.vehId)
        inspectionDAO.deleteInspectionScheduleRecordsForVehicle(vehicleEntity.vehId)
        reminderDAO.deleteRecordsForVehicle(vehicleEntity.vehId)
        issueDAO.deleteRecordsForVehicle(vehicleEntity.vehId)
        semDao.deleteRecordsForVehicle(vehicleEntity.vehId)
        serviceDAO.deleteRecordsForVehicle(vehicleEntity.vehId)
        tripDAO.deleteRecordsForVehicle(vehicleEntity.vehId)
        workOrderDAO.deleteRecordsForVehicle(vehicleEntity.vehId)

        val successMsg = context.getString(R.string.success_vehicle_delete_success)
        send(RepoSuccess(successMsg))
        delay(100L)
        close()
        invokeOnClose { }
    }.flowOn(Dispatchers.IO)

    /**
     * Combines three sources in order: built-in types, types stored on vehicles, then the 'others'
     * label. distinctBy keeps the first spelling seen, so a stored "truck" is dropped when a
     * built-in "Truck" is present.
     */
    override suspend fun getAllVehicleTypes(): List<String> {
        val resultList = mutableListOf<String>()
        resultList.addAll(context.resources.getStringArray(R.array.vehicle_types_values))
        resultList.addAll(vehicleDAO.getAllVehicleTypes())
        resultList.add(context.getString(R.string.label_vehicle_type_others))
        // Use a set to ensure uniqueness
        return resultList
            .distinctBy { it.lowercase() } // removes duplicates, case-insensitive
            .toList()
    }


    /**
     * getRootImageURLUseCase runs once when getBaseUrl is called, before the returned flow is
     * collected.
     */
    override suspend fun getBaseUrl(): Flow<String> {
        return VehicleRepositoryImplGetBaseUrlFlow(getRootImageURLUseCase())
    }

    /**
     * The checks run in a fixed order and the first failure is returned. A blank name comes first,
     * then duplicate name, licence and VIN, then blank make and blank model.
     */
    private fun validateRecord(vehicleItem: VehicleItem): RepoEvent {
        if (vehicleItem.vehName.trim().isEmpty()) {
            return RepoError(context.getString(R.string.error_vehicle_add_no_enum))
        }
        // check if vehicleName already exists
        val existingVehicleByName = vehicleDAO.vehicleExistsWithName(vehicleItem.vehName)
        // Indexes 0, 1 and 2 of this array hold the duplicate messages for name, licence and VIN,
        // in that order.
        val vehName = context.resources.getStringArray(R.array.vehicle_name_license_vin_arrays)
        // A match on the vehicle's own vehId is allowed, so editing a vehicle without renaming it
        // passes.
        if (existingVehicleByName?.vehId != vehicleItem.vehId && existingVehicleByName != null) {
            return RepoError(vehName[0])
        }
        // check if Lic exists
        val existingVehicleByLic = vehicleItem.licenseNo?.let { vehicleDAO.vehicleExistsWithLic(it) }
        if (!vehicleItem.licenseNo.isNullOrEmpty()
            && existingVehicleByLic != null && vehicleItem.vehId != existingVehicleByLic.vehId) {
            return RepoError(vehName[1])
        }
        // check if VIN exists
        val existingVehicleByVIN = vehicleItem.vinNo?.let { vehicleDAO.vehicleExistsWithVIN(it) }
        if (!vehicleItem.vinNo.isNullOrEmpty()
            && existingVehicleByVIN != null && vehicleItem.vehId != existingVehicleByVIN.vehId) {
            return RepoError(vehName[2])
        }
        // check make and model
        if (vehicleItem.make?.trim().isNullOrEmpty()) {
            return RepoError(context.getString(R.string.error_vehicle_add_no_make))
        }
        if (vehicleItem.model?.trim().isNullOrEmpty()) {
            return RepoError(context.getString(R.string.error_vehicle_add_no_model))
        }
        return RepoSuccess()
    }

    /**
     * The vehicle must exist in getVehForServer, and the signed-in user must have an email; either
     * !! throws otherwise. The request is built before the operation check, so a DELETE still
     * needs both.
     */
    override suspend fun sendRecordToServer(token: String, vehId: String, operation: SyncOperation) : SyncResult {
        val vehicleEntity = vehicleDAO.getVehForServer(vehId)!!
        val vehicleRequest = vehicleEntity.toVehicleRequest(operation, moshi)
        vehicleRequest.email = firebaseAuth.currentUser!!.email!!

        // This stays a RecordSyncError unless one of the handlers below sets it.
        val repoError = Ref.ObjectRef<SyncResult>().apply { element = RecordSyncError() }
        // deletion is a separate operation, no need to call post, unlike add and edit
        if (operation == SyncOperation.DELETE) return deleteRecord(token, vehicleEntity)

        // ADD and EDIT post the full request. The handlers get repoError and the result, and set
        // the outcome returned below.
        val result = syncServiceV2.sendVehicleToServer(token, vehicleRequest)
        // The success and exception handlers are passed as function references; the error handler
        // is called with the detail turned into a string.
        result.onSuccess(
            SyncResponseHandler(this, vehicleEntity, operation, repoError, result)::invoke
        ).onError { code, message ->
            SyncErrorCodeHandler(this, result, repoError, vehicleEntity)(code, message.toString())
        }.onException(
            SyncExceptionHandler(this, result, repoError, vehicleEntity)::invoke
        )

        // A RecordSyncError is returned when no handler replaced the initial value.
        return repoError.element
    }

    /**
     * Private overload used only for SyncOperation.DELETE. It sends a DeleteRequest naming the
     * VEHICLE type, the user's email (which may be null here) and the vehId.
     */
    private suspend fun deleteRecord(token: String, vehicleRecord: VehicleGroupRef): SyncResult {
        val repoError = Ref.ObjectRef<SyncResult>().apply { element = RecordSyncError() }
        val email = firebaseAuth.currentUser?.email

        val delRequest = DeleteRequest("VEHICLE", email, vehicleRecord.entity.vehId)

        // The three handlers share repoError and the vehicle record, so whichever branch runs sets
        // the returned outcome.
        val result = syncServiceV2.deleteRecordFromServer(token, delRequest)
        result.onSuccess {
            handleDeleteRecordSync(it, this, vehicleRecord, repoError, result)
        }.onError { code, detail ->
            handleDeleteRecordError(code, detail.toString(), this, result, repoError, vehicleRecord)
        }.onException(
            VehicleRepositoryImplDeleteRecordHandler(this, result, repoError, vehicleRecord)
        )

        // Stays RecordSyncError unless one of the handlers replaced it.
        return repoError.element
    }
}
