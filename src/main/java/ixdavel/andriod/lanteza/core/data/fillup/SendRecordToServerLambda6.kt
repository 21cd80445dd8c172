/*
 * Handles an HTTP error code returned while syncing a fill-up record: it logs the code and
 * message, reports the API result, then either asks for a retry or marks the record failed.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import android.util.Log

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

internal suspend fun FillupRepositoryImpl.sendRecordToServerLambda6(
    i: Int, message: String?, apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>,
    fillUpRecord: FillupEntityVehicleOrganisationRef
) {
    Log.d(
        "SYNC_WORKER_ERROR",
        "$i : $message"
    )
    errorLoggerHelper.handleError(apiRes)
    // A 403 keeps the record's stored status and sets RETRY in syncResult; any other code, such as
    // 500, marks the record SyncFailed and leaves syncResult as the caller set it.
    if (i == 403) {
        syncResult.element = RecordSyncError(action = SyncAction.RETRY)
    } else {
        fillUpDAO.update(fillUpRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
    }
}
