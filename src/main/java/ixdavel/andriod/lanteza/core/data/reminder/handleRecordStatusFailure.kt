/*
 * Handles a non-success HTTP status for one reminder record. It logs and reports the failure. On
 * 403 it asks the caller to retry through the shared result; on any other status it stores a copy
 * of the record marked SyncFailed.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun ReminderRepositoryImpl.handleRecordStatusFailure(
    status: Int,
    message: String,
    apiRes: ApiResult<SyncResponseMulti>,
    syncResult: Ref.ObjectRef<SyncResult>,
    reminderRecord: ReminderServiceExpenseVehicleOrganisationRef
) {
    Log.d("SYNC_WORKER_ERROR", "$status : $message")
    errorLoggerHelper.handleError(apiRes)
    if (status == 403) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        // syncResult is not touched here, so a 500, for example, fails this record without
        // changing the overall result.
        reminderDAO.insert(
            reminderRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
        )
    }
}
