/*
 * Declares the data contract for parts batches. It covers validation, and add, edit, delete and
 * transaction changes reported as RepoEvent flows. It also covers batch lookups by part and
 * location, location listings, and pushing batches and batch transactions to the server with a
 * token.
 */
package ixdavel.andriod.lanteza.core.domain.inventory

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.inventory.model.BatchTransactionItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

interface BatchesRepository {
    /**
     * Unlike the change methods, validation returns a single RepoEvent directly rather than a
     * Flow.
     */
    fun validateRecord(partsBatchItem: PartsBatchItem): RepoEvent
    fun addBatch(partsBatchItem: PartsBatchItem): Flow<RepoEvent>
    fun editBatch(partsBatchItem: PartsBatchItem): Flow<RepoEvent>
    fun deleteBatch(partsBatchItem: PartsBatchItem): Flow<RepoEvent>
    fun addTransaction(partsBatchItem: PartsBatchItem, batchTransactionItem: BatchTransactionItem): Flow<RepoEvent>
    suspend fun getPageBatchesList(partId: String, location: String): List<PartsBatchItem>
    suspend fun getBatch(partsBatchId: String): PartsBatchItem
    /**
     * Declared suspend even though it returns a Flow, so callers need a coroutine just to obtain
     * the flow.
     */
    suspend fun getAllBatchLocations(): Flow<List<String?>>
    suspend fun getAllBatchLocationListing(searchQuery: String) : List<String?>
    fun getBaseUrl(partId: String): Flow<String?>
    /**
     * Batches are sent with a SyncOperation, whereas batch transactions are sent by id alone.
     */
    suspend fun sendBatchToServer(token: String, partsBatchId:String, operation: SyncOperation): SyncResult
    suspend fun sendBatchTransactionToServer(token: String, transactionId: String): SyncResult
}
