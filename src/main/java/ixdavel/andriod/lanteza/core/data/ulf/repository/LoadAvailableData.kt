/*
 * Runs the availability check for the current token and turns its answer into sync steps,
 * reporting back through the caller's mutable arguments instead of a return value. Errors and
 * exceptions from the check are appended to deferredResult. Codes 11, 12 and 13 only raise the
 * userDeleted or userInactive flag. A matching role and flag pair triggers a local reset and
 * raises forceReset. Each of these cases stops the call early. Otherwise core data loads first,
 * then parts and batches one after another, and finally each flagged loader is queued as a
 * deferred job and awaited together, with non-success results appended to deferredResult.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import ixdavel.andriod.lanteza.core.common.lazyAPIAsync
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.AvailableDataResponse

/**
 * deferredResult is shared with the caller and only ever receives failed results. The three Ref
 * flags are out-parameters read after return, and none is cleared here, so forceReset already true
 * on entry also causes the early return after the role checks.
 */
internal suspend fun CoroutineScope.loadAvailableData(
    timeULFRepositoryImpl: TimeULFRepositoryImpl, deferredResult: ArrayList<ApiResult<*>>, userDeleted: Ref.BooleanRef, userInactive: Ref.BooleanRef, forceReset: Ref.BooleanRef
): Unit{
    val checkAvailableDataApiResultRes = timeULFRepositoryImpl.commonULFRepository.checkAvailableData(timeULFRepositoryImpl.token)
    when (checkAvailableDataApiResultRes) {
        is ApiError<*> -> {
            deferredResult.add(checkAvailableDataApiResultRes)
            return
        }
        is ApiException<*> -> {
            deferredResult.add(checkAvailableDataApiResultRes)
            return
        }
        else -> {
            checkAvailableDataApiResultRes as ApiSuccess<AvailableDataResponse>
            // The response code is checked before any local data is read. For 11 or 12 only
            // userDeleted becomes true and deferredResult stays unchanged. Any other code falls
            // through to the role checks.
            when (checkAvailableDataApiResultRes.data.code) {
                12,11 -> {
                    userDeleted.element = true
                    return
                }
                13 -> {
                    userInactive.element = true
                    return
                }
                else -> {
                }
            }
            val userManagerRef = timeULFRepositoryImpl.userDAO.getCurrentUser()
            val profile = userManagerRef?.entity!!
            val availableDataResponse = checkAvailableDataApiResultRes.data.data

            // The branches are exclusive and tried in order. For example, roleId 2 with both
            // managerRefreshRequired and operatorVehicle true runs only resetForManager, while
            // roleId 3 never looks at managerRefreshRequired.
            if (profile.roleId == 3 && availableDataResponse.operatorVehicle) {
                timeULFRepositoryImpl.databaseRepository.resetForOperator()
                forceReset.element = true
            } else if(profile.roleId == 2 && availableDataResponse.managerRefreshRequired) {
                timeULFRepositoryImpl.databaseRepository.resetForManager()
                forceReset.element = true
            } else if(profile.roleId == 2 && availableDataResponse.operatorVehicle) {
                timeULFRepositoryImpl.databaseRepository.resetForOperator()
                forceReset.element = true
            }
            // After a reset nothing is loaded in this call, and the caller sees forceReset.
            if(forceReset.element) return
            val jobs = mutableListOf<Deferred<ApiResult<*>>>()
            // Core data is awaited before anything else. A failure ends the call, so no later
            // loader runs without it.
            val coreDataRes = lazyAPIAsync { loadCoreData(timeULFRepositoryImpl) }.await()
            if (coreDataRes is ApiException<*> || coreDataRes is ApiError<*>) {
                deferredResult.add(coreDataRes)
                return
            }
            // Parts and then batches are each awaited in turn. Unlike core data, a failure here is
            // only recorded and loading continues.
            if (availableDataResponse.parts) {
                val res = lazyAPIAsync { loadParts(timeULFRepositoryImpl) }.await()
                if (res !is ApiSuccess<*>) {
                    deferredResult.add(res)
                }
            }
            if (availableDataResponse.batches) {
                val res = lazyAPIAsync { loadBatches(timeULFRepositoryImpl) }.await()
                if (res !is ApiSuccess<*>) {
                    deferredResult.add(res)
                }
            }

            // The remaining loaders are only queued here and awaited together below. Their order
            // in jobs only sets the order of failures in deferredResult.
            if(availableDataResponse.partsVehicle) {
                jobs.add(lazyAPIAsync { timeULFRepositoryImpl.loadPartVehicle() })
            }
            if (availableDataResponse.operatorVehicle) {
                jobs.add(lazyAPIAsync { timeULFRepositoryImpl.fetchOperatorVehicleResult(this) })
            }
            if (availableDataResponse.dts) {
                jobs.add(lazyAPIAsync { timeULFRepositoryImpl.fetchDTSResult(this) })
            }
            if (availableDataResponse.fillups) {
                jobs.add(lazyAPIAsync { timeULFRepositoryImpl.fetchFillUpResult(this) })
            }
            if (availableDataResponse.sem) {
                jobs.add(lazyAPIAsync { timeULFRepositoryImpl.fetchSEMResult(this) })
            }
            if (availableDataResponse.services) {
                jobs.add(lazyAPIAsync { timeULFRepositoryImpl.fetchServicesResult(this) })
            }
            if (availableDataResponse.serviceTasks) {
                jobs.add(lazyAPIAsync { loadServiceTasks(timeULFRepositoryImpl) })
            }
            if(availableDataResponse.expenses) {
                jobs.add( lazyAPIAsync { loadExpenses(timeULFRepositoryImpl) })
            }
            if(availableDataResponse.expenseTasks) {
                jobs.add( lazyAPIAsync { loadExpenseTasks(timeULFRepositoryImpl) })
            }
            if(availableDataResponse.documentRenewals) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.loadDocumentRenewals() })
            }
            // This one flag queues two jobs, loadReminderService and loadReminderExpense.
            if(availableDataResponse.reminders) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.loadReminderService() })
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.loadReminderExpense() })
            }
            if(availableDataResponse.income) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.loadIncome() })
            }
            if(availableDataResponse.trips) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.loadTrips() })
            }
            if(availableDataResponse.inspectionSchedule) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.loadInspectionSchedules() })
            }
            if(availableDataResponse.inspectionTasks) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.loadInspectionTasks() })
            }
            if(availableDataResponse.inspectionForms) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.loadInspectionForms() })
            }
            if(availableDataResponse.inspectionSubmission) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.fetchInspectionSubmissionsResult(this) })
            }
            if(availableDataResponse.issues) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.fetchIssuesResult(this) })
            }
            if(availableDataResponse.workOrders) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.fetchWorkOrdersResult(this) })
            }
            if(availableDataResponse.woPause) {
                jobs.add( lazyAPIAsync { timeULFRepositoryImpl.fetchWorkOrderPauseResult(this) })
            }

            // awaitAll returns results in job order and rethrows the first exception from any job,
            // in which case nothing from these jobs is added.
            val results = jobs.awaitAll()
            deferredResult.addAll(results.filterNot { it is ApiSuccess<*> })
        }
    }
}
