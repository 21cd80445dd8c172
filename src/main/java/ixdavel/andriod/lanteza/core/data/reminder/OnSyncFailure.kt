/*
 * Handles an error status code from a reminder sync call. It first logs the code and message and
 * reports the api result to the error logger. Code 403 sets a retry result in the shared ref and
 * leaves the stored record as it is. Any other code, such as 500, saves the reminder as SyncFailed
 * and does not touch the ref.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import android.util.Log
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import kotlin.jvm.internal.Ref

internal suspend fun ReminderRepositoryImpl.onSyncFailure(
    code: Int,
    message: String,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    reminderRecord: ReminderServiceExpenseVehicleOrganisationRef
) {
    Log.d("SYNC_WORKER_ERROR", "$code : $message")
    errorLoggerHelper.handleError(apiRes)
    // A forbidden answer is retried instead of marking the record as failed
    if (code == 403) {
        syncResult.element = (RecordSyncError(SyncAction.RETRY))
    } else {
        reminderDAO.insert(reminderRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
    }
}
