package ixdavel.andriod.lanteza.core.domain.reminder.model

// The other version of ReminderServiceItem (immutable, with taskName, vehicleType, *UnitType and
// *Str fields, childServices and parent), kept as it was and left out of the build: the current
// callers use the mutable class in ReminderServiceItem.kt (see README.md, "Split files").

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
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
