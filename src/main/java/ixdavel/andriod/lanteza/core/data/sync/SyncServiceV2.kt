/*
 * Declares the Retrofit endpoints that push local records to the server. Each suspend function
 * issues a POST to a path relative to the base URL, sends the caller's token unchanged in the
 * Authorization header, and serialises the request object as the body. Many record types share one
 * path, such as common, inspection, inventory or work-order, so only the body tells them apart.
 * Results arrive wrapped in ApiResult with an element type set per endpoint. Most return a list of
 * SyncResponse, while user and vehicle return SyncResponseV2, service task and reminder return
 * SyncResponseMulti, and organisation creation returns a list of OrgSyncResponse.
 */
package ixdavel.andriod.lanteza.core.data.sync

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ixdavel.andriod.lanteza.core.data.billing.remote.MakeOrgTrial
import ixdavel.andriod.lanteza.core.data.billing.remote.SubscribeRequest
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.request.DTSRequest
import ixdavel.andriod.lanteza.core.data.expense.request.ExpenseRequest
import ixdavel.andriod.lanteza.core.data.expense.request.ExpenseTaskRequest
import ixdavel.andriod.lanteza.core.data.fillup.request.FillUpRequest
import ixdavel.andriod.lanteza.core.data.group.request.GroupRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.InspectionDetailRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.InspectionFormRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.InspectionScheduleRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.InspectionSubmissionRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.InspectionTaskRequest
import ixdavel.andriod.lanteza.core.data.inventory.remote.request.BatchTransactionRequest
import ixdavel.andriod.lanteza.core.data.inventory.remote.request.PartBatchRequest
import ixdavel.andriod.lanteza.core.data.inventory.remote.request.PartRequest
import ixdavel.andriod.lanteza.core.data.inventory.remote.request.PartsCategoryRequest
import ixdavel.andriod.lanteza.core.data.issue.request.IssueRequest
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.notification.request.NotificationRequest
import ixdavel.andriod.lanteza.core.data.operatorVehicle.request.OpVehicleRequestForUsers
import ixdavel.andriod.lanteza.core.data.operatorVehicle.request.OpVehicleRequestForVehicles
import ixdavel.andriod.lanteza.core.data.organisation.OrgSyncResponse
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationRequest
import ixdavel.andriod.lanteza.core.data.reminder.request.ReminderRequest
import ixdavel.andriod.lanteza.core.data.sem.request.SEMRequest
import ixdavel.andriod.lanteza.core.data.service.request.PartConsumedRequest
import ixdavel.andriod.lanteza.core.data.service.request.ServiceRequest
import ixdavel.andriod.lanteza.core.data.service.request.ServiceTaskDetailsRequest
import ixdavel.andriod.lanteza.core.data.service.request.ServiceTaskRequest
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.trip.request.IncomeRequest
import ixdavel.andriod.lanteza.core.data.trip.request.TripRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseV2
import ixdavel.andriod.lanteza.core.data.user.request.UserRequest
import ixdavel.andriod.lanteza.core.data.user.request.UserWelcomeRequest
import ixdavel.andriod.lanteza.core.data.vehicle.request.VehicleRequest
import ixdavel.andriod.lanteza.core.data.workOrder.remote.request.WorkOrderPauseRequest
import ixdavel.andriod.lanteza.core.data.workOrder.remote.request.WorkOrderRequest

/**
 * Retrofit builds the implementation at runtime. Every method carries one POST annotation and one
 * Body parameter. The two sendOperatorVehicleToServer overloads coexist because Kotlin picks
 * between them by the body's parameter type. How an ApiResult is produced comes from the adapters
 * the Retrofit instance is built with, not from this interface.
 */
interface SyncServiceV2 {

    //Subscription
    @POST("android-subscription")
    suspend fun makeOrgTrial(@Header("Authorization") authToken: String,
                             @Body makeOrgTrial: MakeOrgTrial): ApiResult<List<SyncResponse>>

    //Subscription
    @POST("android-subscription")
    suspend fun sendSubscription(@Header("Authorization") authToken: String,
                                 @Body subscribeRequest: SubscribeRequest): ApiResult<List<SyncResponse>>


    // Organization
    @POST("organization")
    suspend fun createOrganisation(@Header("Authorization") authToken: String,
             @Body organisationRequest: OrganisationAddRequest): ApiResult<List<OrgSyncResponse>>

