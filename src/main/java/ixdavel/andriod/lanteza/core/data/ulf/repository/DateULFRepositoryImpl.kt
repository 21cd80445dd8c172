/*
 * Downloads records for each synced table from ULFService, passes each successful response to a
 * handler for that table, and reports the run as a flow of ULFStatus values. Each fetch method
 * reads the table's sync row from syncDAO. If the row is missing, the method returns
 * NoTimeFoundException before any network call; otherwise it builds a ULFRequest with the
 * signed-in user's uid and time bounds taken from that row. Batches and parts are paged: handlers
 * set a continue flag and a next timestamp, which feed the following request. The shared token
 * field is written only by initULF, and every fetch call sends it.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlin.jvm.internal.Ref
import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.supervisorScope
import ixdavel.andriod.lanteza.R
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
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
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
import ixdavel.andriod.lanteza.core.data.trip.TripDAO
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.ULFService
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.model.onError
import ixdavel.andriod.lanteza.core.domain.auth.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFError
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFLoading
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFReset
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFSuccess
import ixdavel.andriod.lanteza.core.domain.ulf.repository.CommonULFRepository
import ixdavel.andriod.lanteza.core.domain.ulf.repository.DateULFRepository

/**
 * Fields are internal, and every response handler gets this instance, so handlers in the same
 * module can reach these DAOs and helpers through it.
 */
class DateULFRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    internal val dataStore: DataStore<Preferences>,
    internal val ulfService: ULFService,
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
    internal val databaseRepository: DatabaseRepository,
    internal val commonULFRepository: CommonULFRepository,
) : DateULFRepository {
    /**
     * Written by initULF when a token is fetched and sent as the first argument of every
     * ULFService call below, so it must be set before the fetch methods run.
     */
    var token = ""
    /**
     * Pulls PARTS_BATCHES one page at a time and merges the page results: the first ApiError or
     * ApiException wins, else the first ApiSuccess. Because only a success can keep the loop
     * going, a failure can only be the last page. For example, success, success, error returns the
     * error even though the first two pages' handlers have already run.
     */
    override suspend fun fetchBatches(): ApiResult<ULFResponse<PartsBatchEntity>> {
        // One counter shared by the handler calls for every page, so it spans the whole run and
        // not a single page.
        val recordsSize = Ref.IntRef()
        // Without a sync row there is no starting pointer, so the method fails at once and makes
        // no request.
        val inspectionSyncEntity =
            syncDAO.getTime("PARTS_BATCHES") ?: return ApiException(NoTimeFoundException())
        val resultList: MutableList<ApiResult<ULFResponse<PartsBatchEntity>>> = mutableListOf()
        var hasMorePages = true
        // callAgain and timeStamp are outputs written by BatchesResponseHandler and read right
        // after it returns.
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()
        // Starts at the time stored from the last sync; the request sends 0L in the minDate slot
        // and this pointer in the next one.
        var t2Pointer = inspectionSyncEntity.lastUpdatedTime
        // Pages are requested until a successful response no longer asks for another one
        while (hasMorePages) {
            // Cleared before each request, so an error or exception leaves it false and ends the
            // loop; only the success branch can set it back to true.
            hasMorePages = false
            val ulfRequest =
                ULFRequest(
                    firebaseAuth.currentUser?.uid,
                    0L,
                    t2Pointer,
                    "PARTS_BATCHES",
                    "",
                    1,
                )
            Log.d("ULF_BATCHES", "INIT")
            val connectionResult =
                ulfService.fetchBatches(token, ulfRequest).onSuccess { response ->
                    BatchesResponseHandler(recordsSize, this@DateULFRepositoryImpl, callAgain, timeStamp, inspectionSyncEntity)(response)
                    // The loop goes on only while the server reports more records and the pointer
                    // strictly increases, so it cannot spin on one page.
                    val nextPointer = timeStamp.element
                    // Example: with t2Pointer at 1000, a handler that sets callAgain and a
                    // timestamp of 1500 starts another request from 1500. A timestamp of 1000 or
                    // less stops the loop even if callAgain is true.
                    hasMorePages = callAgain.element && nextPointer > t2Pointer
                    t2Pointer = nextPointer
                }.onError { code, message ->
                    Log.d("ULF_BATCHES", "$code : $message")
                }.onException { e ->
                    Log.d("ULF_BATCHES", e.message.toString())
                }
            // Successful pages are kept as well, so the list always holds at least one element
            // when the loop ends.
            resultList.add(connectionResult)
        }
        // Failures come first so that any failed page decides the result. The empty fallback
        // cannot be reached after at least one loop pass, but it keeps the expression non-null.
        return resultList.firstOrNull {
            it is ApiError<*> || it is ApiException<*>
        } ?: resultList.firstOrNull {
            it is ApiSuccess<*>
        } ?: return ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Single request with no paging. minDate from the EXPENSES sync row is the lower bound and 0L
     * fills the second time slot. The onSuccess handler runs for its side effects, and the chained
     * result is returned to the caller.
     */
    override suspend fun fetchExpenses(): ApiResult<ULFResponse<ExpenseEntity>> {
        val recordsSize = Ref.IntRef()
        // A missing EXPENSES sync row ends the call with NoTimeFoundException before the uid or
        // token is used.
        val expenseSyncEntity = syncDAO.getTime("EXPENSES") ?: return ApiException(NoTimeFoundException())
        val ulfRequest =
            ULFRequest(
                firebaseAuth.currentUser?.uid,
                expenseSyncEntity.minDate,
                0L,
                "EXPENSES",
            )
        Log.d("ULF_EXPENSE", "INIT")
        return ulfService.fetchExpenses(token, ulfRequest).onSuccess { response ->
            ExpensesResponseHandler(recordsSize, this@DateULFRepositoryImpl, expenseSyncEntity)(response)
        }.onError { code, message ->
            Log.d("ULF_EXPENSE", "$code : $message")
        }.onException { e ->
            Log.d("ULF_EXPENSE", e.message.toString())
        }
    }

    /**
     * Same single-request pattern as fetchExpenses, keyed by FILLUPS and bounded below by that
     * row's minDate.
     */
    override suspend fun fetchFillUp(): ApiResult<ULFResponse<FillUpEntity>> {
        val recordsSize = Ref.IntRef()
        val fillUpSyncEntity = syncDAO.getTime("FILLUPS") ?: return ApiException(NoTimeFoundException())
        val ulfRequest =
            ULFRequest(
                firebaseAuth.currentUser?.uid,
                fillUpSyncEntity.minDate,
                0L,
                "FILLUPS",
            )
        Log.d("ULF_FILLUP", "INIT")
        return ulfService.fetchFillup(token, ulfRequest).onSuccess { response ->
            FillUpResponseHandler(recordsSize, this@DateULFRepositoryImpl, fillUpSyncEntity)(response)
        }.onError { code, message ->
            Log.d("ULF_FILLUP", "$code : $message")
        }.onException { e ->
            Log.d("ULF_FILLUP", e.message.toString())
        }
    }

    /**
     * Submissions and their detail rows come back in one ULFResponseMulti, so the handler is given
     * a separate counter for each kind.
     */
    override suspend fun fetchInspectionSubmissions(): ApiResult<ULFResponseMulti<InspectionSubmissionEntity, InspectionDetailEntity>> {
        val submissionCount = Ref.IntRef()
        val detailCount = Ref.IntRef()
        // The INSPECTIONS sync row supplies minDate. If the row is absent, no request is sent.
        val inspectionSyncEntity =
            syncDAO.getTime("INSPECTIONS") ?: return ApiException(NoTimeFoundException())
        val ulfRequest =
            ULFRequest(
                firebaseAuth.currentUser?.uid,
                inspectionSyncEntity.minDate,
                0L,
                "INSPECTIONS",
            )
        Log.d("ULF_INSP", "INIT")
        return ulfService.fetchInspectionSubmissions(
            token,
            ulfRequest,
        ).onSuccess { response ->
            InspectionSubmissionsPageHandler(submissionCount, detailCount, this@DateULFRepositoryImpl, inspectionSyncEntity)(response)
        }.onError { code, message ->
            Log.d("ULF_INSP", "$code : $message")
        }.onException { e ->
            Log.d("ULF_INSP", e.message.toString())
        }
    }

    /**
     * isLogin is sent as the last request field, 1 when true and 0 otherwise; the lower bound is
     * the ISSUES row's minDate.
     */
    override suspend fun fetchIssues(isLogin: Boolean): ApiResult<ULFResponse<IssueEntity>> {
        val recordsSize = Ref.IntRef()
        val issueSyncEntity =
            syncDAO.getTime("ISSUES") ?: return ApiException(NoTimeFoundException())
        val ulfExpensesRequest =
            ULFRequest(
                firebaseAuth.currentUser?.uid,
                issueSyncEntity.minDate,
                0L,
                "ISSUES",
                "",
                if (isLogin) 1 else 0,
            )
        Log.d("ULF_ISSUE", "INIT")
        // The result of the chain is returned as is; onError and onException only log under
        // ULF_ISSUE.
        return ulfService.fetchIssues(token, ulfExpensesRequest).onSuccess { response ->
            IssuesPageHandler(recordsSize, this@DateULFRepositoryImpl, issueSyncEntity)(response)
        }.onError { code, message ->
            Log.d("ULF_ISSUE", "$code : $message")
        }.onException { e ->
            Log.d("ULF_ISSUE", e.message.toString())
        }
    }

    /**
     * Same paging loop as fetchBatches, driven by the PARTS sync row's lastUpdatedTime. Errors
     * take priority over successes in the merged result in the same way.
     */
    override suspend fun fetchParts(): ApiResult<ULFResponse<PartsEntity>> {
        val recordsSize = Ref.IntRef()
        // Missing PARTS row means no pointer to start from, so the method returns
        // NoTimeFoundException.
        val partsSyncEntity =
            syncDAO.getTime("PARTS") ?: return ApiException(NoTimeFoundException())
        val resultList: MutableList<ApiResult<ULFResponse<PartsEntity>>> = mutableListOf()
        var hasMorePages = true
        val callAgain = Ref.BooleanRef()
        val timeStamp = Ref.LongRef()
        var t2Pointer = partsSyncEntity.lastUpdatedTime
        // Pages are requested until a successful response no longer asks for another one
        while (hasMorePages) {
            // Reset before each request so that only a successful page, through PartsPageHandler,
            // can ask for another.
            hasMorePages = false
            val ulfRequest =
                ULFRequest(
                    firebaseAuth.currentUser?.uid,
                    0L,
                    t2Pointer,
                    "PARTS",
                    "",
                    1,
                )
            Log.d("ULF_PARTS", "INIT")
            val connectionResult =
                ulfService.fetchParts(token, ulfRequest).onSuccess { response ->
                    PartsPageHandler(recordsSize, this@DateULFRepositoryImpl, callAgain, timeStamp, partsSyncEntity)(response)
                    // The loop goes on only while the server reports more records and the pointer
                    // strictly increases, so it cannot spin on one page.
                    val nextPointer = timeStamp.element
                    // Example: a pointer at 2000 with the handler returning 2000 stops here; the
                    // pointer must move forward for another request to go out.
                    hasMorePages = callAgain.element && nextPointer > t2Pointer
                    t2Pointer = nextPointer
                }.onError { code, message ->
                    Log.d("ULF_PARTS", "$code : $message")
                }.onException { e ->
                    Log.d("ULF_PARTS", e.message.toString())
                }
            // Each page's result is recorded, so a later failure can still be reported after
            // earlier pages were handled.
            resultList.add(connectionResult)
        }
        return resultList.firstOrNull {
            it is ApiError<*> || it is ApiException<*>
        } ?: resultList.firstOrNull {
            it is ApiSuccess<*>
        } ?: return ApiError(0, "ULF EMPTY RESULT")
    }

    /**
     * Unlike most methods here, the success path calls a plain function, fetchSemResponseHandler,
     * and not a handler object; it gets the response, the counter, this repository and the sync
     * row.
     */
    override suspend fun fetchSEM(): ApiResult<ULFResponse<SEMEntity>> {
        val recordsSize = Ref.IntRef()
        val semSyncEntity = syncDAO.getTime("STARTING_ENDING_MILEAGE") ?: return ApiException(NoTimeFoundException())
        val ulfRequest =
            ULFRequest(
                firebaseAuth.currentUser?.uid,
                semSyncEntity.minDate,
                0L,
                "STARTING_ENDING_MILEAGE",
            )
        Log.d("ULF_SEM", "INIT")
        return ulfService.fetchSEM(token, ulfRequest).onSuccess { response ->
            fetchSemResponseHandler(response, recordsSize, this@DateULFRepositoryImpl, semSyncEntity)
        }.onError { code, message ->
            Log.d("ULF_SEM", "$code : $message")
        }.onException { e ->
            Log.d("ULF_SEM", e.message.toString())
        }
    }

    /**
     * The response carries services, their task details and consumed parts together, so one
     * counter is shared by the handler for all three kinds.
     */
    override suspend fun fetchServices(): ApiResult<ULFResponseMulti3<ServiceEntity, ServiceTaskDetailEntity, PartConsumedEntity>> {
        val recordsSize = Ref.IntRef()
        val serviceSyncEntity =
            syncDAO.getTime("SERVICES") ?: return ApiException(NoTimeFoundException())
        val ulfServiceRequest =
            ULFRequest(
                firebaseAuth.currentUser?.uid,
                serviceSyncEntity.minDate,
                0L,
                "SERVICES",
            )
        Log.d("ULF_SERVICE", "INIT")
        return ulfService.fetchServices(token, ulfServiceRequest).onSuccess { response ->
            fetchServicesResponseHandler(response, recordsSize, this@DateULFRepositoryImpl, serviceSyncEntity)
        }.onError { code, message ->
            Log.d("ULF_SERVICE", "$code : $message")
        }.onException { e ->
            Log.d("ULF_SERVICE", e.message.toString())
        }
    }

    /**
     * Like fetchIssues, it sends isLogin as 1 or 0 in the last field and uses the TRIPS row's
     * minDate as the lower bound.
     */
    override suspend fun fetchTrips(isLogin: Boolean): ApiResult<ULFResponse<TripEntity>> {
        val recordsSize = Ref.IntRef()
        val tripSyncEntity =
            syncDAO.getTime("TRIPS") ?: return ApiException(NoTimeFoundException())
        val ulfExpensesRequest =
            ULFRequest(
                firebaseAuth.currentUser?.uid,
                tripSyncEntity.minDate,
                0L,
                "TRIPS",
                "",
                if (isLogin) 1 else 0,
            )
        Log.d("ULF_TRIP", "INIT")
        return ulfService.fetchTrips(token, ulfExpensesRequest).onSuccess { response ->
            fetchTripsResponseHandler(response, recordsSize, this@DateULFRepositoryImpl, tripSyncEntity)
        }.onError { code, message ->
            Log.d("ULF_TRIP", "$code : $message")
        }.onException { e ->
            Log.d("ULF_TRIP", e.message.toString())
        }
    }

    /**
     * Work orders come back with task details and consumed parts. WorkOrdersBatchHandler is built
     * for each call with the counter and sync row, and then handle is called on it.
     */
    override suspend fun fetchWorkOrders(isLogin: Boolean): ApiResult<ULFResponseMulti3<WorkOrderEntity, ServiceTaskDetailEntity, PartConsumedEntity>> {
        val recordsSize = Ref.IntRef()
        val workOrderSyncEntity =
            syncDAO.getTime("WORK_ORDERS") ?: return ApiException(NoTimeFoundException())
        val ulfServiceRequest =
            ULFRequest(
                firebaseAuth.currentUser?.uid,
                workOrderSyncEntity.minDate,
                0L,
                "WORK_ORDERS",
                "",
                if (isLogin) 1 else 0,
            )
        Log.d("ULF_WORK_ORDER", "INIT")
        // Errors and exceptions are only logged under ULF_WORK_ORDER; the caller sees them in the
        // returned result.
        return ulfService.fetchWorkOrders(token, ulfServiceRequest).onSuccess { response ->
            WorkOrdersBatchHandler(this@DateULFRepositoryImpl, recordsSize, workOrderSyncEntity).handle(response)
        }.onError { code, message ->
            Log.d("ULF_WORK_ORDER", "$code : $message")
        }.onException { e ->
            Log.d("ULF_WORK_ORDER", e.message.toString())
        }
    }

    /**
     * Returns a cold flow, so nothing runs until it is collected; its body runs on Dispatchers.IO
     * because of flowOn. Status order: ULFError if the token fetch fails; otherwise ULFReset or
     * ULFLoading, then exactly one ULFSuccess or ULFError.
     */
    override suspend fun initULF(
        isLogin: Boolean,
        isReset: Boolean,
        invalidateSource: Boolean,
        scrollingTable: String,
    ): Flow<ULFStatus> {
        return channelFlow {
            // Filled by the work inside InitULFChannelBlock. An empty list after that work means
            // success; any entry makes the run report an error.
            val resultList = ArrayList<ApiResult<*>>()
            /* Get Token */
            val result = fetchAuthTokenUseCase(true)
            result.onSuccess {
                this@DateULFRepositoryImpl.token = it
            }.onError {
                // trySend is used in this callback. After a token failure the TokenSuccess check
                // below is false, so the flow goes straight to the delay and close.
                trySend(ULFError(it))
            }

            if (result is TokenSuccess) {
                // isReset only chooses the first status; both branches then follow the same sync
                // path.
                if (isReset) {
                    send(ULFReset)
                } else {
                    send(ULFLoading)
                }
                // Every fetch method fails with NoTimeFoundException when its getTime lookup
                // returns null, so an empty sync table is filled through databaseRepository before
                // any table is fetched.
                if (syncDAO.getAllTime().isEmpty()) {
                    databaseRepository.populateSyncDB()
                }
                // supervisorScope waits for all work started in InitULFChannelBlock to finish before
                // resultList is read. A failing child does not cancel its siblings.
                supervisorScope {
                    // Gets isLogin, isReset, the shared resultList, this flow's producer scope for
                    // sending statuses, scrollingTable and the repository. It is then invoked with
                    // the supervisor scope so its children are launched there.
                    InitULFChannelBlock(
                        isLogin,
                        isReset,
                        resultList,
                        this@channelFlow,
                        scrollingTable,
                        this@DateULFRepositoryImpl,
                    )(this)
                }
                /* Return with error message or success */
                if (resultList.isEmpty()) {
                    // invalidateSource is passed through to the success status unchanged.
                    send(ULFSuccess(invalidateSource))
                } else {
                    // Every collected result goes to the error helper before the per-entry logging
                    // below.
                    errorLoggerHelper.handleErrors(resultList)
                    resultList.forEach {
                        if (it is ApiError<*>) {
                            Log.d("ULF_ERROR", "${it.code} : ${it.message}")
                        }
                        if (it is ApiException<*>) {
                            // NoInternetException entries skip the log line here, but their
                            // presence still makes the run end with ULFError.
                            if (it.e !is NoInternetException) {
                                Log.d("ULF_EXCEPTION", it.e.message.toString())
                            }
                        }
                    }
                    // A single generic error status is sent however many results failed; details
                    // only go to the log and errorLoggerHelper.
                    send(ULFError(context.getString(R.string.contact_admin)))
                }
            }
            // Short pause before closing the channel, after the final status has been sent.
            delay(100L)
            close()
            // Registered after close(), so the channel is already closed and the handler runs at
            // once, clearing the collected results.
            invokeOnClose { resultList.clear() }
        }.flowOn(Dispatchers.IO)
    }
}
