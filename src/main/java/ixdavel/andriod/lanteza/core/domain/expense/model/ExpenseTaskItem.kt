/*
 * Holds one expense task for display; its var fields, including isChecked and the last-expense
 * details, can be set after construction.
 */
package ixdavel.andriod.lanteza.core.domain.expense.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import java.math.BigDecimal

data class ExpenseTaskItem(
    val expenseTaskId: String="",
    val expenseTaskName: String="",
    val comments: String="",
    val isRecurring: Int=0,
    val forAllVeh: String="",
    var lastExpensed: String="",
    var lastExpenseDate: Long?=null,
    var lastExpenseOdo: BigDecimal?= null,
    var isChecked: Boolean=false,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
)
