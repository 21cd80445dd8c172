/*
 * Stores the outcome of a multi-record sync response in the caller's shared ObjectRef. A success
 * value of 1 stores SyncSuccess. Any other value passes the response to the error logger and
 * stores a RecordSyncError.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

internal suspend fun syncMultipleRecordResult(
    repository: ReminderRepositoryImpl,
    syncResult: Ref.ObjectRef<SyncResult>,
    response: ApiResult<SyncResponseMulti>,
    data: SyncResponseMulti
) {
    try {
        if (data.success == 1) {
            syncResult.element = SyncSuccess
        } else {
            repository.errorLoggerHelper.handleError(response)
            syncResult.element = RecordSyncError()
        }
    } catch (e: Exception) {
        // An exception thrown while checking or logging is written under SYNC_WORKER_ERROR. The
        // response is then logged again and a RecordSyncError is stored instead of letting the
        // exception propagate.
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        repository.errorLoggerHelper.handleError(response)
        syncResult.element = RecordSyncError()
    }
}
