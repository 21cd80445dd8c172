/*
 * Maps a stored pause record onto the domain pause model, copying ids, reason, action and sync
 * status as they are and rescaling only the two times.
 */
@file:JvmName("WorkOrderPauseKt")

package ixdavel.andriod.lanteza.core.domain.workOrder.model

import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity

// Entity times are in seconds; the domain model uses milliseconds.
fun WOPauseEntity.toWorkOrderPause(): WorkOrderPause {
    // Each time is multiplied by 1000, so 90 becomes 90000; an endTime of 0 comes out as 0.
    return WorkOrderPause(
        pauseId = this.pauseId,
        woId = this.woId,
        vehId = this.vehId,
        startTime = this.startTime * 1000,
        endTime = if (this.endTime != 0L) this.endTime * 1000 else 0L,
        reason = this.reason,
        mAction = this.mAction,
        syncStatus = this.syncStatus
    )
}
