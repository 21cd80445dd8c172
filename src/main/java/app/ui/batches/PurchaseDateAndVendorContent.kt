/*
 * Renders one lazy-list row with a purchase-date picker and a vendor text field for a parts batch.
 * Both controls show values read from the held item and report edits as new copies through
 * onItemChanged, so the row reflects an edit only after the caller supplies the updated item.
 */
package app.ui.batches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.format.DateTimeUtils
import components.DatePickerTextField
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem

internal class PurchaseDateAndVendorContent(
    private val modifier: Modifier,
    private val partsBatchItem: PartsBatchItem,
    private val onItemChanged: (PartsBatchItem) -> Unit
) {
    @Composable
    fun LazyItemScope.composeItem() {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DatePickerTextField(
                modifier = equalSpaceModifier(),
                value = partsBatchItem.purchaseDate,
                onDateChange = {
                    val newPartsBatchAdd = partsBatchItem.copy()
                    // combine the picked value with the current purchase date
                    newPartsBatchAdd.purchaseDate = DateTimeUtils.copyTimeOfDay(newPartsBatchAdd.purchaseDate, it)
                    onItemChanged(newPartsBatchAdd)
                }
            )
            OutlinedTextField(
                value = partsBatchItem.vendor,
                onValueChange = {
                    onItemChanged(partsBatchItem.copy(vendor = it))
                },
                modifier = equalSpaceModifier(),
                label = { Text(text = stringResource(R.string.vendor)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
            )
        }
    }
}
