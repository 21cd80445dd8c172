/*
 * Handles a non-success HTTP status from a batch reminder sync. It logs the status and message,
 * hands the API result to the error logger, and requests a retry through the shared result only
 * when the status is 403.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun ReminderRepositoryImpl.handleMultipleStatusFailure(
    status: Int,
    message: String,
    apiRes: ApiResult<SyncResponseMulti>,
    syncResult: Ref.ObjectRef<SyncResult>
) {
    Log.d("SYNC_WORKER_ERROR", "$status : $message")
    errorLoggerHelper.handleError(apiRes)
    // Every other status leaves syncResult unchanged; a 500, for example, is only logged and
    // reported.
    if (status == 403) syncResult.element =
        RecordSyncError(SyncAction.RETRY)
}
