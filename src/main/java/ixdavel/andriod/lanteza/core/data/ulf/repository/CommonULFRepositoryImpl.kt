/*
 * Keeps local tables in step with the cloud by fetching only the rows changed since a stored
 * per-table time, and it also schedules the daily reminder and mileage alarms. Each fetch method
 * reads its own row from syncDAO, keyed by a table name string such as "INCOME". It sends that
 * time to the server, writes the returned rows through the matching DAO, and then moves the stored
 * time to the server's maxLastUpdatedAt. The sync rows must therefore exist before any fetch is
 * called, since a missing row ends the call with ApiException(NoTimeFoundException) before any
 * network request. The alarm methods read organisation settings and register broadcasts with
 * AlarmManager.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import java.util.TimeZone
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DailyMileageReceiver
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DueRemindersAndInspectionsReceiver
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.toDTSEntities
import ixdavel.andriod.lanteza.core.data.documentRenewal.DocumentRenewalsDAO
import ixdavel.andriod.lanteza.core.data.documentRenewal.model.DocumentRenewalEntity
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.franchise.FranchiseDAO
import ixdavel.andriod.lanteza.core.data.group.GroupDAO
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.integration.IntegrationDAO
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO
import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryDAO
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsVehicleEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsDAO
import ixdavel.andriod.lanteza.core.data.operatorVehicle.OpVehicleDAO
import ixdavel.andriod.lanteza.core.data.operatorVehicle.model.OpVehicleEntity
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO
import ixdavel.andriod.lanteza.core.data.sync.model.NoTimeFoundException
import ixdavel.andriod.lanteza.core.data.trip.TripDAO
import ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.CommonULFService
import ixdavel.andriod.lanteza.core.data.ulf.remote.CoreDataULFService
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.AvailableDataRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.CoreDataULFRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.AvailableDataResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.CoreDataULFResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.DTSResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.user.UserDAO
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity
import ixdavel.andriod.lanteza.core.domain.ulf.repository.CommonULFRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateCurrentActiveVehicleUseCase

/**
 * The only state shared between methods is the sync-time table reached through syncDAO and the
 * organisation row read by the alarm methods. The fetch methods do not depend on each other, so
 * they can be called in any order, and each moves only its own table's stored time.
 */
