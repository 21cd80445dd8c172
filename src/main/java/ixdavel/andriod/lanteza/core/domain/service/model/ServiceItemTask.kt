/*
 * Holds one service task's editable part, labor and total costs; totalCost only follows the other
 * two when updateTotalCost runs, so 12.50 and 30.00 give 42.50.
 */
package ixdavel.andriod.lanteza.core.domain.service.model

import java.math.BigDecimal

data class ServiceItemTask(
    val serviceTaskDetailId: String = "",
    val woId: String? = null,
    var taskId:String = "",
    var taskName: String = "",
    var partCost: BigDecimal = BigDecimal("0.00"),
    var laborCost: BigDecimal = BigDecimal("0.00"),
    var totalCost: BigDecimal = BigDecimal("0.00"),
    var isExpanded: Boolean = false
) {

        fun updateTotalCost() {
            totalCost = partCost + laborCost
        }
}
