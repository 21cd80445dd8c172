/*
 * Holds the tax and discount amounts as a single value.
 */
package expense.viewmodel

import java.math.BigDecimal

data class ExpenseCostDetails(
    val tax: BigDecimal,
    val discount: BigDecimal
)
