/*
 * Handles an HTTP error status returned when sending a work order. It logs the code and message
 * and forwards the API result to the error logger. A 403 asks for a retry through the shared
 * syncResult holder, while every other code marks the stored record SyncFailed.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderEntityVehicleOrganisationRef

internal suspend fun WorkOrderRepositoryImpl.handleSendWorkOrderStatusError(
    code: Int,
    message: String,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult?>,
    workOrderRecord: WorkOrderEntityVehicleOrganisationRef
) {
    Log.d("SYNC_WORKER_ERROR", "$code : $message")
    errorLoggerHelper.handleError(apiRes)
    if (code == 403) {
        syncResult.element = RecordSyncError(action = SyncAction.RETRY)


    } else {
        // This branch leaves syncResult unassigned, so the caller keeps its earlier value.
        workOrderDAO.update(
            workOrderRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed,
            )
        )
    }
}
