/*
 * Handles a multi-record sync that failed with a status code. It logs the code and message, passes
 * the API result to the repository's error logger, and, for 403 only, writes a retry result into
 * the shared Ref box.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

class SendMultipleServiceTaskToServerCodeHandler(
    private val repository: ServiceTaskRepositoryImpl,
    private val apiRes: ApiResult<SyncResponseMulti>,
    private val syncResult: Ref.ObjectRef<SyncResult>
) {

    suspend operator fun invoke(
        code: Int, errorMessage: String
    ) {
        Log.d("SYNC_WORKER_ERROR", code.toString() + " : " + errorMessage)
        repository.errorLoggerHelper.handleError(apiRes)
        // Any code other than 403 leaves syncResult.element untouched, so it keeps whatever value
        // was set before this call.
        when (code) {
            // HTTP 403 Forbidden
            403 -> {
                syncResult.element = RecordSyncError(SyncAction.RETRY)
            }
        }
    }
}
