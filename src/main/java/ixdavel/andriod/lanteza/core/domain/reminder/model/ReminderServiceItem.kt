package ixdavel.andriod.lanteza.core.domain.reminder.model

import util.divideByDistance
import util.prmDistanceInUnit
import util.toStringOrEmpty
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import java.math.BigDecimal

/**
 * Day counts are held in the unit named by the matching *UnitType field (0 days, 1 weeks, 2
 * months, 3 years), not in raw days. childServices and parent are mutable links set after
 * construction.
 */
data class ReminderServiceItem(val reminderId: String,
                               val serviceTaskId: String,
                               val taskName: String? = null,
                               val orgId: Long,
                               val vehId: String,
                               val vehicleType: String,
                               val userId: String,
                               val daysThreshold: Int?,
                               val daysThresholdUnitType: Int,
                               val odoThreshold: BigDecimal?,
                               val odoThresholdStr: String,
                               val dueDays: Int?,
                               val dueDaysUnitType: Int,
                               val dueOdo: BigDecimal?,
                               val dueOdoStr: String,
                               val dueOnOdo: BigDecimal?,
                               val dueOnOdoStr: String,
                               val dueOnDate: Long?,
                               val lastDateOfService: Long?,
                               val lastOdoOfService: BigDecimal?,
                               val lastOdoOfServiceStr: String,
                               val createWorkOrder: Boolean,
                               val assignedTechnician: String?,
                               val technicianInfo: UserListItem? = null,
                               val workOrderPriority: Int,
                               val workOrderInstructions: String,
                               val emails: List<String>?,
                               val comments: String,
                               val mAction: Int,
                               val syncStatus: SyncStatus,
                               var childServices: MutableList<ReminderServiceItem>? = null,
                               var parent: ReminderServiceItem? = null) {
}

fun ReminderServiceExpenseVehicleOrganisationRef.toReminderService(): ReminderServiceItem{

    val maxDistance = prmDistanceInUnit(organisationEntity.distance, vehicleEntity.primaryMeter)
    // A null last odometer stays null. Otherwise it is scaled by the factor for the organisation's
    // distance setting and the vehicle's primary meter.
    val lastOdoOfService =  if(entity.lastOdoOfService != null) divideByDistance(entity.lastOdoOfService!!, maxDistance) else null

    // Unit types: 0 = days, 1 = weeks, 2 = months, 3 = years
    var dueDaysUnitType = 0
    // Zero is skipped because 0 % 365 == 0 would otherwise pick years. The largest divisor is
    // tested first, so 730 → years, 210 → months (divisible by 30 before 7), 14 → weeks, 10 →
    // days.
    if(entity.dueDays != 0) {
        if (entity.dueDays % 365 == 0) dueDaysUnitType = 3
        else if (entity.dueDays % 30 == 0) dueDaysUnitType = 2
        else if (entity.dueDays % 7 == 0) dueDaysUnitType = 1
    }

    var daysThresholdUnitType = 0
    // Same unit choice as dueDays, so both thresholds follow one rule.
    if(entity.daysThreshold != 0) {
        if (entity.daysThreshold % 365 == 0) daysThresholdUnitType = 3
        else if (entity.daysThreshold % 30 == 0) daysThresholdUnitType = 2
        else if (entity.daysThreshold % 7 == 0) daysThresholdUnitType = 1
    }
    // Throws if the reminder has no serviceTaskId, so only service reminders may be mapped here.
    return ReminderServiceItem(reminderId = entity.reminderId,
        serviceTaskId = entity.serviceTaskId!!,
        orgId = entity.orgId,
        vehId = entity.vehId,
        vehicleType = vehicleEntity.primaryMeter,
        userId = entity.userId,
        daysThreshold = entity.daysThreshold.takeIf { it != 0 }?.let {
            // Converts back to the chosen unit, e.g. 730 days with type 3 gives 2. A zero
            // threshold becomes null rather than 0.
            when (daysThresholdUnitType) {
                1 -> it / 7
                2 -> it / 30
                3 -> it / 365
                else -> it
            }
        },
        daysThresholdUnitType = daysThresholdUnitType,
        odoThreshold = entity.odoThreshold,
        odoThresholdStr = entity.odoThreshold.toStringOrEmpty(),
        dueDays = entity.dueDays.takeIf { it != 0 }?.let {
            // Same conversion as daysThreshold. 60 days with type 2 gives 2, and zero gives null.
            when (dueDaysUnitType) {
                1 -> it / 7
                2 -> it / 30
                3 -> it / 365
                else -> it
            }
        },
        dueDaysUnitType = dueDaysUnitType,
        dueOdo = entity.dueOdo,
        dueOdoStr = entity.dueOdo.toStringOrEmpty(),
        dueOnOdo = entity.dueOnOdo,
        dueOnOdoStr = entity.dueOnOdo.toStringOrEmpty(),
        dueOnDate = entity.dueOnDate,
        lastDateOfService = entity.lastDateOfService,
        lastOdoOfService = lastOdoOfService,
        lastOdoOfServiceStr = lastOdoOfService.toStringOrEmpty(),
            createWorkOrder = entity.createWorkOrder == 1,
            assignedTechnician = entity.assignedTechnician,
        technicianInfo = technicianInfo?.toUserListItem(),
            workOrderPriority = entity.workOrderPriority,
            workOrderInstructions =  entity.workOrderInstructions ?: "",
            emails = entity.emails,
            comments = entity.comments ?: "",
            mAction = entity.mAction,
            syncStatus = entity.syncStatus
        )

}
