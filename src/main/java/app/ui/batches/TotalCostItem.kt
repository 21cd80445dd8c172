/*
 * Renders one lazy-list row with a decimal input for a batch item's total purchase cost. Each edit
 * copies the item with the raw text. Only when the text is empty or matches the regex does it
 * store the parsed total and recompute the cost per unit. The copy is always passed to onChange
 * for the caller to feed back as item.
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
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import kotlin.text.Regex

/** Lazy list item: total cost field. */
internal class TotalCostItem(
    private val modifier: Modifier,
    private val item: PartsBatchItem,
    private val onChange: (PartsBatchItem) -> Unit,
    private val regex: Regex,
) {
        @Composable
        fun renderTotalCost(itemScope: LazyItemScope) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The Done action matches the quantity and cost-per-unit fields, while the
                // discount and tax fields use Next.
                OutlinedTextField(
                    modifier = equalSpaceModifier(),
                    value = item.purchaseTotalCostDisp,
                    onValueChange = { d ->
                        val updated = item.copy(purchaseTotalCostDisp = d)
                        if (d.isEmpty() || regex.matches(d)) {
                            // The total is stored first so that updateCostPerUnit derives the
                            // per-unit figure from the new value. This is the reverse of the
                            // cost-per-unit field, which recomputes the total. Rejected text
                            // changes only purchaseTotalCostDisp, leaving both numbers as they
                            // were.
                            updated.purchaseTotalCost = UnitConversions.parseScaledOrZero(d)
                            updated.updateCostPerUnit()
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
                    label = { Text(stringResource(R.string.total_cost)) },
                )
            }
        }
    
}
