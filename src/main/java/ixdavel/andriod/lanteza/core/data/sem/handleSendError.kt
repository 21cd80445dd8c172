/*
 * Handles a failed send for one record: logs the code and message, reports the response, then
 * either asks for a retry or marks the record failed.
 */
package ixdavel.andriod.lanteza.core.data.sem

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun SEMRepositoryImpl.handleSendError(
    code: Int,
    message: String,
    semRecord: SEMEntityVehicleOrganisationRef,
    syncResult: Ref.ObjectRef<SyncResult>,
    response: ApiResult<List<SyncResponse>>
) {
    Log.d("SYNC_WORKER_ERROR", "$code : $message")
    errorLoggerHelper.handleError(response)
    if (code == 403) { //this is forbidden try next time again.
        // The stored sync status is left unchanged on this path.
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        // Other codes mark the record failed but leave syncResult as the caller set it.
        semdao.update(semRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
    }
}
