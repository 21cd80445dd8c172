/*
 * Retrofit interface for pulling user data from the server: every method is a coroutine-suspending
 * POST to the same relative path userloginfetch, carrying the caller's Authorization header and a
 * JSON body. Because path and header are identical across methods, only the request body tells one
 * query from another on the wire, while the method picked on the client decides which model type
 * the reply is decoded into. checkAvailableData takes its own request type; every other method
 * sends a ULFRequest and gets a single model type wrapped in ULFResponse inside ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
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
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.AvailableDataRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.AvailableDataResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.DTSResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity

interface CommonULFService {
    /**
     * The only method here that sends AvailableDataRequest, whose querystring defaults to
     * check_available_data and whose tables field maps strings to Long values; its reply is an
     * AvailableDataResponse rather than a ULFResponse.
     */
    @POST("userloginfetch")
    suspend fun checkAvailableData(
        @Header("Authorization") authToken: String,
        @Body params: AvailableDataRequest
    ): ApiResult<AvailableDataResponse>

    /**
     * This method and fetchRemindersService have identical signatures and both decode
     * ReminderEntity, so which reminders come back depends entirely on the ULFRequest the caller
     * builds.
     */
    @POST("userloginfetch")
    suspend fun fetchRemindersExpense(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<ReminderEntity>>

    @POST("userloginfetch")
    suspend fun fetchRemindersService(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<ReminderEntity>>

    /**
     * Unlike its neighbours, the element type here is DTSResponse from the response package rather
     * than a model entity.
     */
    @POST("userloginfetch")
    suspend fun fetchDTS(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<DTSResponse>>

    @POST("userloginfetch")
    suspend fun fetchIncome(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<IncomeEntity>>
    @POST("userloginfetch")
    suspend fun fetchServiceTasks(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<ServiceTaskEntity>>
    @POST("userloginfetch")
    suspend fun fetchExpenseTasks(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<ExpenseTaskEntity>>
    @POST("userloginfetch")
    suspend fun fetchOperatorVehicle(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<OpVehicleEntity>>
    @POST("userloginfetch")
    suspend fun fetchWOPause(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<WOPauseEntity>>

    @POST("userloginfetch")
    suspend fun fetchInspectionForms(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<InspectionFormEntity>>

    @POST("userloginfetch")
    suspend fun fetchInspectionTasks(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<InspectionTaskEntity>>

    @POST("userloginfetch")
    suspend fun fetchInspectionSchedules(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<InspectionScheduleEntity>>

    @POST("userloginfetch")
    suspend fun fetchPartsVehicle(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<PartsVehicleEntity>>
    /**
     * Further fetches follow this same pattern: the same path, header and ULFRequest body,
     * differing only in the element type given to ULFResponse.
     */
    @POST("userloginfetch")
    suspend fun fetchDocumentRenewals(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<DocumentRenewalEntity>>



}
