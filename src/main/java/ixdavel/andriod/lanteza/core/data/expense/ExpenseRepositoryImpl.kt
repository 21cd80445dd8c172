/*
 * Saves expense records and expense tasks in the local database, keeps each trip's list of expense
 * ids up to date, and later sends the queued changes to the server. Every add, edit and delete
 * returns a flow that runs on Dispatchers.IO. The flow first emits RepoLoading and then either a
 * RepoError or a success event, and on success the row write and the sync-queue entry both happen
 * before that event is sent. Odometer values are checked with validateOdoUseCase when a record is
 * saved. A no-internet error still lets the record be saved, marked OdoNotValidated, and
 * sendExpenseRecordToServer checks such records again before anything is sent. The two send
 * methods load the row, build a request, call SyncServiceV2 and let outcome handlers fill a shared
 * result holder, which is then returned.
 */
package ixdavel.andriod.lanteza.core.data.expense

import android.content.Context
import android.util.Log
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
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.expense.model.toExpenseEntity
import ixdavel.andriod.lanteza.core.data.expense.request.ExpenseRequest
import ixdavel.andriod.lanteza.core.data.expense.request.toExpenseRequest
import ixdavel.andriod.lanteza.core.data.expense.request.toExpenseTaskRequest
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.trip.TripDAO
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseListItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException

/**
 * All collaborators come in through the constructor. Fields marked internal rather than private
 * can be reached from other code in the module, such as BaseUrlFlow, which is handed this
 * repository.
 */
class ExpenseRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    internal val fileQueueRepository: FileQueueRepository,
    internal val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    internal val getOrganisationUseCase: GetOrganisationUseCase,
    internal val getVehicleUseCase: GetVehicleUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    internal val expenseDAO: ExpenseDAO,
    private val tripDAO: TripDAO,
    internal val expenseTaskDAO: ExpenseTaskDAO,
    private val reminderDAO: ReminderDAO,
    internal val moshi: Moshi
) : ExpenseRepository {

    /**
     * Steps in order: validate the item, fill in organisation, user and currency, convert the
     * date, create an id if none is set, default the transaction type, build the entity with
     * mAction 1, run the odometer check, and then save and enqueue or report the error. It needs
     * an organisation and a user to be present, because the !! operators throw inside the flow
     * when either is null.
     */
    override fun addRecord(expenseItem: ExpenseItem): Flow<RepoEvent> {
        return channelFlow<RepoEvent> {
            send(RepoLoading)

            val resources = context.getEnglishResources()
            // Validation runs before anything is read or written, so a failing item emits only
            // RepoLoading and the validation error.
            val validationEvent = validateRecord(expenseItem)
            if (validationEvent.isError()) {
                send(validationEvent)
                delay(100)
                close()
                return@channelFlow
            }

            // The fields below are set on the copy, so the caller's item keeps its own ids and its
            // millisecond date.
            val itemCopy = expenseItem.copy()
            val org = getOrganisationUseCase()
            val user = getUserUseCase()
            itemCopy.orgId = org!!.orgId
            itemCopy.userId = user!!.userId
            itemCopy.currency = org.currency

            // change expense date to seconds from ms.
            itemCopy.expenseDate = itemCopy.expenseDate / 1000

            // An id is created only when the item has none. The new key is built from the vehicle
            // id, and an existing id is kept as it is.
            if (itemCopy.expenseId.isEmpty()) {
                val expenseId = generatePrimaryKeyUseCase.fromVehicleId(itemCopy.vehId)
                itemCopy.expenseId = expenseId
            }

            // A null or empty transaction type is replaced by the first entry of the
            // transaction_types array, read from the resources obtained above.
            if (itemCopy.transactionType == null || itemCopy.transactionType!!.isEmpty()) {
                itemCopy.transactionType = resources.getStringArray(R.array.transaction_types)[0]
            }

            val expenseEntity = itemCopy.toExpenseEntity(moshi, org)
            // mAction records the kind of local change: 1 here for add, 2 in the edit paths and 3
            // in the delete paths.
            expenseEntity.mAction = 1
            val event: RepoEvent
            // When no odometer reading is required, the check is skipped and treated as a success,
            // so the record is marked OdoValidatedNotSynced.
            if (!expenseItem.odoRequired) {
                event = RepoSuccess()
            } else {
                event = validateOdoUseCase(
                    vehId = expenseEntity.vehId,
                    odoValue = expenseEntity.odo,
                    date = expenseEntity.expenseDate
                )
            }
            // Status mapping: a success gives OdoValidatedNotSynced, and a no-internet error gives
            // OdoNotValidated so the odometer can be checked again at sync time. Any other error
            // leaves the status untouched, but such a record is never saved.
            if (event.isSuccess()) {
                expenseEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            } else if (event.isError()) {
                // A no-internet failure is recognised only by comparing the error text with the
                // message of a new NoInternetException.
                if ((event as RepoError).error == NoInternetException().message){
                    expenseEntity.syncStatus = SyncStatus.OdoNotValidated
                }
            }
            Log.d("ExpenseRepository", expenseEntity.toString())
            // The record is saved in two cases: a successful or skipped check, or a check that
            // could not reach the network.
            if (event.isSuccess() || (event.isError() && (event as RepoError).error == NoInternetException().message)) {
                expenseDAO.insert(expenseEntity)
                // The "EXPENSES" ADD entry tells sendExpenseRecordToServer to send this id later
                // with operation ADD.
                enqueueToSyncQueueUseCase("EXPENSES", SyncOperation.ADD, expenseEntity.expenseId)
                send(
                    RepoSuccess(
                        message = context.getString(R.string.record_created)
                    )
                )
                delay(100)
                close()
            } else {
                // Any other error, such as a rejected odometer value, is passed on to the
                // collector unchanged, and nothing is written.
                send(event)
                delay(100)
                close()
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Works the same way as addRecord up to the save. After that it also adds the new expense id
     * to the given trip, marks the trip as edited and queues it for sync. Its success event
     * carries the record as read back from the database.
     */
    override fun addRecordForTrip(expenseItem: ExpenseItem, tripId: String): Flow<RepoEvent> {
        return channelFlow<RepoEvent> {
            send(RepoLoading)

            val resources = context.getEnglishResources()
            val validationEvent = validateRecord(expenseItem)
            if (validationEvent.isError()) {
                send(validationEvent)
                delay(100)
                close()
                return@channelFlow
            }

            val itemCopy = expenseItem.copy()
            val org = getOrganisationUseCase()
            val user = getUserUseCase()
            itemCopy.orgId = org!!.orgId
            itemCopy.userId = user!!.userId
            itemCopy.currency = org.currency

            // change expense date to seconds from ms.
            itemCopy.expenseDate = itemCopy.expenseDate / 1000

            if (itemCopy.expenseId.isEmpty()) {
                val expenseId = generatePrimaryKeyUseCase.fromVehicleId(itemCopy.vehId)
                itemCopy.expenseId = expenseId
            }

            if (itemCopy.transactionType == null || itemCopy.transactionType!!.isEmpty()) {
                itemCopy.transactionType = resources.getStringArray(R.array.transaction_types)[0]
            }

            val expenseEntity = itemCopy.toExpenseEntity(moshi, org)
            expenseEntity.mAction = 1
            val event: RepoEvent
            if (!expenseItem.odoRequired) {
                event = RepoSuccess()
            } else {
                event = validateOdoUseCase(
                    vehId = expenseEntity.vehId,
                    odoValue = expenseEntity.odo,
                    date = expenseEntity.expenseDate
                )
            }
            if (event.isSuccess()) {
                expenseEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            } else if (event.isError()) {
                if ((event as RepoError).error == NoInternetException().message){
                    expenseEntity.syncStatus = SyncStatus.OdoNotValidated
                }
            }
            Log.d("ExpenseRepository", expenseEntity.toString())
            if (event.isSuccess() || (event.isError() && (event as RepoError).error == NoInternetException().message)) {
                expenseDAO.insert(expenseEntity)
                enqueueToSyncQueueUseCase("EXPENSES", SyncOperation.ADD, expenseEntity.expenseId)
                // The trip is looked up by tripId and its expense id list is extended, so a trip
                // listing [a, b] lists [a, b, c] after adding expense c.
                val trip = tripDAO.getRecord(tripId)
                trip.entity.apply {
                    mAction = 2
                    tripExpenses = this@apply.tripExpenses + expenseEntity.expenseId
                }
                tripDAO.update(trip.entity)
                // The trip change is queued as a "TRIPS" EDIT, so the server also receives the new
                // expense list.
                enqueueToSyncQueueUseCase("TRIPS", SyncOperation.EDIT, tripId)
                send(
                    RepoSuccessWithData(
                        message = context.getString(R.string.record_created),
                        data = getRecord(expenseEntity.expenseId)
                    )
                )
                delay(100)
                close()
            } else {
                send(event)
                delay(100)
                close()
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Differs from addRecord in a few ways. It does not create an id or set the user and currency,
     * and it marks the entity with mAction 2. It passes the record's own id and source to the
     * odometer check, updates the existing row instead of inserting one, and queues an EDIT.
     */
    override fun editRecord(expenseItem: ExpenseItem): Flow<RepoEvent> {
        return channelFlow<RepoEvent> {
            send(RepoLoading)

            val resources = context.getEnglishResources()
            val validationEvent = validateRecord(expenseItem)
            if (validationEvent.isError()) {
                send(validationEvent)
                delay(100)
                close()
                return@channelFlow
            }

            val itemCopy = expenseItem.copy()
            val org = getOrganisationUseCase()
            // The date arrives in milliseconds and is stored in seconds, the same as on add.
            itemCopy.expenseDate = itemCopy.expenseDate / 1000

            if (itemCopy.transactionType == null || itemCopy.transactionType!!.isEmpty()) {
                itemCopy.transactionType = resources.getStringArray(R.array.transaction_types)[0]
            }

            val expenseEntity = itemCopy.toExpenseEntity(moshi, org!!)
            expenseEntity.mAction = 2
            val event: RepoEvent
            if (!expenseItem.odoRequired) {
                event = RepoSuccess()
            } else {
                // Unlike add, the check receives the record id and the source "EXPENSES" together
                // with the vehicle, value and date.
                event = validateOdoUseCase(
                    vehId = expenseEntity.vehId,
                    odoValue = expenseEntity.odo,
                    date = expenseEntity.expenseDate,
                    recordId = expenseEntity.expenseId,
                    recordSource = "EXPENSES"
                )
            }
            Log.d("ExpenseRepository", expenseEntity.toString())
            if (event.isSuccess()) {
                expenseEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            } else if (event.isError()) {
                if ((event as RepoError).error == NoInternetException().message){
                    expenseEntity.syncStatus = SyncStatus.OdoNotValidated
                }
            }
            if (event.isSuccess() || (event.isError() && (event as RepoError).error == NoInternetException().message)) {
                // update writes over the row with the same expenseId, so the item must carry the
                // id of a saved record.
                expenseDAO.update(expenseEntity)
                enqueueToSyncQueueUseCase("EXPENSES", SyncOperation.EDIT, expenseEntity.expenseId)
                send(
                        RepoSuccessWithData(
                            message = context.getString(R.string.record_updated),
                            data = getRecord(expenseEntity.expenseId)
                        )
                )
                delay(100)
                close()
            } else {
                send(event)
                delay(100)
                close()
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Loads one expense by id on the IO dispatcher. As the delete path shows, the item comes back
     * with its date in milliseconds.
     */
    override suspend fun getRecord(expenseId: String): ExpenseItem = coroutineScope {
        withContext(Dispatchers.IO) {
            loadExpenseRecord(expenseId)
        }
    }

    /**
     * Marks an expense as deleted rather than removing its row. The stored record is reloaded,
     * written back with mAction 3 and queued as a DELETE, and any trip that lists it loses that
     * id. No validation runs on this path. The fields written come from the stored record, and
     * only the id is taken from the passed item.
     */
    override fun deleteRecord(expenseItem: ExpenseItem): Flow<RepoEvent> {
        return channelFlow<RepoEvent> {
            send(RepoLoading)
            val org = getOrganisationUseCase()
            val item = getRecord(expenseItem.expenseId)
            // getRecord gives the date in milliseconds; the row keeps seconds, as on add and edit.
            item.expenseDate = item.expenseDate / 1000
            val entity = item.toExpenseEntity(moshi, org!!)
            entity.mAction = 3
            Log.d("ExpenseRepository", entity.toString())
            expenseDAO.update(entity)
            enqueueToSyncQueueUseCase("EXPENSES", SyncOperation.DELETE, entity.expenseId)
            // checkForExpense returns null when no trip lists this expense, and then the trip step
            // is skipped.
            val trip = tripDAO.checkForExpense(expenseId = expenseItem.expenseId)
            if (trip != null) {
                val tEntity = trip.entity.apply {
                    // Removing the id leaves the other entries in place, so [a, b, c] minus b
                    // gives [a, c]. The trip is then queued as a "TRIPS" EDIT.
                    tripExpenses = this.tripExpenses - entity.expenseId
                    mAction = 2
                }
                tripDAO.update(tEntity)
                enqueueToSyncQueueUseCase("TRIPS", SyncOperation.EDIT, tEntity.tripId)
            }
            send(
                RepoSuccessWithData(
                    message = context.getString(R.string.record_deleted),
                    data = getRecord(expenseItem.expenseId)
                )
            )
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    override fun validateRecord(expenseItem: ExpenseItem): RepoEvent {
        // The checks run in order and the first failure is returned. The odometer check applies
        // only when a reading is required and equals zero. compareTo also treats 0.00 as zero,
        // while a null odometer does not trip this check.
        if (expenseItem.odoRequired && expenseItem.odo?.compareTo(BigDecimal.ZERO) == 0) {
            return RepoError(context.getString(R.string.odometer_must_not_be_0))
        }
        // An expense needs at least one task, and expenseBy must be neither null nor empty.
        if (expenseItem.expenseItemTasks.isEmpty()) {
            return RepoError(context.getString(R.string.atleast_one_task_required))
        }
        if (expenseItem.expenseBy.isNullOrEmpty()) {
            return RepoError(context.getString(R.string.expense_by_required))
        }
        return RepoSuccess()
    }

    /**
     * Sends one queued expense change to the server and reports the outcome as a SyncResult.
     * Before a request is built, an odometer-required record that was not validated at save time
     * is checked again for ADD and EDIT operations. A DELETE goes to the generic delete endpoint.
     */
    override suspend fun sendExpenseRecordToServer(
        token: String,
        expenseId: String,
        operation: SyncOperation
    ): SyncResult {
        // result is a mutable holder so that the outcome handlers called below can set the value
        // returned at the end. It starts as a RecordSyncError, which is what gets returned when
        // nothing replaces it.
        val result = kotlin.jvm.internal.Ref.ObjectRef<SyncResult>()
        result.element = RecordSyncError()
        val expenseRecord = expenseDAO.getRecord(expenseId)
        val expenseRequest: ExpenseRequest
        // The check is repeated only when odoRequired is 1 and the status is anything other than
        // OdoValidatedNotSynced, for example OdoNotValidated after a save made offline.
        if (expenseRecord.entity.syncStatus != SyncStatus.OdoValidatedNotSynced && expenseRecord.entity.odoRequired == 1) {
            if (operation == SyncOperation.ADD || operation == SyncOperation.EDIT) {
                val event: RepoEvent
                event = if (operation == SyncOperation.ADD) {
                    validateOdoUseCase(
                        vehId = expenseRecord.entity.vehId,
                        odoValue = expenseRecord.entity.odo,
                        date = expenseRecord.entity.expenseDate
                    )
                } else {
                    validateOdoUseCase(
                        vehId = expenseRecord.entity.vehId,
                        odoValue = expenseRecord.entity.odo,
                        date = expenseRecord.entity.expenseDate,
                        recordId = expenseRecord.entity.expenseId,
                        recordSource = "EXPENSES"
                    )
                }
                // A passing check lets the request be built. A check that fails again for lack of
                // network returns RETRY without calling the server. Any other result marks the row
                // OdoValidationFailed and returns INVALIDATE.
                if (event.isSuccess() && (event as RepoSuccess).message != NoInternetException().message) {
                    expenseRequest = expenseRecord.toExpenseRequest(operation, moshi)
                    // The email comes from the signed-in Firebase user, and the !! throws if there
                    // is no current user or the user has no email.
                    expenseRequest.email = firebaseAuth.currentUser?.email!!
                } else if (event.isError() && (event as RepoError).error == NoInternetException().message) {
                    result.element = RecordSyncError(action = SyncAction.RETRY)
                    return result.element
                } else {
                    // The stored copy gets the new status, so this record no longer matches the
                    // status that skips the check.
                    expenseDAO.update(expenseRecord.entity.copy(syncStatus = SyncStatus.OdoValidationFailed))
                    result.element = RecordSyncError(action = SyncAction.INVALIDATE)
                    return result.element
                }
            } else {
                // DELETE operations skip the odometer check and go straight to building the
                // request.
                expenseRequest = expenseRecord.toExpenseRequest(operation, moshi)
                expenseRequest.email = firebaseAuth.currentUser?.email!!
            }
        } else {
            expenseRequest = expenseRecord.toExpenseRequest(operation, moshi)
            expenseRequest.email = firebaseAuth.currentUser?.email!!
        }
        // ADD and EDIT send the full request. DELETE sends only the table name "EXPENSES", the
        // user's email and the expense id.
        val apiResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendExpenseToServer(
                token,
                expenseRequest
            )
        } else {
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest("EXPENSES", firebaseAuth.currentUser?.email, expenseRequest.expenseId)
            )
        }
        // Each handler receives result and the stored record and fills result.element for its
        // outcome, so whichever handler runs decides the SyncResult returned below.
        apiResult
            .onSuccess {
                applyExpenseSyncResponse(it, operation, expenseRecord, result, apiResult)
            }
            .onError { code, message ->
                handleExpenseSyncFailure(apiResult, code, message.toString(), expenseRecord, result)
            }
            .onException {
                handleExpenseRecordSendError(apiResult, result, expenseRecord, it)
            }


        return result.element
    }

    /**
     * Reads the expense tasks for one vehicle on the IO dispatcher.
     */
    override suspend fun getExpenseTasksForVehicle(vehicleId: String): List<ExpenseTaskItem> =
        coroutineScope {
            withContext(Dispatchers.IO) {
                expenseTasksForVehicle(vehicleId)
            }
        }

    /**
     * Same as the method above, but also passes the search text so the task list can be filtered.
     */
    override suspend fun getExpenseTasksForVehicle(
        vehicleId: String,
        searchQuery: String
    ): List<ExpenseTaskItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            expenseTasksForVehicleSearch(vehicleId, searchQuery)
        }
    }

    /**
     * Creates a new expense task after checking for a duplicate name. A name already used by a
     * task whose vehicle is "All" is always rejected. For a specific vehicle, a name already used
     * for that vehicle is also rejected. With vehId "All", only the "All" check runs. On success
     * the insert is followed by an ADD queue entry.
     */
    override fun addExpenseTask(expenseTaskEntity: ExpenseTaskEntity): Flow<RepoEvent> {
        return channelFlow<RepoEvent> {
            send(RepoLoading)
            val org = getOrganisationUseCase()
            // The copy leaves the caller's entity untouched. A new id, built from the user id,
            // always replaces any id the input had.
            val entity = expenseTaskEntity.copy().apply {
                val expenseTaskId = generatePrimaryKeyUseCase.fromUserId()
                this.expenseTaskId = expenseTaskId
                orgId = org!!.orgId
                mAction = 1
                syncStatus = SyncStatus.OdoValidatedNotSynced
            }
            val taskAll = expenseTaskDAO.expenseTaskForAllVeh(entity.expenseTaskName)
            // For example, if "Oil" exists for "All", adding "Oil" for vehicle V fails, and if
            // "Oil" exists only for V, adding it for V fails too.
            if (taskAll.isNullOrEmpty()) {
                if (entity.vehId != "All") {
                    val list = expenseTaskDAO.expenseTaskForVeh(
                        entity.expenseTaskName,
                        entity.vehId
                    )
                    if (list.isNullOrEmpty()) {
                        expenseTaskDAO.insert(entity)
                    } else {
                        send(RepoError(context.getString(R.string.task_name_already_exists)))
                        delay(100)
                        close()
                        return@channelFlow
                    }
                } else {
                    expenseTaskDAO.insert(entity)
                }
            } else {
                send(RepoError(context.getString(R.string.task_name_already_exists)))
                delay(100)
                close()
                return@channelFlow
            }
            // This line is reached only after an insert, because both duplicate branches return
            // early.
            enqueueToSyncQueueUseCase("EXPENSE_TASKS", SyncOperation.ADD, entity.expenseTaskId)
            send(
                RepoSuccessWithData(
                    message = context.getString(R.string.expense_task_created),
                    data = entity
                )
            )
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Saves changes to an existing task with mAction 2 and queues an EDIT, with no duplicate-name
     * check.
     */
    override fun editExpenseTask(expenseTaskEntity: ExpenseTaskEntity): Flow<RepoEvent> {
        return channelFlow<RepoEvent> {
            send(RepoLoading)
            val org = getOrganisationUseCase()
            // apply changes the passed entity itself, so the caller's object also gets the
            // organisation id, mAction and status.
            val entity = expenseTaskEntity.apply {
                orgId = org!!.orgId
                mAction = 2
                syncStatus = SyncStatus.OdoValidatedNotSynced
            }
            expenseTaskDAO.insert(entity)
            enqueueToSyncQueueUseCase("EXPENSE_TASKS", SyncOperation.EDIT, expenseTaskEntity.expenseTaskId)
            send(
                RepoSuccess(
                    message = context.getString(R.string.task_updated)
                )
            )
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Marks a task as deleted. The stored task is reloaded by id and written back with mAction 3,
     * and the !! throws if the id is not found. Its reminders are then removed and a DELETE is
     * queued.
     */
    override fun deleteExpenseTask(expenseTaskEntity: ExpenseTaskEntity): Flow<RepoEvent> {
        return channelFlow<RepoEvent> {
            send(RepoLoading)
            val entity = expenseTaskDAO.getTask(expenseTaskEntity.expenseTaskId)!!.copy(
                mAction = 3,
                syncStatus = SyncStatus.OdoValidatedNotSynced
            )
            expenseTaskDAO.insert(entity)
            // Reminders tied to the task are deleted from the local database right away, while the
            // task row stays until it is synced.
            reminderDAO.deleteReminderForExpenseTask(expenseTaskEntity.expenseTaskId)
            enqueueToSyncQueueUseCase("EXPENSE_TASKS", SyncOperation.DELETE, expenseTaskEntity.expenseTaskId)
            send(
                RepoSuccess(
                    message = context.getString(R.string.expense_task_deleted)
                )
            )
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends one queued expense-task change, with the same shape as sendExpenseRecordToServer but
     * no odometer check. The task must exist locally, because of the !!. The email here is allowed
     * to be null.
     */
    override suspend fun sendExpenseTaskToServer(
        token: String,
        expenseTaskId: String,
        operation: SyncOperation
    ): SyncResult {
        // This holder works as in the expense send: it defaults to RecordSyncError and is filled
        // by the outcome handlers.
        val result = kotlin.jvm.internal.Ref.ObjectRef<SyncResult>()
        result.element = RecordSyncError()
        val expenseTaskRecord = expenseTaskDAO.getTask(expenseTaskId)!!
        val expenseRequest = expenseTaskRecord.toExpenseTaskRequest(operation)
        expenseRequest.email = firebaseAuth.currentUser?.email
        val apiResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendExpenseTaskToServer(
                token,
                expenseRequest
            )
        } else {
            // A DELETE sends only the "EXPENSE_TASKS" table name, the user's email and the task
            // id.
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest("EXPENSE_TASKS", firebaseAuth.currentUser?.email, expenseRequest.expenseTaskId)
            )
        }
        apiResult
            .onSuccess {
                handleExpenseTaskSendResponse(apiResult, result, expenseTaskRecord, it)
            }
            .onError { code, message ->
                handleExpenseTaskSendStatus(apiResult, result, expenseTaskRecord, code, message.toString())
            }
            .onException {
                handleExpenseTaskSendError(apiResult, result, expenseTaskRecord, it)
            }
        return result.element
    }

    /**
     * Reads one page of the expense list for all vehicles on the IO dispatcher, using limit and
     * offset together with the search text.
     */
    override suspend fun getPage(limit: Int, offset: Int, searchQuery: String): List<ExpenseListItem> =
        coroutineScope {
            withContext(Dispatchers.IO) {
                expenseListPage(limit, offset, searchQuery)
            }
        }

    /**
     * The same paging as above, limited to the given vehicle.
     */
    override suspend fun getPage(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<ExpenseListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            expenseListPageForVehicle(limit, offset, vehicleListItem, searchQuery)
        }
    }

    /**
     * The same paging as above, for the given group.
     */
    override suspend fun getPage(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<ExpenseListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            loadExpensePage(groupListItem, limit, offset, searchQuery)
        }
    }

    /**
     * The receipts' folder, where they are uploaded (s3Folder "expenses"): BaseUrlFlow appends the
     * endpoint path, so a root of "R" gives "R/expenses/".
     */
    override suspend fun getBaseUrl(): Flow<String> = BaseUrlFlow(getRootImageURLUseCase(), this)
}
