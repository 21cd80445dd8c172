/*
 * Turns a multi-record sync response into SyncSuccess or RecordSyncError and stores the result in
 * a shared reference holder. The caller reads the outcome from that holder, since nothing is
 * returned.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

internal suspend fun sendMultipleServiceTaskToServer2(
    responseBody: SyncResponseMulti,
    syncResult: Ref.ObjectRef<SyncResult>,
    impl: ServiceTaskRepositoryImpl,
    apiRes: ApiResult<SyncResponseMulti>
) {
    val errorLoggerHelper = impl.errorLoggerHelper

    // Assigning to element writes into the caller's holder.
    syncResult.element = try {
        // Only a success value of exactly 1 counts as success.
        if (responseBody.success == 1) {
            SyncSuccess
        } else {
            // The error helper receives the whole ApiResult, not only the response body.
            errorLoggerHelper.handleError(apiRes)
            RecordSyncError()
        }
    } catch (e: Exception) {
        // Log the error and report it
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        // An exception takes the same path as a failure status: the error is reported and
        // RecordSyncError is stored.
        errorLoggerHelper.handleError(apiRes)
        RecordSyncError()
    }
}
