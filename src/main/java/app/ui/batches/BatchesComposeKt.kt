/*
 * Builds a scrolling form for editing one parts batch, one lazy row per section, top to bottom.
 * The composable keeps no copy of the batch. Sections that get `updateData` report edits through
 * it, and the notes field does this by copying `item`, so the new value only shows once the caller
 * passes the updated item back in. One remembered decimal pattern is shared by the four numeric
 * sections. Payment, user and receipt callbacks are forwarded unchanged to the last section.
 */
package app.ui.batches

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.format.rememberDecimalPattern
import components.equalSpaceModifier
import androidx.compose.runtime.snapshots.SnapshotStateList
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

@Composable
fun BatchesCompose(
    modifier: Modifier = Modifier,
    item: PartsBatchItem,
    locations: List<String>,
    organisation: OrganisationEntity?,
    updateData: (PartsBatchItem) -> Unit,
    user: UserItem?,
    payment: PaymentItem?,
    onUserClick: () -> Unit = ::noOpAction,
    userText: () -> String = ::emptyText,
    paymentText: () -> String = ::emptyLabel,
    receiptsSnapshot: SnapshotStateList<String>,
    isVisible: () -> Boolean = ::returnFalse,
    imageLoader: ImageLoader,
    onAction: () -> Unit = ::noOpCallback,
    onValueChange: (String) -> Unit = ::ignoreText,
) {
    // Remembered once here and handed to the purchase, total cost, discount and tax sections, so
    // they all use the same pattern object across recompositions.
    val regex = rememberDecimalPattern()
    val state = rememberLazyListState()

    LazyColumn(
        modifier = modifier,
        state = state,
    ) {
        // Each `item` block is its own lazy row, so a section is composed only while it is near
        // the visible part of the list.
        item {
            Row(
                modifier =
                    Modifier
                        .padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This section is not given `updateData`, so the caller receives no edits from it.
                with(PartNameTextContent(Modifier, item)) { composeItem() }
            }
        }
        item {
            with(PurchaseDateAndVendorContent(Modifier.padding(top = 12.dp), item, updateData)) { composeItem() }
        }

        item {
            with(LocationAndListContent(Modifier.padding(top = 12.dp), locations, item, updateData)) { composeItem() }
        }

        item {
            // `this` is the LazyItemScope of the row, passed on so the section renders inside it.
            PurchaseFieldsItem(Modifier.padding(top = 12.dp), item, updateData, regex).renderPurchaseFields(this)
        }

        item {
            TotalCostItem(Modifier.padding(top = 12.dp), item, updateData, regex).renderTotalCost(this)
        }
        item {
            // Discount and tax also take `organisation`, which may be null when no organisation is
            // loaded.
            DiscountItem(Modifier.padding(top = 12.dp), item, updateData, regex, organisation).renderDiscount(this)
        }
        item {
            TaxItem(Modifier.padding(top = 12.dp), item, updateData, regex, organisation).renderTax(this)
        }
        item {
            CustomFieldsSection(Modifier.padding(top = 12.dp), item, organisation)
        }
        item {
            ItemFieldsSection(Modifier.padding(top = 12.dp), item, updateData)
        }
        item {
            Row(
                modifier = Modifier.padding(top = 12.dp),
            ) {
                // `rememberSaveable` keeps the dialog flag when the row scrolls out of view or the
                // activity is recreated. Plain `remember` would reset it to false.
                var showAllFields by rememberSaveable { mutableStateOf(false) }
                // Clickable text button
                TextButton(
                    onClick = { showAllFields = true },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    shape = MaterialTheme.shapes.small,
                ) {
                    // The count is passed twice: first to pick the plural form, then as the format
                    // argument. With 1 custom field, the singular string is chosen and shows "1".
                    Text(
                        pluralStringResource(
                            R.plurals.view_custom_field_count,
                            item.customFields.size,
                            item.customFields.size,
                        ),
                        textDecoration = TextDecoration.Underline,
                    )
                }

                // The dialog is always composed and shown only through `show`. `onDismiss` clears
                // the flag so the button can open it again.
                BatchesFieldsDialog(
                    show = showAllFields,
                    onDismiss = { showAllFields = false },
                    batchItem = item,
                )
            }
        }
        item {
            Row(
                modifier = Modifier.padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedTextField(
                    modifier =
                        equalSpaceModifier(),
                    value = item.notes,
                    onValueChange = { item.copy(notes = it).also(updateData) },
                    label = { Text(stringResource(R.string.notes)) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 2,
                )
            }
        }
        item {
            // The callbacks are passed under new names: `onAction` becomes `onReceiptClick`,
            // `onUserClick` becomes `onDeleteClick`, and `onValueChange` becomes `onSelected`.
            PaymentAndUserItemContent(
                Modifier.padding(top = 12.dp),
                userText,
                paymentText,
                payment,
                user,
                receiptsSnapshot,
                isVisible,
                imageLoader,
                onReceiptClick = onAction,
                onDeleteClick = onUserClick,
                onSelected = onValueChange,
            ).run { composeItem() }
        }
    }
}

/**
 * Defaults for the optional parameters of `BatchesCompose`: callbacks do nothing, text lambdas
 * return an empty string, and visibility reports false.
 */
private fun noOpAction() {}
private fun emptyText(): String = ""
private fun emptyLabel(): String = ""
private fun returnFalse(): Boolean = false
private fun noOpCallback() {}
private fun ignoreText(it: String) {}
