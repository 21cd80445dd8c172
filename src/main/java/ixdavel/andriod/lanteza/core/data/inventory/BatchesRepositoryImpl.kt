/*
 * Keeps parts batches and their stock transactions in the local database and queues every change
 * for a later push to the server. The add, edit, delete and transaction calls return cold flows
 * that emit RepoLoading, then either a validation RepoError or a DAO write followed by sync-queue
 * entries and a RepoSuccess, and each flow then stays open until its collector cancels. A caller
 * later passes a token to sendBatchToServer or sendBatchTransactionToServer, which load the stored
 * row, call the sync service and hand a shared SyncResult reference to handler objects. Location,
 * single-batch and page lookups read the same DAO.
 */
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
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import app.format.DecimalDefaults
import kotlin.jvm.internal.Ref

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
        // A null result is skipped by the safe call, so a batch with no failed transactions
        // enqueues nothing.
        val list = inventoryDAO.getFailedBatchTransaction(partsBatchId, SyncStatus.SyncFailed)
        list?.forEach {
            // Each failed transaction is queued as an ADD again, whatever operation it failed
            // with.
            enqueueToSyncQueueUseCase.invoke(
                "BATCH_TRANSACTIONS", SyncOperation.ADD, it.transactionId)
        }
    }

    /**
     * Validation runs before any write, so a rejected item leaves the database and queue
     * untouched.
     */
    override fun addBatch(partsBatchItem: PartsBatchItem): Flow<RepoEvent> = channelFlow<RepoEvent> {
        send(RepoLoading)
        val validationResult = validateRecord(partsBatchItem)
        if (!validationResult.isError()) {
            // The caller's item is not changed; the mutations below go to this copy.
            val newPartsBatchItem = partsBatchItem.copy(mAction = 1)
            newPartsBatchItem.availableQuantity = newPartsBatchItem.purchaseQuantity

            // A caller-supplied ID is kept, and a new one is generated only when the field is
            // empty.
            if (newPartsBatchItem.partsBatchId.isEmpty()) {
                newPartsBatchItem.partsBatchId = generatePrimaryKeyUseCase.fromUserId()
            }

            // The entity is built after the ID is settled, so the transaction below can take its
            // partBatchId from it and point at the stored row.
            val newPartsBatchEntity = newPartsBatchItem.toPartsBatchEntity()


            // Every new batch gets an opening transaction of reason 0 for the full purchase
            // quantity, e.g. purchase 10 gives a transaction of 10 and 10 available.
            val txnBatchItem = BatchTransactionItem(
                txnId = generatePrimaryKeyUseCase.fromUserId(),
                partBatchId = newPartsBatchEntity.partsBatchId,
                newQty = partsBatchItem.purchaseQuantity,
                reason = 0,
                notes = context.getString(R.string.add_batch)
            )
            // The batch row is written before its transaction and is queued before it as well.
            val txnBatchEntity = txnBatchItem.toBatchTransactionEntity()
            inventoryDAO.updateBatch(newPartsBatchEntity)
            inventoryDAO.updateTransaction(txnBatchEntity)

            enqueueToSyncQueueUseCase.invoke("PARTS_BATCHES", SyncOperation.ADD, newPartsBatchEntity.partsBatchId)
            enqueueToSyncQueueUseCase.invoke("BATCH_TRANSACTIONS", SyncOperation.ADD, txnBatchEntity.transactionId)

            send(RepoSuccess(context.getString(R.string.item_added)))
        } else {
            send(validationResult)
        }
        // awaitClose suspends until the collector cancels, so this flow never completes by itself;
        // collectors must cancel it or stop after the event they need.
        delay(100)
        awaitClose()
    }.flowOn(Dispatchers.IO)

    /**
     * Shares addBatch's validation, so a transaction is refused when the batch has no location or
     * purchase quantity, even if the transaction itself is valid.
     */
    override fun addTransaction(
        partsBatchItem: PartsBatchItem,
        batchTransactionItem: BatchTransactionItem
    ): Flow<RepoEvent> = channelFlow<RepoEvent> {
        send(RepoLoading)
        val validationResult = validateRecord(partsBatchItem)
        // validateRecord returns only RepoError or RepoSuccess.
        when(validationResult) {
            is RepoError ->
                send(validationResult)
            // The transaction's new quantity becomes the batch's available stock; the batch is
            // queued as an EDIT and the transaction as an ADD (see addTransactionFlow).
            is RepoSuccess -> addTransactionFlow(this, partsBatchItem, batchTransactionItem)
            else -> {}
        }
        delay(100)
        awaitClose()
    }.flowOn(Dispatchers.IO)

    /**
     * No validation runs here, so an incomplete batch can still be deleted.
     */
    override fun deleteBatch(partsBatchItem: PartsBatchItem): Flow<RepoEvent> = channelFlow<RepoEvent> {
        send(RepoLoading)
        // The batch must already exist locally; a missing row throws from inside the flow, and the
        // exception reaches the collector instead of a RepoError.
        val currentBatchEntity = inventoryDAO.getBatch(partsBatchItem.partsBatchId)!!
        // The row is kept locally with mAction 3, and the server delete is left to the sync
        // queue.
        val nextBatchState = currentBatchEntity.copy(mAction = 3)
        inventoryDAO.updateBatch(nextBatchState)

        enqueueToSyncQueueUseCase.invoke("PARTS_BATCHES", SyncOperation.DELETE, nextBatchState.partsBatchId)
        send(RepoSuccess(context.getString(R.string.item_deleted)))
        delay(100)
        awaitClose()
    }.flowOn(Dispatchers.IO)

    /**
     * The whole item replaces the stored row, so the caller must pass every field, not only the
     * ones it changed.
     */
    override fun editBatch(partsBatchItem: PartsBatchItem): Flow<RepoEvent> = channelFlow<RepoEvent> {
        send(RepoLoading)
        val validationResult = validateRecord(partsBatchItem)

        if (!validationResult.isError()) {
            // mAction 2 is set here, where addBatch sets 1 and deleteBatch sets 3.
            val currentPartsBatchItem = partsBatchItem.copy(mAction = 2)
            // Available quantity is taken from the item as passed; unlike addBatch, it is not
            // reset to the purchase quantity.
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

    /**
     * Returns the DAO's query result as is, without the extra dropdown entry that
     * getAllBatchLocations adds.
     */
    override suspend fun getAllBatchLocationListing(searchQuery: String): List<String> {
        return inventoryDAO.getAllBatchLocations(searchQuery)
    }

    override suspend fun getAllBatchLocations(): Flow<List<String>> = channelFlow<List<String>> {
        val batchLocations = inventoryDAO.getAllBatchLocations("")
        // The local list is emitted first, with the dropdown's "Add new location" entry appended.
        send(batchLocations + context.getString(R.string.add_new_location))
        // If no token is available, the collector keeps the local list as its only value.
        val tokenStatus = fetchAuthTokenUseCase.invoke(false)
        when (tokenStatus) {
            is TokenSuccess -> {
                val queryMap = hashMapOf(
                    "email" to (firebaseAuth.currentUser?.email ?: ""),
                    "querystring" to "fetch_all_locations"
                )
                // Only the success case is handled, so a server error or exception leaves the
                // local list in place without any error event.
                inventoryService.getLocations(tokenStatus.token, queryMap)
                    .onSuccess {
                        // The server list replaces the local one for the collector, and the same
                        // "Add new location" entry is appended.
                        emitBatchLocations(this, it)
                    }
            }
            else -> {}
        }
        delay(100)
        awaitClose()
    }.flowOn(Dispatchers.IO)


    override fun getBaseUrl(partId: String): Flow<String> {
        // Re-emits whenever the root URL changes: the part's batch folder under it, where the
        // batch images are uploaded (parts/<partId>/batch).
        return BaseUrlMapFlow(getRootImageURLUseCase.invoke(), partId)
    }

    /**
     * Throws if the batch is not stored locally.
     */
    override suspend fun getBatch(partsBatchId: String): PartsBatchItem {
        val batch = inventoryDAO.getBatch(partsBatchId)!!.toPartBatchItem()
        // The part name comes from a separate lookup; if the part is missing, the name is left
        // empty rather than null.
        batch.partName = inventoryDAO.getPartName(batch.partId).orEmpty()
        return batch
    }

    /**
     * Batches whose available quantity is not above DecimalDefaults.defaultValue() are dropped, so
     * used-up batches do not appear on the page.
     */
    override suspend fun getPageBatchesList(partId: String, location: String): List<PartsBatchItem> {
        inventoryDAO
            .getBatches(partId = partId, location = location)
            .filter { it.availableQuantity > DecimalDefaults.defaultValue() }
            .map {
                it.toPartBatchItem()
            }.apply {
                // This return leaves the function from inside apply with the mapped list.
                return this
            }
    }

    override suspend fun sendBatchToServer(
        token: String,
        partsBatchId: String,
        operation: SyncOperation
    ): SyncResult {
        // The batch must be stored locally; for a DELETE this also holds, since the row is kept
        // with mAction 3 until synced.
        val partSBatchEntity = inventoryDAO.getBatch(partsBatchId)!!
        // This runs on every send, for every operation, before the server is called.
        addFailedTransactionToQueue(partsBatchId)

        // This stays a RecordSyncError unless one of the handlers below sets it.
        val syncResult = Ref.ObjectRef<SyncResult>().apply { element = RecordSyncError() }

        val partsBatchRequest = partSBatchEntity.toPartBatchRequest(
            operation
        ).apply {
            // Built for DELETE too, so a missing user or email throws here before any request is
            // made.
            email = firebaseAuth.currentUser?.email!!
        }
        // Deletes go to the generic delete endpoint by table name and record ID; ADD and EDIT send
        // the full batch request, which carries the operation.
        val responseApiResult = if (operation == SyncOperation.DELETE) {
            val deleteRequest = DeleteRequest(
                tableName = "PARTS_BATCHES",
                email = firebaseAuth.currentUser?.email,
                recordId = partsBatchId
            )
            syncServiceV2.deleteRecordFromServer(
                authToken = token,
                deleteRequest = deleteRequest
            )
        } else {
            syncServiceV2.sendInventoryBatchToServer(
                authToken = token, partBatchRequest = partsBatchRequest
            )
        }
        // The handlers get the same reference and the entity, so they can record the result and
        // act on the stored row.
        responseApiResult
            .onSuccess {
                sendBatchToServer(partSBatchEntity, syncResult, responseApiResult, operation, it)
            }
            .onError { code, message ->
                SendBatchToServerCodeError(syncResult, this, partSBatchEntity, responseApiResult)(code, message.toString())
            }
            .onException {
                SendBatchToServerExceptionError(syncResult, this, partSBatchEntity, responseApiResult)(it)
            }
        // Read only after the handler chain has run; a response that reaches none of them returns
        // the initial RecordSyncError.
        return syncResult.element
    }

    /**
     * Unlike batches, transactions have no DELETE path: every call posts the full transaction
     * request.
     */
    override suspend fun sendBatchTransactionToServer(
        token: String,
        transactionId: String
    ): SyncResult {
        // Throws if the transaction ID has no local row.
        val transactionEntity = inventoryDAO.getBatchTransaction(transactionId)!!
        val syncResult = Ref.ObjectRef<SyncResult>().apply { element = RecordSyncError() }
        val transactionItemRequest = transactionEntity.toBatchTransactionRequest().apply {
            // Throws if no user is signed in or the user has no email.
            email = firebaseAuth.currentUser?.email!!
        }
        val apiRes = syncServiceV2.sendInventoryTxnToServer(
            authToken = token,
            batchTransactionRequest = transactionItemRequest)
        apiRes
            .onSuccess(SendBatchTransactionResult(this, transactionEntity, syncResult, apiRes)::invoke)
            .onError { code, message ->
                SendBatchTransactionCodeError(syncResult, this, transactionEntity, apiRes)(code, message.toString())
            }
            .onException(SendBatchTransactionExceptionError(syncResult, this, transactionEntity, apiRes)::invoke)
        // Stays the initial RecordSyncError unless a handler replaces it.
        return syncResult.element
    }

    /**
     * The checks run in order and stop at the first failure: an item with an empty location and a
     * default purchase quantity reports only the location error.
     */
    override fun validateRecord(partsBatchItem: PartsBatchItem): RepoEvent {
        when {
            partsBatchItem.location.isEmpty() ->
                return RepoError(context.getString(R.string.error_empty_location))

            // A purchase quantity equal to the default decimal value counts as missing.
            partsBatchItem.purchaseQuantity == DecimalDefaults.defaultValue() ->
                return RepoError(context.getString(R.string.err_empty_purchase_quantity))
        }
        return RepoSuccess()
    }
}
