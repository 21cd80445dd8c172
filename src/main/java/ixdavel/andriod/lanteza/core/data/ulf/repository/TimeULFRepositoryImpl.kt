/*
 * Runs a time-based incremental sync of local tables against a remote service, then decides which
 * status to report when a round ends. Each fetch method reads a stored cursor for one table from
 * syncDAO and posts it with the signed-in user's Firebase uid and the shared token. It hands each
 * successful page to a table-specific handler through mutable Ref holders and repeats while the
 * handler asks for another page. initULF drives a whole round: it gets the token, skips the
 * network when the last clean round is under five minutes old, and otherwise runs
 * loadAvailableData and maps the failures or flags it collects to one ULFStatus. Within this class
 * token is assigned only in initULF, so the fetch methods send whatever initULF last stored.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlin.jvm.internal.Ref
import android.content.Context
import android.util.Log

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

import com.google.firebase.auth.FirebaseAuth

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.supervisorScope

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO
import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO
import ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO
import ixdavel.andriod.lanteza.core.data.sync.model.NoTimeFoundException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncQueueEntity
import ixdavel.andriod.lanteza.core.data.trip.TripDAO
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.ULFService
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3
import ixdavel.andriod.lanteza.core.data.user.UserDAO
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.model.onError as onTokenError
import ixdavel.andriod.lanteza.core.domain.auth.model.onSuccess as onTokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFEmailDeleted
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFEmailInactive
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFError
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFForceReset
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFLoading
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFSuccess
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFSuccessTrialDialog
import ixdavel.andriod.lanteza.core.domain.ulf.repository.CommonULFRepository
import ixdavel.andriod.lanteza.core.domain.ulf.repository.TimeULFRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateCurrentActiveVehicleUseCase

/**
 * Constructor properties are internal rather than private, so module code that is handed this
 * instance can read them; loadAvailableData and most response handlers are handed it.
 */
class TimeULFRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    internal val dataStore: DataStore<Preferences>,
    internal val ulfService: ULFService,
    internal val paymentDAO: PaymentDAO,
    internal val vehicleDAO: VehicleDAO,
    internal val userDAO: UserDAO,
    internal val updateCurrentActiveVehicleUseCase: UpdateCurrentActiveVehicleUseCase,
    internal val firebaseAuth: FirebaseAuth,
    internal val syncDAO: SyncDAO,
    internal val fillUpDAO: FillUpDAO,
    internal val semdao: SEMDAO,
    internal val tripDAO: TripDAO,
    internal val serviceDAO: ServiceDAO,
    internal val serviceTaskDetailDAO: ServiceTaskDetailDAO,
    internal val expenseDAO: ExpenseDAO,
    internal val inspectionDAO: InspectionDAO,
    internal val issueDAO: IssueDAO,
    internal val workOrderDAO: WorkOrderDAO,
    internal val inventoryDAO: InventoryDAO,
    internal val partConsumedDAO: PartConsumedDAO,
    internal val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    internal val commonULFRepository: CommonULFRepository,
    internal val databaseRepository: DatabaseRepository
) : TimeULFRepository {
    /**
     * Passed as the first argument to every ulfService call in this class; initULF replaces it
     * each time the token fetch succeeds, so a fetch made outside a round sends the last stored
     * value or the initial one.
     */
    var token = ""
    /**
     * Sent as subQueryString in every request built by the fetch methods below.
     */
    private val inAppSubQuery = "in_app"

    /**
     * Runs only from initULF after a round with no failures and none of the deleted, inactive or
     * force-reset flags set; its return value is the status initULF emits last.
     */
    suspend fun checkSubscriptionStatus(): ULFStatus {
        // Needs a stored payment row: the non-null assertion throws NullPointerException when
        // getPayment returns null, and inside initULF that exception propagates out of the flow to
        // its collector.
        val payment = paymentDAO.getPayment()!!
        // Paid plan end date plus a 7 day grace period
        val trialEndDate = Calendar.getInstance().apply {
            // endDate is held in seconds and scaled to milliseconds; for example 1_700_000_000
            // becomes 1_700_000_000_000 ms, and adding seven days normally gives
            // 1_700_604_800_000.
            timeInMillis = payment.endDate * 1000
            add(Calendar.DAY_OF_MONTH, 7)
        }
        // Downgrade needs a status that is non-empty and not trial and a deadline at or before
        // now; a plan already on trial, or a paid plan still inside the seven days, goes straight
        // to ULFSuccess(true) and nothing is written.
        return if (payment.status != "" && payment.status != "trial" && trialEndDate.timeInMillis <= System.currentTimeMillis()) {
            // Expired paid plan: fall back to trial
            paymentDAO.insert(payment.copy(vehicleCount = 0, myProdId = "", status = "trial"))
            // Every vehicle returned for the trial is written back with currentActiveVeh false and
            // vehActive 2. The current active vehicle is then re-read and may be null, which is passed on as
            // a null list item.
            val vehicles = vehicleDAO.getAllVehiclesForTrial().map { it.copy(currentActiveVeh = false, vehActive = 2) }
            // Writing the copies before the read below means getFirstActiveVehicle runs against
            // the rewritten rows rather than the old flags.
            vehicleDAO.insertAll(vehicles)
            val activeVehicle = vehicleDAO.getFirstActiveVehicle()
            updateCurrentActiveVehicleUseCase(activeVehicle?.toVehicleListItem())
            val currentUser = userDAO.getCurrentUser()?.entity
            // Only roleId 1 or 2 queues the MAKE_ORG_TRIAL sync entry; other roles, or no current
            // user, get the local rewrite alone.
            if (currentUser != null && (currentUser.roleId == 1 || currentUser.roleId == 2)) {
                // All vehicle ids go into the single id1 field joined by ":::", so ids A and B
                // give "A:::B".
                val vehiclesToAutoActivate = vehicles.joinToString(":::") { it.vehId }
                syncDAO.enqueue(SyncQueueEntity(tableName = "MAKE_ORG_TRIAL", operation = SyncOperation.ADD, id1 = vehiclesToAutoActivate))
            }
            ULFSuccessTrialDialog(true)
        } else {
            ULFSuccess(true)
        }
    }


    /**
     * Pages through changed parts rows, sending on each request the cursor the previous page left
     * behind. The result of every page is kept, so a failure on a later page is still reported
     * after earlier pages were handled.
     */
    override suspend fun fetchParts(): ApiResult<ULFResponse<PartsEntity>> {
        var fetchedCount = 0
        // With no stored PARTS cursor nothing is requested, and NoTimeFoundException comes back
        // wrapped in ApiException.
        val syncTime = syncDAO.getTime("PARTS") ?: return ApiException(NoTimeFoundException())
        var lastUpdatedTime = syncTime.lastUpdatedTime
        val results = mutableListOf<ApiResult<ULFResponse<PartsEntity>>>()
        var hasMoreData = true
        // These holders are created once, outside the loop, and the same ones go to the handler on
        // every page, so a value written for one page is still present when the next page's
        // handler runs. callAgain and timeStamp are read back right after each handler returns.
        val recordsSize = Ref.IntRef()
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()

        while (hasMoreData) {
            // Reset on every pass so only a page with more records keeps the loop going. An error, an exception
            // or the last page ends it after one request.
            hasMoreData = false
            // email carries the Firebase uid, not an address, and is null when no user is signed
            // in.
            val requestBody = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastUpdatedTime,
                queryString = "PARTS",
                subQueryString = inAppSubQuery
            )

            Log.d("ULF_PARTS", "INIT")

            // An empty page still counts as a success and leaves the sync time
            // alone.
            val result = ulfService.fetchParts(token, requestBody)
                .onSuccess { response ->
                    fetchedCount += response.data.size
                    // The handler is built with the holders and the stored syncTime, then invoked
                    // with the page; the next two lines take the continue flag and the next cursor
                    // from callAgain and timeStamp.
                    PartsSuccessHandler(recordsSize, this@TimeULFRepositoryImpl, callAgain, timeStamp, syncTime)(response)
                    hasMoreData = callAgain.element
                    lastUpdatedTime = timeStamp.element
                }
                .onError { code, message -> Log.d("ULF_ERROR", "$code : $message") }
                .onException { e -> if (e !is NoInternetException) Log.d("ULF_EXCEPTION", e.message.toString()) }

            // Success, error and exception results are all kept; the onError and onException
            // branches only log, and a NoInternetException passes through without a log line.
            results.add(result)
        }

        // Failure outranks success: for pages [success, success, error] the error is returned even
        // though two pages were handled. With no failure, the first success is returned, carrying
        // only the first page's data; ApiError(0, ...) is the fallback when neither kind is
        // present.
        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Same paging loop as fetchParts, driven by the PARTS_BATCHES cursor.
     */
    override suspend fun fetchBatches(): ApiResult<ULFResponse<PartsBatchEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("PARTS_BATCHES") ?: return ApiException(NoTimeFoundException())
        var lastUpdatedTime = syncTime.lastUpdatedTime
        val results = mutableListOf<ApiResult<ULFResponse<PartsBatchEntity>>>()
        var hasMoreData = true
        val recordsSize = Ref.IntRef()
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()

        while (hasMoreData) {
            hasMoreData = false
            val requestBody = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastUpdatedTime,
                queryString = "PARTS_BATCHES",
                subQueryString = inAppSubQuery
            )

            Log.d("ULF_BATCHES", "INIT")

            val result = ulfService.fetchBatches(token, requestBody)
                .onSuccess { response ->
                    fetchedCount += response.data.size
                    // handleBatchesResponse takes the page first, then the repository, the holders
                    // and syncTime, and is called directly rather than built and invoked.
                    handleBatchesResponse(response, this@TimeULFRepositoryImpl, recordsSize, callAgain, timeStamp, syncTime)
                    hasMoreData = callAgain.element
                    lastUpdatedTime = timeStamp.element
                }
                .onError { code, message -> Log.d("ULF_ERROR", "$code : $message") }
                .onException { e -> if (e !is NoInternetException) Log.d("ULF_EXCEPTION", e.message.toString()) }

            results.add(result)
        }

        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Same paging loop for the EXPENSES cursor; its INIT line is logged once before the loop, not
     * once per page as in fetchParts and fetchBatches.
     */
    override suspend fun fetchExpenses(): ApiResult<ULFResponse<ExpenseEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("EXPENSES") ?: return ApiException(NoTimeFoundException())
        var lastUpdatedTime = syncTime.lastUpdatedTime
        val results = mutableListOf<ApiResult<ULFResponse<ExpenseEntity>>>()
        var hasMoreData = true
        val recordsSize = Ref.IntRef()
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()
        Log.d("ULF_EXPENSE", "INIT")
        while (hasMoreData) {
            hasMoreData = false
            val requestBody = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastUpdatedTime,
                queryString = "EXPENSES",
                subQueryString = inAppSubQuery
            )

            val result = ulfService.fetchExpenses(token, requestBody)
                .onSuccess { response ->
                    fetchedCount += response.data.size
                    handleExpensesResponse(response, this@TimeULFRepositoryImpl, recordsSize, callAgain, timeStamp, syncTime)
                    hasMoreData = callAgain.element
                    lastUpdatedTime = timeStamp.element
                }
                .onError { code, message -> Log.d("ULF_ERROR", "$code : $message")}
                .onException { e -> if (e !is NoInternetException) Log.d("ULF_EXCEPTION", e.message.toString()) }
            results.add(result)
        }
        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Same paging loop for the FILLUPS cursor, requesting through ulfService.fetchFillup and
     * passing each page to handleFillUpResponse.
     */
    override suspend fun fetchFillUp(): ApiResult<ULFResponse<FillUpEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("FILLUPS") ?: return ApiException(NoTimeFoundException())
        var lastUpdatedTime = syncTime.lastUpdatedTime
        val results = mutableListOf<ApiResult<ULFResponse<FillUpEntity>>>()
        var hasMoreData = true
        val recordsSize = Ref.IntRef()
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()
        Log.d("ULF_FILLUP", "INIT")
        while (hasMoreData) {
            hasMoreData = false
            val requestBody = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastUpdatedTime,
                queryString = "FILLUPS",
                subQueryString = inAppSubQuery
            )
            val result = ulfService.fetchFillup(token, requestBody)
                .onSuccess { response ->
                    fetchedCount += response.data.size
                    handleFillUpResponse(response, this@TimeULFRepositoryImpl, recordsSize, callAgain, timeStamp, syncTime)
                    hasMoreData = callAgain.element
                    lastUpdatedTime = timeStamp.element
                }
                .onError { code, message ->
                    Log.d("ULF_ERROR", "$code : $message")
                }
                .onException { e ->
                    if (e !is NoInternetException) {
                        Log.d("ULF_EXCEPTION", e.message.toString())
                    }
                }
            results.add(result)
        }
        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Same paging loop; the tag used for both getTime and queryString is STARTING_ENDING_MILEAGE,
     * not the method's short name.
     */
    override suspend fun fetchSEM(): ApiResult<ULFResponse<SEMEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("STARTING_ENDING_MILEAGE") ?: return ApiException(NoTimeFoundException())
        var lastUpdatedTime = syncTime.lastUpdatedTime
        val results = mutableListOf<ApiResult<ULFResponse<SEMEntity>>>()
        var hasMoreData = true
        val recordsSize = Ref.IntRef()
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()
        Log.d("ULF_SEM", "INIT")
        while (hasMoreData) {
            hasMoreData = false
            val requestBody = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastUpdatedTime,
                queryString = "STARTING_ENDING_MILEAGE",
                subQueryString = inAppSubQuery
            )
            val result = ulfService.fetchSEM(token, requestBody)
                .onSuccess { response ->
                    fetchedCount += response.data.size
                    // semResponseHandler takes timeStamp before callAgain, the reverse of
                    // PartsSuccessHandler, so the holders must be passed in the order each handler
                    // declares.
                    semResponseHandler(recordsSize, this@TimeULFRepositoryImpl, timeStamp, callAgain, syncTime)(response)
                    hasMoreData = callAgain.element
                    lastUpdatedTime = timeStamp.element
                }
                .onError { code, message -> Log.d("ULF_ERROR", "$code : $message") }
                .onException { e -> if (e !is NoInternetException) Log.d("ULF_EXCEPTION", e.message.toString()) }
            results.add(result)
        }
        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Same paging loop for the TRIPS cursor.
     */
    override suspend fun fetchTrips(): ApiResult<ULFResponse<TripEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("TRIPS") ?: return ApiException(NoTimeFoundException())
        var lastUpdatedTime = syncTime.lastUpdatedTime
        val results = mutableListOf<ApiResult<ULFResponse<TripEntity>>>()
        var hasMoreData = true
        val recordsSize = Ref.IntRef()
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()
        Log.d("ULF_TRIP", "INIT")
        while (hasMoreData) {
            hasMoreData = false
            val requestBody = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastUpdatedTime,
                queryString = "TRIPS",
                subQueryString = inAppSubQuery
            )
            val result = ulfService.fetchTrips(token, requestBody)
                .onSuccess { response ->
                    fetchedCount += response.data.size
                    // handleTripsResponse receives no repository argument, only the page, the
                    // holders and syncTime.
                    handleTripsResponse(response, recordsSize, timeStamp, callAgain, syncTime)
                    hasMoreData = callAgain.element
                    lastUpdatedTime = timeStamp.element
                }
                .onError { code, message ->
                    Log.d("ULF_ERROR", "$code : $message")
                }
                .onException { e ->
                    if (e !is NoInternetException) {
                        Log.d("ULF_EXCEPTION", e.message.toString())
                    }
                }
            results.add(result)
        }
        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Same paging loop for the ISSUES cursor.
     */
    override suspend fun fetchIssues(): ApiResult<ULFResponse<IssueEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("ISSUES") ?: return ApiException(NoTimeFoundException())
        var lastUpdatedTime = syncTime.lastUpdatedTime
        val results = mutableListOf<ApiResult<ULFResponse<IssueEntity>>>()
        var hasMoreData = true
        val recordsSize = Ref.IntRef()
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()
        Log.d("ULF_ISSUE", "INIT")
        while (hasMoreData) {
            hasMoreData = false
            val requestBody = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastUpdatedTime,
                queryString = "ISSUES",
                subQueryString = inAppSubQuery
            )

            val result = ulfService.fetchIssues(token, requestBody)
                .onSuccess { response ->
                    fetchedCount += response.data.size
                    // IssuesSuccessHandler shares semResponseHandler's argument order, with
                    // timeStamp ahead of callAgain.
                    IssuesSuccessHandler(recordsSize, this@TimeULFRepositoryImpl, timeStamp, callAgain, syncTime)(response)
                    hasMoreData = callAgain.element
                    lastUpdatedTime = timeStamp.element
                }
                .onError { code, message -> Log.d("ULF_ERROR", "$code : $message") }
                .onException { e -> if (e !is NoInternetException) Log.d("ULF_EXCEPTION", e.message.toString()) }
            results.add(result)
        }
        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Paging loop for INSPECTIONS whose responses carry submissions in data and their detail rows
     * in detailsData, so the one INSPECTIONS cursor advances both.
     */
    override suspend fun fetchInspectionSubmissions(): ApiResult<ULFResponseMulti<InspectionSubmissionEntity, InspectionDetailEntity>> {
        var submissionCount = 0
        var detailCount = 0
        val syncTime = syncDAO.getTime("INSPECTIONS") ?: return ApiException(NoTimeFoundException())
        var lastUpdatedTime = syncTime.lastUpdatedTime
        val results = mutableListOf<ApiResult<ULFResponseMulti<InspectionSubmissionEntity, InspectionDetailEntity>>>()
        var hasMoreData = true
        val recordsSize = Ref.IntRef()
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()
        // Extra holder for the detail rows, passed to the handler beside recordsSize; like the
        // others it is created once and shared by all pages.
        val detailsSize = Ref.IntRef()
        Log.d("ULF_INSP", "INIT")
        while (hasMoreData) {
            hasMoreData = false
            val requestBody = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastUpdatedTime,
                queryString = "INSPECTIONS",
                subQueryString = inAppSubQuery
            )

            val result = ulfService.fetchInspectionSubmissions(token, requestBody)
                .onSuccess { response ->
                    submissionCount += response.data.size
                    // Counted apart from submissions because a page can hold a different number of
                    // detail rows than submissions.
                    detailCount += response.detailsData.size
                    InspectionSubmissionsSuccessHandler(recordsSize, detailsSize, this@TimeULFRepositoryImpl, timeStamp, callAgain, syncTime)(response)
                    hasMoreData = callAgain.element
                    lastUpdatedTime = timeStamp.element
                }
                .onError { code, message -> Log.d("ULF_ERROR", "$code : $message") }
                .onException { e -> if (e !is NoInternetException) Log.d("ULF_EXCEPTION", e.message.toString()) }
            results.add(result)
        }
        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Paging loop for the SERVICES cursor; the response type holds three entity kinds, and all of
     * them are advanced by this single cursor.
     */
    override suspend fun fetchServices(): ApiResult<ULFResponseMulti3<ServiceEntity, ServiceTaskDetailEntity, PartConsumedEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("SERVICES") ?: return ApiException(NoTimeFoundException())
        var lastUpdatedTime = syncTime.lastUpdatedTime
        val results = mutableListOf<ApiResult<ULFResponseMulti3<ServiceEntity, ServiceTaskDetailEntity, PartConsumedEntity>>>()
        var hasMoreData = true
        val recordsSize = Ref.IntRef()
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()
        Log.d("ULF_SERVICE", "INIT")
        while (hasMoreData) {
            hasMoreData = false
            val requestBody = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastUpdatedTime,
                queryString = "SERVICES",
                subQueryString = inAppSubQuery
            )
            val result = ulfService.fetchServices(token, requestBody)
                .onSuccess { response ->
                    fetchedCount += response.data.size
                    // Only response.data feeds fetchedCount here; the task detail and consumed
                    // part lists are not counted.
                    servicesResponseHandler(recordsSize, this@TimeULFRepositoryImpl, timeStamp, callAgain, syncTime)(response)
                    hasMoreData = callAgain.element
                    lastUpdatedTime = timeStamp.element
                }
                .onError { code, message -> Log.d("ULF_ERROR", "$code : $message") }
                .onException { e -> if (e !is NoInternetException) Log.d("ULF_EXCEPTION", e.message.toString()) }
            results.add(result)
        }
        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Paging loop for WORK_ORDERS, whose response type reuses the service task detail and consumed
     * part entities next to WorkOrderEntity.
     */
    override suspend fun fetchWorkOrders(): ApiResult<ULFResponseMulti3<WorkOrderEntity, ServiceTaskDetailEntity, PartConsumedEntity>> {
        var fetchedCount = 0
        val syncTime = syncDAO.getTime("WORK_ORDERS") ?: return ApiException(NoTimeFoundException())
        var lastUpdatedTime = syncTime.lastUpdatedTime
        val results = mutableListOf<ApiResult<ULFResponseMulti3<WorkOrderEntity, ServiceTaskDetailEntity, PartConsumedEntity>>>()
        var hasMoreData = true
        val recordsSize = Ref.IntRef()
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()
        Log.d("ULF_WORK_ORDER", "INIT")
        while (hasMoreData) {
            hasMoreData = false
            val requestBody = ULFRequest(
                email = firebaseAuth.currentUser?.uid,
                lastUpdatedAt = lastUpdatedTime,
                queryString = "WORK_ORDERS",
                subQueryString = inAppSubQuery
            )

            val result = ulfService.fetchWorkOrders(token, requestBody)
                .onSuccess { response ->
                    fetchedCount += response.data.size
                    // Like handleTripsResponse, handleWorkOrdersResponse takes no repository
                    // argument.
                    handleWorkOrdersResponse(response, recordsSize, timeStamp, callAgain, syncTime)
                    hasMoreData = callAgain.element
                    lastUpdatedTime = timeStamp.element
                }
                .onError { code, message -> Log.d("ULF_ERROR", "$code : $message") }
                .onException { e -> if (e !is NoInternetException) Log.d("ULF_EXCEPTION", e.message.toString()) }
            results.add(result)
        }
        return results.firstOrNull { it is ApiError<*> || it is ApiException<*> }
            ?: results.firstOrNull { it is ApiSuccess<*> }
            ?: ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * The body runs on Dispatchers.IO because of flowOn. A token failure emits ULFError alone; a
     * recent round emits ULFSuccess(false) alone; otherwise ULFLoading is followed by exactly one
     * final status, unless an exception escapes first.
     */
    override suspend fun initULF(forceRefresh: Boolean): Flow<ULFStatus> = channelFlow {
        // 0L is the default before any clean round has been recorded, and isRecent treats it as
        // not recent.
        val lastUlfCallTime = dataStore.data.getKey(longPreferencesKey("LAST_ULF_CALL"), 0L)
        // Recent means within the past 300_000 ms: with now at 1_000_000 and a stored 800_000 the
        // threshold is 700_000, so the network round is skipped. forceRefresh always disables the
        // skip.
        val isRecent = !forceRefresh && lastUlfCallTime != 0L && lastUlfCallTime >= (System.currentTimeMillis() - (5 * 60 * 1000))

        Log.d("ULF_REPO", "Last Fetched $lastUlfCallTime")
        Log.d("ULF_REPO", "Init")

        // The token is fetched on every call, recent or not; on failure its error is emitted and
        // no table is requested.
        val tokenStatus = fetchAuthTokenUseCase(true)
        tokenStatus
            .onTokenSuccess {
                token = it
            }
            .onTokenError { send(ULFError(it)) }

        // This branch and the next exclude each other on isRecent, and both need a token.
        if (tokenStatus is TokenSuccess && isRecent) {
            send(ULFSuccess(false))
        }

        val results = ArrayList<ApiResult<*>>()

        if (tokenStatus is TokenSuccess && !isRecent) {
            var forceReset = false
            var emailDeleted = false
            var emailInactive = false

            // Loading is emitted only when a network round actually starts.
            send(ULFLoading)

            // supervisorScope keeps one failing child from cancelling its siblings. The step asks
            // the server what changed, then fetches only those tables; its failures go to results.
            val userDeleted = Ref.BooleanRef()
            val userInactive = Ref.BooleanRef()
            val forceResetRef = Ref.BooleanRef()
            supervisorScope {
                // The holders are BooleanRef, which start false, so any flag loadAvailableData
                // leaves unset reads as false below.
                loadAvailableData(this@TimeULFRepositoryImpl, results, userDeleted, userInactive, forceResetRef)
            }
            emailDeleted = userDeleted.element
            emailInactive = userInactive.element
            forceReset = forceResetRef.element

            // Handle Result
            when {
                // Any entry in results marks the round as failed; LAST_ULF_CALL is left unchanged,
                // so the next call is not treated as recent and fetches again.
                results.isNotEmpty() -> {
                    // Failures go to errorLoggerHelper as one batch first; the loop below only
                    // writes local log lines, and entries of any other ApiResult kind are not
                    // logged there.
                    errorLoggerHelper.handleErrors(results)
                    results.forEach {
                        if( it is ApiError<*> ) {
                            Log.d("ULF_ERROR",  "${it.code} : ${it.message}")
                        }
                        if( it is ApiException<*>) {
                            if (it.e !is NoInternetException){
                                Log.d("ULF_EXCEPTION", it.e.message.toString())
                            }
                        }
                    }
                    // The user gets one localized generic message, whatever the number or kind of
                    // failures.
                    send(ULFError(context.getString(R.string.something_went_wrong)))
                }
                else -> {
                    // Saved only for a round with no failures and before the final status is
                    // computed, so the timestamp stays saved even if checkSubscriptionStatus
                    // throws.
                    dataStore.edit {
                        it[longPreferencesKey("LAST_ULF_CALL")] = System.currentTimeMillis()
                    }
                    // Deleted outranks inactive, which outranks force reset;
                    // checkSubscriptionStatus, which may rewrite payment and vehicle rows, runs
                    // only when none of the three flags is set.
                    send(if( emailDeleted ) ULFEmailDeleted else if( emailInactive ) ULFEmailInactive else if(!forceReset) checkSubscriptionStatus() else ULFForceReset)
                }
            }
        }

        delay(100)
        // Closing the channel lets collectors finish after the last status; awaitClose below then
        // returns at once and runs its block, clearing results.
        close()

        awaitClose {
            results.clear()
        }
    }.flowOn(Dispatchers.IO)
}
