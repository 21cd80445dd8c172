/*
 * Runs a staged data load through the repository d and records each failed ApiResult in the
 * caller's deferredResult list instead of throwing. On login or reset it awaits core data, then a
 * batch of seven parallel calls, sends ULFPreFetched on the producer channel, then awaits sixteen
 * more calls. Unless this is a login, it then loads extra data chosen by scrollingTable. Callers
 * see failures by reading deferredResult after invoke returns.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import ixdavel.andriod.lanteza.core.common.lazyAPIAsync
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFPreFetched

/**
 * isLogin and isReset choose which stages run, deferredResult is appended to but never cleared,
 * and scrollingTable picks the final table stage.
 */
internal class InitULFChannelBlock(
    private val isLogin: Boolean,
    private val isReset: Boolean,
    private val deferredResult: ArrayList<ApiResult<*>>,
    private val channelFlow: ProducerScope<ULFPreFetched>,
    private val scrollingTable: String,
    private val d: DateULFRepositoryImpl,
) {

    /**
     * Every task is started in the given coroutineScope through lazyAPIAsync and awaited before
     * invoke returns, so it completes only when all stages have finished or an early return was
     * taken.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // If either flag is set the full prefetch runs; if neither is set, execution skips
        // straight to the table stage.
        if (isLogin || isReset) {
            // region core data for getting other data
            val coreData = coroutineScope.lazyAPIAsync { CoreDataFetcher(d).fetch(this) }
            // Core data is awaited on its own before anything else starts; an ApiException or
            // ApiError leaves invoke at once, so no prefetch, no ULFPreFetched signal and no table
            // stage follow.
            val a = coreData.await()
            if (a is ApiException<*> || a is ApiError<*>) {
                deferredResult.add(a)
                return
            }
            // endregion

            awaitAll(
                coroutineScope.lazyAPIAsync { d.initServiceTasks(this) },
                coroutineScope.lazyAPIAsync { d.loadExpenseTasks() },
                coroutineScope.lazyAPIAsync { d.fetchInspectionTasksResult() },
                coroutineScope.lazyAPIAsync { d.fetchInspectionFormsResult() },
                coroutineScope.lazyAPIAsync { d.partsFirst() },
                coroutineScope.lazyAPIAsync { BatchesFetchOne(d).fetch(this) },
                coroutineScope.lazyAPIAsync { d.partsVehicle() },
            ).also {
                // Any result that is not ApiSuccess is kept here, which is broader than the
                // single-call checks below that keep only ApiError and ApiException.
                deferredResult.addAll(it.filter { e -> e !is ApiSuccess<*> })
                // The test is on the whole list, so entries that were already in deferredResult
                // before invoke also stop the load at this point.
                if (deferredResult.isNotEmpty()) {
                    return
                }
            }

            // ULFPreFetched is sent only after core data and all seven first-batch calls
            // succeeded; send suspends until the channel accepts it.
            channelFlow.send(ULFPreFetched)

            // The sixteen calls are all created first and then awaited together below;
            // documentRenewals is created seventh but passed last to awaitAll.
            val operatorVehicle = coroutineScope.lazyAPIAsync { d.operatorVehicle() }
            val dts = coroutineScope.lazyAPIAsync { d.loadDts() }
            val fillUp = coroutineScope.lazyAPIAsync { d.loadFillUpFirst() }
            val sem = coroutineScope.lazyAPIAsync { d.semFirst() }
            val services = coroutineScope.lazyAPIAsync { d.initServicesFirst(this) }
            val expenses = coroutineScope.lazyAPIAsync { d.loadExpensesFirst() }
            val documentRenewals = coroutineScope.lazyAPIAsync { d.loadDocumentRenewals() }
            val reminderService = coroutineScope.lazyAPIAsync { d.reminderService() }
            val reminderExpense = coroutineScope.lazyAPIAsync { d.reminderExpense() }
            val incomes = coroutineScope.lazyAPIAsync { d.fetchIncomesResult() }
            val trips = coroutineScope.lazyAPIAsync { d.initTrips(this) }
            val inspectionSchedule = coroutineScope.lazyAPIAsync { d.fetchInspectionScheduleResult() }
            val inspectionSubmissions = coroutineScope.lazyAPIAsync { d.fetchInspectionSubmissionsResult() }
            val issues = coroutineScope.lazyAPIAsync { d.fetchIssuesResult() }
            val workOrders = coroutineScope.lazyAPIAsync { d.initWorkOrders(this) }
            val woPause = coroutineScope.lazyAPIAsync { d.initWoPause(this) }

            awaitAll(
                operatorVehicle,
                dts,
                fillUp,
                sem,
                services,
                expenses,
                reminderService,
                reminderExpense,
                incomes,
                trips,
                // Inspection
                inspectionSchedule,
                inspectionSubmissions,
                // Issues
                issues,
                // Work Orders
                workOrders,
                woPause,
                // Document Renewals
                documentRenewals,
            ).also {
                // Failures in this batch are recorded but do not return, so a reset still goes on
                // to the table stage.
                deferredResult.addAll(it.filter { e -> e !is ApiSuccess<*> })
            }
        }

        // A login stops after the prefetch; a reset, or a call with neither flag, goes on to the
        // table stage.
        if (isLogin) return

        // The match is on exact, case-sensitive strings; for example "services" falls to the
        // default branch.
        when (scrollingTable) {
            "SERVICES" -> {
                // Services tables
                coroutineScope.lazyAPIAsync { d.partsSecond() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        // The three services calls run one after another, and an error in one is
                        // recorded without stopping the next.
                        deferredResult.add(a)
                    }
                }
                coroutineScope.lazyAPIAsync { BatchesFetchTwo(d).fetch(this) }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
                coroutineScope.lazyAPIAsync { d.initServicesSecond(this) }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
            }

            "EXPENSES" -> {
                coroutineScope.lazyAPIAsync { d.loadExpensesSecond() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
            }

            "FILLUPS" -> {
                // A non-success result that is neither ApiError nor ApiException is not recorded
                // here.
                coroutineScope.lazyAPIAsync { d.loadFillUpSecond() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
            }

            "TRIPS" -> {
                // Unlike most branches, the four trip-related calls are awaited in parallel.
                awaitAll(
                    coroutineScope.lazyAPIAsync { d.initTrip(this) },
                    coroutineScope.lazyAPIAsync { d.loadFillUpThird() },
                    coroutineScope.lazyAPIAsync { d.fetchIncomeResult() },
                    coroutineScope.lazyAPIAsync { d.loadExpensesThird() },
                ).also {
                    deferredResult.addAll(it.filter { e -> e !is ApiSuccess<*> })
                }
            }

            "STARTING_ENDING_MILEAGE" -> {
                coroutineScope.lazyAPIAsync { d.semSecond() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
            }

            // Tables for default tabs
            else -> {
                // This branch handles any other value, including an empty string.
                coroutineScope.lazyAPIAsync { d.partsThird() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
                coroutineScope.lazyAPIAsync { BatchesFetchThree(d).fetch(this) }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
                // After the two sequential calls, these three are awaited together, and any
                // non-success result is recorded.
                awaitAll(
                    coroutineScope.lazyAPIAsync { d.fetchInspectionSubmissionsResultAgain() },
                    coroutineScope.lazyAPIAsync { d.fetchIssuesWithoutRefreshResult() },
                    coroutineScope.lazyAPIAsync { d.initWorkOrdersAlt(this) },
                ).also {
                    deferredResult.addAll(it.filter { e -> e !is ApiSuccess<*> })
                }
            }
        }
    }
}
