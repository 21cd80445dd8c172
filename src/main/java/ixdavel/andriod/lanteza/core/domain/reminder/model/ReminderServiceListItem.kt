/*
 * Holds one reminder row ready for display: reminder and service task ids and names, vehicle name,
 * image and status flags, progress, formatted service text and sync status.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * String fields default to empty, but the mapper below fills the odometer and date texts with
 * formatted values or "-" when unknown.
 */
data class ReminderServiceListItem(
    var reminderId: String = "",
    var serviceTaskId: String = "",
    var serviceTaskName: String = "",
    var vehId: String = "",
    var vehName: String = "",
    var vehImg: String? = "",
    var vehActive: Boolean = true,
    var vehOOS: Boolean = false,
    var userId: String? = "",
    val progress: Int = 0,
    val lastServiceOdo: String = "",
    val lastDateOfService: String = "",
    val nextServiceOdo: String = "",
    val nextServiceDate: String = "",
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
)
