/*
 * Validates, stores and syncs vehicle service and expense reminders. The add, edit and delete
 * methods run as channelFlows on the IO dispatcher: add and edit validate first, and then each
 * builds a ReminderEntity, writes it through reminderDAO with mAction 1, 2 or 3 and
 * SyncStatus.OdoValidatedNotSynced, queues a REMINDERS job with the matching SyncOperation, emits
 * one RepoEvent and closes. When a queued job runs, sendRecordToServer or
 * sendMultipleRecordToServer pushes stored rows through syncServiceV2 and routes deletes to
 * deleteRecord. Each of these collects its outcome in a Ref that starts as RecordSyncError. Reads,
 * paging and odometer alerts are handed to helpers on the IO dispatcher, and showNotification
 * posts a notification that opens the main screen when tapped.
 */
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

import kotlin.jvm.internal.Ref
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
 * Dependencies marked internal are visible inside the module, so helpers that receive this
 * instance, such as RenewalPageFetch, pageServiceFetch and serviceRecordBuild, can use them. Those
 * marked private are used only in this class.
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
     * On a failed validation only the RepoError is sent and nothing is written. Otherwise the
     * caller's item is copied, the copy gets a new id, and the copy becomes an inserted row plus
     * an ADD sync job. The !! on the user, the organisation, the expense task item and, when it is
     * needed, the max-odometer row throws if any of them is missing.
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
            // The key is generated from the vehicle id before the entity is built, so the inserted
            // row and the queued job carry the same reminderId.
            reminderNew.reminderId =
                generatePrimaryKeyUseCase.fromVehicleId(reminderNew.vehId)

            // lastOdo prefers the task's last expense odometer and falls back to the vehicle's
            // maximum. For example, lastExpenseOdo 12000 gives 12000; null with a vehicle maximum
            // of 15000 gives 15000.
            val entity = reminderNew.toReminderEntity(
                lastOdo = expenseTaskListItem.lastExpenseOdo ?: maxOdo!!.maxOdo,
                organisationEntity = organisation!!
            )
            entity.userId = user.userId
            // mAction 1 marks an add. The edit methods set 2 and the delete methods set 3, each
            // matching the SyncOperation it queues.
            entity.mAction = 1
            entity.syncStatus = SyncStatus.OdoValidatedNotSynced

            Log.d("ReminderRepository", entity.toString())

            // The row must exist before the job is queued, because sendRecordToServer loads it by
            // reminderId with !! when the job runs.
            reminderDAO.insert(entity)
            enqueueToSyncQueueUseCase("REMINDERS", SyncOperation.ADD, entity.reminderId)
            send(RepoSuccess(context.getString(R.string.remindersSaveReminderSync)))
        }
        // The flow pauses 100 ms after the error or success event and then close() ends it for the
        // collector.
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * This follows addExpenseReminder step for step, but uses the service task item and its
     * lastServiceOdo.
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
                    generatePrimaryKeyUseCase.fromVehicleId(vehicleID = reminderNew.vehId)

                val entity = reminderNew.toReminderEntity(
                    lastOdo = serviceTaskListItem.lastServiceOdo ?: maxOdo!!.maxOdo,
                    organisationEntity = organisation!!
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
     * Deletion is skipped by validation and is soft. The stored record is reloaded through
     * getExpenseRecord and written back with mAction 3, but lastOdo still comes from the caller's
     * task item. The server copy is removed later, when the DELETE job reaches deleteRecord.
     */
    override fun deleteExpenseReminder(reminder: ReminderExpenseItem): Flow<RepoEvent> =
        channelFlow {
            val organisation = getOrganisationUseCase()
            val expenseTaskListItem = reminder.expenseTaskItem!!
            val maxOdo = vehicleDAO.getFromMaxOdo(reminder.vehId)
            val reminderNew = getExpenseRecord(reminderId = reminder.reminderId)
            val entity = reminderNew.toReminderEntity(
                lastOdo = expenseTaskListItem.lastExpenseOdo ?: maxOdo!!.maxOdo,
                organisationEntity = organisation!!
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

    override fun deleteServiceReminder(reminder: ReminderServiceItem): Flow<RepoEvent> =
        channelFlow {
            val organisation = getOrganisationUseCase()
            // Despite the variable's name, this holds the service task item, and its
            // lastServiceOdo feeds lastOdo.
            val expenseTaskListItem = reminder.serviceTaskListItem!!
            val maxOdo = vehicleDAO.getFromMaxOdo(reminder.vehId)
            val reminderNew = getServiceRecord(reminderId = reminder.reminderId)
            val entity = reminderNew.toReminderEntity(
                lastOdo = expenseTaskListItem.lastServiceOdo ?: maxOdo!!.maxOdo,
                organisationEntity = organisation!!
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
     * An edit keeps the caller's reminderId, so no new key is generated, and it updates the row in
     * place.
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
                lastOdo = expenseTaskListItem.lastExpenseOdo ?: maxOdo!!.maxOdo,
                organisationEntity = organisation!!
            )

            // A stored author is kept. Only a null or empty userId, for example "", is replaced by
            // the current user's id.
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


    /**
     * This mirrors editExpenseReminder for service reminders: validate, keep the id, fill an empty
     * userId, update the row and queue an EDIT job.
     */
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
                lastOdo = serviceTaskListItem.lastServiceOdo ?: maxOdo!!.maxOdo,
                organisationEntity = organisation!!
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

    /**
     * The query helper receives the IO scope; the result list is returned unchanged.
     */
    override suspend fun getDueExpenseReminders(): List<ReminderServiceExpenseVehicleOrganisationRef> =
        coroutineScope {
            withContext(Dispatchers.IO) {
                getDueExpenseRemindersQuery(this)
            }
        }

    override suspend fun getDueServiceReminders(): List<ReminderServiceExpenseVehicleOrganisationRef> =
        coroutineScope {
            withContext(Dispatchers.IO) {
                getDueServiceRemindersQuery(this)
            }
        }

    /**
     * deleteExpenseReminder uses this to rebuild the stored record before marking it deleted.
     */
    override suspend fun getExpenseRecord(reminderId: String): ReminderExpenseItem =
        coroutineScope {
            withContext(Dispatchers.IO) {

                getExpenseRecordItem(this, reminderId)
            }
        }

    /**
     * This overload covers all vehicles. The overloads below narrow the page to one vehicle or to
     * a group. Each passes limit, offset, sort and search through unchanged to its helper and runs
     * it on the IO dispatcher.
     */
    override suspend fun getPageRenewal(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String
    ): List<ReminderExpenseListItem> = coroutineScope {


        withContext(Dispatchers.IO) {
            RenewalPageFetch(remindersSort, this@ReminderRepositoryImpl, limit, offset, searchQuery)()
        }
    }

    override suspend fun getPageService(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String
    ): List<ReminderServiceListItem> = coroutineScope {


        withContext(Dispatchers.IO) {
            ServicePageFetch(remindersSort, this@ReminderRepositoryImpl, limit, offset, searchQuery)()
        }
    }

    override suspend fun getServiceRecord(reminderId: String): ReminderServiceItem =
        coroutineScope {
            withContext(Dispatchers.IO) {
                serviceRecordBuild(this@ReminderRepositoryImpl, reminderId)
            }

        }

    /**
     * reminderEntities is a JSON array of ReminderEntity. The whole batch goes in one request and
     * the result follows the response's success flag.
     */
    override suspend fun sendMultipleRecordToServer(
        token: String,
        reminderEntities: String
    ): SyncResult {

        // Moshi needs an explicit parameterized type, because List<ReminderEntity> loses its
        // element type at runtime.
        val type =
            Types.newParameterizedType(List::class.java, ReminderEntity::class.java)
        val jsonAdapter: JsonAdapter<List<ReminderEntity>> = moshi.adapter(type)
        val reminderEntitiesEntity: List<ReminderEntity>? = jsonAdapter.fromJson(reminderEntities)
        // A JSON literal null parses to null and ends with RecordSyncError without any request
        // being made; malformed JSON throws from fromJson instead.
        if (reminderEntitiesEntity == null) {
            return RecordSyncError()
        }
        val reminderRequest =
            reminderEntitiesEntity.toReminderRequest()

        // The request needs the signed-in user's email. The !! throws when there is no current
        // user or the user has no email.
        reminderRequest.email = firebaseAuth.currentUser?.email!!

        // The holder is passed to every handler so that each can replace element. A run that no
        // handler updates still reports RecordSyncError.
        val syncResult = Ref.ObjectRef<SyncResult>()
        syncResult.element = RecordSyncError()
        val result = syncServiceV2.sendReminderToServer(token, reminderRequest)
        // The response body, the status code with its message, or the thrown exception goes to the
        // matching handler, together with the raw result and the holder.
        result.onSuccess { responseBody ->
            syncMultipleRecordResult(this, syncResult, result, responseBody)
        }.onError { code, message ->
            handleMultipleStatusFailure(code, message.toString(), result, syncResult)
        }.onException {
            handleMultipleNetworkFailure(it, result, syncResult)
        }

        return syncResult.element

    }

    /**
     * Sends one stored reminder for the given operation. The result is an error unless the server
     * answers with success 1.
     */
    override suspend fun sendRecordToServer(
        token: String,
        reminderId: String,
        operation: SyncOperation
    ): SyncResult {

        // The row must exist; the !! throws for an unknown reminderId.
        val reminderEntity = reminderDAO.getRecord(reminderId = reminderId)!!
        val reminderRequest = reminderEntity.toReminderRequest(syncOperation = operation)

        reminderRequest.email = firebaseAuth.currentUser?.email!!
        val syncResult = Ref.ObjectRef<SyncResult>()
        syncResult.element = RecordSyncError()

        // The request is built before this branch because deleteRecord reads the reminder type and
        // id from it.
        if (operation == SyncOperation.DELETE) {
            // Deletes never go through the reminder endpoint. They return from deleteRecord, which
            // calls the delete endpoint.
            return deleteRecord(token, reminderRequest, reminderEntity)
        }

        // An ADD or EDIT is sent to the reminder endpoint, and the handlers also receive the
        // entity so they can act on the local row.
        val result = syncServiceV2.sendReminderToServer(token, reminderRequest)
        result.onSuccess { responseBody ->
            handleRecordSyncResponse(responseBody, reminderEntity, result, syncResult)
        }.onError { code, message ->
            handleRecordStatusFailure(code, message.toString(), result, syncResult, reminderEntity)
        }.onException {
            handleRecordNetworkFailure(it, result, syncResult, reminderEntity)
        }

        return syncResult.element
    }

    /**
     * Removes the reminder on the server. The local row is stored again as OdoValidated on
     * success, or as SyncFailed on a failure other than a missing connection or a 403.
     */
    private suspend fun deleteRecord(
        token: String,
        reminderRequest: ReminderRequest,
        reminderEntity: ReminderServiceExpenseVehicleOrganisationRef
    ): SyncResult {
        // The holder starts as an error here as well, so a response that no handler updates counts
        // as a failure.
        val syncResult = Ref.ObjectRef<SyncResult>()
        syncResult.element = RecordSyncError()

        // The request holds one reminder, so index 0 is the reminder being deleted. Type 0 maps to
        // REMINDERS_SERVICE and any other value, for example 1, maps to REMINDERS_EXPENSE. Unlike
        // the send paths, the email is passed here even when it is null.
        val deleteRequest = DeleteRequest(
            if (reminderRequest.reminders[0].type == 0) {
                "REMINDERS_SERVICE"
            } else {
                "REMINDERS_EXPENSE"
            },
            firebaseAuth.currentUser?.email,
            reminderRequest.reminders[0].reminderId
        )
        // The delete endpoint's outcome goes to its own handlers, which receive the stored entity
        // for the local write-back.
        val result = syncServiceV2.deleteRecordFromServer(token, deleteRequest)
        result.onSuccess { responseBody ->
            deleteRecordOnSyncResponse(responseBody, syncResult, reminderEntity, result)
        }.onError { code, message ->
            onSyncFailure(code, message.toString(), result, syncResult, reminderEntity)
        }.onException {
            onSyncException(it, result, syncResult, reminderEntity)
        }

        return syncResult.element
    }

    /**
     * The odometer, date and vehicle are forwarded in the order the helper expects (vehicle, date,
     * odometer), and the work runs on the IO dispatcher.
     */
    override suspend fun showOdoExpenseReminder(
        recordOdo: BigDecimal,
        recordDate: Long,
        recordVehId: String
    ) = coroutineScope {
        withContext(Dispatchers.IO) {
            showOdoExpenseReminderAlerts(recordVehId, recordDate, recordOdo)
        }

    }

    /**
     * This is the service counterpart of showOdoExpenseReminder, with the same argument order
     * passed to its helper.
     */
    override suspend fun showOdoServiceReminder(
        recordOdo: BigDecimal,
        recordDate: Long,
        recordVehId: String
    ) = coroutineScope {
        withContext(Dispatchers.IO) {
            showOdoServiceReminderAlerts(recordVehId, recordDate, recordOdo)
        }
    }

    override suspend fun getPageRenewal(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<ReminderExpenseListItem> = coroutineScope {


        withContext(Dispatchers.IO) {
            // The vehicle filter is passed last, after the paging arguments.
            RenewalPageFetchVehicle(remindersSort, this@ReminderRepositoryImpl, limit, offset, searchQuery, vehicleListItem)()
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
            // This overload calls a plain helper function rather than constructing and invoking a
            // fetch object.
            pageServiceFetch(this@ReminderRepositoryImpl, remindersSort, limit, offset, searchQuery, vehicleListItem)
        }
    }

    override suspend fun getPageRenewal(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<ReminderExpenseListItem> = coroutineScope {


        withContext(Dispatchers.IO) {
            // The group filter comes first here, before sort and paging.
            RenewalPageQueryGroup(this@ReminderRepositoryImpl, groupListItem, remindersSort, limit, offset, searchQuery)()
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
            groupPageServiceFetch(this@ReminderRepositoryImpl, groupListItem, remindersSort, limit, offset, searchQuery)
        }
    }


    /**
     * The notification opens MainActivityCompose when tapped and removes itself because of
     * setAutoCancel.
     */
    internal fun showNotification(title: String, description: String) {

        val pendingIntent: PendingIntent
        // From Android 12 (API 31), PendingIntents must declare mutability, so only FLAG_IMMUTABLE
        // is used there. Older versions get FLAG_UPDATE_CURRENT with FLAG_ONE_SHOT.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT
        }

        // One random value serves as both the PendingIntent request code and the notification id,
        // so each call normally posts a separate notification. Any Int is possible; nextInt() of
        // -1 gives 0, and Int.MAX_VALUE wraps to Int.MIN_VALUE.
        val reqCode = Random.nextInt() + 1
        // On Android 8 and later, the notification only appears if a channel with this id exists.
        val builder = NotificationCompat.Builder(context, "SF_REMINDER_CHANNEL_ID")

        val intent = Intent(context, MainActivityCompose::class.java)

        pendingIntent = PendingIntent.getActivity(context, reqCode, intent, pendingFlags)

        with(builder) {
            setSmallIcon(R.drawable.ic_lanteza_logo_trimmed)
            setContentIntent(pendingIntent)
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

    @Throws
    private fun validate(reminder: ReminderServiceItem): RepoEvent {

        if (reminder.serviceTaskId == null) {

            return RepoError(error = context.getString(R.string.errAddServiceTaskId))

        } else if (
            reminder.dueOdo == null ||
            reminder.dueOdo?.signum() == 0
        ) {
            // A reminder needs a due odometer or due days. For example, dueOdo 0.00 with dueDays
            // null or 0 fails, while dueOdo 0 with dueDays 30 passes.
            if ((reminder.dueDays == null || reminder.dueDays == 0)) {
                return RepoError(error = context.getString(R.string.errOdoDays))
            }
        }
        // A due odometer counts as set only when it is non-null and not zero, at any scale.
        if (reminder.dueOdo != null && reminder.dueOdo!!.signum() != 0) {
            // A set due odometer may not exceed the first reminder's odometer. For example, dueOdo
            // 5000 against a reminderOdo of 3000 fails. The !! throws when firstReminder is null.
            if (reminder.dueOdo!! > reminder.firstReminder!!.reminderOdo) {
                return RepoError(error = context.getString(R.string.errOdoVehicleMinimum))
            }
        }

        // This zero test uses BigDecimal equals, which compares scale as well. Only 0.00 is
        // skipped; a threshold of 0 or 0.0 is checked. A checked threshold needs a due odometer
        // above it: threshold 500 with dueOdo 5000 passes, while 5000 with 5000, or any threshold
        // with a null dueOdo, fails.
        if (reminder.odoThreshold != null && reminder.odoThreshold != BigDecimal("0.00")) {
            if (reminder.dueOdo == null || reminder.odoThreshold!! >= reminder.dueOdo) {
                return RepoError(error = context.getString(R.string.errOdoThresholdVsDueOdo))
            }
        }

        // For example, a notify value of 10 against a day value of 7 fails; equal values pass.
        if (reminder.getNotifyDays() > reminder.getDays()) {
            return RepoError(error = context.getString(R.string.errorNotifyDays))
        }

        // The !! holds here because a null serviceTaskId already returned at the first check.
        val reminderEntity =
            reminderDAO.checkIfServiceReminderExists(
                vehId = reminder.vehId,
                serviceTaskId = reminder.serviceTaskId!!
            )
        if (reminderEntity != null) {
            // The stored reminder found for this task and vehicle conflicts only when its id
            // differs, so an edit that matches its own row passes.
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

    @Throws
    private fun validate(reminder: ReminderExpenseItem): RepoEvent {
        if (reminder.expenseTaskId == null) {
            return RepoError(error = context.getString(R.string.errAddExpenseTaskId))
        } else if (
            reminder.dueOdo == null ||
            reminder.dueOdo?.signum() == 0
        ) {
            if ((reminder.dueDays == null || reminder.dueDays == 0)) {
                return RepoError(error = context.getString(R.string.errAddOdoDays))
            }
        }
        // Same zero test as for service reminders: a zero at any scale counts as unset.
        if (reminder.dueOdo != null && reminder.dueOdo!!.signum() != 0) {
            if (reminder.dueOdo!! > reminder.firstReminder!!.reminderOdo) {
                return RepoError(error = context.getString(R.string.errExpenseOdoVehicleMinimum))
            }
        }

        if (reminder.odoThreshold != null && reminder.odoThreshold != BigDecimal("0.00")) {
            if (reminder.dueOdo == null || reminder.odoThreshold!! >= reminder.dueOdo) {
                return RepoError(error = context.getString(R.string.errOdoThresholdVsDueOdo))
            }
        }

        if (reminder.getNotifyDays() > reminder.getDays()) {
            return RepoError(error = context.getString(R.string.errorNotifyDays))
        }

        // As in the service check, the !! holds because a null expenseTaskId returned earlier.
        val reminderEntity =
            reminderDAO.checkIfExpenseReminderExists(
                vehId = reminder.vehId,
                expenseTaskId = reminder.expenseTaskId!!
            )
        if (reminderEntity != null) {
            if (reminderEntity.entity.reminderId != reminder.reminderId) {
                if (reminderEntity.entity.expenseTaskId == reminder.expenseTaskId) {
                    if (reminderEntity.entity.vehId == reminder.vehId) {
                        return RepoError(error = context.getString(R.string.errAddReminderTaskExists))
                    }
                }
            }
        }

        // The result is a RepoSuccess with no message, and the add and edit flows continue only
        // when isError() is false.
        return RepoSuccess()
    }

}
