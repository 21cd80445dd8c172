/*
 * Applies a batch sync response to one reminder record and sets the shared result from it. The
 * record's entity is stored again with a new sync status: OdoValidated on success, SyncFailed
 * otherwise. syncResult receives SyncSuccess or RecordSyncError to match.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseMulti
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

internal suspend fun ReminderRepositoryImpl.handleRecordSyncResponse(
    multi: SyncResponseMulti,
    reminderRecord: ReminderServiceExpenseVehicleOrganisationRef,
    apiRes: ApiResult<SyncResponseMulti>,
    syncResult: Ref.ObjectRef<SyncResult>
) {
    syncResult.element = try {
        // Only success == 1 counts as success; 0 or any other value takes the failure branch.
        if (multi.success == 1) {
            reminderDAO.insert(
                reminderRecord.entity.copy(syncStatus = SyncStatus.OdoValidated)
            )
            SyncSuccess
        } else {
            reminderDAO.insert(
                reminderRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
            )
            errorLoggerHelper.handleError(apiRes)
            RecordSyncError()
        }
    } catch (e: Exception) {
        // An exception from either insert or from the error logger lands here. The record is then
        // written again as SyncFailed, and the exception is logged and reported.
        reminderDAO.insert(
            reminderRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
        )
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        errorLoggerHelper.handleError(apiRes)
        RecordSyncError()
    }
}
