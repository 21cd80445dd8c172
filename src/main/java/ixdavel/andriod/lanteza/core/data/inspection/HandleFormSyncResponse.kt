/*
 * Applies a sync response to one inspection form. The first response entry decides the outcome:
 * the form is stored as OdoValidated with SyncSuccess, or as SyncFailed with a reported error and
 * RecordSyncError. Any exception on that path, including an empty list, ends in the same failure
 * handling.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

suspend fun handleFormSyncResponse(
    repository:InspectionRepositoryImpl,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    inspectionFormRecord: InspectionFormEntity,
    list: List<SyncResponse>
) {
    try{
        // Only list[0] is read, and an empty list throws here and lands in the catch. For example,
        // success 0 or 2 gives SyncFailed.
        if (list[0].value.success == 1) {
            repository.inspectionDAO.updateInspectionForm(inspectionFormRecord.copy(
                syncStatus = SyncStatus.OdoValidated
            ))
            syncResult.element = SyncSuccess
        } else {
            repository.inspectionDAO.updateInspectionForm(inspectionFormRecord.copy(syncStatus = SyncStatus.SyncFailed))
            repository.errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
        }
    }catch (e:Exception){
        // Unlike the else branch, this path also logs the exception message before the error is
        // reported.
        repository.inspectionDAO.updateInspectionForm(inspectionFormRecord.copy(syncStatus = SyncStatus.SyncFailed))
        Log.d("SYNC_WORKER_ERROR",e.message.toString())
        repository.errorLoggerHelper.handleError(apiRes)
        syncResult.element = RecordSyncError()
    }
}
