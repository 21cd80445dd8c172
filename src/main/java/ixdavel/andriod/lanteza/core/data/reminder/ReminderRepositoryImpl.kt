package ixdavel.andriod.lanteza.core.data.reminder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.util.Calendar

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.reminder.model.toReminderEntity
import ixdavel.andriod.lanteza.core.data.reminder.request.ReminderRequest
import ixdavel.andriod.lanteza.core.data.reminder.request.toReminderRequest
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceListItem
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetLastServiceUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncedRemindersAddedSuccessfully
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncedRemindersDeletedSuccessfully
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncedRemindersSkippedSuccessfully
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncedRemindersUpdatedSuccessfully
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose

/**
 * Keeps service and expense reminders in the local table and queues every change for sync. It also
 * pushes single records or JSON batches to the server and raises local notifications for reminders
 * reached by a new odometer reading.
 */
class ReminderRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    internal val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    internal val getUserUseCase: GetUserUseCase,
    internal val getLastServiceUseCase: GetLastServiceUseCase,
    internal val reminderDAO: ReminderDAO,
    private val vehicleDAO: VehicleDAO,
    internal val expenseDAO: ExpenseDAO,
    internal val serviceTaskDAO: ServiceTaskDAO,
    internal val expenseTaskDAO: ExpenseTaskDAO,
    internal val notificationSettingsRepository: NotificationSettingsRepository,
    private val moshi: Moshi
) : ReminderRepository {

    /**
     * Emits exactly one event: the validation error, or a success message once the reminder is
     * inserted and queued for sync.
     */
    override fun addExpenseReminder(reminder: ReminderExpenseItem): Flow<RepoEvent> = channelFlow {
        val validationRepoEvent = validate(reminder)
        if (validationRepoEvent.isError()) {
            send(validationRepoEvent)
        } else {
            val reminderNew = reminder.copy()
            val organisation = getOrganisationUseCase()
            val user = getUserUseCase()!!
            val expenseTaskListItem = reminderNew.expenseTaskItem!!
            val maxOdo = vehicleDAO.getFromMaxOdo(reminderNew.vehId)
            // The primary key is derived from the vehicle id and set before conversion, so the
            // entity and the sync queue entry share the same reminderId.
            reminderNew.reminderId =
                generatePrimaryKeyUseCase.fromVehicleId(reminderNew.vehId)

            val entity = reminderNew.toReminderEntity(
                lastOdo = expenseTaskListItem.lastExpenseOdo ?: maxOdo.maxOdo,
                organisationEntity = organisation
            )
            entity.userId = user.userId
            // mAction 1 marks an add; edits use 2 and deletes use 3. The sync result on a 200
            // response is chosen from this value.
            entity.mAction = 1
            // Every local add, edit or delete leaves the row as OdoValidatedNotSynced until the
            // queued sync finishes.
            entity.syncStatus = SyncStatus.OdoValidatedNotSynced

            Log.d("ReminderRepository", entity.toString())

            // The row is written before its id is queued, because sending reads it back by
            // reminderId through getRecord.
            reminderDAO.insert(entity)
            enqueueToSyncQueueUseCase("REMINDERS", SyncOperation.ADD, entity.reminderId)
            send(RepoSuccess(context.getString(R.string.remindersSaveReminderSync)))
        }
        // After the single event, the flow pauses for 100 ms and then completes.
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Emits exactly one event: the validation error, or a success message once the reminder is
     * inserted and queued for sync.
     */
    override fun addServiceReminder(reminder: ReminderServiceItem): Flow<RepoEvent> =
        channelFlow {

            val validationRepoEvent = validate(reminder)
            if (validationRepoEvent.isError()) {
                send(validationRepoEvent)
            } else {
                val reminderNew = reminder.copy()
                val organisation = getOrganisationUseCase()
                val serviceTaskListItem = reminderNew.serviceTaskListItem!!
                val user = getUserUseCase()!!
                val maxOdo = vehicleDAO.getFromMaxOdo(reminderNew.vehId)

                reminderNew.reminderId =
                    generatePrimaryKeyUseCase.fromVehicleId(vehicleId = reminderNew.vehId)

                val entity = reminderNew.toReminderEntity(
                    lastOdo = serviceTaskListItem.lastServiceOdo ?: maxOdo.maxOdo,
                    organisationEntity = organisation
                )

                entity.userId = user.userId
                entity.mAction = 1
                entity.syncStatus = SyncStatus.OdoValidatedNotSynced

                Log.d("ReminderRepository", entity.toString())

                reminderDAO.insert(entity)
                enqueueToSyncQueueUseCase("REMINDERS", SyncOperation.ADD, entity.reminderId)
                send(RepoSuccess(context.getString(R.string.remindersSaveReminderSync)))
            }
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)

    /**
     * Emits one success event after the reminder is marked for deletion and a DELETE is queued.
     * Nothing is validated first.
     */
    override fun deleteExpenseReminder(reminder: ReminderExpenseItem): Flow<RepoEvent> =
        channelFlow {
            val organisation = getOrganisationUseCase()
            val expenseTaskListItem = reminder.expenseTaskItem!!
            val maxOdo = vehicleDAO.getFromMaxOdo(reminder.vehId)
            // All reminder fields come from the stored row. Only the fallback odometer for
            // lastExpenseOdo is taken from the argument.
            val reminderNew = getExpenseRecord(reminderId = reminder.reminderId)
            val entity = reminderNew.toReminderEntity(
                lastOdo = expenseTaskListItem.lastExpenseOdo ?: maxOdo.maxOdo,
                organisationEntity = organisation
            )

            // mAction 3 marks the row as deleted but keeps it in the local table. The row is
            // hard-deleted only in deleteRecord, after the server answers 200, 204 or 404.
            entity.mAction = 3
            entity.syncStatus = SyncStatus.OdoValidatedNotSynced

            Log.d("ReminderRepository", entity.toString())

            reminderDAO.update(entity)
            enqueueToSyncQueueUseCase("REMINDERS", SyncOperation.DELETE, entity.reminderId)
            send(RepoSuccess(context.getString(R.string.remindersDeleteSync)))
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)

    override fun deleteServiceReminder(reminder: ReminderServiceItem): Flow<RepoEvent> =
        channelFlow {
            val organisation = getOrganisationUseCase()
            val expenseTaskListItem = reminder.serviceTaskListItem!!
            val maxOdo = vehicleDAO.getFromMaxOdo(reminder.vehId)
            // All reminder fields come from the stored row. Only the fallback odometer for
            // lastServiceOdo is taken from the argument.
            val reminderNew = getServiceRecord(reminderId = reminder.reminderId)
            val entity = reminderNew.toReminderEntity(
                lastOdo = expenseTaskListItem.lastServiceOdo ?: maxOdo.maxOdo,
                organisationEntity = organisation
            )

            entity.mAction = 3
            entity.syncStatus = SyncStatus.OdoValidatedNotSynced

            Log.d("ReminderRepository", entity.toString())

            reminderDAO.update(entity)
            enqueueToSyncQueueUseCase("REMINDERS", SyncOperation.DELETE, entity.reminderId)
            send(RepoSuccess(context.getString(R.string.remindersDeleteSync)))
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)

    /**
     * Emits exactly one event: the validation error, or a success message once the row is updated
     * and an EDIT is queued.
     */
    override fun editExpenseReminder(reminder: ReminderExpenseItem): Flow<RepoEvent> = channelFlow {

        val validationRepoEvent = validate(reminder)
        if (validationRepoEvent.isError()) {
            send(validationRepoEvent)
        } else {
            val reminderNew = reminder.copy()
            val organisation = getOrganisationUseCase()
            val user = getUserUseCase()!!
            val expenseTaskListItem = reminderNew.expenseTaskItem!!
            val maxOdo = vehicleDAO.getFromMaxOdo(reminderNew.vehId)

            val entity = reminderNew.toReminderEntity(
                lastOdo = expenseTaskListItem.lastExpenseOdo ?: maxOdo.maxOdo,
                organisationEntity = organisation
            )

            // The stored creator is kept. The current user is written only when the entity has no
            // userId yet.
            if (entity.userId.isNullOrEmpty()) {
                entity.userId = user.userId
            }
            entity.mAction = 2
            entity.syncStatus = SyncStatus.OdoValidatedNotSynced

            Log.d("ReminderRepository", entity.toString())

            reminderDAO.update(entity)
            enqueueToSyncQueueUseCase("REMINDERS", SyncOperation.EDIT, entity.reminderId)
            send(RepoSuccess(context.getString(R.string.remindersUpdateSync)))
        }
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)


    override fun editServiceReminder(reminder: ReminderServiceItem): Flow<RepoEvent> = channelFlow {

        val validationRepoEvent = validate(reminder)
        if (validationRepoEvent.isError()) {
            send(validationRepoEvent)
        } else {
            val reminderNew = reminder.copy()
            val organisation = getOrganisationUseCase()
            val user = getUserUseCase()!!
            val serviceTaskListItem = reminderNew.serviceTaskListItem!!
            val maxOdo = vehicleDAO.getFromMaxOdo(reminderNew.vehId)

            val entity = reminderNew.toReminderEntity(
                lastOdo = serviceTaskListItem.lastServiceOdo ?: maxOdo.maxOdo,
                organisationEntity = organisation
            )

            if (entity.userId.isNullOrEmpty()) {
                entity.userId = user.userId
            }
            entity.mAction = 2
            entity.syncStatus = SyncStatus.OdoValidatedNotSynced

            Log.d("ReminderRepository", entity.toString())

            reminderDAO.update(entity)
            enqueueToSyncQueueUseCase("REMINDERS", SyncOperation.EDIT, entity.reminderId)
            send(RepoSuccess(context.getString(R.string.remindersUpdateSync)))
        }
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    override suspend fun getDueExpenseReminders(): List<ReminderServiceExpenseVehicleOrganisationRef> =
        coroutineScope {
            withContext(Dispatchers.IO) {
                val organisation = getOrganisationUseCase()

                // Due means due relative to the current time in milliseconds, within the current
                // organisation. The !! throws when no organisation is stored.
                reminderDAO.getDueExpenseReminders(
                    Calendar.getInstance().timeInMillis,
                    organisation!!.orgId
                )
            }
        }

    override suspend fun getDueServiceReminders(): List<ReminderServiceExpenseVehicleOrganisationRef> =
        coroutineScope {
            withContext(Dispatchers.IO) {
                val organisation = getOrganisationUseCase()

                reminderDAO.getDueServiceReminders(
                    Calendar.getInstance().timeInMillis,
                    organisation!!.orgId
                )
            }
        }

    override suspend fun getExpenseRecord(reminderId: String): ReminderExpenseItem =
        coroutineScope {
            withContext(Dispatchers.IO) {

                reminderDAO.getExpenseReminder(reminderId = reminderId).toReminderExpenseItem()
            }
        }

    override suspend fun getPageRenewal(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String
    ): List<ReminderExpenseListItem> = coroutineScope {


        withContext(Dispatchers.IO) {
            val organisation = getOrganisationUseCase()
            val page = when (remindersSort) {
                ReminderSortFilter.OverDueF -> {
                    reminderDAO.getPageExpenseOverdue(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery
                    )
                }

                // DueSoon is given a window of 0 to 30 days and DueLater is given a 30-day mark.
                // Any other filter falls through to the unfiltered page.
                ReminderSortFilter.DueSoonF -> {
                    reminderDAO.getPageExpenseDueSoon(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        daysBegin = 0,
                        daysEnd = 30
                    )
                }

                ReminderSortFilter.DueLaterF -> {
                    reminderDAO.getPageExpenseDueLater(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        days = 30
                    )
                }

                else -> {
                    reminderDAO.getPageExpense(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery
                    )
                }
            }
            page.map { refPage ->
                refPage.toReminderExpenseListItem()
            }
        }
    }

    override suspend fun getPageService(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String
    ): List<ReminderServiceListItem> = coroutineScope {


        withContext(Dispatchers.IO) {
            val organisation = getOrganisationUseCase()
            val page = when (remindersSort) {
                ReminderSortFilter.OverDueF -> {
                    reminderDAO.getPageServiceOverdue(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery
                    )
                }

                ReminderSortFilter.DueSoonF -> {
                    reminderDAO.getPageServiceDueSoon(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        daysBegin = 0,
                        daysEnd = 30
                    )
                }

                ReminderSortFilter.DueLaterF -> {
                    reminderDAO.getPageServiceDueLater(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        days = 30
                    )
                }

                else -> {
                    reminderDAO.getPageService(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery
                    )
                }
            }
            page.map { refPage ->
                refPage.toReminderServiceListItem()
            }
        }
    }

    override suspend fun getServiceRecord(reminderId: String): ReminderServiceItem =
        coroutineScope {
            withContext(Dispatchers.IO) {
                reminderDAO.getServiceReminder(reminderId = reminderId).toReminderServiceItem()
            }

        }

    /**
     * reminderEntities is a JSON array of ReminderEntity. The whole batch goes in one request and
     * the result is classified from the first reminder's mAction.
     */
    override suspend fun sendMultipleRecordToServer(
        token: String,
        reminderEntities: String
    ): SyncResult {

        val type =
            Types.newParameterizedType(List::class.java, ReminderEntity::class.java)
        val jsonAdapter: JsonAdapter<List<ReminderEntity>> = moshi.adapter(type)
        // fromJson returns null only for a JSON null literal. Malformed JSON makes Moshi throw
        // instead of reaching the null check.
        val reminderEntitiesEntity: List<ReminderEntity>? = jsonAdapter.fromJson(reminderEntities)
        if (reminderEntitiesEntity == null) {
            return RecordSyncError()
        }
        val reminderRequest =
            reminderEntitiesEntity.toReminderRequest()

        // The !! throws when no user is signed in or the signed-in user has no email.
        reminderRequest.email = firebaseAuth.currentUser?.email!!

        var syncResult: SyncResult = RecordSyncError()
        val result = syncServiceV2.sendReminderToServer(token, reminderRequest)
        // mAction is read from the first reminder only, and the whole batch is classified by it.
        // The request must hold at least one reminder.
        result.onSuccess { responseBody ->

            val mAction = (reminderRequest.reminders[0] as ReminderRequest.ReminderSingleReq).mAction
            // When the response carries an error body, it is only logged, and syncResult stays the
            // default RecordSyncError with no message.
            if (responseBody.responseData?.errorBody() != null) {
                errorLoggerHelper.logErrorInSync(
                    request = reminderEntitiesEntity,
                    response = responseBody.responseData!!,
                    exceptionType = null,
                    mAction = mAction.toString(),
                    tableName = "REMINDERS"
                )


            } else {
                val code = responseBody.responseCode
                // A 201 counts as added whatever mAction says, and a 200 is resolved by mAction.
                // Any other success code becomes skipped rather than an error. On a 200 with an
                // mAction outside 1 to 3, the default RecordSyncError is returned.
                if (code == HttpURLConnection.HTTP_CREATED) {
                    syncResult = SyncedRemindersAddedSuccessfully()
                } else if (code == HttpURLConnection.HTTP_OK) {
                    when (mAction) {
                        2 -> {
                            syncResult = SyncedRemindersUpdatedSuccessfully()
                        }
                        1 -> {
                            syncResult = SyncedRemindersAddedSuccessfully()
                        }
                        3 -> {
                            syncResult = SyncedRemindersDeletedSuccessfully()
                        }
                    }
                } else {
                    syncResult = SyncedRemindersSkippedSuccessfully()
                }

            }

        }.onError { code, message ->

            syncResult = RecordSyncError(message = message)
            errorLoggerHelper.logException(Throwable(message), tableName = "Reminders")

        }.onException {

            syncResult = RecordSyncError(message = it.message)
            errorLoggerHelper.logException(it, tableName = "Reminders")

        }

        return syncResult

    }

    /**
     * Sends one stored reminder for the given operation. The result is an error unless the server
     * answers 200 or 201 without an error body.
     */
    override suspend fun sendRecordToServer(
        token: String,
        reminderId: String,
        operation: SyncOperation
    ): SyncResult {

        val reminderEntity = reminderDAO.getRecord(reminderId = reminderId)!!
        val reminderRequest = reminderEntity.toReminderRequest(syncOperation = operation)

        // The !! throws when no user is signed in or the signed-in user has no email. This happens
        // before the DELETE branch, so deletes need an email too.
        reminderRequest.email = firebaseAuth.currentUser?.email!!
        var syncResult: SyncResult = RecordSyncError()

        if (operation == SyncOperation.DELETE) {
            // Deletes never go through the reminder endpoint. They return from deleteRecord, which
            // calls the delete endpoint and also removes the local row when that succeeds.
            return deleteRecord(token, reminderRequest, reminderEntity)
        }

        val result = syncServiceV2.sendReminderToServer(token, reminderRequest)
        result.onSuccess { responseBody ->

            val mAction = reminderEntity.entity.mAction

            if (responseBody.responseData?.errorBody() != null) {

                errorLoggerHelper.logErrorInSync(
                    request = reminderEntity,
                    response = responseBody.responseData!!,
                    exceptionType = null,
                    mAction = mAction.toString(),
                    tableName = "REMINDERS"
                )

                syncResult =
                    RecordSyncError(
                        message = "Error from server: ${responseBody.responseData?.errorBody()} " +
                                "Code:${responseBody.responseCode}"
                    )
            } else {
                // Unlike the batch path, a success code other than 200 or 201 is reported as an
                // error here, and an unknown mAction on 200 counts as skipped.
                when (val code = responseBody.responseCode) {
                    HttpURLConnection.HTTP_CREATED -> {
                        syncResult = SyncedRemindersAddedSuccessfully()
                    }

                    HttpURLConnection.HTTP_OK -> {
                        syncResult = when (mAction) {
                            2 -> {
                                SyncedRemindersUpdatedSuccessfully()
                            }

                            1 -> {
                                SyncedRemindersAddedSuccessfully()
                            }

                            3 -> {
                                SyncedRemindersDeletedSuccessfully()
                            }

                            else -> {
                                SyncedRemindersSkippedSuccessfully()
                            }
                        }
                    }

                    else -> {
                        syncResult =
                            RecordSyncError(message = "Error from server: Code:$code")
                    }
                }
            }

        }.onError { code, message ->

            errorLoggerHelper.logErrorInSync(
                request = reminderEntity,
                response = message,
                exceptionType = null,
                mAction = reminderEntity.entity.mAction.toString(),
                tableName = "REMINDERS"
            )

            syncResult =
                RecordSyncError(
                    message = "Error from server: $code $message"
                )

        }.onException {
            errorLoggerHelper.logErrorInSync(
                request = reminderEntity,
                response = it.message,
                exceptionType = it,
                mAction = reminderEntity.entity.mAction.toString(),
                tableName = "REMINDERS"
            )
            syncResult = RecordSyncError(
                message = "Error from server: ${it.message}"
            )
        }

        return syncResult
    }

    /**
     * Removes the reminder on the server, and then locally when the server answers 200, 204 or
     * 404. Any other outcome leaves the local row untouched.
     */
    private suspend fun deleteRecord(
        token: String,
        reminderRequest: ReminderRequest,
        reminderEntity: ReminderServiceExpenseVehicleOrganisationRef
    ): SyncResult {
        var syncResult: SyncResult = RecordSyncError()

        // Type 0 selects the service table and any other type selects the expense table. The type
        // and id come from the single reminder built from reminderEntity.
        val deleteRequest = DeleteRequest(
            table =
            if ((reminderRequest.reminders[0] as ReminderRequest.ReminderSingleReq).type == 0) {
                "REMINDERS_SERVICE"
            } else {
                "REMINDERS_EXPENSE"
            },
            email = firebaseAuth.currentUser?.email,
            id = (reminderRequest.reminders[0] as ReminderRequest.ReminderSingleReq).reminderId
        )
        val result = syncServiceV2.deleteRecordFromServer(token, deleteRequest)
        result.onSuccess { responseBody ->

            if (responseBody.responseData?.errorBody() != null) {

                // Deletes are always logged with mAction "5", whatever mAction the row holds.
                errorLoggerHelper.logErrorInSync(
                    request = reminderEntity,
                    response = responseBody.responseData?.errorBody().toString(),
                    exceptionType = null,
                    mAction = "5",
                    tableName = "REMINDERS"
                )

                syncResult =
                    RecordSyncError(
                        message = "Error from server: ${responseBody.responseData?.errorBody()} " +
                                "Code:${responseBody.responseCode}"
                    )

            } else {
                when (responseBody.responseCode) {

                    // Both 200 and 204 count as a successful delete. Only on these codes is the
                    // local row hard-deleted; any other code leaves it in place with its stored
                    // mAction.
                    HttpURLConnection.HTTP_OK, 204 -> {
                        syncResult = SyncedRemindersDeletedSuccessfully()
                        reminderDAO.hardDelete(reminderId = reminderEntity.entity.reminderId)
                    }

                    else -> {
                        syncResult =
                            RecordSyncError(message = "Error from server: Code:${responseBody.responseCode}")
                    }
                }
            }

        }.onError { code, message ->

            errorLoggerHelper.logErrorInSync(
                request = reminderEntity,
                response = message,
                exceptionType =
                if (code == 404) {
                    // A 404 is logged without an exception type, while every other error code is
                    // logged as an IOException.
                    null
                } else {
                    IOException(message)
                },
                mAction = "5",
                tableName = "REMINDERS"
            )
            // The record is already gone on the server, so it is removed locally as well
            if (code == 404) {
                syncResult = SyncedRemindersSkippedSuccessfully()
                reminderDAO.hardDelete(reminderId = reminderEntity.entity.reminderId)
            } else {
                syncResult = RecordSyncError(
                    message = "Error from server: $code $message"
                )
            }

        }.onException {

            errorLoggerHelper.logErrorInSync(
                request = reminderEntity,
                response = it.message,
                exceptionType = it,
                mAction = "5",
                tableName = "REMINDERS"
            )
            syncResult = RecordSyncError(
                message = "Error from server: ${it.message}"
            )

        }

        return syncResult
    }

    override suspend fun showOdoExpenseReminder(
        recordOdo: BigDecimal,
        recordDate: Long,
        recordVehId: String
    ) = coroutineScope {
        withContext(Dispatchers.IO) {

            val organisation = getOrganisationUseCase()

            // Reminders are matched against the date and odometer of the record just saved, not
            // the current time, for that vehicle in the current organisation.
            val listOfReminders = reminderDAO.getActiveOdoExpenseReminders(
                currentDate = recordDate,
                currentOdo = recordOdo,
                vehId = recordVehId,
                orgId = organisation!!.orgId
            )

            // A notification is posted only when at least one reminder is active and the
            // notification setting is on. The setting is read only when the list is non-empty.
            // With 3 reminders, the count "3" sits between the two string resources.
            if (listOfReminders.isNotEmpty()) {
                val checkNotificationStatus = async(Dispatchers.Default) {

                    notificationSettingsRepository.checkNotificationStatus()

                }
                if (checkNotificationStatus.await()) {
                    showNotification(
                        title = context.getString(R.string.activeRemindersNotification),
                        description = context.getString(R.string.expenseReminderDue) +
                                listOfReminders.size.toString() +
                                context.getString(R.string.activeExpenseReminders)
                    )
                }
            }


        }

    }

    override suspend fun showOdoServiceReminder(
        recordOdo: BigDecimal,
        recordDate: Long,
        recordVehId: String
    ) = coroutineScope {
        withContext(Dispatchers.IO) {

            val organisation = getOrganisationUseCase()

            val listOfReminders = reminderDAO.getActiveOdoServiceReminders(
                currentDate = recordDate,
                currentOdo = recordOdo,
                vehId = recordVehId,
                orgId = organisation!!.orgId
            )
            // Same rule as for expenses: the list must be non-empty and the notification setting
            // on. The count is placed between the two service strings.
            if (listOfReminders.isNotEmpty()) {
                val checkNotificationStatus = async(Dispatchers.Default) {

                    notificationSettingsRepository.checkNotificationStatus()
                }
                if (checkNotificationStatus.await()) {
                    showNotification(
                        title = context.getString(R.string.activeRemindersNotification),
                        description = context.getString(R.string.serviceReminderDue) +
                                listOfReminders.size.toString() +
                                context.getString(R.string.activeServiceReminders)
                    )
                }
            }

        }
    }

    /**
     * Same paging and filter windows as the organisation-wide overload, limited to one vehicle.
     */
    override suspend fun getPageRenewal(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<ReminderExpenseListItem> = coroutineScope {


        withContext(Dispatchers.IO) {
            val organisation = getOrganisationUseCase()

            val page = when (remindersSort) {

                ReminderSortFilter.OverDueF -> {
                    reminderDAO.getPageExpenseOverdue(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        vehId = vehicleListItem.vehicleId

                    )
                }

                ReminderSortFilter.DueSoonF -> {
                    reminderDAO.getPageExpenseDueSoon(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        daysBegin = 0,
                        daysEnd = 30,
                        vehId = vehicleListItem.vehicleId
                    )
                }

                ReminderSortFilter.DueLaterF -> {
                    reminderDAO.getPageExpenseDueLater(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        days = 30,
                        vehId = vehicleListItem.vehicleId
                    )
                }

                else -> {
                    reminderDAO.getPageExpense(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        vehId = vehicleListItem.vehicleId
                    )
                }
            }
            page.map { refPage ->
                refPage.toReminderExpenseListItem()
            }
        }
    }

    override suspend fun getPageService(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<ReminderServiceListItem> = coroutineScope {


        withContext(Dispatchers.IO) {
            val organisation = getOrganisationUseCase()
            val page = when (remindersSort) {

                ReminderSortFilter.OverDueF -> {
                    reminderDAO.getPageServiceOverdue(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        vehId = vehicleListItem.vehicleId
                    )
                }

                ReminderSortFilter.DueSoonF -> {
                    reminderDAO.getPageServiceDueSoon(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        daysBegin = 0,
                        daysEnd = 30,
                        vehId = vehicleListItem.vehicleId
                    )
                }

                ReminderSortFilter.DueLaterF -> {
                    reminderDAO.getPageServiceDueLater(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        days = 30,
                        vehId = vehicleListItem.vehicleId
                    )
                }

                else -> {
                    reminderDAO.getPageService(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        vehId = vehicleListItem.vehicleId
                    )
                }
            }
            page.map { refPage ->
                refPage.toReminderServiceListItem()
            }
        }
    }

    /**
     * Same paging and filter windows, limited to the live vehicles of the group and its subgroups.
     */
    override suspend fun getPageRenewal(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<ReminderExpenseListItem> = coroutineScope {


        withContext(Dispatchers.IO) {
            val organisation = getOrganisationUseCase()

            // searchQuery filters both the vehicles in the group and the reminder page itself.
            val groupVehicleList = getVehiclesInGroupAndSubGroupsUseCase(
                groupId = groupListItem.groupId,
                searchQuery = searchQuery
            )

            // Deleted vehicles are excluded. A group with no live vehicles yields an empty id list
            // for the query.
            val vehicleIds =
                groupVehicleList.vehicles.filter { vehicle -> !vehicle.isDeleted }
                    .map { vehicle -> vehicle.vehicleId }


            val page = when (remindersSort) {


                ReminderSortFilter.OverDueF -> {
                    reminderDAO.getPageExpenseOverdue(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        vehizes = vehicleIds
                    )
                }

                ReminderSortFilter.DueSoonF -> {
                    reminderDAO.getPageExpenseDueSoon(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        daysBegin = 0,
                        daysEnd = 30,
                        vehizes = vehicleIds
                    )
                }

                ReminderSortFilter.DueLaterF -> {
                    reminderDAO.getPageExpenseDueLater(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        days = 30,
                        vehizes = vehicleIds
                    )
                }

                else -> {
                    reminderDAO.getPageExpense(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        vehizes = vehicleIds
                    )
                }
            }
            page.map { refPage ->
                refPage.toReminderExpenseListItem()
            }
        }
    }

    override suspend fun getPageService(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<ReminderServiceListItem> = coroutineScope {


        withContext(Dispatchers.IO) {
            val organisation = getOrganisationUseCase()

            val groupVehicleList = getVehiclesInGroupAndSubGroupsUseCase(
                groupId = groupListItem.groupId,
                searchQuery = searchQuery
            )
            // Deleted vehicles are excluded. A group with no live vehicles yields an empty id list
            // for the query.
            val vehicleIds =
                groupVehicleList.vehicles.filter { vehicle -> !vehicle.isDeleted }
                    .map { vehicle -> vehicle.vehicleId }
            val page = when (remindersSort) {

                ReminderSortFilter.OverDueF -> {
                    reminderDAO.getPageServiceOverdue(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        vehizes = vehicleIds
                    )
                }

                ReminderSortFilter.DueSoonF -> {
                    reminderDAO.getPageServiceDueSoon(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        daysBegin = 0,
                        daysEnd = 30,
                        vehizes = vehicleIds
                    )
                }

                ReminderSortFilter.DueLaterF -> {
                    reminderDAO.getPageServiceDueLater(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        days = 30,
                        vehizes = vehicleIds
                    )
                }

                else -> {
                    reminderDAO.getPageService(
                        orgId = organisation!!.orgId,
                        limit = limit,
                        offset = offset,
                        searchString = searchQuery,
                        vehizes = vehicleIds
                    )
                }
            }
            page.map { refPage ->
                refPage.toReminderServiceListItem()
            }
        }
    }


    /**
     * Posts a notification that opens MainActivityCompose when tapped.
     */
    internal fun showNotification(title: String, description: String) {

        val pendingIntent: PendingIntent
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there. Older versions get update-current and one-shot instead.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT
        }

        // The same random value serves as both the PendingIntent request code and the notification
        // id. Each call therefore posts its own notification instead of replacing the previous
        // one, unless two values collide.
        val reqCode = Random.nextInt() + 1
        // On Android 8 and later, a notification on a channel id that was never registered is not
        // shown, so this id must match a registered channel.
        val builder = NotificationCompat.Builder(context, "SF_REMINDER_CHANNEL_ID")

        val intent = Intent(context, MainActivityCompose::class.java)

        pendingIntent = PendingIntent.getActivity(context, reqCode, intent, pendingFlags)

        with(builder) {
            setSmallIcon(R.drawable.ic_lanteza_logo_trimmed)
            setContentIntent(pendingIntent)
            // The notification is dismissed when the user taps it to open MainActivityCompose.
            setAutoCancel(true)
            setContentTitle(title)
            setContentText(description)
            setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_lanteza_logo_trimmed
                )
            )
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager).notify(reqCode, builder.build())
    }

    /**
     * Checks the rules in order and returns a RepoError for the first one that fails, otherwise
     * RepoSuccess. A service task id is required, and at least one of a due odometer or due days
     * must be set.
     */
    @Throws
    private fun validate(reminder: ReminderServiceItem): RepoEvent {

        if (reminder.serviceTaskId == null) {

            return RepoError(error = context.getString(R.string.errAddServiceTaskId))

        } else if (
            reminder.dueOdo == null ||
            reminder.dueOdo == BigDecimal("0.00")
        ) {
            // Neither an odometer target nor a day count is given, so the reminder could never
            // fall due.
            if ((reminder.dueDays == null || reminder.dueDays == 0)) {
                return RepoError(error = context.getString(R.string.errOdoDays))
            }
        }
        // A due odometer counts as set only when it is non-null and not equal to
        // BigDecimal("0.00"). BigDecimal equality also compares scale, so a zero written as "0" or
        // "0.0" counts as set here and goes through the range checks below.
        if (reminder.dueOdo != null && reminder.dueOdo != BigDecimal("0.00")) {
            // The due odometer may not exceed firstReminder.reminderOdo. firstReminder must be
            // non-null whenever dueOdo is set, or the !! throws.
            if (reminder.dueOdo!! > reminder.firstReminder!!.reminderOdo) {
                return RepoError(error = context.getString(R.string.errOdoVehicleMinimum))
            }
        }

        if (reminder.odoThreshold != null && reminder.odoThreshold != BigDecimal("0.00")) {
            // odoThreshold must be strictly below dueOdo. With dueOdo 5000, a threshold of 4500
            // passes and 5000 is rejected.
            if (reminder.odoThreshold!! >= reminder.dueOdo) {
                return RepoError(error = context.getString(R.string.errOdoThresholdVsDueOdo))
            }
        }

        // notifyDays may equal days but not exceed it: 7 against 7 passes, 8 against 7 is
        // rejected.
        if (reminder.notifyDays > reminder.days) {
            return RepoError(error = context.getString(R.string.errorNotifyDays))
        }

        val reminderEntity =
            reminderDAO.checkIfServiceReminderExists(
                vehId = reminder.vehId,
                serviceTaskId = reminder.serviceTaskId!!
            )
        // A stored match blocks saving only when it is a different reminder for the same vehicle
        // and service task. Editing a reminder therefore never collides with its own row.
        if (reminderEntity != null) {
            if (reminderEntity.entity.reminderId != reminder.reminderId) {
                if (reminderEntity.entity.serviceTaskId == reminder.serviceTaskId) {
                    if (reminderEntity.entity.vehId == reminder.vehId) {
                        return RepoError(error = context.getString(R.string.errAddReminderTaskExists))
                    }
                }
            }
        }

        return RepoSuccess()
    }

    /**
     * Same rules as the service overload, applied to the expense task id and the expense error
     * messages.
     */
    @Throws
    private fun validate(reminder: ReminderExpenseItem): RepoEvent {
        if (reminder.expenseTaskId == null) {
            return RepoError(error = context.getString(R.string.errAddExpenseTaskId))
        } else if (
            reminder.dueOdo == null ||
            reminder.dueOdo == BigDecimal("0.00")
        ) {
            if ((reminder.dueDays == null || reminder.dueDays == 0)) {
                return RepoError(error = context.getString(R.string.errAddOdoDays))
            }
        }
        // Same scale-sensitive zero test as for service reminders: only an exact 0.00 counts as
        // unset.
        if (reminder.dueOdo != null && reminder.dueOdo != BigDecimal("0.00")) {
            if (reminder.dueOdo!! > reminder.firstReminder!!.reminderOdo) {
                return RepoError(error = context.getString(R.string.errExpenseOdoVehicleMinimum))
            }
        }

        if (reminder.odoThreshold != null && reminder.odoThreshold != BigDecimal("0.00")) {
            if (reminder.odoThreshold!! >= reminder.dueOdo) {
                return RepoError(error = context.getString(R.string.errOdoThresholdVsDueOdo))
            }
        }

        if (reminder.notifyDays > reminder.days) {
            return RepoError(error = context.getString(R.string.errorNotifyDays))
        }

        val reminderEntity =
            reminderDAO.checkIfExpenseReminderExists(
                vehId = reminder.vehId,
                expenseTaskId = reminder.expenseTaskId!!
            )
        // A different reminder on the same vehicle and expense task blocks saving, while the
        // reminder's own row does not.
        if (reminderEntity != null) {
            if (reminderEntity.entity.reminderId != reminder.reminderId) {
                if (reminderEntity.entity.expenseTaskId == reminder.expenseTaskId) {
                    if (reminderEntity.entity.vehId == reminder.vehId) {
                        return RepoError(error = context.getString(R.string.errAddReminderTaskExists))
                    }
                }
            }
        }

        return RepoSuccess()
    }

}
