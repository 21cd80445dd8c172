/*
 * Declares suspend calls that each take a token string and return an ApiResult, one kind of record
 * per call. Most calls wrap a ULFResponse of a single entity type. The available-data check and
 * the core-data fetch return their own response types directly. The interface holds no state and
 * fixes no call order, so any sequencing is left to callers and implementations.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.repository

import ixdavel.andriod.lanteza.core.data.documentRenewal.model.DocumentRenewalEntity
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsVehicleEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.operatorVehicle.model.OpVehicleEntity
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.AvailableDataResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.CoreDataULFResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.DTSResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity

/**
 * Every member is suspend, so implementations may do network or disk work, and callers must invoke
 * them from a coroutine.
 */
interface CommonULFRepository {
    suspend fun fetchDTS(token:String): ApiResult<ULFResponse<DTSResponse>>
    suspend fun fetchOperatorVehicle(token:String):ApiResult<ULFResponse<OpVehicleEntity>>
    suspend fun fetchReminderService(token:String): ApiResult<ULFResponse<ReminderEntity>>
    /**
     * Uses ReminderEntity as its payload, as fetchReminderService does, so callers can tell the
     * two results apart only by which method they called.
     */
    suspend fun fetchReminderExpense(token:String): ApiResult<ULFResponse<ReminderEntity>>
    suspend fun fetchInspectionTasks(token:String): ApiResult<ULFResponse<InspectionTaskEntity>>
    suspend fun fetchInspectionForms(token:String): ApiResult<ULFResponse<InspectionFormEntity>>
    suspend fun fetchInspectionSchedules(token:String): ApiResult<ULFResponse<InspectionScheduleEntity>>
    suspend fun fetchDocumentRenewals(token:String): ApiResult<ULFResponse<DocumentRenewalEntity>>
    suspend fun fetchExpenseTasks(token:String): ApiResult<ULFResponse<ExpenseTaskEntity>>
    suspend fun fetchServiceTasks(token:String): ApiResult<ULFResponse<ServiceTaskEntity>>
    suspend fun fetchIncome(token:String): ApiResult<ULFResponse<IncomeEntity>>
    suspend fun fetchWorkOrderPause(token:String): ApiResult<ULFResponse<WOPauseEntity>>
    /**
     * Unlike the fetch calls, the ApiResult here holds an AvailableDataResponse directly rather
     * than one wrapped in ULFResponse.
     */
    suspend fun checkAvailableData(token:String):ApiResult<AvailableDataResponse>
    suspend fun fetchPartVehicle(token:String): ApiResult<ULFResponse<PartsVehicleEntity>>

    /**
     * Returns a CoreDataULFResponse directly in the ApiResult rather than a ULFResponse of one
     * entity type.
     */
    suspend fun fetchCoreData(token:String): ApiResult<CoreDataULFResponse>
}
