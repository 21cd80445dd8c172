/*
 * Turns an exception thrown while sending a work order into either a retry request or a failed
 * sync status. It logs the exception message and passes the API result to the error logger. A
 * NoInternetException sets the shared syncResult holder to a retry error, while any other
 * exception marks the stored record SyncFailed.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef

internal suspend fun WorkOrderRepositoryImpl.handleSendWorkOrderException(
    e: Exception,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult?>,
    workOrderRecord: WorkOrderEntityVehicleOrganisationRef
) {
    // Handle any exceptions
    Log.d("SYNC_WORKER_ERROR", e.message.toString())
    errorLoggerHelper.handleError(apiRes)
    if (e is NoInternetException) {
        syncResult.element = RecordSyncError(action = SyncAction.RETRY)
    } else {
        // This branch never assigns syncResult, so the caller keeps whatever value the holder had
        // before.
        workOrderDAO.update(
            workOrderRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed,
            )
        )
    }


}
