/*
 * Handles an exception from a batch reminder sync call. It logs the exception message and passes
 * the API result to the error logger. Only for a NoInternetException does it mark the shared sync
 * result for retry.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun ReminderRepositoryImpl.handleMultipleNetworkFailure(
    exception: Exception, apiRes: ApiResult<SyncResponseMulti>,
    syncResult: Ref.ObjectRef<SyncResult>
) {
    Log.d("SYNC_WORKER_ERROR", exception.message.toString())
    errorLoggerHelper.handleError(apiRes)
    // Any other exception leaves syncResult as the caller set it, so the caller's existing outcome
    // stands.
    if (exception is NoInternetException) syncResult.element =
        RecordSyncError(SyncAction.RETRY)
}
