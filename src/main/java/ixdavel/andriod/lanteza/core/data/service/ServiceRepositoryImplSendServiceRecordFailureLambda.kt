/*
 * Handles a failed sync request for one service record: logs the code and message, reports the API
 * result, then either schedules a retry or marks the record failed locally.
 */
package ixdavel.andriod.lanteza.core.data.service

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

class ServiceRepositoryImplSendServiceRecordFailureLambda(
    private val repository: ServiceRepositoryImpl,
    private val apiRes: ApiResult<List<SyncResponse>>,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val serviceRecord: ServiceVehicleOrganisationRef
) :
    suspend (Int, String?) -> Unit {
    override suspend fun invoke(code: Int, message: String?) {
        Log.d("SYNC_WORKER_ERROR", "$code : $message")
        repository.errorLoggerHelper.handleError(apiRes)
        // A 403 response is retried; any other failure marks the record as failed.
        if (code == 403) {
            // Only this branch writes the shared Ref; the stored record keeps its current sync
            // status.
            syncResult.element =
                RecordSyncError(SyncAction.RETRY)

        } else {
            // Here syncResult is not written, so it keeps whatever value its holder set before;
            // the record is saved as SyncFailed.
            repository.serviceDAO.update(
                serviceRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
            )
        }
    }
}
