/*
 * Handles an exception raised while syncing one reminder record. After logging and reporting the
 * API result, it does one of two things: it asks for a retry and leaves the stored record
 * untouched, or it writes the record back with a failed sync status.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun ReminderRepositoryImpl.handleRecordNetworkFailure(
    exception: Exception,
    apiRes: ApiResult<SyncResponseMulti>,
    syncResult: Ref.ObjectRef<SyncResult>,
    reminderRecord: ReminderServiceExpenseVehicleOrganisationRef
) {
    Log.d("SYNC_WORKER_ERROR", exception.message.toString())
    errorLoggerHelper.handleError(apiRes)
    // With no connection the record keeps its stored status, and the caller reads the retry
    // request from syncResult.
    if (exception is NoInternetException) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        // Any other exception marks only this record as SyncFailed and leaves syncResult
        // unchanged.
        reminderDAO.insert(
            reminderRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
        )
    }
}
