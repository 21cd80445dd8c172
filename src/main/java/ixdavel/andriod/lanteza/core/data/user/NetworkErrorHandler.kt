/*
 * Turns an exception thrown during a user sync into a sync outcome. The exception message is
 * logged and the API result is passed to the error logger. A NoInternetException becomes a
 * retryable error for the caller through the shared syncResult reference. Any other exception
 * marks the stored user record as SyncFailed.
 */
package ixdavel.andriod.lanteza.core.data.user

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseV2
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.model.UserManagerRef

internal suspend fun UserRepositoryImpl.handleSyncException(
    e: Exception,
    apiRes: ApiResult<SyncResponseV2>,
    syncResult: Ref.ObjectRef<SyncResult>,
    userRecord: UserManagerRef
) {
    Log.d("SYNC_WORKER_ERROR", "${e.message}")
    errorLoggerHelper.handleError(apiRes)
    // Only a lost connection is treated as temporary, so the caller receives a RETRY action in
    // syncResult.
    if (e is NoInternetException) {
        syncResult.element =
            RecordSyncError(
                action = SyncAction.RETRY
            )
    } else {
        // For any other exception, syncResult is left as the caller set it, and only the local
        // record's status is changed to SyncFailed.
        val failedStatus = userRecord.entity.copy(
            syncStatus = SyncStatus.SyncFailed,
        )
        userDAO.update(failedStatus)
    }
}
