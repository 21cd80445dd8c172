/*
 * Handles an exception thrown during a vehicle sync call. It logs the message, reports the
 * ApiResult to the repository's error logger, and then either flags the shared syncResult for
 * retry or persists a failed status.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponseV2
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef

/**
 * Internal handler for sync exceptions.
 */
internal class SyncExceptionHandler(
    private val repository: VehicleRepositoryImpl,
    private val apiRes: ApiResult<SyncResponseV2>,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val vehicleRecord: VehicleGroupRef
) {
    suspend operator fun invoke(e: Exception) {
        // A null message is logged as the text "null".
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        repository.errorLoggerHelper.handleError(apiRes)
        // Only NoInternetException sets RETRY, without touching the database. Every other
        // exception stores SyncFailed and leaves syncResult as the caller set it.
        if (e is NoInternetException) {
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
