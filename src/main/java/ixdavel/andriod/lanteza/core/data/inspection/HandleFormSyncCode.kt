/*
 * Handles a form sync that failed with a status code. After logging and reporting the API result,
 * code 403 sets the shared syncResult to a retry error, while every other code instead stores the
 * form with status SyncFailed.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

suspend fun handleFormSyncCode(
    repository:InspectionRepositoryImpl,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    inspectionFormRecord: InspectionFormEntity,
    code:Int,
    message:String
){
    Log.d("SYNC_WORKER_ERROR","$code : $message")
    repository.errorLoggerHelper.handleError(apiRes)
    // The branches are exclusive: on 403 the stored form row is not touched, and on any other code
    // syncResult keeps whatever the caller set.
    if(code == 403){
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    }else{
        repository.inspectionDAO.updateInspectionForm(inspectionFormRecord.copy(syncStatus = SyncStatus.SyncFailed))
    }
}
