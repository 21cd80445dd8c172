/*
 * Holds a task's id, name and BigDecimal total cost, which starts at 0.00, plus a mutable
 * isExpanded flag that starts false.
 */
package ixdavel.andriod.lanteza.core.domain.expense.model

import java.math.BigDecimal

data class ExpenseItemTask(
    var taskId: String = "",
    var taskName: String="",
    var totalCost: BigDecimal = BigDecimal("0.00"),
    var isExpanded:Boolean=false
)
