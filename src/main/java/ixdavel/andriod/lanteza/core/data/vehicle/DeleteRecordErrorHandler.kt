/*
 * Handles a failed delete-record sync call. It logs the code and detail, passes the API result to
 * the error logger, and then either requests a retry or marks the local vehicle row as failed.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef

suspend fun handleDeleteRecordError(
    code: Int,
    detail: String,
    vehicleRepository: VehicleRepositoryImpl,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    vehicleRecord: VehicleGroupRef
) {
    Log.d("SYNC_WORKER_ERROR", "$code : $detail")
    vehicleRepository.errorLoggerHelper.handleError(
        apiRes
    )
    // A 403 sets a RETRY result without touching the row. Any other code leaves syncResult as it
    // was and persists SyncFailed instead.
    if (code == 403) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        vehicleRepository.vehicleDAO.update(
            vehicleRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
        )
    }
}
