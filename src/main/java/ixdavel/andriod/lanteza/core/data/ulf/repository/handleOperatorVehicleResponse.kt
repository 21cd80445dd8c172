/*
 * Merges one page of operator-vehicle records into local storage, adds the page size to the
 * caller's shared counter, and advances the stored sync time only when the page carried records.
 * Each record first goes through updateFromULF with its assignedBy, userId and vehId, and is
 * inserted only when that touched no rows.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.operatorVehicle.model.OpVehicleEntity
import android.util.Log

internal suspend fun CommonULFRepositoryImpl.handleOperatorVehicleResponse(
    response: ULFResponse<OpVehicleEntity>,
    recordsSize: Ref.IntRef,
    lastSyncTime: SyncTimeEntity,
) {
    // The counter lives in the caller's Ref, so totals build up across pages instead of
    // restarting.
    recordsSize.element += response.data.size
    response.data.forEach { opVehicle ->
        // Insert only when no existing row was updated
        val updated = opVehicleDAO.updateFromULF(
            assignedBy = opVehicle.assignedBy,
            userId = opVehicle.userId,
            vehId = opVehicle.vehId,
        )
        if (updated == 0) opVehicleDAO.insert(opVehicle)
    }
    // An empty page leaves lastSyncTime and its stored row unchanged.
    if (response.data.isNotEmpty()) {
        // Integer division truncates to whole seconds, so 5_999 ms becomes 5.
        lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
        syncDAO.updateTime(lastSyncTime)
    }
    Log.d("ULF_COUNT_OP_VEHICLE", recordsSize.element.toString())
}
