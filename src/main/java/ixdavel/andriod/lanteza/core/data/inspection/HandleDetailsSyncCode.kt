/*
 * Handles a details sync that failed with a status code: it logs the code and message, hands the
 * API result to the error logger, then flags a retry only for code 403.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

suspend fun handleDetailsSyncCode(
    repository:InspectionRepositoryImpl,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    code:Int,
    message:String
){
    Log.d("SYNC_WORKER_ERROR","$code : $message")
    repository.errorLoggerHelper.handleError(apiRes)
    // Any other code leaves syncResult.element as the caller set it.
    if(code == 403){
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    }
}
