package ixdavel.andriod.lanteza.core.data.inventory

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoAlreadyExists
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inventory.model.toBatchTransactionEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.toPartsBatchEntity
import ixdavel.andriod.lanteza.core.data.inventory.remote.InventoryService
import ixdavel.andriod.lanteza.core.data.inventory.remote.request.toBatchTransactionRequest
import ixdavel.andriod.lanteza.core.data.inventory.remote.request.toPartBatchRequest
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.BatchTransactionItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.toPartBatchItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncErrorStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import numeric.DecimalUtil.DecimalHolder

class BatchesRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    internal val inventoryDAO: InventoryDAO,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    internal val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    internal val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    internal val fileQueueRepository: FileQueueRepository,
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    private val inventoryService: InventoryService,
    private val fetchAuthTokenUseCase: FetchAuthTokenUseCase
) : BatchesRepository {

    // Puts this batch's transactions that previously failed to sync back into the sync queue
    private suspend fun addFailedTransactionToQueue(partsBatchId: String) {
        // Only SyncFailed rows are picked up. Transactions left in SyncFailedServerError or
        // SyncFailedException are not re-queued here.
        val list = inventoryDAO.getFailedBatchTransaction(partsBatchId, SyncStatus.SyncFailed)
        list.forEach {
            enqueueToSyncQueueUseCase.invoke(
                "BATCH_TRANSACTIONS", SyncOperation.ADD, it.transactionId)
        }
    }

    override fun addBatch(partsBatchItem: PartsBatchItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val validationResult = validateRecord(partsBatchItem)
        if (!validationResult.isError()) {
            val newPartsBatchItem = partsBatchItem.copy(recordState = 1)
            // A new batch starts with its whole purchase quantity available.
            newPartsBatchItem.availableQuantity = newPartsBatchItem.purchaseQuantity

            // An id the caller supplies is kept. A new one is generated only when it is empty.
            if (newPartsBatchItem.partsBatchId.isEmpty()) {
                newPartsBatchItem.partsBatchId = generatePrimaryKeyUseCase.fromUserId()
            }

            val newPartsBatchEntity = newPartsBatchItem.toPartsBatchEntity()


            // Every new batch gets an opening transaction of type 0 for the full purchase
            // quantity, e.g. purchase 10 gives a transaction of 10 and 10 available.
            val txnBatchItem = BatchTransactionItem(
                transactionId = generatePrimaryKeyUseCase.fromUserId(),
                partsBatchId = newPartsBatchEntity.partsBatchId,
                transactionQty = partsBatchItem.purchaseQuantity,
                transactionType = 0,
                comment = context.getString(R.string.add_batch)
            )
            val txnBatchEntity = txnBatchItem.toBatchTransactionEntity()
            // The batch row is written before the transaction that carries its id. Both are queued
            // in the same order.
            inventoryDAO.updateBatch(newPartsBatchEntity)
            inventoryDAO.updateTransaction(txnBatchEntity)

            enqueueToSyncQueueUseCase.invoke("PARTS_BATCHES", SyncOperation.ADD, newPartsBatchEntity.partsBatchId)
            enqueueToSyncQueueUseCase.invoke("BATCH_TRANSACTIONS", SyncOperation.ADD, txnBatchEntity.transactionId)

            send(RepoSuccess(context.getString(R.string.item_added)))
        } else {
            send(validationResult)
        }
        // awaitClose keeps the channel open after the result is sent. The flow never completes on
        // its own and ends only when the collector cancels.
        delay(100)
        awaitClose()
    }.flowOn(Dispatchers.IO)

    override fun addTransaction(
        partsBatchItem: PartsBatchItem,
        batchTransactionItem: BatchTransactionItem
    ): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val validationResult = validateRecord(partsBatchItem)
        when(validationResult) {
            is RepoError ->
                send(RepoError(message = validationResult.message))
            is RepoSuccess -> {
                // The change is made on a copy, so the caller's item keeps its old
                // availableQuantity.
                val newBatchItem = partsBatchItem.copy()
                // Available stock drops by the transaction quantity, e.g. 10 available and a
                // transaction of 3 leaves 7.
                newBatchItem.availableQuantity = newBatchItem.availableQuantity - batchTransactionItem.transactionQty
                val currentBatchEntity = newBatchItem.toPartsBatchEntity()

                val newTransactionItem = batchTransactionItem.copy()
                // A fresh id is always generated, and the batch id is taken from partsBatchItem,
                // so both values on the incoming transaction are ignored.
                newTransactionItem.transactionId = generatePrimaryKeyUseCase.fromUserId()
                newTransactionItem.partsBatchId = partsBatchItem.partsBatchId

                val transactionEntity = newTransactionItem.toBatchTransactionEntity()
                inventoryDAO.updateBatch(currentBatchEntity)
                inventoryDAO.updateTransaction(transactionEntity)

                // The batch already exists, so its new quantity is queued as an EDIT while the
                // transaction is queued as an ADD.
                enqueueToSyncQueueUseCase.invoke("PARTS_BATCHES", SyncOperation.EDIT, currentBatchEntity.partsBatchId)
                enqueueToSyncQueueUseCase.invoke("BATCH_TRANSACTIONS", SyncOperation.ADD, transactionEntity.transactionId)
                send(RepoSuccess(context.getString(R.string.item_transaction_added)))
            }
            is RepoAlreadyExists -> TODO()
            RepoLoading -> TODO()
        }
        delay(100)
        awaitClose()
    }.flowOn(Dispatchers.IO)

    override fun deleteBatch(partsBatchItem: PartsBatchItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        // The stored row is reloaded, so unsaved changes in partsBatchItem are not written. No
        // validation runs before the delete.
        val currentBatchEntity = inventoryDAO.getBatch(partsBatchItem.partsBatchId)
        val nextBatchState = currentBatchEntity.copy()
        // The row is kept locally with recordState 3, and the server delete is left to the sync
        // queue.
        nextBatchState.recordState = 3
        inventoryDAO.updateBatch(nextBatchState)

        enqueueToSyncQueueUseCase.invoke("PARTS_BATCHES", SyncOperation.DELETE, nextBatchState.partsBatchId)
        send(RepoSuccess(context.getString(R.string.item_deleted)))
        delay(100)
        awaitClose()
    }.flowOn(Dispatchers.IO)

    override fun editBatch(partsBatchItem: PartsBatchItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val validationResult = validateRecord(partsBatchItem)

        if (!validationResult.isError()) {
            // recordState 2 is set here, where addBatch sets 1 and deleteBatch sets 3.
            val currentPartsBatchItem = partsBatchItem.copy(recordState = 2)
            val currentBatchEntity = currentPartsBatchItem.toPartsBatchEntity()

            inventoryDAO.updateBatch(currentBatchEntity)

            enqueueToSyncQueueUseCase.invoke("PARTS_BATCHES", SyncOperation.EDIT, currentBatchEntity.partsBatchId)
            send(RepoSuccess(context.getString(R.string.item_edited)))
        } else {
            send(validationResult)
        }
        delay(100)
        awaitClose()
    }.flowOn(Dispatchers.IO)

    override suspend fun getAllBatchLocationListing(searchQuery: String): List<String> {
        return inventoryDAO.getAllBatchLocations(searchQuery)
    }

    override suspend fun getAllBatchLocations(): Flow<List<String>> = channelFlow {
        val batchLocations = inventoryDAO.getAllBatchLocations("")
        // The local list is emitted first, with the default location text appended.
        send(batchLocations + context.getString(R.string.default_location_text))
        // If no token is available or the request fails, only the local list above is ever
        // emitted.
        val tokenStatus = fetchAuthTokenUseCase.invoke(false)
        when (tokenStatus) {
            is TokenSuccess -> {
                val queryMap = hashMapOf(
                    "email" to (firebaseAuth.currentUser?.email ?: ""),
                    "querystring" to "fetch_all_locations"
                )
                inventoryService.getLocations(tokenStatus.token, queryMap)
                    .onSuccess {
                        // The server list replaces the local one for the collector, and the same
                        // default location is appended.
                        send((data as List<String>) + context.getString(R.string.default_location_text))
                    }
            }
            else -> {}
        }
        delay(100)
        awaitClose()
    }.flowOn(Dispatchers.IO)


    override fun getBaseUrl(partId: String): Flow<String> {
        // Re-emits whenever the root URL changes. The part id is appended with no separator added.
        return getRootImageURLUseCase.invoke().map { rootUrl -> rootUrl + partId }
    }

    override suspend fun getBatch(partsBatchId: String): PartsBatchItem {
        val batch = inventoryDAO.getBatch(partsBatchId).toPartBatchItem()
        // The part name is read separately by partId and set on the returned item.
        batch.partName = inventoryDAO.getPartName(batch.partId)
        return batch
    }

    override suspend fun getPageBatchesList(partId: String, location: String): List<PartsBatchItem> {
        inventoryDAO
            .getBatches(partId = partId, location = location)
            .filter { it.availableQuantity > DecimalHolder.zero() }
            .map {
                it.toPartBatchItem()
            }.apply {
                return this
            }
    }

    override suspend fun sendBatchToServer(
        token: String,
        partsBatchId: String,
        operation: SyncOperation
    ): SyncResult {
        val partSBatchEntity = inventoryDAO.getBatch(partsBatchId)
        // Before the batch itself is pushed, this batch's transactions with status SyncFailed go
        // back on the queue, so each batch sync retries its own rejected transactions.
        addFailedTransactionToQueue(partsBatchId)

        var syncError = RecordSyncError()

        val partsBatchRequest = partSBatchEntity.toPartBatchRequest(
            operation
        ).apply {
            // The request needs the signed-in user's email, so this must run with a user signed
            // in.
            email = firebaseAuth.currentUser?.email!!
        }
        var responseApiResult: ApiResult<*>? = null
        // A DELETE goes through the generic delete endpoint, addressed by table name and local id.
        // The batch request built above is only sent for ADD and EDIT.
        if (operation == SyncOperation.DELETE) {
            val deleteRequest = DeleteRequest(
                tableName = "PARTS_BATCHES",
                email = firebaseAuth.currentUser?.email,
                id = partsBatchId
            )
            responseApiResult = syncServiceV2.deleteRecordFromServer(
                vendorToken = token,
                deleteRequest = deleteRequest
            )
        } else {
            responseApiResult = syncServiceV2.sendInventoryBatchToServer(
                vendorToken = token, partBatchRequest = partsBatchRequest
            )
        }
        responseApiResult
            .onSuccess {
                // A reply counts as synced only when it carries both a server id and a server
                // time. Otherwise the local row stays as it was and an error result is returned.
                if (recordId.isNotEmpty() && serverTime.isNotEmpty()) {
                    inventoryDAO.updateBatch(
                        partSBatchEntity.copy(
                            serverId = this.recordId,
                            serverUpdateTime = this.serverTime,
                            syncStatus = SyncStatus.Synced,
                            updatedFields = ""
                        )
                    )
                } else {
                    syncError = RecordSyncError(
                        recordId = partSBatchEntity.partsBatchId,
                        syncErrorStatus = SyncErrorStatus.FailedOnServerSideWithMessage,
                        syncErrorMessage = "",
                        exception = null
                    )
                }
            }
            .onError {
                syncError = errorLoggerHelper.log(
                    recordId = partSBatchEntity.partsBatchId,
                    errorMessage = this.message,
                    errorStatus = SyncErrorStatus.FailedOnServerSideWithMessage,
                    apiError = this
                )
                // A 400 reply marks the batch SyncFailed. Any other error code marks it
                // SyncFailedServerError. The two statuses are kept apart, and
                // addFailedTransactionToQueue looks only for SyncFailed.
                if (this.code == 400) {
                    inventoryDAO.updateBatch(
                        partSBatchEntity.copy(
                            syncStatus = SyncStatus.SyncFailed
                        )
                    )
                } else {
                    inventoryDAO.updateBatch(
                        partSBatchEntity.copy(
                            syncStatus = SyncStatus.SyncFailedServerError
                        )
                    )
                }
            }
            .onException {
                syncError = errorLoggerHelper.logException(
                    e = this.e,
                    recordId = partSBatchEntity.partsBatchId,
                    tableName = "PARTS_BATCHES",
                    message = this.e.toString()
                )
                inventoryDAO.updateBatch(
                    partSBatchEntity.copy(
                        syncStatus = SyncStatus.SyncFailedException
                    )
                )
            }
        // After a successful sync this is still the default RecordSyncError() created above.
        return syncError
    }

    override suspend fun sendBatchTransactionToServer(
        token: String,
        transactionId: String
    ): SyncResult {
        val transactionEntity = inventoryDAO.getBatchTransaction(transactionId)
        var syncError = RecordSyncError()
        val transactionItemRequest = transactionEntity.toBatchTransactionRequest().apply {
            email = firebaseAuth.currentUser?.email!!
        }
        syncServiceV2.sendInventoryTxnToServer(
            vendorToken = token,
            batchTransactionRequest = transactionItemRequest)
            .onSuccess {
                // The same rule as for batches: the transaction is marked Synced only when both
                // recordId and serverTime are non-empty.
                if(recordId.isNotEmpty() && serverTime.isNotEmpty()) {
                    inventoryDAO.updateBatchTransaction(
                        transactionEntity.copy(
                            syncStatus= SyncStatus.Synced,
                            serverUpdateTime = serverTime,
                            serverId = recordId,
                            updatedFields = ""
                        )
                    )
                } else {
                    syncError = RecordSyncError(
                        recordId = transactionEntity.transactionId,
                        syncErrorStatus = SyncErrorStatus.FailedOnServerSideWithMessage,
                        syncErrorMessage = "",
                        exception = null
                    )
                }
            }
            .onError {
                syncError = errorLoggerHelper.log(
                    recordId = transactionEntity.transactionId,
                    errorStatus = SyncErrorStatus.FailedOnServerSideWithMessage,
                    errorMessage = this.message,
                    apiError = this
                )
                // Uses the same 400 versus other-code split as sendBatchToServer, applied to the
                // transaction row.
                if (this.code == 400) {
                    inventoryDAO.updateBatchTransaction(
                        transactionEntity.copy(
                            syncStatus= SyncStatus.SyncFailed
                        )
                    )
                } else {
                    inventoryDAO.updateBatchTransaction(
                        transactionEntity.copy(
                            syncStatus= SyncStatus.SyncFailedServerError
                        )
                    )
                }
            }
            .onException {
                syncError = errorLoggerHelper.logException(
                    e = e,
                    recordId = transactionEntity.transactionId,
                    tableName = "BATCH_TRANSACTIONS",
                    message = e.toString()
                )
                inventoryDAO.updateBatchTransaction(
                    transactionEntity.copy(
                        syncStatus= SyncStatus.SyncFailedException
                    )
                )
            }
        return syncError
    }

    override fun validateRecord(partsBatchItem: PartsBatchItem): RepoEvent {
        // Checks run in order, and only the first failing rule is reported.
        when {
            partsBatchItem.location.isEmpty() ->
                return RepoError(message = context.getString(R.string.error_empty_location))

            // Only a quantity equal to zero is rejected here.
            partsBatchItem.purchaseQuantity == DecimalHolder.zero() ->
                return RepoError(message = context.getString(R.string.err_empty_purchase_quantity))
        }
        return RepoSuccess()
    }
}
