/*
 * Handles an exception raised during a form sync. It logs the message and reports the API result.
 * A NoInternetException then flags a retry through the shared syncResult, and any other exception
 * persists a copy of the form with status SyncFailed.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

suspend fun handleFormSyncException(
    repository:InspectionRepositoryImpl,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    inspectionFormRecord: InspectionFormEntity,
    e: Exception
){
    Log.d("SYNC_WORKER_ERROR",e.message.toString())
    repository.errorLoggerHelper.handleError(apiRes)
    if (e is NoInternetException) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    }else{
        // copy() changes only syncStatus, so every other field of the record is written back as it
        // was passed in.
        repository.inspectionDAO.updateInspectionForm(inspectionFormRecord.copy(syncStatus = SyncStatus.SyncFailed))
    }
}
