/*
 * Flat item describing one batch of a part, with its stock and its unit cost.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.model

import app.format.DecimalDefaults
import java.math.BigDecimal

/**
 * Quantity and cost use BigDecimal to keep exact decimals, and both default to
 * DecimalDefaults.defaultValue.
 */
data class ServicePartListItem(
    val partId: String = "",
    val partName: String = "",
    val partsBatchId: String = "",
    val batchName: String = "",
    val availableQuantity: BigDecimal = DecimalDefaults.defaultValue(),
    val purchaseCostPerUnit: BigDecimal = DecimalDefaults.defaultValue(),
    val mAction: Int = 0
)
