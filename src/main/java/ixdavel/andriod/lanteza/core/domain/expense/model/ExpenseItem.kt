package ixdavel.andriod.lanteza.core.domain.expense.model

import java.math.BigDecimal
import java.util.Calendar
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

data class ExpenseItem(
    var expenseId: String = "",
    var orgId: Long = 0,
    var userId: String = "",
    var vehId: String = "",
    var primaryMeter: String = "",
    var cardNumber: String = "",
    var comments: String = "",
    var currency: String = "",
    var odoRequired: Boolean = true,
    var odo: BigDecimal = BigDecimal("0.00"),
    var odoDisp: String = "",
    var odoUnit: String = "",
    var expenseItemTasks: ArrayList<ExpenseItemTask> = arrayListOf(),
    var expenseTotalCost: BigDecimal = BigDecimal("0.00"),
    var tax: BigDecimal = BigDecimal("0.00"),
    var discount: BigDecimal = BigDecimal("0.00"),
    var latitude: Double? = null,
    var longitude: Double? = null,
    var receiptImgName: List<String> = emptyList(),
    var expenseDate: Long = Calendar.getInstance().timeInMillis,
    var vendor: String = "",
    var expenseBy: String? = null,
    var expenseByInfo: UserListItem? = null,
    var transactionType: String? = null,
    val mAction: Int = 0,
    val syncStatus: SyncStatus = SyncStatus.OdoValidated,
) {
    
    /**
     * Replaces expenseTotalCost with the sum of task costs only, leaving tax and discount out.
     * Call it again after expenseItemTasks changes.
     */
    fun updateTotalCost() {
        // With no tasks this gives 0 at scale 0, not 0.00. Otherwise the scale follows the widest
        // task cost, e.g. 0 + 1.5 + 2.25 = 3.75.
        expenseTotalCost = expenseItemTasks.fold(BigDecimal.valueOf(0)) { total, task ->
            total.add(task.totalCost)
        }
    }
}
