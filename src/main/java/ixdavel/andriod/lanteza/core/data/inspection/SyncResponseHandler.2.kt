package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

/**
 * Reports the outcome through syncResult instead of a return value; every path that completes
 * assigns it.
 */
suspend fun handleSyncResponse(
    response: List<SyncResponse>,
    inspectionRepositoryImpl: InspectionRepositoryImpl,
    inspectionTaskRecord: InspectionTaskEntity,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>
) {
    try {
        // An empty response throws here and is handled as a failed sync below
        val finalResult = if (response[0].value.success == 1) {
            // Only the first response element is checked, and only a success value of exactly 1
            // marks the task OdoValidated.
            val updatedData = inspectionTaskRecord.copy(syncStatus = SyncStatus.OdoValidated)
            inspectionRepositoryImpl.inspectionDAO.updateInspectionTask(updatedData)
            SyncSuccess
        } else {
            val updatedData = inspectionTaskRecord.copy(syncStatus = SyncStatus.SyncFailed)
            inspectionRepositoryImpl.inspectionDAO.updateInspectionTask(updatedData)
            inspectionRepositoryImpl.errorLoggerHelper.handleError(apiRes)
            RecordSyncError()
        }
        syncResult.element = finalResult
    } catch (ex: Exception) {
        // Also catches failures from the DAO updates above, so the task is re-marked SyncFailed.
        val updatedData = inspectionTaskRecord.copy(syncStatus = SyncStatus.SyncFailed)
        inspectionRepositoryImpl.inspectionDAO.updateInspectionTask(updatedData)
        Log.d("SYNC_WORKER_ERROR", ex.message.toString())
        inspectionRepositoryImpl.errorLoggerHelper.handleError(apiRes)
        syncResult.element = RecordSyncError()
    }
}
