package app.ui.batches

import a0.Arrangement
import a0.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b0.LazyItemScope
import app.format.DateTimeUtils
import B1.KeyboardCapitalization
import dalsaLor.DatePickerTextField
import dalsaLor.equalSpaceModifier
import i0.KeyboardOptions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import O0.Alignment
import q1.stringResource
import y0.OutlinedTextField
import y0.Text

/**
 * Edits a batch's purchase date and vendor. Each edit hands onItemChanged a new copy, and the
 * fields show only what the caller passes back.
 */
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
            // purchaseDate is reassigned on the copy only, so partsBatchItem itself keeps its old
            // date.
            DatePickerTextField(
                modifier = equalSpaceModifier(),
                initDate = partsBatchItem.purchaseDate,
                onEdit = {
                    val newPartsBatchAdd = partsBatchItem.copy()
                    // combine the picked value with the current purchase date
                    newPartsBatchAdd.purchaseDate = DateTimeUtils.mergeDate(newPartsBatchAdd.purchaseDate, it)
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
