/*
 * Renders one lazy-list row with a decimal input for a batch item's tax and the organisation's
 * currency as trailing text. Every edit produces an updated item carrying the raw text in taxDisp,
 * and that item goes out through onChange. The tax value itself is rewritten only when the text is
 * empty or matches the regex. The field holds no state, so it shows whatever item the caller
 * supplies next.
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
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import kotlin.text.Regex

/** Lazy list item: tax field with the organisation's currency as trailing icon. */
internal class TaxItem(
    private val modifier: Modifier,
    private val item: PartsBatchItem,
    private val onChange: (PartsBatchItem) -> Unit,
    private val regex: Regex,
    private val entity: OrganisationEntity?,
) {
    @Composable
    fun renderTax(itemScope: LazyItemScope) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // No cost recalculation follows a tax change, unlike the purchase fields.
                // ImeAction.Next offers a move to the next input instead of a done action.
                OutlinedTextField(
                    modifier = equalSpaceModifier(),
                    value = item.taxDisp,
                    onValueChange = { d ->
                        val updated = item.copy(taxDisp = d)
                        if (d.isEmpty() || regex.matches(d)) {
                            // Text the regex does not match leaves tax at its previous value,
                            // while taxDisp still shows what was typed. Empty text is still
                            // parsed, so clearing the field also rewrites tax.
                            updated.tax = UnitConversions.parseScaledOrZero(d)
                        }
                        onChange(updated)
                    },
                    keyboardOptions =
                        KeyboardOptions
                            .Default
                            .copy(
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Next,
                            ),
                    singleLine = true,
                    label = { Text(stringResource(R.string.tax)) },
                    trailingIcon = { TaxCurrencyLabel(entity).renderCurrencyLabel() },
                )
            }
        }
    

    /**
     * Supplies the currency text for the trailing slot, which is blank when entity is null.
     */
    private class TaxCurrencyLabel(
        private val entity: OrganisationEntity?,
    ) {
        @Composable
        fun renderCurrencyLabel() {
                Text(text = entity?.currency ?: "")
            }
        
    }
}
