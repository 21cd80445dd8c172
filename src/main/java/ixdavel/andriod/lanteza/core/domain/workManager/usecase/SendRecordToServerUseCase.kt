/*
 * Routes each kind of local record to the repository that uploads it, with one suspend method per
 * record kind, each returning the repository's SyncResult unchanged. Every method takes the token
 * first. Most then add a record id and a SyncOperation, while others send by parent ids, by one
 * string holding several entities, or by the token alone. Apart from the branch in sendOpVehicle,
 * the methods keep no state and add no logic beyond choosing the repository call, so any order
 * between records is left to the caller.
 */
package ixdavel.andriod.lanteza.core.domain.workManager.usecase

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository
import ixdavel.andriod.lanteza.core.domain.notification.NotificationRepository
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository
import ixdavel.andriod.lanteza.core.domain.service.ServicePartRepository
import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskDetailRepository
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository
import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository

/**
 * Twenty-three repositories are injected and each backs at least one sender; some back several,
 * such as the inspection repository behind five.
 */
class SendRecordToServerUseCase(
    private val notificationRepository: NotificationRepository,
    private val vehicleRepository: VehicleRepository,
    private val userRepository: UserRepository,
    private val operatorVehicleRepository: OperatorVehicleRepository,
    private val fillupRepository: FillupRepository,
    private val serviceRepository: ServiceRepository,
    private val serviceTaskRepository: ServiceTaskRepository,
    private val serviceTaskDetailRepository: ServiceTaskDetailRepository,
    private val expenseRepository: ExpenseRepository,
    private val semRepository: SEMRepository,
    private val tripRepository: TripRepository,
    private val incomeRepository: IncomeRepository,
    private val reminderRepository: ReminderRepository,
    private val inspectionRepository: InspectionRepository,
    private val issueRepository: IssueRepository,
    private val workOrderRepository: WorkOrderRepository,
    private val organisationRepository: OrganisationRepository,
    private val paymentRepository: PaymentRepository,
    private val dailyTimeSheetRepository: DailyTimeSheetRepository,
    private val inventoryRepository: InventoryRepository,
    private val partsCategoryRepository: PartsCategoryRepository,
    private val batchesRepository: BatchesRepository,
    private val servicePartRepository: ServicePartRepository,
) {

    /**
     * Most senders take a record id plus a SyncOperation for the repository.
     */
    suspend fun sendUser(token : String , userId : String, operation: SyncOperation) : SyncResult{
        // userId serves as the record id here; token and operation pass through untouched.
        return userRepository.sendRecordToServer(token, userId, operation)
    }

    /**
     * Sends by exactly one id: when vehId is null the user id goes in the first slot and the
     * vehicle slot is null; otherwise only vehId is sent and userId is dropped even if present.
     */
    suspend fun sendOpVehicle(token : String, userId : String? , vehId: String?)  : SyncResult {
        return if(vehId == null)
            // userId!! requires a non-null userId whenever vehId is null. For example, (t, "u1",
            // null) sends (t, "u1", null), (t, "u1", "v9") sends (t, null, "v9"), and (t, null,
            // null) throws NullPointerException.
            operatorVehicleRepository.sendRecordToServer(token, userId!!, null)
        else
            operatorVehicleRepository.sendRecordToServer(token, null, vehId)
    }

    suspend fun sendVehicle(token : String , vehId: String, operation: SyncOperation)  : SyncResult {
        return vehicleRepository.sendRecordToServer(token, vehId, operation)
    }

    /**
     * Takes no SyncOperation; message, userId and pageSource are forwarded in that order to a
     * notification-specific method.
     */
    suspend fun sendNotification(token : String , message: String, userId : String, pageSource : String) : SyncResult{
        return notificationRepository.sendNotificationToServer(token, message, userId, pageSource)
    }

    suspend fun sendFillUp(token : String, fillUpId: String , operation: SyncOperation) : SyncResult{
        return fillupRepository.sendRecordToServer(token, fillUpId, operation)
    }

    suspend fun sendService(token : String, serviceId: String , operation: SyncOperation) : SyncResult{
        return serviceRepository.sendServiceRecordToServer(token, serviceId, operation)
    }

    suspend fun sendServiceTask(token : String, serviceTaskId: String, operation: SyncOperation) : SyncResult{
        return serviceTaskRepository.sendServiceTaskToServer(token, serviceTaskId, operation)
    }

    /**
     * Keyed by parent ids rather than a detail id; both are nullable, are passed exactly as given,
     * and come with no SyncOperation.
     */
    suspend fun sendServiceTaskDetail(token : String, serviceId: String?, workOrderId: String?) : SyncResult{
        return serviceTaskDetailRepository.sendServiceTaskDetailToServer(token, serviceId, workOrderId)
    }

    suspend fun sendExpense(token : String, expenseId: String, operation: SyncOperation) : SyncResult{
        return expenseRepository.sendExpenseRecordToServer(token, expenseId, operation)
    }

    /**
     * Expenses and their tasks share ExpenseRepository but go through separate send methods.
     */
    suspend fun sendExpenseTask(token : String, expenseTaskId: String, operation: SyncOperation) : SyncResult{
        return expenseRepository.sendExpenseTaskToServer(token, expenseTaskId, operation)
    }

    suspend fun sendSEM(token : String, semId: String, operation: SyncOperation) : SyncResult{
        return semRepository.sendRecordToServer(token, semId, operation)
    }

    suspend fun sendTrip(token : String, tripId: String, operation: SyncOperation) : SyncResult{
        return tripRepository.sendRecordToServer(token, tripId, operation)
    }

    suspend fun sendIncome(token : String, incomeId: String, operation: SyncOperation) : SyncResult{
        return incomeRepository.sendRecordToServer(token, incomeId, operation)
    }

    /**
     * Forms, schedules, tasks, details and submissions all go through InspectionRepository, each
     * with its own send method.
     */
    suspend fun sendInspectionForm(token : String, formId: String, operation: SyncOperation) : SyncResult{
        return inspectionRepository.sendInspectionFormToServer(token, formId, operation)
    }

    suspend fun sendInspectionSchedule(token : String , inspectionScheduleId: String, operation: SyncOperation) : SyncResult{
        return inspectionRepository.sendInspectionScheduleToServer(token, inspectionScheduleId, operation)
    }

    suspend fun sendReminder(token : String, reminderId: String, operation: SyncOperation) : SyncResult{
        return reminderRepository.sendRecordToServer(token, reminderId, operation)
    }

    suspend fun sendInspectionTask(token : String, taskId: String, operation: SyncOperation) : SyncResult{
        return inspectionRepository.sendInspectionTaskToServer(token, taskId, operation)
    }

    /**
     * Details and submissions both take an inspection submission id but call different repository
     * methods.
     */
    suspend fun sendInspectionDetails(token : String, inspectionSubmissionId: String, operation: SyncOperation) : SyncResult{
        return inspectionRepository.sendInspectionDetailsToServer(token, inspectionSubmissionId, operation)
    }

    suspend fun sendInspectionSubmission(token : String, inspectionSubmissionId: String, operation: SyncOperation) : SyncResult{
        return inspectionRepository.sendInspectionSubmissionToServer(token, inspectionSubmissionId, operation)
    }

    suspend fun sendPart(token : String, partId: String, operation: SyncOperation) : SyncResult{
        return inventoryRepository.sendRecordToServer(token, partId, operation)
    }

    suspend fun sendPartsCategory(token : String, partsCategoryId: String, operation: SyncOperation) : SyncResult{
        return partsCategoryRepository.sendRecordToServer(token, partsCategoryId, operation)
    }

    suspend fun sendPartBatch(token : String, partsBatchId : String, operation: SyncOperation)  : SyncResult{
        return batchesRepository.sendBatchToServer(token, partsBatchId, operation)
    }

    /**
     * Takes only a transaction id and no SyncOperation, unlike sendPartBatch on the same
     * repository.
     */
    suspend fun sendPartBatchTransaction(token : String, transactionId : String)  : SyncResult{
        return batchesRepository.sendBatchTransactionToServer(token, transactionId)
    }

    /**
     * Consumed parts are chosen by their parent's table name and record id, not by a part id.
     */
    suspend fun sendPartConsumed(token : String, parentTableName : String , parentRecordId : String)  : SyncResult{
        return servicePartRepository.sendServicePartDetailToServer(token, parentTableName, parentRecordId)
    }

    /**
     * This is the only sender whose result is nullable; the SyncResult? passes through as is, so
     * callers must handle null.
     */
    suspend fun sendIssue(token : String, issueId : String, operation: SyncOperation)  : SyncResult?{
        return issueRepository.sendRecordToServer(token, issueId, operation)
    }

    suspend fun sendWorkOrder(token : String, workOrderId : String, operation: SyncOperation)  : SyncResult{
        return workOrderRepository.sendWorkOrderToServer(token, workOrderId, operation)
    }

    /**
     * Work orders and their pauses share WorkOrderRepository through separate methods.
     */
    suspend fun sendWorkOrderPause(token : String, woPauseId : String, operation: SyncOperation)  : SyncResult{
        return workOrderRepository.sendWorkOrderPauseToServer(token, woPauseId, operation)
    }

    /**
     * Takes no id: only the token is passed, so this method does not choose which organisation
     * data is sent.
     */
    suspend fun sendOrganisation(token : String)  : SyncResult{
        return organisationRepository.sendRecordToServer(token)
    }

    /**
     * purchaseToken is forwarded alongside the token to the payment repository's subscribe
     * request.
     */
    suspend fun sendSubscription(token : String, purchaseToken : String)  : SyncResult{
        return paymentRepository.sendSubscribeRequest(token, purchaseToken)
    }

    /**
     * vehIds arrives as one String, not a list, and is forwarded unchanged.
     */
    suspend fun sendOrgTrial(token : String, vehIds : String)  : SyncResult{
        return paymentRepository.sendOrgTrial(token, vehIds)
    }

    /**
     * Time sheets use the repository's sendToServer, with the same token, id and operation
     * arguments as the other senders.
     */
    suspend fun sendTimeSheet(token : String, timeSheetId: String , operation: SyncOperation) : SyncResult{
        return dailyTimeSheetRepository.sendToServer(token, timeSheetId, operation)
    }

    /**
     * Several reminders go as one String of entities in a single call, unlike sendReminder, which
     * sends one id per call.
     */
    suspend fun sendMultipleReminder(token: String, reminderEntities : String) : SyncResult {
        return reminderRepository.sendMultipleRecordToServer(token, reminderEntities)
    }

    /**
     * Service tasks are batched the same way: one string of entities and no SyncOperation.
     */
    suspend fun sendMultipleServiceTask(token : String, serviceTaskEntities : String) : SyncResult{
        return serviceTaskRepository.sendMultipleServiceTaskToServer(token, serviceTaskEntities)
    }
}
