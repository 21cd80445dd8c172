/*
 * Handles an exception thrown while syncing a fill-up record: it logs the message, reports the API
 * result, then chooses between retrying and marking the record failed.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun FillupRepositoryImpl.sendRecordToServerLambda7(
    e: Exception, apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    fillUpRecord: FillupEntityVehicleOrganisationRef
) {
    Log.d(
        "SYNC_WORKER_ERROR",
        e.message.toString()
    )
    errorLoggerHelper.handleError(apiRes)
    // Only a NoInternetException sets RETRY and keeps the record's stored status; any other
    // exception marks the record SyncFailed and leaves syncResult unchanged.
    if (e is NoInternetException) {
        syncResult.element = RecordSyncError(action = SyncAction.RETRY)
    } else {
        fillUpDAO.update(fillUpRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
    }
}
