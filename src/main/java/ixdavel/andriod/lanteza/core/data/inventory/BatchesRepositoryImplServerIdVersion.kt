package ixdavel.andriod.lanteza.core.data.inventory

// Another version of BatchesRepositoryImpl.sendBatchToServer / sendBatchTransactionToServer, kept
// out of the build (on build/left-out.txt): it reads a reply with recordId / serverTime, stores
// serverId / serverUpdateTime / updatedFields on the rows and builds RecordSyncError with
// SyncErrorStatus through ErrorLoggerHelper.log / logException, none of which this version has.
// BatchesRepositoryImpl answers both through the handlers beside it (sendBatchToServer in
// BatchesRepositoryImplSendBatchToServer.kt, SendBatchToServer*Error, SendBatchTransaction*).
// Imports as in BatchesRepositoryImpl.kt.

internal class BatchesRepositoryImplServerIdVersion {
    suspend fun sendBatchToServer(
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

    suspend fun sendBatchTransactionToServer(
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

}
