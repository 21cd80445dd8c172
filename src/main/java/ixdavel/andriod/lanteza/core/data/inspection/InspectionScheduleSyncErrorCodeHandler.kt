/*
 * Handles one inspection schedule sync attempt that came back with an error code. It logs the code
 * and message and passes the API result to the repository's error logger. It then either puts a
 * retry error in the shared result holder or saves the schedule as failed. The caller owns
 * syncResult and reads it after invoke returns. The failed branch does not write to syncResult, so
 * whatever the caller put there stays.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal class InspectionScheduleSyncErrorCodeHandler(
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val repository: InspectionRepositoryImpl,
    private val inspectionScheduleRecord: InspectionScheduleVehicleOrganisationRef,
    private val apiRes: ApiResult<List<SyncResponse>>,
) {
    suspend operator fun invoke(afterOperationResult: Int, afterOperationMessageText: String) {
        Log.d("SYNC_WORKER_ERROR", "${afterOperationResult} : ${afterOperationMessageText}")
        // Error logging runs before the branch, so it happens for 403 and every other code alike.
        repository.errorLoggerHelper.handleError(apiRes)
        // A 403 is marked for retry; any other code marks the schedule as failed
        if (afterOperationResult == 403) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            // copy keeps every other field of the snapshot held in inspectionScheduleRecord, so
            // only syncStatus differs in what the DAO receives.
            val updatedInspectionSchedule : InspectionScheduleEntity = inspectionScheduleRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed
            )
            repository.inspectionDAO.updateInspectionSchedule(updatedInspectionSchedule)
        }
    }
}
