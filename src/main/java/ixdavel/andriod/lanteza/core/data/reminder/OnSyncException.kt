/*
 * Handles an exception thrown while syncing one reminder. It first logs the message and reports
 * the api result to the error logger. A NoInternetException sets a retry result in the shared ref
 * and leaves the stored record as it is. Any other exception saves the reminder as SyncFailed and
 * does not touch the ref.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import android.util.Log
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import kotlin.jvm.internal.Ref

internal suspend fun ReminderRepositoryImpl.onSyncException(
    e: Exception,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    reminderRecord: ReminderServiceExpenseVehicleOrganisationRef
) {
    Log.d("SYNC_WORKER_ERROR", e.message.toString())
    errorLoggerHelper.handleError(apiRes)
    if (e is NoInternetException) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        reminderDAO.insert(reminderRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
    }
}
