/*
 * Handles an exception thrown during a details sync: it logs the message, passes the API result to
 * the error logger, and flags a retry through the shared syncResult only when the exception is a
 * NoInternetException.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

suspend fun handleDetailsSyncException(
    repository:InspectionRepositoryImpl,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    e: Exception
){
    // toString() on the nullable message means a null message is logged as the text "null".
    Log.d("SYNC_WORKER_ERROR",e.message.toString())
    repository.errorLoggerHelper.handleError(apiRes)
    if (e is NoInternetException) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    }
}
