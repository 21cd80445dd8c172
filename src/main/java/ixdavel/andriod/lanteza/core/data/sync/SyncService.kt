/*
 * Declares the Retrofit endpoints that push records to the server: users, organisations, vehicles,
 * expenses, trips, incomes, notifications, timesheets, groups, reminders, service tasks, issues,
 * inspections and subscriptions. Every call is a suspend function that takes a token for the
 * Authorization header plus one request body. Each one except createOrganisation expects a JSON
 * array of SyncResponse wrapped in ApiResult. Most calls share the common path and differ only in
 * body type, so the serialized body is what selects the operation there; only sendUserToServer
 * uses PUT.
 */
package ixdavel.andriod.lanteza.core.data.sync

import ixdavel.andriod.lanteza.core.data.billing.remote.MakeOrgTrial
import ixdavel.andriod.lanteza.core.data.billing.remote.SubscribeRequest
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.request.DTSRequest
import ixdavel.andriod.lanteza.core.data.expense.request.ExpenseRequest
import ixdavel.andriod.lanteza.core.data.expense.request.ExpenseTaskRequest
import ixdavel.andriod.lanteza.core.data.group.request.GroupRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.InspectionDetailRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.InspectionFormRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.InspectionScheduleRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.InspectionSubmissionRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.InspectionTaskRequest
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
import ixdavel.andriod.lanteza.core.data.service.request.ServiceTaskRequest
import ixdavel.andriod.lanteza.core.data.trip.request.IncomeRequest
import ixdavel.andriod.lanteza.core.data.trip.request.TripRequest
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.data.user.request.UserRequest
import ixdavel.andriod.lanteza.core.data.user.request.UserWelcomeRequest
import ixdavel.andriod.lanteza.core.data.vehicle.request.VehicleRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface SyncService {

    /**
     * The only PUT in this interface, sent to the user path rather than common.
     */
    @PUT("user")
    suspend fun sendUserToServer(
        @Header("Authorization") authToken: String,
        @Body userRequest: UserRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * Overloaded with the next method: Kotlin picks one by the static type of the body argument,
     * and Retrofit treats each as a separate endpoint, so OpVehicleRequestForUsers and
     * OpVehicleRequestForVehicles bodies both post to common.
     */
    @POST("common")
    suspend fun sendOperatorVehicleToServer(
        @Header("Authorization") authToken: String,
        @Body opVehicleRequestForUsers: OpVehicleRequestForUsers
    ): ApiResult<List<SyncResponse>>

    @POST("common")
    suspend fun sendOperatorVehicleToServer(
        @Header("Authorization") authToken: String,
        @Body opVehicleRequestForVehicles: OpVehicleRequestForVehicles
    ): ApiResult<List<SyncResponse>>

    /**
     * Although named for mail, it posts to common like the record sync calls and reads back the
     * same SyncResponse list.
     */
    @POST("common")
    suspend fun sendWelcomeMailToUser(
        @Header("Authorization") authToken: String,
        @Body userWelcomeRequest: UserWelcomeRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * Posts to the organization path and is the only call here that decodes OrgSyncResponse items
     * instead of SyncResponse.
     */
    @POST("organization")
    suspend fun createOrganisation(
        @Header("Authorization") authToken: String,
        @Body organisationRequest: OrganisationAddRequest
    ): ApiResult<List<OrgSyncResponse>>

    /**
     * Sends OrganisationRequest to common, while createOrganisation sends OrganisationAddRequest
     * to organization; each body type is bound to its own path, so the two calls cannot be
     * swapped.
     */
    @POST("common")
    suspend fun sendOrganisationToServer(
        @Header("Authorization") authToken: String,
        @Body organisationRequest: OrganisationRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * One of the few calls with its own path; vehicle records do not go through common.
     */
    @POST("vehicle")
    suspend fun sendVehicleToServer(
        @Header("Authorization") authToken: String,
        @Body vehicleRequest: VehicleRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * Expense records and their tasks (next method) use separate body types on the same common
     * path.
     */
    @POST("common")
    suspend fun sendExpenseToServer(
        @Header("Authorization") authToken: String,
        @Body expenseRequest: ExpenseRequest
    ): ApiResult<List<SyncResponse>>

    @POST("common")
    suspend fun sendExpenseTaskToServer(
        @Header("Authorization") authToken: String,
        @Body expenseTaskRequest: ExpenseTaskRequest
    ): ApiResult<List<SyncResponse>>

    @POST("common")
    suspend fun sendSEMToServer(
        @Header("Authorization") authToken: String,
        @Body semRequest: SEMRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * Trips and incomes are sent separately, each body type on its own call to common.
     */
    @POST("common")
    suspend fun sendTripToServer(
        @Header("Authorization") authToken: String,
        @Body tripRequest: TripRequest
    ): ApiResult<List<SyncResponse>>

    @POST("common")
    suspend fun sendIncomeToServer(
        @Header("Authorization") authToken: String,
        @Body incomeRequest: IncomeRequest
    ): ApiResult<List<SyncResponse>>

    @POST("common")
    suspend fun sendNotificationToServer(
        @Header("Authorization") authToken: String,
        @Body notificationRequest: NotificationRequest
    ): ApiResult<List<SyncResponse>>

    @POST("common")
    suspend fun sendDTSToServer(
        @Header("Authorization") authToken: String,
        @Body dtsRequest: DTSRequest
    ): ApiResult<List<SyncResponse>>



    @POST("common")
    suspend fun sendGroupToServer(
        @Header("Authorization") authToken:String,
        @Body groupRequest: GroupRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * Reminders and service tasks also post to common, each with its own body type.
     */
    @POST("common")
    suspend fun sendReminderToServer(
        @Header("Authorization") authToken:String,
        @Body reminderRequest: ReminderRequest
    ):ApiResult<List<SyncResponse>>

    @POST("common")
    suspend fun sendServiceTaskToServer(
        @Header("Authorization") authToken: String,
        @Body serviceTaskRequest: ServiceTaskRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * Issues go to the issues-workorder path rather than common.
     */
    @POST("issues-workorder")
    suspend fun sendIssueToServer(
        @Header("Authorization") authToken: String,
        @Body issueRequest: IssueRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * Task, form, detail and submission inspection bodies all post to the inspection path, so only
     * the body type tells them apart there.
     */
    @POST("inspection")
    suspend fun sendInspectionTaskToServer(
        @Header("Authorization") authToken: String,
        @Body inspectionTaskRequest: InspectionTaskRequest
    ): ApiResult<List<SyncResponse>>

    @POST("inspection")
    suspend fun sendInspectionFormToServer(
        @Header("Authorization") authToken: String,
        @Body inspectionFormRequest: InspectionFormRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * Schedules are the exception among the inspection calls and post to common instead of
     * inspection.
     */
    @POST("common")
    suspend fun sendInspectionScheduleToServer(
        @Header("Authorization") authToken: String,
        @Body inspectionScheduleRequest: InspectionScheduleRequest
    ): ApiResult<List<SyncResponse>>

    @POST("inspection")
    suspend fun sendInspectionDetailsToServer(
        @Header("Authorization") authToken: String,
        @Body inspectionDetailRequest: InspectionDetailRequest
    ): ApiResult<List<SyncResponse>>

    @POST("inspection")
    suspend fun sendInspectionSubmissionToServer(
        @Header("Authorization") authToken: String,
        @Body inspectionSubmissionRequest: InspectionSubmissionRequest
    ): ApiResult<List<SyncResponse>>

    //SubscriptionPayment

    @POST("android-subscription")
    suspend fun sendSubscription(
        @Header("Authorization") authToken: String,
        @Body subscribeRequest: SubscribeRequest
    ): ApiResult<List<SyncResponse>>

    /**
     * Shares the android-subscription path with sendSubscription; the MakeOrgTrial body is what
     * tells a trial request apart from a subscription.
     */
    @POST("android-subscription")
    suspend fun makeOrgTrial(
        @Header("Authorization") authToken: String,
        @Body makeOrgTrial: MakeOrgTrial
    ): ApiResult<List<SyncResponse>>

}
