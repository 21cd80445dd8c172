/*
 * Handles an exception thrown while syncing one trip, following the same steps as the error-code
 * handler. It logs the message, reports apiRes to the shared error logger, then branches on the
 * exception type. The outcome reaches the caller through the shared Ref holder.
 */
package ixdavel.andriod.lanteza.core.data.trip

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.trip.model.TripEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

// Only a missing connection changes syncResult; other errors mark the trip as failed.
suspend fun TripRepositoryImpl.handleSyncException(
    exception: Exception,
    tripRecord: TripEntityVehicleOrganisationRef,
    apiRes: ApiResult<List<SyncResponse>>,
    syncResult: Ref.ObjectRef<SyncResult>
) {
    // A null message is printed as the text "null" instead of throwing.
    Log.d("SYNC_WORKER_ERROR", exception.message.toString())
    errorLoggerHelper.handleError(apiRes)
    // Without a connection the stored trip is left as it is and the caller is told to retry. Any
    // other exception, such as a parse failure, saves the trip as SyncFailed and leaves syncResult
    // as it was.
    if (exception is NoInternetException) {
        syncResult.element = RecordSyncError(SyncAction.RETRY)
    } else {
        tripDAO.update(
            tripRecord.entity.copy(
                syncStatus = SyncStatus.SyncFailed
            )
        )
    }
}
