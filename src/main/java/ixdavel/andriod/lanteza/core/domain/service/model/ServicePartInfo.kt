/*
 * Holds one part batch's stock, unit cost and consumed quantities for a service task detail.
 */
package ixdavel.andriod.lanteza.core.domain.service.model

import app.format.DecimalDefaults
import java.math.BigDecimal

data class ServicePartInfo(
    val pcId: String = "",
    val serviceTaskDetailId: String = "",
    val partId: String = "",
    val partName: String = "",
    val partBatchId: String = "",
    val batchName: String = "",
    val avlQuantity: BigDecimal = DecimalDefaults.zero(),
    val costPerUnit: BigDecimal = DecimalDefaults.zero(),
    val currentConsumed: BigDecimal = DecimalDefaults.zero(),
    var quantityConsumed: BigDecimal = DecimalDefaults.zero(),
    val isDeleted: Boolean = false
) {
    /**
     * Counts only the change from currentConsumed, e.g. avlQuantity 10, currentConsumed 1,
     * quantityConsumed 4 gives 10 - (4 - 1) = 7.
     */
    val finalAvlQuantity: BigDecimal
        get() = avlQuantity.minus(quantityConsumed.minus(currentConsumed))
}
