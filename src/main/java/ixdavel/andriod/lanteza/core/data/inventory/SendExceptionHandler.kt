/*
 * Handles an exception thrown while sending one parts record. A NoInternetException sets the
 * shared sync result to a retry error. Any other exception stores the record as SyncFailed and
 * leaves the result unchanged. The API result is passed to the error logger in both cases.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.util.Log
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import kotlin.jvm.internal.Ref

internal class SendExceptionHandler(
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val repo: InventoryRepositoryImpl,
    private val record: PartsOrganisationRef,
    private val apiRes: ApiResult<List<SyncResponse>>
) {
    suspend operator fun invoke(e: Exception) {
        // A null exception message is logged as the text "null", since toString is called on the
        // nullable value.
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        if (e is NoInternetException) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            val entity = record.entity.copy(syncStatus = SyncStatus.SyncFailed)
            repo.inventoryDAO.updatePart(entity)
        }
        repo.errorLoggerHelper.handleError(apiRes)
    }
}
