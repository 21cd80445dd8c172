@file:JvmName("WorkOrderPauseKt")

package ixdavel.andriod.lanteza.core.domain.workOrder.model

import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity

// Entity times are in seconds; the domain model uses milliseconds.
fun WOPauseEntity.toWorkOrderPause(): WorkOrderPause {
    return WorkOrderPause(
        pauseId = this.pauseId,
        mWorkOrderId = this.woId,
        mVehicleId = this.vehId,
        startDate = this.startTime * 1000,
        endDate = if (this.endTime != 0L) this.endTime * 1000 else 0L,
        reason = this.reason,
        mAction = this.mAction,
        syncStatus = this.syncStatus
    )
}
