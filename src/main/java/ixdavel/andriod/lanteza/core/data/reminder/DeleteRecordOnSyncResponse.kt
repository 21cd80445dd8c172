/*
 * Turns the server's answer for one synced reminder into a stored sync status and a result for the
 * caller. Only the first response entry is read. A success value of 1 saves the reminder as
 * OdoValidated and yields SyncSuccess. Any other value saves it as SyncFailed, passes the api
 * result to the error logger and yields RecordSyncError.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import android.util.Log
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import kotlin.jvm.internal.Ref

internal suspend fun ReminderRepositoryImpl.deleteRecordOnSyncResponse(
    list: List<SyncResponse>,
    syncResult: Ref.ObjectRef<SyncResult>,
    reminderRecord: ReminderServiceExpenseVehicleOrganisationRef,
    apiRes: ApiResult<List<SyncResponse>>
) {
    // The outcome goes back through the shared ref, so the caller reads syncResult.element after
    // this returns.
    syncResult.element = try {
        if (list[0].value.success == 1) {
            reminderDAO.insert(reminderRecord.entity.copy(syncStatus = SyncStatus.OdoValidated))
            SyncSuccess
        } else {
            reminderDAO.insert(reminderRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
            errorLoggerHelper.handleError(apiRes)
            RecordSyncError()
        }
    } catch (e: Exception) {
        // An empty list makes list[0] throw and lands here, so it is stored as SyncFailed just
        // like a rejected answer.
        reminderDAO.insert(reminderRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        errorLoggerHelper.handleError(apiRes)
        RecordSyncError()
    }
}