    //Organization
    @POST("common")
    suspend fun sendOrganisationToServer(@Header("Authorization") authToken: String,
                                     @Body organisationRequest: OrganisationRequest): ApiResult<List<SyncResponse>>

    //User
    @POST("user")
    suspend fun sendUserToServer(@Header("Authorization") authToken: String,
                             @Body userRequest: UserRequest): ApiResult<SyncResponseV2>

    //User_Welcome
    @POST("common")
    suspend fun sendWelcomeMailToUser(@Header("Authorization") authToken: String,
                                 @Body userWelcomeRequest: UserWelcomeRequest): ApiResult<List<SyncResponse>>

    //Service_Task
    @POST("common")
    suspend fun sendServiceTaskToServer(@Header("Authorization") authToken: String,
                                    @Body serviceTaskRequest: ServiceTaskRequest): ApiResult<SyncResponseMulti>

    //Service_Task_Detail
    @POST("work-order")
    suspend fun sendServiceTaskDetailToServer(@Header("Authorization") authToken: String,
                                          @Body serviceTaskDetailsRequest: ServiceTaskDetailsRequest): ApiResult<List<SyncResponse>>

    //Vehicle
    @POST("vehicle")
    suspend fun sendVehicleToServer(@Header("Authorization") authToken: String,
                                @Body vehicleRequest: VehicleRequest): ApiResult<SyncResponseV2>

    //Expense
    @POST("common")
    suspend fun sendExpenseToServer(@Header("Authorization") authToken: String,
                                @Body expenseRequest: ExpenseRequest): ApiResult<List<SyncResponse>>

    //Income
    @POST("common")
    suspend fun sendIncomeToServer(@Header("Authorization") authToken: String, @Body incomeRequest: IncomeRequest): ApiResult<List<SyncResponse>>

    //ExpenseTask
    @POST("common")
    suspend fun sendExpenseTaskToServer(@Header("Authorization") authToken: String, @Body expenseTaskRequest: ExpenseTaskRequest): ApiResult<List<SyncResponse>>

    //Group
    @POST("common")
    suspend fun sendGroupToServer(@Header("Authorization") authToken: String,
                                     @Body groupRequest: GroupRequest): ApiResult<List<SyncResponse>>

    // Service Request
    @POST("work-order")
    suspend fun sendServiceToServer( @Header("Authorization") authToken: String,
                                     @Body serviceRequest: ServiceRequest): ApiResult<List<SyncResponse>>

    // Service Part Detail Request
    @POST("inventory")
    suspend fun sendServicePartDetailToServer( @Header("Authorization") authToken: String,
                                               @Body partConsumedRequest: PartConsumedRequest): ApiResult<List<SyncResponse>>

    // Inspection Request
    @POST("inspection")
    suspend fun sendInspectionDetailsToServer( @Header("Authorization") authToken: String,
                                           @Body inspectionDetailRequest: InspectionDetailRequest): ApiResult<List<SyncResponse>>
    /**
     * Shares the inspection path with the detail, submission and task calls; only the serialised
     * InspectionFormRequest fields distinguish it there.
     */
    @POST("inspection")
    suspend fun sendInspectionFormToServer( @Header("Authorization") authToken: String,
                                           @Body inspectionFormRequest: InspectionFormRequest): ApiResult<List<SyncResponse>>
    /**
     * Unlike its neighbours, schedules go to the common path rather than inspection, so regrouping
     * this method must keep its path.
     */
    @POST("common")
    suspend fun sendInspectionScheduleToServer( @Header("Authorization") authToken: String,
                                           @Body inspectionScheduleRequest: InspectionScheduleRequest): ApiResult<List<SyncResponse>>
    /**
     * Being suspend, the call returns only after the HTTP exchange ends; whether a network or HTTP
     * failure surfaces as an exception or as an ApiResult value depends on the adapter behind
     * ApiResult.
     */
    @POST("inspection")
    suspend fun sendInspectionSubmissionToServer( @Header("Authorization") authToken: String,
                                            @Body inspectionSubmissionRequest: InspectionSubmissionRequest): ApiResult<List<SyncResponse>>
    /**
     * Tasks are posted as a separate request from the inspection they relate to; nothing here
     * orders the two calls, so callers decide the sequence.
     */
    @POST("inspection")
    suspend fun sendInspectionTaskToServer( @Header("Authorization") authToken: String,
                                                  @Body inspectionTaskRequest: InspectionTaskRequest): ApiResult<List<SyncResponse>>

