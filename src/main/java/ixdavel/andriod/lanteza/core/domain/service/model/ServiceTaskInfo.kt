/*
 * Holds a service task's part, labor and total costs and its part lines, and recomputes the costs
 * in place. Call updateTotalPartCost before updateTotalCost, because the total reads partCost as
 * it currently stands.
 */
package ixdavel.andriod.lanteza.core.domain.service.model

import app.format.UnitConversions.roundToTwoDecimals
import java.math.BigDecimal

data class ServiceTaskInfo(
    var serviceTaskDetailId: String = "",
    val woId: String? = null,
    var taskId: String = "",
    var taskName: String = "",
    var partCost: BigDecimal = BigDecimal("0.00"),
    var laborCost: BigDecimal = BigDecimal("0.00"),
    var totalCost: BigDecimal = BigDecimal("0.00"),
    val servicePartsInfo: List<ServicePartInfo> = listOf()
) {
    fun updateTotalCost() {
        totalCost = partCost + laborCost
    }

    fun updateTotalPartCost() {
        // Sum up the part costs
        var total =0.toBigDecimal()
        this.servicePartsInfo.forEach { x->
            val cost = x.quantityConsumed.multiply(x.costPerUnit)
            total = total.plus(cost)
        }
        this.partCost = roundToTwoDecimals(total)
    }
}
