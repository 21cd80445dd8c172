/*
 * Stores parts categories locally through the DAO and sends single records to the server.
 * createCategoryIfNeeded reuses a stored category whose name matches, or else inserts a new entity
 * and enqueues a PARTS_CATEGORY ADD keyed by its id. The read methods map DAO entities to domain
 * items. sendRecordToServer loads the stored entity and builds a request that carries the
 * signed-in user's email. It then sends the request and records the outcome as the entity's
 * syncStatus, returning a SyncResult whose RETRY action marks failures worth repeating.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsCategoryEntity
import ixdavel.andriod.lanteza.core.data.inventory.remote.request.toPartsCategoryRequest
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.toPartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

class PartsCategoryRepositoryImpl(
    private val partsCategoryDAO: PartsCategoryDAO,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    private val errorLoggerHelper: ErrorLoggerHelper
) : PartsCategoryRepository {

    override suspend fun createCategoryIfNeeded(categoryName: String, orgId: Long): String {
        val trimmedName = categoryName.trim()
        // A blank or whitespace-only name creates nothing and returns an empty id.
        if (trimmedName.isEmpty()) return ""
        // Check if a category with the same name already exists
        val existing = partsCategoryDAO.getAllCategories().firstOrNull {
            // The match ignores case, so "Brakes" reuses the id of a stored "brakes". Rows with
            // mAction 3 are skipped, so they never block a new row with the same name.
            it.name.equals(trimmedName, ignoreCase = true) && it.mAction != 3
        }
        if (existing != null) return existing.categoryId
        val categoryId = generatePrimaryKeyUseCase.fromUserId()
        val entity = PartsCategoryEntity(
            categoryId = categoryId,
            orgId = orgId,
            name = trimmedName,
            mAction = 1
        )
        partsCategoryDAO.insert(entity)
        // sendRecordToServer later looks this id up in the DAO. If no row is found, it returns a
        // plain RecordSyncError.
        enqueueToSyncQueueUseCase.invoke("PARTS_CATEGORY", SyncOperation.ADD, categoryId)
        return categoryId
    }

    override suspend fun getAllCategories(): List<PartsCategoryItem> {
        return partsCategoryDAO.getAllCategories().map { it.toPartsCategoryItem() }
    }

    override suspend fun getCategory(categoryId: String): PartsCategoryItem? {
        return partsCategoryDAO.getCategory(categoryId)?.toPartsCategoryItem()
    }

    override suspend fun getCategoryName(categoryId: String): String {
        // An unknown id gives an empty string instead of null.
        return partsCategoryDAO.getCategoryName(categoryId).orEmpty()
    }

    override suspend fun sendRecordToServer(token: String, categoryId: String, operation: SyncOperation): SyncResult {
        val entity = partsCategoryDAO.getCategory(categoryId)
            ?: return RecordSyncError()
        val request = entity.toPartsCategoryRequest(operation)
        request.email = firebaseAuth.currentUser?.email!!
        // The result stays an error unless the response reports success == 1.
        var syncResult: SyncResult = RecordSyncError()

        val result = syncServiceV2.sendPartsCategoryToServer(authToken = token, partsCategoryRequest = request)
        result.onSuccess { cat ->
            try {
                // Only the first response entry is read. An empty response throws here and ends in
                // the catch below, which marks the row SyncFailed.
                if (cat[0].value.success == 1) {
                    // Each outcome is recorded by inserting a copy of the entity with a new
                    // syncStatus.
                    partsCategoryDAO.insert(entity.copy(syncStatus = SyncStatus.OdoValidated))
                    syncResult = SyncSuccess
                } else if (cat[0].value.actionValue == "record_exists") {
                    partsCategoryDAO.insert(entity.copy(syncStatus = SyncStatus.SyncFailedDuplicateRecord))
                    syncResult = RecordSyncError()
                } else {
                    partsCategoryDAO.insert(entity.copy(syncStatus = SyncStatus.SyncFailed))
                    syncResult = RecordSyncError()
                    errorLoggerHelper.handleError(result)
                }
            } catch (e: Exception) {
                partsCategoryDAO.insert(entity.copy(syncStatus = SyncStatus.SyncFailed))
                Log.d("SYNC_WORKER_ERROR", e.message.toString())
                syncResult = RecordSyncError()
                errorLoggerHelper.handleError(result)
            }
        }.onError { code, err ->
            Log.d("SYNC_WORKER_ERROR", "$code : $err")
            // A 403 returns RETRY and leaves the stored status as it was. Any other code marks the
            // row SyncFailed and returns a plain error.
            if (code == 403) {
                syncResult = RecordSyncError(action = SyncAction.RETRY)
            } else {
                partsCategoryDAO.insert(entity.copy(syncStatus = SyncStatus.SyncFailed))
            }
            errorLoggerHelper.handleError(result)
        }.onException {
            Log.d("SYNC_WORKER_ERROR", it.message.toString())
            // With no connection, RETRY is returned and the status is untouched. Other exceptions
            // mark the row SyncFailed.
            if (it is NoInternetException) {
                syncResult = RecordSyncError(action = SyncAction.RETRY)
            } else {
                partsCategoryDAO.insert(entity.copy(syncStatus = SyncStatus.SyncFailed))
            }
            errorLoggerHelper.handleError(result)
        }
        return syncResult
    }
}
