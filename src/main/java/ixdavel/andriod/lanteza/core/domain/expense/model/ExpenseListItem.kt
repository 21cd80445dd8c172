/*
 * Carries one expense's vehicle, date, vendor, odometer and task-name fields, with its total cost
 * kept as a String, and a SyncStatus that defaults to OdoValidated.
 */
package ixdavel.andriod.lanteza.core.domain.expense.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

data class ExpenseListItem(
    var expenseId: String = "",
    var vehId: String = "",
    var vehName:String="",
    var vehImg: String? = "",
    var vehActive:Boolean = true,
    var vehOOS:Boolean = true,
    var expenseDate: String = "",
    var vendor: String = "",
    var odo: String = "",
    var odoRequired: Boolean = true,
    var expenseTaskName: List<String> = emptyList(),
    var totalCost: String = "",
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
)
