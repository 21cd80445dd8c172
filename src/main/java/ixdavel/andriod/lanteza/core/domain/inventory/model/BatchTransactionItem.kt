/*
 * Holds one quantity change for a part batch, keeping the old quantity beside an editable new
 * quantity; increment and decrement step newQty by one and then refresh newQtyDisp so the value
 * and its text stay in step.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.model

import app.format.DecimalDefaults
import app.format.UnitConversions.roundToTwoDecimals
import app.format.DateTimeUtils.toStringOrZeroDefault
import java.math.BigDecimal

data class BatchTransactionItem(

    var txnId: String = "",
    var partBatchId: String = "",
    val transactionDate: Long = System.currentTimeMillis() / 1000,
    var oldQty: BigDecimal = DecimalDefaults.defaultValue(),
    var newQty: BigDecimal = DecimalDefaults.defaultValue(),
    var newQtyDisp: String = "",
    var reason: Int = -1,
    var notes: String = "",
) {
    fun decrement() {
        val decremented = newQty.subtract(BigDecimal("1.00"))
        // The quantity never drops below the default value.
        newQty = if (decremented < DecimalDefaults.defaultValue()) {
            DecimalDefaults.defaultValue()
        } else {
            roundToTwoDecimals(decremented)
        }
        // Rebuilt after every change to newQty, otherwise the shown text would lag the value.
        newQtyDisp = toStringOrZeroDefault(newQty)
    }

    fun increment() {
        val incremented = newQty.add(BigDecimal("1.00"))

        // Unlike decrement, there is no upper limit.
        newQty = roundToTwoDecimals(incremented)
        newQtyDisp = toStringOrZeroDefault(newQty)
    }

}
