/*
 * Handles an exception raised while sending one service record. It logs the message, hands the API
 * result to the repository's error logger, then picks an outcome by exception type. A lost
 * connection is reported as a retry through the shared sync result holder. Any other failure marks
 * the stored entity as sync-failed.
 */
package ixdavel.andriod.lanteza.core.data.service

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal class ServiceRecordSendErrorHandler(
    private val repository: ServiceRepositoryImpl,
    private val apiResult: ApiResult<List<SyncResponse>>,
    private val syncResult: Ref.ObjectRef<SyncResult>,
    private val serviceRecord: ServiceVehicleOrganisationRef,
) {

    suspend operator fun invoke(e: Exception) {
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        repository.errorLoggerHelper.handleError(apiResult)

        // Only the retry case writes the holder; other failures leave it unchanged and update the
        // database instead.
        if (e is NoInternetException) {
            syncResult.element = RecordSyncError(SyncAction.RETRY)
        } else {
            val failedEntity: ServiceEntity = serviceRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
            repository.serviceDAO.update(failedEntity)
        }
    }
}