class CommonULFRepositoryImpl(
    internal val context: Context,
    internal val coreDataULFService: CoreDataULFService,
    internal val commonULFService: CommonULFService,
    internal val updateCurrentActiveVehicleUseCase: UpdateCurrentActiveVehicleUseCase,
    internal val firebaseAuth: FirebaseAuth,
    internal val syncDAO: SyncDAO,
    internal val organisationDAO: OrganisationDAO,
    internal val paymentDAO: PaymentDAO,
    internal val userDao: UserDAO,
    internal val opVehicleDAO: OpVehicleDAO,
    internal val vehicleDAO: VehicleDAO,
    internal val groupDAO: GroupDAO,
    internal val serviceTaskDAO: ServiceTaskDAO,
    internal val expenseTaskDAO: ExpenseTaskDAO,
    internal val reminderDAO: ReminderDAO,
    internal val inspectionDAO: InspectionDAO,
    internal val tripDAO: TripDAO,
    internal val workOrderDAO: WorkOrderDAO,
    internal val dtsdao: DTSDAO,
    internal val integrationDAO: IntegrationDAO,
    internal val inventoryDAO: InventoryDAO,
    internal val documentRenewalsDAO: DocumentRenewalsDAO,
    internal val franchiseDAO: FranchiseDAO,
    internal val partsCategoryDAO: PartsCategoryDAO,
    internal val notificationSettingsDAO: NotificationSettingsDAO,
) : CommonULFRepository {

    /**
     * Sends every stored table time to the server so the server can report which tables have newer
     * data. Nothing is written locally. With an empty sync table the request carries an empty map.
     */
    override suspend fun checkAvailableData(
        token: String,
    ): ApiResult<AvailableDataResponse> {
        // ULF API to check data availability
        val times = syncDAO.getAllTime()
        // associate keeps the last entry when two rows share a table name. For example, rows
        // ("INCOME", a) and ("INCOME", b) send only ("INCOME", b).
        val timesMap = times.associate { it.tableName to it.lastUpdatedTime }

        val availableDataRequest =
            AvailableDataRequest(
                email = firebaseAuth.currentUser?.uid,
                tables = timesMap
            )

        return commonULFService.checkAvailableData(
            authToken = token,
            availableDataRequest
        )
    }

    /**
     * Fetches user, vehicle, group, max odometer and parts category data in one request and
     * stores every section through CoreDataSuccessHandler.
     */
    override suspend fun fetchCoreData(
        token: String,
    ): ApiResult<CoreDataULFResponse> {

        // retrieve sync times for each ULF dependency
        val user = syncDAO.getTime("USERS") ?: return ApiException(NoTimeFoundException())
        // Like USERS above, each of the five sync rows must exist. The first missing one returns
        // ApiException before the request is built, so nothing is sent and nothing is stored.
        val vehicle = syncDAO.getTime("VEHICLE") ?: return ApiException(NoTimeFoundException())
        val groups = syncDAO.getTime("GROUPS") ?: return ApiException(NoTimeFoundException())
        val maxOdo = syncDAO.getTime("MAX_ODO") ?: return ApiException(NoTimeFoundException())
        val partsCategory = syncDAO.getTime("PARTS_CATEGORY") ?: return ApiException(NoTimeFoundException())

        // construct a CoreDataULFRequest with the fetched sync times
        val coreDataULFRequest = CoreDataULFRequest(
            email = firebaseAuth.currentUser?.email.toString(),
            allusersLastUpdated = user.lastUpdatedTime,
            allvehicleLastUpdated = vehicle.lastUpdatedTime,
            allgroupsLastUpdated = groups.lastUpdatedTime,
            allMaxOdoLastUpdated = maxOdo.lastUpdatedTime,
            allCategoryLastUpdated = partsCategory.lastUpdatedTime,
            querystring = "GET_APP_DATA",
        )

        //Perform the ULF to the cloud for data availability

        Log.d("ULF_CORE", "INIT")

        // Only the success branch writes anything, by passing the response to
        // CoreDataSuccessHandler together with the five sync rows it may advance. The error and
        // exception callbacks do nothing, so a failed call leaves the local tables and stored
        // times untouched and returns the failure to the caller.
        return coreDataULFService.fetchCoreMetaData(
            authToken = token,
            coreDataULFRequest
        )
            .onSuccess { data ->
                CoreDataSuccessHandler(this@CommonULFRepositoryImpl, user, vehicle, groups, maxOdo, partsCategory, coreDataULFRequest)(data)
            }
            .onError { _, _ -> }
            .onException { }
    }

    /**
     * Incremental fetch of daily timesheets. Unlike the other tables, the response rows are first
     * converted with toDTSEntities before they are stored.
     */
    override suspend fun fetchDTS(
        token: String,
    ): ApiResult<ULFResponse<DTSResponse>> {
        var fetchedCount = 0
        // Without a stored OPERATOR_DAILY_TIMESHEET time there is no starting point for the
        // request, so the method returns ApiException without calling the server.
        val syncTime = syncDAO.getTime("OPERATOR_DAILY_TIMESHEET")
            ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "OPERATOR_DAILY_TIMESHEET",
        )

        // Fetch data from the cloud
        Log.d("ULF_DTS", "INIT")

        return commonULFService
            .fetchDTS(
                token,
                params = request
            ).onSuccess { data ->
                fetchedCount += data.data.size
                // The rows are inserted before the sync time advances, so if the insert throws,
                // the stored time stays put and the next run asks for the same changes again. The
                // new time is the server's maxLastUpdatedAt, not the device clock.
                dtsdao.insertAll(data.data.toDTSEntities())
                // When the server sends no maxLastUpdatedAt, the old time is written back
                // unchanged. For example, a stored time T1 with a null max stays T1, and a max of
                // T2 moves it to T2.
                syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
            }.onError { _, _ ->
            }
            .onException {
            }
    }

    /**
     * Incremental fetch of document renewals. The response rows are already DocumentRenewalEntity
     * values and are stored without any conversion.
     */
    override suspend fun fetchDocumentRenewals(
        token: String,
    ): ApiResult<ULFResponse<DocumentRenewalEntity>>{
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("DOCUMENT_RENEWALS") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "DOCUMENT_RENEWALS",
        )

        // Fetch data from the cloud
        Log.d("ULF_DOC_RENEWAL", "INIT")
        return commonULFService.fetchDocumentRenewals(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // Rows are stored before the time advances. If the insert throws, the next run repeats
            // the same window.
            documentRenewalsDAO.insertAll(data.data)
            // A null maxLastUpdatedAt keeps the previous time, so the next run sends the same
            // lastUpdatedAt again.
            syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
        }.onError { _, _ ->
        }.onException {
        }
    }

    /**
     * Incremental fetch of expense tasks. It follows the same read-time, request, insert,
     * advance-time sequence as the other single-page fetches.
     */
    override suspend fun fetchExpenseTasks(
        token: String,
    ): ApiResult<ULFResponse<ExpenseTaskEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("EXPENSE_TASKS") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "EXPENSE_TASKS",
        )

        // Fetch data from the cloud
        Log.d("ULF_EXPENSE_TASK", "INIT")
        return commonULFService.fetchExpenseTasks(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // Insert comes first, so a failed insert leaves EXPENSE_TASKS at its old time.
            expenseTaskDAO.insertAll(data.data)
            syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
        }.onError { _, _ ->
        }.onException {
        }
    }

    /**
     * Incremental fetch of income rows. They are stored through tripDAO rather than a dedicated
     * income DAO.
     */
    override suspend fun fetchIncome(token: String): ApiResult<ULFResponse<IncomeEntity>>{
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("INCOME") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "INCOME",
        )

        // Fetch data from the cloud
        Log.d("ULF_INCOME", "INIT")
        return commonULFService.fetchIncome(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // The rows are written before the INCOME time moves, which keeps the stored time from
            // passing rows that were never stored.
            tripDAO.insertAllIncome(data.data)
            syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
        }.onError { _, _ ->
        }.onException {
        }
    }

    /**
     * Forms, schedules and tasks all land in inspectionDAO, but each has its own sync row. A
     * failure in one of them does not move the stored time of the others.
     */
    override suspend fun fetchInspectionForms(
        token: String,
    ): ApiResult<ULFResponse<InspectionFormEntity>> {
        var fetchedCount = 0
        // A missing INSPECTION_FORMS row stops this fetch only. The schedule and task fetches read
        // their own rows.
        val syncTime = syncDAO.getTime("INSPECTION_FORMS") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "INSPECTION_FORMS",
        )

        // Fetch data from the cloud
        Log.d("ULF_INSP_FORM", "INIT")
        return commonULFService.fetchInspectionForms(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // Forms are stored before the time update, so a throw here leaves the old time in
            // place.
            inspectionDAO.insertAllForms(data.data)
            syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
        }.onError { _, _ ->
        }.onException {
        }
    }

    /**
     * Incremental fetch of inspection schedules, tracked under the table name INSPECTION_SCHEDULE.
     */
    override suspend fun fetchInspectionSchedules(
        token: String,
    ): ApiResult<ULFResponse<InspectionScheduleEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("INSPECTION_SCHEDULE") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "INSPECTION_SCHEDULE",
        )

        // Fetch data from the cloud
        Log.d("ULF_INSP_SCHD", "INIT")
        return commonULFService.fetchInspectionSchedules(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // The stored time advances only after insertAllSchedules returns.
            inspectionDAO.insertAllSchedules(data.data)
            syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
        }.onError { _, _ ->
        }.onException {
        }
    }

    /**
     * Incremental fetch of inspection tasks, tracked under INSPECTION_TASKS.
     */
    override suspend fun fetchInspectionTasks(
        token: String,
    ): ApiResult<ULFResponse<InspectionTaskEntity>>{
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("INSPECTION_TASKS") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "INSPECTION_TASKS",
        )

        // Fetch data from the cloud
        Log.d("ULF_INSP_TASK", "INIT")
        return commonULFService.fetchInspectionTasks(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // The insert runs before updateTime, so a failed insert is fetched again on the next
            // run.
            inspectionDAO.insertAllTasks(data.data)
            syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
        }.onError { _, _ ->
        }.onException {
        }
    }

    /**
     * Incremental fetch of operator vehicle links.
     */
    override suspend fun fetchOperatorVehicle(
        token: String,
    ): ApiResult<ULFResponse<OpVehicleEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("OPERATOR_VEHICLE") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "OPERATOR_VEHICLE",
        )

        // Fetch data from the cloud
        Log.d("ULF_OP_VEHICLE", "INIT")
        return commonULFService.fetchOperatorVehicle(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // The new sync row is built first but saved only after the insert succeeds. The order
            // of writes is the same as in the other fetches.
            val updatedSyncTime = syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime)
            opVehicleDAO.insertAll(data.data)
            syncDAO.updateTime(updatedSyncTime)
        }.onError { _, _ ->
        }.onException {
        }

    }

    /**
     * Paged fetch of part-to-vehicle links. It keeps requesting while the server reports more
     * records, using each page's maxLastUpdatedAt as the next page's lastUpdatedAt. It returns one
     * combined result for all pages.
     */
    override suspend fun fetchPartVehicle(
        token: String,
    ): ApiResult<ULFResponse<PartsVehicleEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("PARTS_VEHICLE") ?: return ApiException(NoTimeFoundException())
        // Collects the result of every page, so the return value can report the first failure even
        // if later pages succeed.
        val results = ArrayList<ApiResult<ULFResponse<PartsVehicleEntity>>>()
        var hasMore = true
        // Local watermark for the loop. It starts at the stored time and moves forward one page at
        // a time.
        var lastChecked = syncTime.lastUpdatedTime

        // keep fetching while the server reports more data
        while (hasMore) {
            // Reset before each request so that a page whose success callback does not run,
            // because of an error or exception, ends the loop instead of retrying.
            hasMore = false
            val request = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastChecked,
                queryString = "PARTS_VEHICLE",
            )

            // Fetch data from the cloud
            Log.d("ULF_PARTS_VEHICLE", "INIT")

            val res = commonULFService.fetchPartsVehicle(
                token,
                params = request
            ).onSuccess { data ->
                fetchedCount += data.data.size
                // Rows are handed to linkVehiclesToPart as a mutable copy of the page's list.
                inventoryDAO.linkVehiclesToPart(data.data.toMutableList())
                // Only the value 1 requests another page. Any other value, including 0, stops
                // after this page.
                hasMore = data.hasMoreRecords == 1
                // With a null max the watermark stays where it was.
                lastChecked = data.maxLastUpdatedAt ?: lastChecked
                // The time is saved after every page. An interrupted run therefore resumes from
                // the last page that was stored rather than from the original time.
                syncDAO.updateTime(syncTime.copy(lastUpdatedTime = lastChecked))
            }.onError { _, _ ->
            }.onException {
            }
            // Every page result is kept, whether it succeeded or failed.
            results.add(res)
        }

        // report the first failure, otherwise the first success
        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Incremental fetch of expense reminders. It writes into the same reminderDAO table as service
     * reminders but keeps its own REMINDERS_EXPENSE time.
     */
    override suspend fun fetchReminderExpense(
        token: String,
    ): ApiResult<ULFResponse<ReminderEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("REMINDERS_EXPENSE") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "REMINDERS_EXPENSE",
        )

        // Fetch data from the cloud
        Log.d("ULF_REM_SERVICE", "INIT")
        return commonULFService.fetchRemindersExpense(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // Expense and service reminders share insertAll. Only the stored time tells the two
            // fetches apart.
            reminderDAO.insertAll(data.data)
            syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
        }.onError { _, _ ->
        }.onException {
        }
    }

    /**
     * Incremental fetch of service reminders, tracked under REMINDERS_SERVICE.
     */
    override suspend fun fetchReminderService(
        token: String,
    ): ApiResult<ULFResponse<ReminderEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("REMINDERS_SERVICE") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "REMINDERS_SERVICE",
        )

        // Fetch data from the cloud
        Log.d("ULF_REM_SERVICE", "INIT")
        return commonULFService.fetchRemindersService(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // The insert runs before the REMINDERS_SERVICE time moves forward.
            reminderDAO.insertAll(data.data)
            syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
        }.onError { _, _ ->
        }.onException {
        }
    }

    /**
     * Incremental fetch of service tasks, tracked under SERVICE_TASKS.
     */
    override suspend fun fetchServiceTasks(
        token: String,
    ): ApiResult<ULFResponse<ServiceTaskEntity>>{
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("SERVICE_TASKS") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "SERVICE_TASKS",
        )

        // Fetch data from the cloud
        Log.d("ULF_SERVICE_TASK", "INIT")

        return commonULFService.fetchServiceTasks(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // Stored first. The time advances only if the insert returns.
            serviceTaskDAO.insertAll(data.data)
            syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
        }.onError { _, _ ->
        }.onException {
        }
    }

    /**
     * Incremental fetch of work order pause records, tracked under WO_PAUSE.
     */
    override suspend fun fetchWorkOrderPause(
        token: String,
    ): ApiResult<ULFResponse<WOPauseEntity>>{
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("WO_PAUSE") ?: return ApiException(NoTimeFoundException())
        val request = ULFRequest(
            email = firebaseAuth.currentUser?.uid,
            lastUpdatedAt = syncTime.lastUpdatedTime,
            queryString = "WO_PAUSE",
        )

        // Fetch data from the cloud
        Log.d("ULF_WO_PAUSE", "INIT")
        return commonULFService.fetchWOPause(
            token,
            params = request
        ).onSuccess { data ->
            fetchedCount += data.data.size
            // Pauses go through workOrderDAO.insertAllPause before the stored time changes.
            workOrderDAO.insertAllPause(data.data)
            syncDAO.updateTime(syncTime.copy(lastUpdatedTime = data.maxLastUpdatedAt ?: syncTime.lastUpdatedTime))
        }.onError { _, _ ->
        }.onException {
        }
    }

    /**
     * Cancels both mileage alarms by rebuilding PendingIntents with the same receiver class and
     * request codes that setSEMAlarm uses. AlarmManager.cancel matches on the intent's target and
     * the request code, not on the extras.
     */
    internal fun cancelSEMAlarm() {
        // From Android S (API 31), a PendingIntent must declare its mutability. Older versions
        // take FLAG_UPDATE_CURRENT instead.
        val isNewerThanS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        val alarmIntent = Intent(context, DailyMileageReceiver::class.java)
        alarmIntent.putExtra(context.getString(R.string.start_daily_SEM_alarm) , true)
        val brdAlarm = when{
            isNewerThanS -> PendingIntent.getBroadcast(context, DailyMileageReceiver.STARTING_SEM_INTENT_CODE, alarmIntent, PendingIntent.FLAG_MUTABLE)
            else -> PendingIntent.getBroadcast(context, DailyMileageReceiver.STARTING_SEM_INTENT_CODE, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // This removes any pending start alarm. Nothing happens if none is registered.
        alarmManager.cancel(brdAlarm)

        // The end alarm uses its own request code, so it needs a separate PendingIntent and a
        // separate cancel call.
        val alarmIntentE = Intent(context, DailyMileageReceiver::class.java)
        alarmIntentE.putExtra(context.getString(R.string.end_daily_SEM_alarm) , true)
        val brdAlarmE = when{

            isNewerThanS -> PendingIntent.getBroadcast(context, DailyMileageReceiver.ENDING_SEM_INTENT_CODE, alarmIntentE, PendingIntent.FLAG_MUTABLE)
            else -> PendingIntent.getBroadcast(context, DailyMileageReceiver.ENDING_SEM_INTENT_CODE, alarmIntentE,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val alarmManagerE = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Both cancels run unconditionally. The method can be called whether or not either alarm
        // was ever set.
        alarmManagerE.cancel(brdAlarmE)
    }

    /**
     * Schedules the broadcast that checks for due reminders and inspections at 08:00 device-local
     * time.
     */
    internal fun setReminderAlarm(){
        val sdk = Build.VERSION.SDK_INT
        val isNewerThanS = sdk >= Build.VERSION_CODES.S

        val cal8 = Calendar.getInstance()
        cal8[Calendar.HOUR_OF_DAY] = 8
        cal8[Calendar.MINUTE] = 0
        cal8[Calendar.SECOND] = 0
        // Picks today or tomorrow. At 07:30 the hour is 7, so the alarm is set for 08:00 today. At
        // 08:10 or 09:15 the hour is above 7, so it moves to 08:00 tomorrow.
        if (Calendar.getInstance()[Calendar.HOUR_OF_DAY]>7) cal8.add(Calendar.DAY_OF_MONTH, 1)
        val alarmIntent = Intent(context, DueRemindersAndInspectionsReceiver::class.java)
        alarmIntent.putExtra("due date reminder check", true)
        val brdAlarm = when{
            isNewerThanS -> PendingIntent.getBroadcast(context, DueRemindersAndInspectionsReceiver.REMINDER_INTENT_CODE, alarmIntent, PendingIntent.FLAG_MUTABLE)
            else -> PendingIntent.getBroadcast(context, DueRemindersAndInspectionsReceiver.REMINDER_INTENT_CODE, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A FLAG_NO_CREATE lookup returns null only when no matching PendingIntent exists. The
        // alarm is scheduled only in that case; otherwise nothing is changed.
        if (PendingIntent.getBroadcast(context, DueRemindersAndInspectionsReceiver.REMINDER_INTENT_CODE, alarmIntent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) == null){
            when{
                // canScheduleExactAlarms exists only from API 31, and the && guard keeps it from
                // being called on older devices. The exact branch fires once. The else branch
                // repeats every INTERVAL_DAY from cal8.
                isNewerThanS && alarmManager.canScheduleExactAlarms() ->
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal8.timeInMillis, brdAlarm)
                else -> alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal8.timeInMillis,
                    AlarmManager.INTERVAL_DAY, brdAlarm)
            }
        }
    }

    /**
     * Schedules the starting and ending mileage alarms at the times stored on the organisation. It
     * cancels both instead when the organisation turns the feature off.
     */
    internal fun setSEMAlarm(){

        /*
            Check if notifications for SEM are enabled inside organisation table or not
            1. If enabled then continue
            2. If disabled then cancel alarm and end job

         */

        val organisation = organisationDAO.getOrganisationNullable()

        // Only an explicit startingEndingMileageRequired of 0 cancels both alarms and returns. A
        // null organisation or a null flag continues to scheduling.
        if (organisation != null) {
            organisation.startingEndingMileageRequired?.let { semRequired ->
                if (semRequired == 0) {
                    cancelSEMAlarm()
                    return
                }
            }
        }
        val sdk = Build.VERSION.SDK_INT
        val isNewerThanS = sdk >= Build.VERSION_CODES.S

        val alarmIntent = Intent(context, DailyMileageReceiver::class.java)
        alarmIntent.putExtra(context.getString(R.string.start_daily_SEM_alarm) , true)
        val brdAlarm = when{
            isNewerThanS -> PendingIntent.getBroadcast(context, DailyMileageReceiver.STARTING_SEM_INTENT_CODE, alarmIntent, PendingIntent.FLAG_MUTABLE)
            else -> PendingIntent.getBroadcast(context, DailyMileageReceiver.STARTING_SEM_INTENT_CODE, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // A null starting time returns here, before either alarm is scheduled.
        val mileageReminderTime = organisationDAO.getOrganisation().startingMileageReminderTime ?: return
        // Expects "HH:mm". For "17:38", substring(0,2) gives 17 and substring(3,5) gives 38. A
        // string shorter than five characters throws StringIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        val hour = mileageReminderTime.substring(0,2).toInt() // time format e.g. "17:38"
        val minute = mileageReminderTime.substring(3,5).toInt()

        val cal9 = Calendar.getInstance(TimeZone.getDefault())

        cal9[Calendar.HOUR_OF_DAY] = hour
        cal9[Calendar.MINUTE] = minute
        // The day is always moved forward one. With the time set to 17:38, a call at 06:00 still
        // schedules tomorrow at 17:38, not today.
        cal9.add(Calendar.DAY_OF_MONTH, 1)

        // The start alarm is registered only if the NO_CREATE lookup finds no existing broadcast
        // for STARTING_SEM_INTENT_CODE.
        if (PendingIntent.getBroadcast(this.context, DailyMileageReceiver.STARTING_SEM_INTENT_CODE, alarmIntent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) == null){
            val alarm2Manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            when{
                // Exact one-shot on API 31 and above when permitted, otherwise daily repeating
                // from cal9.
                isNewerThanS && alarm2Manager.canScheduleExactAlarms() ->
                    alarm2Manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal9.timeInMillis, brdAlarm)
                else -> alarm2Manager.setRepeating(AlarmManager.RTC_WAKEUP, cal9.timeInMillis,
                    AlarmManager.INTERVAL_DAY, brdAlarm)
            }
        }

        // The end alarm targets the same receiver. It is told apart by the end extra and
        // ENDING_SEM_INTENT_CODE.
        val alarmIntentE = Intent(context, DailyMileageReceiver::class.java)
        alarmIntentE.putExtra(context.getString(R.string.end_daily_SEM_alarm) , true)
        val brdAlarmE = when{
            isNewerThanS -> PendingIntent.getBroadcast(context, DailyMileageReceiver.ENDING_SEM_INTENT_CODE, alarmIntentE, PendingIntent.FLAG_MUTABLE)
            else -> PendingIntent.getBroadcast(context, DailyMileageReceiver.ENDING_SEM_INTENT_CODE, alarmIntentE,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // A null ending time returns here. By this point the start alarm may already be scheduled,
        // so only the end alarm is skipped.
        val endingMileageReminderTime = organisationDAO.getOrganisation().endingMileageReminderTime ?: return
        // Same "HH:mm" parsing as the start time. For "18:05" this gives hour 18 and minute 5.
        val hour2 = endingMileageReminderTime.substring(0,2).toInt() // time format e.g. "17:38"
        val minute2 = endingMileageReminderTime.substring(3,5).toInt()
        val cal7 = Calendar.getInstance(TimeZone.getDefault())
        cal7[Calendar.HOUR_OF_DAY] = hour2
        cal7[Calendar.MINUTE] = minute2
        // As with the start alarm, the end alarm falls on the next calendar day at the configured
        // time.
        cal7.add(Calendar.DAY_OF_MONTH, 1)
        if (PendingIntent.getBroadcast(this.context, DailyMileageReceiver.ENDING_SEM_INTENT_CODE, alarmIntent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) == null){
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Same choice between an exact one-shot and a daily repeating alarm, here using cal7
            // and brdAlarmE.
            when{
                isNewerThanS && alarmManager.canScheduleExactAlarms() ->
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal7.timeInMillis, brdAlarmE)
                else -> alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal7.timeInMillis,
                    AlarmManager.INTERVAL_DAY, brdAlarmE)
            }
        }
    }

}
