/*
 * Handles a send of one parts record that came back with an error code. A 403 marks the shared
 * sync result for retry, while any other code stores the record as SyncFailed and leaves the
 * result as the caller set it. In both cases the API result goes to the error logger.
 */
package ixdavel.andriod.lanteza.core.data.inventory

import android.util.Log
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import kotlin.jvm.internal.Ref

internal class SendErrorHandler(
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val repo: InventoryRepositoryImpl,
    private val record: PartsOrganisationRef,
    private val apiRes: ApiResult<List<SyncResponse>>
) {
    suspend operator fun invoke(errorCode: Int, msg: String) {
        Log.d("SYNC_WORKER_ERROR", "$errorCode : $msg")
        if (errorCode == 403) {
            // The caller holds this shared reference, so it reads the retry decision after invoke
            // returns.
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            val entity = record.entity.copy(syncStatus = SyncStatus.SyncFailed)
            repo.inventoryDAO.updatePart(entity)
        }
        repo.errorLoggerHelper.handleError(apiRes)
    }
}
