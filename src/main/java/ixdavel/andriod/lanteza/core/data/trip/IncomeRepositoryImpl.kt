/*
 * Keeps income records of trips in the local TripDAO store and pushes them to the server through
 * SyncServiceV2. The add, edit and delete flows each emit RepoLoading, write the income row with
 * an mAction code and the OdoValidatedNotSynced status, and enqueue an INCOME sync operation. Add
 * and delete also change the owning trip's tripIncome and enqueue a TRIPS edit. sendRecordToServer
 * later takes a queued id and operation, sends the record and sets the row's syncStatus from the
 * reply.
 */
package ixdavel.andriod.lanteza.core.data.trip

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.trip.model.toIncomeEntity
import ixdavel.andriod.lanteza.core.data.trip.request.toIncomeRequest
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem
import ixdavel.andriod.lanteza.core.domain.trip.model.toIncomeItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase

class IncomeRepositoryImpl(
    private val context: Context,
    private val errorLoggerHelper: ErrorLoggerHelper,
    private val tripDAO: TripDAO,
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
) : IncomeRepository {

    /**
     * Emits RepoLoading, then either the validation error or RepoSuccessWithData holding the saved
     * item as read back through getRecord. The flow does not complete after its last event;
     * awaitClose keeps it open until the collector cancels.
     */
    override fun addRecord(incomeItem: IncomeItem, tripId: String): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)

        // On a failed check the RepoError is emitted and the method returns before anything is
        // written, so an empty description never reaches the database or the sync queue.
        validateRecord(incomeItem).apply {
            if (this.isError()) {
                send(this)
                delay(100)
                awaitClose()
                return@channelFlow
            }
        }

        val copy = incomeItem.copy()
        // Both lookups are forced with !!, so a missing organisation or user throws a
        // NullPointerException inside the flow instead of emitting a RepoError.
        val orgEntity = getOrganisationUseCase()!!
        val userItem = getUserUseCase()!!
        copy.orgId = orgEntity.orgId
        copy.userId = userItem.userId
        // The stored date is the given value divided by 1000, and getRecord multiplies it by 1000
        // again; with whole-number values, 1700000000123 is stored as 1700000000 and read back as
        // 1700000000000.
        copy.incomeDate = incomeItem.incomeDate / 1000
        // The new id is derived from the vehicle id, so any incomeId already set on the item is
        // overwritten.
        copy.incomeId =
            generatePrimaryKeyUseCase.fromVehicleId(copy.vehId)
        val entity = copy.toIncomeEntity()
        entity.apply {
            // mAction is 1 on add, 2 on edit and 3 on delete, matching the SyncOperation queued
            // next to each write.
            mAction = 1
            syncStatus = SyncStatus.OdoValidatedNotSynced
        }
        Log.d("IncomeRepository",entity.toString());
        //Update Income
        tripDAO.insertIncome(entity)
        // The income row is written before its id is queued, so the row already exists locally
        // when sendRecordToServer loads it by that id.
        enqueueToSyncQueueUseCase(
            "INCOME",
            SyncOperation.ADD,
            entity.incomeId
        )
        //Update Trip
        tripDAO.getRecord(tripId).entity.apply {
            // Links the income to the trip by adding its id to tripIncome; the trip is then saved
            // and queued as an edit so the link is synced as well.
            tripIncome = tripIncome + entity.incomeId
            tripDAO.update(this)
        }
        enqueueToSyncQueueUseCase(
            "TRIPS",
            SyncOperation.EDIT,
            tripId
        )
        send(RepoSuccessWithData(
            message = context.getString(R.string.income_add),
            data = getRecord(entity.incomeId)))
        delay(100)
        awaitClose()

    }.flowOn(Dispatchers.IO)

    /**
     * Delete only marks the row with mAction 3 and keeps it in the local store; removal on the
     * server happens when the queued DELETE is sent.
     */
    override fun deleteRecord(incomeItem: IncomeItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val entityWithTrxns = tripDAO.getIncomeRecord(incomeItem.incomeId)
        val entity = entityWithTrxns.entity
        entity.mAction = 3
        entity.syncStatus = SyncStatus.OdoValidatedNotSynced
        Log.d("IncomeRepository", entity.toString())
        //Update Income
        tripDAO.updateIncome(entity)
        enqueueToSyncQueueUseCase(
            "INCOME",
            SyncOperation.DELETE,
            entity.incomeId
        )
        //Update Trip
        tripDAO.checkForFillUp(incomeItem.incomeId)?.entity?.run {
            mAction = 2
            tripIncome = tripIncome - incomeItem.incomeId
            tripDAO.update(this)
            enqueueToSyncQueueUseCase(
                "TRIPS",
                SyncOperation.EDIT,
                tripId
            )
        }
        send(
            RepoSuccessWithData(
                message = context.getString(R.string.income_deleted),
                data = entityWithTrxns.toIncomeItem()
            )
        )
        delay(100)
        awaitClose()

    }

    /**
     * Edit keeps the item's existing incomeId and does not touch any trip.
     */
    override fun editRecord(incomeItem: IncomeItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        validateRecord(incomeItem).apply {
            if (this.isError()) {
                send(this)
                delay(100)
                awaitClose()
                return@channelFlow
            }
        }


        val copy = incomeItem.copy()
        val orgEntity = getOrganisationUseCase()!!
        val userItem = getUserUseCase()!!
        copy.orgId = orgEntity.orgId
        copy.userId = userItem.userId
        // Same division as in addRecord, so an item read through getRecord and edited is written
        // back at the stored scale.
        copy.incomeDate = incomeItem.incomeDate / 1000
        val entity = copy.toIncomeEntity()
        entity.mAction = 2
        entity.syncStatus = SyncStatus.OdoValidatedNotSynced
        Log.d("IncomeRepository", entity.toString());
        //Update Income
        tripDAO.updateIncome(entity)
        enqueueToSyncQueueUseCase(
            "INCOME",
            SyncOperation.EDIT,
            entity.incomeId
        )
        send(
            RepoSuccessWithData(
                message = context.getString(R.string.income_edited),
                data = getRecord(entity.incomeId)
            )
        )
        delay(100)
        awaitClose()
    }

    override suspend fun getRecord(incomeId: String) = coroutineScope {
        tripDAO.getIncomeRecord(incomeId).toIncomeItem().apply { incomeDate *= 1000 }
    }

    /**
     * Returns SyncSuccess only when the first element of the reply reports success == 1. A 403
     * code or a NoInternetException returns RecordSyncError with RETRY and leaves the row's status
     * unchanged; other failures mark the row SyncFailed and return RecordSyncError without an
     * action.
     */
    override suspend fun sendRecordToServer(token: String, incomeId: String, operation: SyncOperation): SyncResult {
        val entityWithTrxns = tripDAO.getIncomeRecord(incomeId)
        val tripIncomeRequest = entityWithTrxns.toIncomeRequest(operation)
        tripIncomeRequest.email = firebaseAuth.currentUser?.email
        // Default result, kept on error paths that assign none, such as an error code other than
        // 403.
        var syncResult: SyncResult = RecordSyncError()
        // Non-delete operations send the full request; a delete sends only the type, the signed-in
        // user's email, which is null without a user, and the income id.
        val result = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendIncomeToServer(token, tripIncomeRequest)
        } else {
            val deleteRequest = DeleteRequest(
                "INCOME",
                firebaseAuth.currentUser?.email,
                tripIncomeRequest.incomeId
            )
            syncServiceV2.deleteRecordFromServer(token,deleteRequest)
        }
        result
            .onSuccess {
                try {
                    // Reading it[0] throws on an empty reply, and the catch below handles that
                    // like a failed reply.
                    val res = it[0].value
                    if (res.success == 1) {
                        // The entity as loaded before the request is saved with only a new status,
                        // so any change written to the row while the request ran is overwritten.
                        tripDAO.updateIncome(entityWithTrxns.entity.copy(syncStatus = SyncStatus.OdoValidated))
                        syncResult = SyncSuccess

                    } else {
                        tripDAO.updateIncome(entityWithTrxns.entity.copy(syncStatus = SyncStatus.SyncFailed))
                        errorLoggerHelper.handleError(result)
                        syncResult = RecordSyncError()
                    }
                } catch (e: Exception) {
                    tripDAO.updateIncome(entityWithTrxns.entity.copy(syncStatus = SyncStatus.SyncFailed))
                    Log.d("SYNC_WORKER_ERROR", e.message.toString())
                    errorLoggerHelper.handleError(result)
                    syncResult = RecordSyncError()
                }

            }
            .onError { code, message ->
                Log.d("SYNC_WORKER_ERROR", "$code : $message")
                errorLoggerHelper.handleError(result)
                if (code == 403) {
                    syncResult = RecordSyncError(SyncAction.RETRY)
                } else {
                    tripDAO.updateIncome(entityWithTrxns.entity.copy(syncStatus = SyncStatus.SyncFailed))
                }
            }
            .onException {
                Log.d("SYNC_WORKER_ERROR", it.message.toString())
                errorLoggerHelper.handleError(result)
                if (it is NoInternetException) {
                    syncResult = RecordSyncError(SyncAction.RETRY)
                } else {
                    tripDAO.updateIncome(entityWithTrxns.entity.copy(syncStatus = SyncStatus.SyncFailed))
                }

            }
        return syncResult
    }

    /**
     * Only the description is checked: an empty incomeDesc gives a RepoError with the localized
     * message, and anything else gives RepoSuccess.
     */
    override fun validateRecord(incomeItem: IncomeItem): RepoEvent {
        if(incomeItem.incomeDesc.isEmpty()) {
            return RepoError(context.getString(R.string.error_empty_desc))
        }
        return RepoSuccess()
    }
}
