/*
 * Handles an error code returned by a vehicle sync call. It logs the code and body, passes the
 * ApiResult to the repository's error logger, and then either flags the shared syncResult for
 * retry or marks the stored vehicle as failed. The caller reads syncResult after invoke returns.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseV2
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef

/**
 * Internal handler for sync error codes.
 */
internal class SyncErrorCodeHandler(
    private val repository: VehicleRepositoryImpl,
    private val apiRes: ApiResult<SyncResponseV2>,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val vehicleRecord: VehicleGroupRef
) {
    suspend operator fun invoke(errorCode: Int, errorBody: String) {
        Log.d("SYNC_WORKER_ERROR", "$errorCode : $errorBody")
        repository.errorLoggerHelper.handleError(apiRes)
        // A 403 asks for a retry and leaves the stored row untouched. Any other code writes
        // SyncFailed onto a copy of the entity and leaves syncResult as the caller set it.
        if (errorCode == 403) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            repository.vehicleDAO.update(
                vehicleRecord.entity.copy(
                    syncStatus = SyncStatus.SyncFailed
                )
            )
        }
    }
}
