/*
 * Handles a failed sync of a single vehicle record by logging the exception and passing the API
 * result to the repository's error logger. A missing connection stores a retry result in the
 * caller's shared syncResult reference. Any other exception leaves that reference alone and saves
 * the stored vehicle entity with a SyncFailed status.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef

internal class VehicleRepositoryImplDeleteRecordHandler(
    private val repository: VehicleRepositoryImpl,
    private val apiRes: ApiResult<List<SyncResponse>>,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val vehicleRecord: VehicleGroupRef,
) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        // A null exception message is logged as the text "null".
        Log.d("SYNC_WORKER_ERROR", e.message.toString())

        repository.errorLoggerHelper.handleError(apiRes)

        // Only a missing connection requests a retry; the caller reads syncResult.element after
        // this handler returns.
        if (e is NoInternetException) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            //Other error
            repository.vehicleDAO.update(vehicleRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
        }
    }
}
