package ixdavel.andriod.lanteza.core.data.workOrder

import android.content.Context
import android.util.Log
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog
import ixdavel.andriod.lanteza.core.data.workOrder.model.toWorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

/**
 * Implementation of the WorkOrderRepository interface.
 *
 * Provides methods to manage work order records, including adding new records,
 * editing existing records, deleting records, and retrieving records from the database.
 *
 * @property context The application context.
 * @property workOrderDAO Data access object for work order records.
 * @property getUserUseCase Use case to fetch user details.
 * @property issueDAO Data access object for issue records.
 * @property generatePrimaryKeyUseCase Use case to generate primary keys.
 * @property enqueueToSyncQueueUseCase Use case to enqueue sync operations.
 * @property getOrganisationUseCase Use case to fetch organisation details.
 * @property validateOdoUseCase Use case to validate odometer readings.
 */
class WorkOrderRepositoryImpl @Inject constructor(
    val context: Context,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    val getOrganisationUseCase: GetOrganisationUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val getUserUseCase: GetUserUseCase,
    val issueDAO: IssueDAO,
    val workOrderDAO: WorkOrderDAO
) : WorkOrderRepository {

    private val blankOdo = BigDecimal("-1")

    /**
     * Adds a new work order record.
     *
     * Assigns a primary key, checks user details, validates odometer readings,
     * and associates issues if present. Updates sync status based on validation results.
     *
     * @param workOrderItem The work order item to add.
     * @return A Flow emitting repository events indicating the result.
     */
    override suspend fun addRecord(workOrderItem: WorkOrderItem): Flow<RepoEvent> {
        return channelFlow {
            send(RepoLoading)
            val result = validateRecord(workOrderItem)
            // A failed check stops here, before a key is generated or anything is written.
            if (result.isError()) {
                send(result)
                delay(100)
                close()
                return@channelFlow
            }
            // The key is set on a copy, so the caller's item keeps its original workOrderId.
            val workOrderItemWithPrimaryKey = workOrderItem.copy()
            workOrderItemWithPrimaryKey.workOrderId =
                generatePrimaryKeyUseCase.fromVehicleId(workOrderItemWithPrimaryKey.vehId)
            val organisationId = getOrganisationUseCase()
            val workOrderEntity = workOrderItemWithPrimaryKey.toWorkOrderEntity(organisationId).first
            workOrderEntity.mAction = 1
            // This is also the final status when validation is skipped.
            workOrderEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            // Email is sent only when a technician is assigned.
            workOrderEntity.sendEmail = !workOrderEntity.technicianId.isNullOrEmpty()

            val user = getUserUseCase()
            if (user != null) { // Log the creation
                // The log id joins the user id with epoch milliseconds, while timestamp is in
                // seconds. No log entry is added when no user is found.
                val logEntry = WorkOrderLog(
                    logId = "${user.userId}_${System.currentTimeMillis()}",
                    userId = user.userId,
                    timestamp = System.currentTimeMillis() / 1000,
                    "",
                    type = WO_LOG_TYPE.CREATE.ordinal
                )
                workOrderEntity.addLog(logEntry)
            }

            var odoValidationResult: RepoEvent = RepoSuccess()
            // An odo of -1 means no reading was entered, so validation is skipped and the result
            // stays a success.
            if (workOrderEntity.odo != blankOdo) {
                 // The validation time is in epoch seconds. It is stored on the entity and also
                 // passed to the validator.
                 workOrderEntity.odoValidationDate = System.currentTimeMillis() / 1000
                 odoValidationResult = validateOdoUseCase(workOrderEntity.vehId, workOrderEntity.odo, workOrderEntity.odoValidationDate)
            }

            if (odoValidationResult.isSuccess()) {
                workOrderEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            } else if (odoValidationResult.isError()) {
                // Offline is not treated as a failure: when the error text matches
                // NoInternetException, the record is still saved, marked OdoNotValidated. Any
                // other odometer error ends the flow without saving.
                if ((odoValidationResult as RepoError).error == NoInternetException().message) {
                    workOrderEntity.syncStatus = SyncStatus.OdoNotValidated
                } else {
                    send(odoValidationResult)
                    delay(100)
                    close()
                    return@channelFlow
                }
            } else {
                send(odoValidationResult)
                delay(100)
                close()
                return@channelFlow
            }

            // Linked issues are updated and queued as EDITs before the work order row is inserted.
            if (workOrderItem.issueList.isNotEmpty()) {
                issueDAO.associateIssueWithWorkOrder(
                    workOrderEntity.woId, workOrderItem.issueList.map { it.issueId })
                workOrderItem.issueList.forEach { issue ->
                    enqueueToSyncQueueUseCase("ISSUES", SyncOperation.EDIT, issue.issueId)
                }
            }
            Log.d(TAG, workOrderEntity.toString())
            workOrderDAO.insert(workOrderEntity)
            // The ADD is queued only after a successful insert, using the same woId.
            enqueueToSyncQueueUseCase("WORK_ORDERS", SyncOperation.ADD, workOrderEntity.woId)

            val successMessage = this@WorkOrderRepositoryImpl.context.getString(R.string.record_added_successfully)
            send(RepoSuccess(data = successMessage))
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        private const val TAG = "WorkOrderRepository"
    }
}
