package ixdavel.andriod.lanteza.core.data.workOrder

import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import javax.inject.Inject
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.workOrder.remote.request.toWorkOrderPauseRequest
import ixdavel.andriod.lanteza.core.data.workOrder.remote.request.toWorkOrderRequest
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository

/**
 * Implementation of WorkOrder Repository operations.
 */
class WorkOrderRepositoryImpl @Inject constructor(
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val syncServiceV2: SyncServiceV2,
    private val firebaseAuth: FirebaseAuth,
    private val workOrderDAO: WorkOrderDAO,
    private val moshi: Moshi
) : WorkOrderRepository {

    override suspend fun sendWorkOrderToServer(
        token: String,
        workOrderId: String,
        operation: SyncOperation
    ): SyncResult {
        val workOrderItem = workOrderDAO.getRecord(workOrderId)
        val workOrderRequest = workOrderItem.toWorkOrderRequest(operation, moshi)
        // Requires a signed-in user with an email. Otherwise this throws before anything is sent.
        workOrderRequest.email = firebaseAuth.currentUser?.email!!

        // Odometer is validated first unless it was already validated earlier
        val repoEvent: RepoEvent? = if (workOrderItem.entity.syncStatus != SyncStatus.OdoValidatedNotSynced) {
            // DELETE needs no odometer check, so it yields null and goes straight to sending.
            when (operation) {
                SyncOperation.ADD -> validateOdoUseCase(
                    workOrderItem.entity.vehId,
                    workOrderItem.entity.odo,
                    workOrderItem.entity.odoValidationDate
                )

                // EDIT also passes the record's own id and a type string, unlike ADD.
                SyncOperation.EDIT -> validateOdoUseCase(
                    workOrderItem.entity.vehId,
                    workOrderItem.entity.odo,
                    workOrderItem.entity.odoValidationDate,
                    workOrderItem.entity.woId,
                    "FILLUPS"
                )
                else -> null
            }
        } else null

        // The record goes to the server only when odometer validation was skipped (already
        // validated, or DELETE) or succeeded without a no-internet message.
        val sendToServer = repoEvent == null ||
            (repoEvent.isSuccess && (repoEvent as RepoSuccess).message != NoInternetException().message)

        if (!sendToServer) {
            // An offline validation error leaves the record untouched so a later sync can retry
            // it. Any other rejection is stored as OdoValidationFailed and invalidated, so it is
            // not sent again as is.
            return if (repoEvent!!.isError && (repoEvent as RepoError).error == NoInternetException().message) {
                RecordSyncError(SyncAction.RETRY)
            } else {
                workOrderItem.entity
                    .copy(syncStatus = SyncStatus.OdoValidationFailed)
                    .also { workOrderDAO.update(it) }
                RecordSyncError(SyncAction.INVALIDATE)
            }
        }

        // Stays a generic error if none of the result callbacks below assigns a value.
        var syncResult: SyncResult = RecordSyncError()

        val propertyResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendWorkOrderToServer(token, workOrderRequest, )
        } else {
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest("WORK_ORDERS", firebaseAuth.currentUser?.email, workOrderRequest.woId)
            )
        }

        propertyResult
            .onSuccess {
                syncResult = handleWorkOrderSyncSuccess(workOrderItem, propertyResult, workOrderId, operation)
            }
            .onError {
                // The error handler can itself throw. That exception is turned into an error code
                // and message via parseWoServerError instead of escaping the sync.
                try {
                    syncResult = handleWorkOrderSyncError(workOrderItem, propertyResult)
                } catch (exc: Exception) {
                    val event = exc.asRepoEvent(::parseWoServerError)
                    syncResult = RecordSyncError(event.errorCode, event.errorMessage)
                }
            }
            .onException {
                // Exceptions such as connectivity failures already carry their own code and
                // message.
                syncResult = RecordSyncError(it.errorCode, it.errorMessage)
            }

        return syncResult
    }

    override suspend fun sendWorkOrderPauseToServer(
        token: String,
        woPauseId: String,
        operation: SyncOperation
    ): SyncResult {
        val workOrderPauseItem = workOrderDAO.getWOPauseRecord(woPauseId)
        val workOrderPauseRequest = workOrderPauseItem.toWorkOrderPauseRequest(operation)
        // Same signed-in-user precondition as for work orders. There is no odometer check for
        // pauses.
        workOrderPauseRequest.email = firebaseAuth.currentUser?.email!!
        var syncResult: SyncResult = RecordSyncError()

        val propertyResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendWorkOrderPauseToServer(token, workOrderPauseRequest, )
        } else {
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest("WORK_ORDERS", firebaseAuth.currentUser?.email, workOrderPauseRequest.woId)
            )
        }

        propertyResult
            .onSuccess {
                syncResult = handleWorkOrderPauseSyncSuccess(workOrderPauseItem, propertyResult)
            }
            .onError {
                try {
                    // As with work orders, a throwing error handler is mapped through
                    // parseWoPauseServerError.
                    syncResult = handleWorkOrderPauseSyncError(workOrderPauseItem, propertyResult)
                } catch (exc: Exception) {
                    val event = exc.asRepoEvent(::parseWoPauseServerError)
                    syncResult = RecordSyncError(event.errorCode, event.errorMessage)
                }
            }
            .onException {
                syncResult = RecordSyncError(it.errorCode, it.errorMessage)
            }

        return syncResult
    }

}
