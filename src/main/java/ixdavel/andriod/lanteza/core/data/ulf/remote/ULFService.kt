/*
 * Second Retrofit interface against the same userloginfetch path, this one for record-level data:
 * each suspend method POSTs a ULFRequest with the Authorization header and returns an ApiResult.
 * Replies come in three shapes, chosen by the method. ULFResponse carries one model type,
 * ULFResponseMulti carries two and ULFResponseMulti3 carries three, so related records such as
 * task details and consumed parts are decoded alongside the main records in the same reply.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.request.ULFRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity

interface ULFService {
    /**
     * Single-type reply decoded as ULFResponse of TripEntity, the same wrapper used by
     * fetchFillup, fetchSEM, fetchIssues, fetchParts, fetchBatches and fetchExpenses.
     */
    @POST("userloginfetch")
    suspend fun fetchTrips(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<TripEntity>>


    @POST("userloginfetch")
    suspend fun fetchFillup(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    
    ) : ApiResult<ULFResponse<FillUpEntity>>
    @POST("userloginfetch")
    suspend fun fetchSEM(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    
    ) : ApiResult<ULFResponse<SEMEntity>>
    @POST("userloginfetch")
    suspend fun fetchIssues(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<IssueEntity>>

    /**
     * Work orders are decoded together with ServiceTaskDetailEntity and PartConsumedEntity, the
     * same second and third types that fetchServices uses, so changes to those two models affect
     * both fetches.
     */
    @POST("userloginfetch")
    suspend fun fetchWorkOrders(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponseMulti3<WorkOrderEntity, ServiceTaskDetailEntity, PartConsumedEntity>>

    /**
     * fetchParts and fetchBatches are separate calls that decode PartsEntity and PartsBatchEntity
     * respectively; neither reply is typed to carry the other model.
     */
    @POST("userloginfetch")
    suspend fun fetchParts(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<PartsEntity>>

    @POST("userloginfetch")
    suspend fun fetchBatches(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<PartsBatchEntity>>

    @POST("userloginfetch")
    suspend fun fetchServices(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponseMulti3<ServiceEntity, ServiceTaskDetailEntity, PartConsumedEntity>>

    @POST("userloginfetch")
    suspend fun fetchExpenses(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponse<ExpenseEntity>>

    /**
     * The only two-type reply in this interface: InspectionSubmissionEntity paired with
     * InspectionDetailEntity through ULFResponseMulti.
     */
    @POST("userloginfetch")
    suspend fun fetchInspectionSubmissions(
        @Header("Authorization") authToken: String,
        @Body params: ULFRequest
    ) : ApiResult<ULFResponseMulti<InspectionSubmissionEntity,InspectionDetailEntity>>
}
