/*
 * Maps a stored pause entity to its sync request, deriving the server operation string from the
 * sync operation.
 */
@file:JvmName("WorkOrderPauseRequestKt")

package ixdavel.andriod.lanteza.core.data.workOrder.remote.request

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity

fun WOPauseEntity.toWorkOrderPauseRequest(syncOperation: SyncOperation): WorkOrderPauseRequest {
    // ADD gives "create"; every other SyncOperation value gives "update".
    val operation = when (syncOperation) {
        SyncOperation.ADD -> "create"
        else -> "update"
    }

    // syncVersion, querystring and email are left at their defaults here.
    return WorkOrderPauseRequest(
        operation = operation,
        pauseId = pauseId,
        woId = this.woId,
        vehId = this.vehId,
        reason = this.reason,
        startTime = this.startTime,
        endTime = this.endTime,
        pauseTime = pauseTime,
        action = this.mAction
    )
}
