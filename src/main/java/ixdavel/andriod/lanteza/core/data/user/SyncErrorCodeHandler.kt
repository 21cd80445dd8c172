/*
 * Turns an HTTP error code from a user sync into a sync outcome. The code and message are logged
 * and the API result is passed to the error logger. For example, code 403 sets a RETRY error in
 * the caller's syncResult, while 500 or any other code marks the stored user record SyncFailed.
 */
package ixdavel.andriod.lanteza.core.data.user

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseV2
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.model.UserManagerRef

internal suspend fun UserRepositoryImpl.handleSyncErrorCode(
    code: Int,
    message: String,
    apiRes: ApiResult<SyncResponseV2>,
    syncResult: Ref.ObjectRef<SyncResult>,
    userRecord: UserManagerRef
) {
    Log.d("SYNC_WORKER_ERROR", "$code : $message")
    errorLoggerHelper.handleError(apiRes)
    when (code) {
        // Only 403 is treated as retryable; every other code takes the else branch.
        403 -> {
            syncResult.element =
                RecordSyncError(
                    action = SyncAction.RETRY
                )
        }

        else -> {
            // In this branch syncResult is not assigned, so the caller's previous value remains.
            val failedStatus = userRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed,
            )
            userDAO.update(failedStatus)
        }
    }
}
