/*
 * Handles a sync call that came back with an error code for one trip. It logs the code and message
 * and passes the whole API result to the shared error logger. It then either asks for a retry or
 * saves a failed status. The outcome goes back through the shared Ref holder instead of a return
 * value, so the caller reads syncResult after the call.
 */
package ixdavel.andriod.lanteza.core.data.trip

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

// Only a 403 changes syncResult; other codes mark the trip as failed.
suspend fun TripRepositoryImpl.handleSyncErrorCode(
    errorCode: Int,
    errorMsg: String,
    tripRecord: TripEntityVehicleOrganisationRef,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>
) {
    Log.d("SYNC_WORKER_ERROR", "$errorCode : $errorMsg")
    errorLoggerHelper.handleError(apiRes)

    // For example, errorCode 403 sets RETRY and leaves the stored trip as it is, while 500 saves
    // the trip as SyncFailed and leaves syncResult at whatever the caller put there.
    if (errorCode == 403) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        // copy changes only syncStatus, so every other field of the caller's snapshot is written
        // back as it was.
        tripDAO.update(
            tripRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed
            )
        )
    }
}
