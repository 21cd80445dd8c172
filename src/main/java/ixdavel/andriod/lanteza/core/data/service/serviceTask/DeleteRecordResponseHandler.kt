/*
 * Applies the server's answer for a deleted service task record, checking only the first response
 * entry. A success value of 1 inserts a copy marked OdoValidated and reports SyncSuccess. Anything
 * else inserts a copy marked SyncFailed, logs the API result and reports RecordSyncError, with the
 * outcome written into the caller's syncResult reference.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTask

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

suspend fun handleDeleteRecordResponse(
    repository: ServiceTaskRepositoryImpl,
    response: List<SyncResponse>,
    syncResult: Ref.ObjectRef<SyncResult>,
    record: ServiceTaskEntity,
    apiRes: ApiResult<List<SyncResponse>>
) {
    try {
        // An empty response list throws here, so it reaches the catch block and ends up like a
        // failed answer, as does an exception from the insert.
        if (response[0].value.success == 1) {
            repository.serviceTaskDAO.insert(
                record.copy(
                    syncStatus = SyncStatus.OdoValidated
                )
            )
            syncResult.element = SyncSuccess
        } else {
            repository.serviceTaskDAO.insert(
                record.copy(
                    syncStatus = SyncStatus.SyncFailed
                )
            )
            repository.errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
        }

    } catch (ex: Exception) {
        repository.serviceTaskDAO.insert(
            record.copy(
                syncStatus = SyncStatus.SyncFailed
            )
        )
        Log.d("SYNC_WORKER_ERROR", "${ex.message}")
        repository.errorLoggerHelper.handleError(apiRes)
        syncResult.element = RecordSyncError()

    }
}
