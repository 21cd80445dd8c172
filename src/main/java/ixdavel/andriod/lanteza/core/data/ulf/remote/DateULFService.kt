/*
 * Declares suspend Retrofit calls that each POST a ULFRequest body, with the caller's token in the
 * Authorization header, to the same userloginfetch path. The calls differ only in their declared
 * result type, which decides how the response body is deserialized. Single-type results come back
 * as ULFResponse, while work orders, services and inspection submissions come back as
 * ULFResponseMulti, which pairs a main entity with a detail entity.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity

interface DateULFService {

    /**
     * The token string is sent exactly as given, so any scheme prefix the server expects has to be
     * part of authToken; every method below sends this same header and body pair.
     */
    @POST("userloginfetch")
    suspend fun fetchTrips(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ):ApiResult<ULFResponse<TripEntity>>


    @POST("userloginfetch")
    suspend fun fetchIssues(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ): ApiResult<ULFResponse<IssueEntity>>

    @POST("userloginfetch")
    suspend fun fetchFillup(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ): ApiResult<ULFResponse<FillUpEntity>>

    @POST("userloginfetch")
    suspend fun fetchExpenses(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ): ApiResult<ULFResponse<ExpenseEntity>>

    /**
     * Work orders and services both use ServiceTaskDetailEntity as their second type, so their
     * task details are parsed the same way whichever parent record they belong to.
     */
    @POST("userloginfetch")
    suspend fun fetchWorkOrders(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ): ApiResult<ULFResponseMulti<WorkOrderEntity, ServiceTaskDetailEntity>>


    @POST("userloginfetch")
    suspend fun fetchServices(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ): ApiResult<ULFResponseMulti<ServiceEntity, ServiceTaskDetailEntity>>


    @POST("userloginfetch")
    suspend fun fetchInspectionSubmissions(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ): ApiResult<ULFResponseMulti<InspectionSubmissionEntity, InspectionDetailEntity>>

    /**
     * Like trips, issues, fill-ups and expenses, this reads a single entity type through
     * ULFResponse.
     */
    @POST("userloginfetch")
    suspend fun fetchSEM(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ): ApiResult<ULFResponse<SEMEntity>>


}
