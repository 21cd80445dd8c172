/*
 * Handles a response that arrived from the sync call. Only the first entry's success flag decides
 * the outcome: 1 saves the schedule as OdoValidated and reports SyncSuccess. Any other value saves
 * it as SyncFailed, logs the API result and reports RecordSyncError with its default action. Any
 * exception thrown inside the try, such as from an empty list or a failing DAO call, leads to the
 * same failed state and error result. An exception from the catch block's own DAO call reaches the
 * caller.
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
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

internal class InspectionScheduleSyncResponseHandler(
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val repository: InspectionRepositoryImpl,
    private val inspectionScheduleRecord: InspectionScheduleVehicleOrganisationRef,
    private val apiRes: ApiResult<List<SyncResponse>>,
) {
    suspend operator fun invoke(syncResponse: List<SyncResponse>) {
        try {
            // Only the first entry is read. For an empty list, indexing throws
            // IndexOutOfBoundsException, which the catch below turns into a failure. A success
            // value of 0 or 2 takes the else branch.
            if (syncResponse[0].value.success == 1) {
                val updatedInspectionSchedule : InspectionScheduleEntity = inspectionScheduleRecord.entity.copy(
                    syncStatus = SyncStatus.OdoValidated
                )
                repository.inspectionDAO.updateInspectionSchedule(updatedInspectionSchedule)
                // This is set only after the update succeeds, so a throwing update leaves the
                // catch to report an error instead.
                syncResult.element = SyncSuccess

            } else {
                val updatedInspectionSchedule : InspectionScheduleEntity = inspectionScheduleRecord.entity.copy(
                    syncStatus = SyncStatus.SyncFailed
                )
                repository.inspectionDAO.updateInspectionSchedule(updatedInspectionSchedule)
                repository.errorLoggerHelper.handleError(apiRes)
                // No action is passed here, unlike the retry errors set by the other handlers.
                syncResult.element = RecordSyncError()
            }
        } catch (E: Exception) {
            val updatedInspectionSchedule : InspectionScheduleEntity = inspectionScheduleRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed
            )
            repository.inspectionDAO.updateInspectionSchedule(updatedInspectionSchedule)
            Log.d("SYNC_WORKER_ERROR", E.message.toString())
            repository.errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
        }
    }
}
