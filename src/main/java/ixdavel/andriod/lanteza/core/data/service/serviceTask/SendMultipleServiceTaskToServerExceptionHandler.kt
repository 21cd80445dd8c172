/*
 * Handles an exception thrown while sending several records. It logs the message and hands the API
 * result to the repository's error logger. It marks the shared Ref as a retry only when the cause
 * is a NoInternetException.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

class SendMultipleServiceTaskToServerExceptionHandler(
    private val repository: ServiceTaskRepositoryImpl,
    private val apiRes: ApiResult<SyncResponseMulti>,
    private val syncResult: Ref.ObjectRef<SyncResult>
) {

    suspend operator fun invoke(e: Exception) {
        // e.message may be null. toString() then logs the text "null" instead of throwing.
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        repository.errorLoggerHelper.handleError(apiRes)
        // Other exception types set no result, so the Ref keeps its earlier value.
        when (e) {
            is NoInternetException -> {
                syncResult.element = RecordSyncError(SyncAction.RETRY)
            }
        }
    }
}
