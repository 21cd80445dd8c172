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
 * Runs the ULF fetch for login, reset or a plain refresh. Failed results go into deferredResult
 * instead of being thrown, so the caller reads that list to see whether the fetch worked.
 */
internal class InitULFChannelBlock(
    private val isLogin: Boolean,
    private val isReset: Boolean,
    private val deferredResult: ArrayList<ApiResult<*>>,
    private val channelFlow: ProducerScope<ULFPreFetched>,
    private val scrollingTable: String,
    private val d: DateULFRepositoryImpl,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (isLogin || isReset) {
            // region core data for getting other data
            val coreData = coroutineScope.lazyAPIAsync { d.coreDataRes() }
            val a = coreData.await()
            // Core data has to succeed before anything else runs. A failure here also skips the
            // scrolling-table step below.
            if (a is ApiException<*> || a is ApiError<*>) {
                deferredResult.add(a)
                return
            }
            // endregion

            awaitAll(
                coroutineScope.lazyAPIAsync { d.serviceTasks() },
                coroutineScope.lazyAPIAsync { d.expenseTasks() },
                coroutineScope.lazyAPIAsync { d.inspectionTasks() },
                coroutineScope.lazyAPIAsync { d.inspectionForms() },
                coroutineScope.lazyAPIAsync { d.parts() },
                coroutineScope.lazyAPIAsync { d.batches() },
                coroutineScope.lazyAPIAsync { d.partsVehicle() },
            ).also {
                // Every result that is not an ApiSuccess is kept here, while the single fetches
                // below keep only ApiError and ApiException.
                deferredResult.addAll(it.filter { e -> e !is ApiSuccess<*> })
                // This checks the whole list, not just this batch, so any result already in
                // deferredResult also stops the fetch here.
                if (deferredResult.isNotEmpty()) {
                    return
                }
            }

            // ULFPreFetched is sent only when core data and all seven lookup fetches succeeded.
            // Failures in the batch below are recorded but never stop it from being sent.
            channelFlow.send(ULFPreFetched)

            val operatorVehicle = coroutineScope.lazyAPIAsync { d.operatorVehicle() }
            val dts = coroutineScope.lazyAPIAsync { d.dts() }
            val fillUp = coroutineScope.lazyAPIAsync { d.fillUp() }
            val sem = coroutineScope.lazyAPIAsync { d.sem() }
            val services = coroutineScope.lazyAPIAsync { d.services() }
            val expenses = coroutineScope.lazyAPIAsync { d.expenses() }
            val weldeTra = coroutineScope.lazyAPIAsync { d.weldeTra() }
            val reminderService = coroutineScope.lazyAPIAsync { d.reminderService() }
            val reminderExpense = coroutineScope.lazyAPIAsync { d.reminderExpense() }
            val incomes = coroutineScope.lazyAPIAsync { d.incomes() }
            val trips = coroutineScope.lazyAPIAsync { d.trips() }
            val inspectionSchedule = coroutineScope.lazyAPIAsync { d.inspectionSchedule() }
            val inspectionSubmissions = coroutineScope.lazyAPIAsync { d.inspectionSubmissions() }
            val issues = coroutineScope.lazyAPIAsync { d.issues() }
            val workOrders = coroutineScope.lazyAPIAsync { d.workOrders() }
            val woPause = coroutineScope.lazyAPIAsync { d.woPause() }

            // Unlike the first batch, failures here are collected without returning, so a reset
            // still goes on to the table fetch.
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
                weldeTra,
            ).also {
                deferredResult.addAll(it.filter { e -> e !is ApiSuccess<*> })
            }
        }

        // Login does only the full sync. Reset does the full sync and then the table fetch. When
        // neither flag is set, only the table fetch runs.
        if (isLogin) return

        // An unrecognised or empty table name falls through to the default tables.
        when (scrollingTable) {
            "SERVICES" -> {
                // Services tables
                coroutineScope.lazyAPIAsync { d.partsServiceTab() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
                // These three fetches run one after another. A failure is recorded but does not
                // stop the next fetch.
                coroutineScope.lazyAPIAsync { d.batchesServices() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
                coroutineScope.lazyAPIAsync { d.servicesTail() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
            }

            "EXPENSES" -> {
                coroutineScope.lazyAPIAsync { d.expensesTab() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
            }

            "FILLUPS" -> {
                coroutineScope.lazyAPIAsync { d.fillUpsTab() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
            }

            "TRIPS" -> {
                awaitAll(
                    coroutineScope.lazyAPIAsync { d.trip() },
                    coroutineScope.lazyAPIAsync { d.fillUpTrips() },
                    coroutineScope.lazyAPIAsync { d.incomeTrips() },
                    coroutineScope.lazyAPIAsync { d.expensesTrips() },
                ).also {
                    deferredResult.addAll(it.filter { e -> e !is ApiSuccess<*> })
                }
            }

            "STARTING_ENDING_MILEAGE" -> {
                coroutineScope.lazyAPIAsync { d.semMileage() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
            }

            // Tables for default tabs
            else -> {
                coroutineScope.lazyAPIAsync { d.partsDefault() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
                coroutineScope.lazyAPIAsync { d.batchesDefault() }.await().also { a ->
                    if (a is ApiError<*> || a is ApiException<*>) {
                        deferredResult.add(a)
                    }
                }
                awaitAll(
                    coroutineScope.lazyAPIAsync { d.inspectionSubmissionsDefault() },
                    coroutineScope.lazyAPIAsync { d.issuesDefault() },
                    coroutineScope.lazyAPIAsync { d.workOrdersDefault() },
                ).also {
                    deferredResult.addAll(it.filter { e -> e !is ApiSuccess<*> })
                }
            }
        }
    }
}
