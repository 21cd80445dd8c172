/*
 * Applies the server's reply for one sent record. On success it may raise odometer-based reminders
 * and inspections, then marks the record validated; otherwise it marks it failed and reports the
 * error. The outcome goes into the caller's shared syncResult reference instead of a return value.
 */
package ixdavel.andriod.lanteza.core.data.sem

import android.util.Log
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.SyncResponse
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

internal suspend fun SEMRepositoryImpl.applySyncResponse(
    responses: List<SyncResponse>,
    semRecord: SEMEntityVehicleOrganisationRef,
    syncResult: kotlin.jvm.internal.Ref.ObjectRef<SyncResult>,
    apiRes: ApiResult<List<SyncResponse>>
) {
    try {
        // Only the first response decides the outcome; an empty list throws and the catch below
        // handles it as a failure.
        if (responses[0].value.success == 1) {
            // Reminder and inspection checks run only when the record needs odometer readings, is
            // not in OdoValidatedNotSynced, and has an ending reading that is non-null and not
            // 0.00.
            if (semRecord.entity.odoRequired == 1 &&
                semRecord.entity.syncStatus != SyncStatus.OdoValidatedNotSynced &&
                semRecord.entity.endingOdo != null &&
                semRecord.entity.endingOdo != BigDecimal("0.00")
            ) {
                showDueReminderUseCase.invoke(
                    semRecord.entity.endingOdo!!,
                    semRecord.entity.semDate,
                    semRecord.entity.vehId
                )
                showDueInspectionsUseCase.invoke(
                    semRecord.entity.endingOdo!!,
                    semRecord.entity.semDate,
                    semRecord.entity.vehId
                )
            }
            // Reached on every successful reply, whether or not the checks above ran.
            semdao.update(semRecord.entity.copy(syncStatus = SyncStatus.OdoValidated))

            syncResult.element = SyncSuccess
        } else {
            semdao.update(semRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
            errorLoggerHelper.handleError(apiRes)
            syncResult.element = RecordSyncError()
        }
    } catch (e: Exception) {
        // Exceptions from the checks or from the update above also land here, so the record ends
        // up SyncFailed.
        semdao.update(semRecord.entity.copy(syncStatus = SyncStatus.SyncFailed))
        Log.d("SYNC_WORKER_ERROR", e.message.toString())
        errorLoggerHelper.handleError(apiRes)
        syncResult.element = RecordSyncError()
    }
}
