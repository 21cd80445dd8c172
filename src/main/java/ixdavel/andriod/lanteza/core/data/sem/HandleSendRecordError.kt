/*
 * Handles a failed send of one SEM record. It logs the exception and passes the API result to the
 * error logger. A missing connection is reported back as a retry through the shared result
 * reference; any other error marks the stored record as failed.
 */
package ixdavel.andriod.lanteza.core.data.sem

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

suspend fun SEMRepositoryImpl.handleSendRecordError(
    e: Exception,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    semRecord: SEMEntityVehicleOrganisationRef
): Unit =
    kotlin.run {
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        this.errorLoggerHelper.handleError(apiRes)

        when (e) {
            is NoInternetException -> {
                // Only this branch writes to syncResult, so the caller sees RETRY. Other errors
                // leave whatever result it already held.
                syncResult.element = RecordSyncError(action = SyncAction.RETRY)
            }
            else -> {
                // Mark the record as failed
                val syncEntity = semRecord.entity.copy(syncStatus = SyncStatus.SyncFailed)
                this.semdao.update(syncEntity)
            }
        }
    }