    // Issues
    @POST("issues")
    suspend fun sendIssueToServer(@Header("Authorization") authToken: String,
                                  @Body issueRequest: IssueRequest): ApiResult<List<SyncResponse>>

    /**
     * Shares the work-order path with the service, service task detail and pause calls; Retrofit
     * adds nothing to the body to mark which kind it is.
     */
    @POST("work-order")
    suspend fun sendWorkOrderToServer(@Header("Authorization") authToken: String,
                                  @Body workOrderRequest: WorkOrderRequest): ApiResult<List<SyncResponse>>

    /**
     * A separate HTTP request from sendWorkOrderToServer with no transaction between them, so one
     * can succeed while the other fails.
     */
    @POST("work-order")
    suspend fun sendWorkOrderPauseToServer(@Header("Authorization") authToken: String,
                                      @Body workOrderPauseRequest: WorkOrderPauseRequest): ApiResult<List<SyncResponse>>

    // Reminder
    @POST("common")
    suspend fun sendReminderToServer(@Header("Authorization") authToken: String,
                                     @Body reminderRequest: ReminderRequest): ApiResult<SyncResponseMulti>


    /**
     * The next four calls post batches, parts, batch transactions and part categories to
     * inventory, beside the consumed-part call above, and each returns a list of SyncResponse.
     */
    @POST("inventory")
    suspend fun sendInventoryBatchToServer(@Header("Authorization") authToken: String,
                                      @Body partBatchRequest: PartBatchRequest): ApiResult<List<SyncResponse>>

    @POST("inventory")
    suspend fun sendInventoryPartsToServer(@Header("Authorization") authToken: String,
                                           @Body partRequest: PartRequest): ApiResult<List<SyncResponse>>

    /**
     * Only the BatchTransactionRequest body tells a transaction apart from a batch or part upload
     * on the shared inventory path.
     */
    @POST("inventory")
    suspend fun sendInventoryTxnToServer(@Header("Authorization") authToken: String,
                                           @Body batchTransactionRequest: BatchTransactionRequest): ApiResult<List<SyncResponse>>

    /**
     * Categories travel on the same path and with the same token handling as the other inventory
     * calls.
     */
    @POST("inventory")
    suspend fun sendPartsCategoryToServer(@Header("Authorization") authToken: String,
                                       @Body partsCategoryRequest: PartsCategoryRequest): ApiResult<List<SyncResponse>>

    // Notification
    @POST("common")
    suspend fun sendNotificationToServer(
        @Header("Authorization") authToken: String,
        @Body notificationRequest: NotificationRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * Removals use their own delete_data path with a DeleteRequest body rather than the path of
     * the record type they concern.
     */
    @POST("delete_data")
    suspend fun deleteRecordFromServer(@Header("Authorization") authToken: String,
        @Body deleteRequest: DeleteRequest): ApiResult<List<SyncResponse>>


    //SEM
    @POST("common")
    suspend fun sendSEMToServer(@Header("Authorization") authToken: String,
                                @Body semRequest: SEMRequest): ApiResult<List<SyncResponse>>

    //Fill Up
    @POST("fillups")
    suspend fun sendFillUpToServer(@Header("Authorization") authToken: String,
                                   @Body fillUpRequest: FillUpRequest): ApiResult<List<SyncResponse>>

    //Trip
    @POST("common")
    suspend fun sendTripToServer(@Header("Authorization") authToken: String,
                                 @Body tripRequest: TripRequest): ApiResult<List<SyncResponse>>

    //DTS
    @POST("common")
    suspend fun sendDTSToServer(@Header("Authorization") authToken: String,
                                @Body dtsRequest: DTSRequest): ApiResult<List<SyncResponse>>

    //Operator Vehicle
    @POST("common")
    suspend fun sendOperatorVehicleToServer(@Header("Authorization") authToken: String,
                           @Body opVehicleRequestForUsers: OpVehicleRequestForUsers): ApiResult<List<SyncResponse>>

    //Operator Vehicle
    @POST("common")
    suspend fun sendOperatorVehicleToServer(@Header("Authorization") authToken: String,
                                            @Body opVehicleRequestForVehicles: OpVehicleRequestForVehicles): ApiResult<List<SyncResponse>>


}
