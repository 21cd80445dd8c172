/*
 * Holds one reminder row for a list screen, with vehicle details and service values already
 * rendered as text so the view only displays them.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * The defaults give an empty row whose vehicle is active and in service.
 */
data class ReminderExpenseListItem(
    var reminderId: String = "",
    var expenseTaskId: String = "",
    var expenseTaskName: String = "",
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
