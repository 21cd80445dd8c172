/*
 * Renders one lazy-list row with the purchase quantity and cost-per-unit inputs of a batch item.
 * Both fields follow the same cycle: copy the item with the raw text, then store the parsed number
 * and rerun the item's cost recalculation only when that text is empty or matches the regex. The
 * copy is always passed to onChange. Quantity is editable only for a batch without an id; for an
 * existing batch it is displayed as a label. The caller must feed the returned item back, since
 * both fields read their text from item.
 */
package app.ui.batches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.format.UnitConversions
import components.VerticalLabel
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import kotlin.text.Regex

/** Lazy list item: quantity + cost-per-unit fields for the current batch row. */
internal class PurchaseFieldsItem(
    private val modifier: Modifier,
    private val item: PartsBatchItem,
    private val onChange: (PartsBatchItem) -> Unit,
    private val regex: Regex,
) {
    @Composable
    fun renderPurchaseFields(itemScope: LazyItemScope) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The quantity is editable only while the batch has no id; otherwise it is shown read-only.
            if (item.partsBatchId.isEmpty()) {
                OutlinedTextField(
                    modifier = equalSpaceModifier(),
                    value = item.purchaseQuantityDisp,
                    onValueChange = { d ->
                        val updated = item.copy(purchaseQuantityDisp = d)
                        if (d.isEmpty() || regex.matches(d)) {
                            // The quantity is stored before the recalculation below, so the
                            // recalculation works from the new value. For rejected text neither
                            // step runs, so the quantity and the derived costs keep their old
                            // values while purchaseQuantityDisp shows the typed text.
                            updated.purchaseQuantity = UnitConversions.parseScaledOrZero(d)
                            updated.updateTotalCostAndCostPerUnit()
                        }
                        onChange(updated)
                    },
                    keyboardOptions =
                        KeyboardOptions
                            .Default
                            .copy(
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Done,
                            ),
                    singleLine = true,
                    label = { Text(stringResource(R.string.quantity)) },
                )
            } else {
                // Gives a read-only view of purchaseQuantityDisp. There is no onChange path here,
                // so the quantity cannot be changed from this row once partsBatchId is set.
                VerticalLabel(
                    modifier = equalSpaceModifier(),
                    labelId = R.string.quantity,
                    text = item.purchaseQuantityDisp,
                )
            }
            OutlinedTextField(
                modifier = equalSpaceModifier(),
                value = item.purchaseCostPerUnitDisp,
                onValueChange = { d ->
                    val updated = item.copy(purchaseCostPerUnitDisp = d)
                    if (d.isEmpty() || regex.matches(d)) {
                        // The per-unit cost is set before updateTotalCost so the total is
                        // recomputed from the new value. Only the total is refreshed here, unlike
                        // the quantity field, which refreshes both the total and the cost per
                        // unit.
                        updated.purchaseCostPerUnit = UnitConversions.parseScaledOrZero(d)
                        updated.updateTotalCost()
                    }
                    onChange(updated)
                },
                keyboardOptions =
                    KeyboardOptions
                        .Default
                        .copy(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done,
                        ),
                singleLine = true,
                label = { Text(stringResource(R.string.cost_per_unit)) },
            )
        }
    }
    
}
