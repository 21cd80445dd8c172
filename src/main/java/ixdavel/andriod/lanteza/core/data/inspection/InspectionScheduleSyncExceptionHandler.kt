/*
 * Mirrors the error-code handler but branches on a thrown exception instead of a status code. A
 * NoInternetException sets the shared result holder to a retry error. Any other exception saves
 * the schedule snapshot as failed and does not write to syncResult. Both paths first log the
 * message and hand the API result to the repository's error logger.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal class InspectionScheduleSyncExceptionHandler(
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val repository: InspectionRepositoryImpl,
    private val inspectionScheduleRecord: InspectionScheduleVehicleOrganisationRef,
    private val apiRes: ApiResult<List<SyncResponse>>,
) {
    suspend operator fun invoke(e: Exception) {
        // When the exception has no message, toString on the null yields the text "null", so
        // logging still works.
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        repository.errorLoggerHelper.handleError(apiRes)
        // This is an is check, so any subclass of NoInternetException also takes the retry path.
        if (e is NoInternetException) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            val updatedInspectionSchedule : InspectionScheduleEntity = inspectionScheduleRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed
            )
            repository.inspectionDAO.updateInspectionSchedule(updatedInspectionSchedule)
        }
    }
}
