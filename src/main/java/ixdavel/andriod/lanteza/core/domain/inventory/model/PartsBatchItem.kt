/*
 * Holds one purchased batch of a part, where each quantity and money value is paired with a
 * display string. Three methods keep quantity, cost per unit and total cost consistent. Each one
 * derives a money value from the other two and then refreshes that value's display string.
 * updateTotalCostAndCostPerUnit picks the direction itself, while the other two always go one way.
 * Callers set the quantity and the source cost before calling.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.model

import app.format.DateTimeUtils
import app.format.DecimalDefaults
import app.format.UnitConversions
import java.math.BigDecimal
import java.math.RoundingMode
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomField
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * purchaseDate defaults to the clock time at which the object is built.
 */
data class PartsBatchItem(
    var partsBatchId: String = "",
    var batchId: String = "",
    var partId: String = "",
    var partName: String = "",
    var location: String = "",
    var purchaseDate: Long = System.currentTimeMillis(),
    var vendor: String = "",
    var storeRoom: String = "",
    var rackNumber: String = "",
    var availableQuantity: BigDecimal = DecimalDefaults.DEFAULT,
    var availableQuantityDisp: String = "",
    var purchaseQuantity: BigDecimal = DecimalDefaults.DEFAULT,
    var purchaseQuantityDisp: String = "",
    var purchaseCostPerUnit: BigDecimal = DecimalDefaults.DEFAULT,
    var purchaseCostPerUnitDisp: String = "",
    var purchaseTotalCost: BigDecimal = DecimalDefaults.DEFAULT,
    var purchaseTotalCostDisp: String = "",
    var discount: BigDecimal = DecimalDefaults.DEFAULT,
    var discountDisp: String = "",
    var tax: BigDecimal = DecimalDefaults.DEFAULT,
    var taxDisp: String = "",
    var customFields: List<CustomField> = listOf(),
    var notes: String = "",
    var images: List<String> = listOf(),
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
) {
    fun updateCostPerUnit() {
        // update cost per unit if quantity is non zero
        if (this.purchaseQuantity != BigDecimal("0.00")) {
            // divide with a RoundingMode keeps the dividend's scale and truncates, so a total of
            // 10.00 over quantity 3.00 gives 3.33, never 3.34.
            purchaseCostPerUnit = UnitConversions.roundToTwoDecimals(
                this.purchaseTotalCost.divide(this.purchaseQuantity, RoundingMode.DOWN))
            // The display string changes only when the quantity passes the check, so a zero
            // quantity leaves both fields as they were.
            this.purchaseCostPerUnitDisp = DateTimeUtils.toStringOrEmpty(purchaseCostPerUnit)
        }

    }

    /**
     * There is no zero guard here: multiplying 3.00 by 3.33 gives 9.9900 before
     * roundToTwoDecimals, and a zero quantity sets the total from the zero product.
     */
    fun updateTotalCost() {
        // total cost = quantity * cost per unit
        this.purchaseTotalCost =  UnitConversions.roundToTwoDecimals(this.purchaseQuantity * this.purchaseCostPerUnit)
        this.purchaseTotalCostDisp = DateTimeUtils.toStringOrEmpty(purchaseTotalCost)
    }

    /**
     * If the quantity is zero, or both costs are zero, nothing changes.
     */
    fun updateTotalCostAndCostPerUnit() {
        // with a non zero quantity, derive total cost from cost per unit if set, else cost per unit from total cost
        if (this.purchaseQuantity != BigDecimal("0.00") &&
            (this.purchaseTotalCost != BigDecimal("0.00") || this.purchaseCostPerUnit != BigDecimal("0.00"))) {
            // When both costs are set, cost per unit wins and overwrites the total: quantity 2.00,
            // cost 5.00 and total 7.00 becomes a total of 10.00.
            if (this.purchaseCostPerUnit != BigDecimal("0.00")) {
                this.purchaseTotalCost = UnitConversions.roundToTwoDecimals(this.purchaseQuantity * this.purchaseCostPerUnit)
                this.purchaseTotalCostDisp = DateTimeUtils.toStringOrEmpty(purchaseTotalCost)
            } else {
                purchaseCostPerUnit = UnitConversions.roundToTwoDecimals(
                    this.purchaseTotalCost.divide(this.purchaseQuantity, RoundingMode.DOWN))
                this.purchaseCostPerUnitDisp = DateTimeUtils.toStringOrEmpty(purchaseCostPerUnit)
            }
        }
    }
}
