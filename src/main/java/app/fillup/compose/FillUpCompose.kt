/*
 * Renders a scrolling form that edits a single FillUpItem without keeping any editable state of
 * its own. Every input reads its value from fillUpItem, and every change handler builds a new item
 * with copy(), adjusts the relevant fields and passes it to onFillUpItemChanged. The caller must
 * feed that item back in as fillUpItem, or the edit will not appear. Numeric fields keep a display
 * string apart from a parsed value, and two remembered regexes control when each of them is
 * updated. Editing quantity, price or total cost makes the item recompute the other two.
 */
package app.fillup.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.format.ComposeUtils
import app.util.parseDecimal
import app.util.parseNumber
import app.util.perUnitLabel
import app.util.rememberDisplayRegex
import app.util.rememberNumberRegex
import app.util.withDate
import app.util.withTime
import androidx.paging.compose.LazyPagingItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import components.DatePickerTextField
import components.Header
import components.OdometerTextFieldV2
import components.ReceiptComposable
import components.RecordBy
import components.TimePickerTextField
import components.Tooltip
import components.VehicleDropdown
import components.equalSpaceModifier
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * Form for adding or editing a fill-up record.
 *
 * @param fillUpItem The fill-up item to be displayed.
 * @param onFillUpItemChanged Callback function for when the fill-up item is changed.
 * @param isOdometerMode Whether the odometer reading is entered instead of the trip distance.
 */
@Composable
fun FillUpCompose(
    modifier: Modifier = Modifier,
    paymentItem: PaymentItem?,
    onAddReceipt: () -> Unit = {},
    user: UserItem?,
    vehicleSelectionEnabled: Boolean = true,
    vehicleBaseUrl: String,
    vehicleList: LazyPagingItems<VehicleListItem>,
    vehicleDetails: VehicleDetails? = null,
    activeVehicleInfo: ActiveVehicleInfo,
    organisation: OrganisationEntity? = null,
    onVehicleSelect: (VehicleListItem) -> Unit,
    fillUpItem: FillUpItem,
    onFillUpItemChanged: (FillUpItem) -> Unit = {},
    onVehicleSearch: (String) -> Unit = {},
    imageLoader: ImageLoader,
    receiptPrimaryText: () -> String = { "" },
    receiptSecondaryText: () -> String = { "" },
    onFilledByClick: () -> Unit = {},
    isOdometerMode: Boolean = true,
    receiptsSnapshot: SnapshotStateList<String>,
    canAddReceipt: () -> Boolean = { false },
    onScanReceipt: () -> Unit = {},
    onReceiptSelect: (String) -> Unit = {},
) {
    // Gates parsing of the numeric values
    val numberRegex = rememberNumberRegex()
    // Gates updating the displayed odometer / distance text
    val displayRegex = rememberDisplayRegex()
    // Remembered here so that the scroll position of the form survives recomposition.
    val listState = rememberLazyListState()

    // The whole form sits inside one item block, so every row is composed together and nothing is
    // lazily skipped row by row.
    LazyColumn(modifier = modifier, state = listState) {
        // Shared top spacing for each row. The last row adds bottom padding on top of it.
        val rowModifier = Modifier.padding(top = 12.dp)
        item {
            // The dropdown and the Spacer each take weight 1, so vehicle selection fills half of
            // the header width.
            Header {
                VehicleDropdown(
                    Modifier.weight(1f),
                    vehicleList,
                    vehicleBaseUrl,
                    activeVehicleInfo,
                    onVehicleSelect,
                    onVehicleSearch,
                    imageLoader,
                    vehicleSelectionEnabled
                )
                Spacer(Modifier.weight(1f))
            }

            Row(modifier = rowModifier) {
                // Both pickers edit the single fillupDate timestamp. The date picker passes the
                // chosen day through withDate and the time picker passes its (Int, Int) pair
                // through withTime, each applied to the current value.
                DatePickerTextField(
                    modifier = equalSpaceModifier(),
                    value = fillUpItem.fillupDate,
                    onDateChange = { date: Long ->
                        val updated = fillUpItem.copy()
                        updated.fillupDate = withDate(updated.fillupDate, date)
                        onFillUpItemChanged(updated)
                    }
                )
                TimePickerTextField(
                    modifier = equalSpaceModifier(),
                    value = fillUpItem.fillupDate,
                    onTimeChange = { time: Pair<Int, Int> ->
                        val updated = fillUpItem.copy()
                        updated.fillupDate = withTime(updated.fillupDate, time)
                        onFillUpItemChanged(updated)
                    }
                )
            }

            Row(modifier = rowModifier) {
                // The label id and the displayed text both switch on isOdometerMode, so one field
                // serves either the odometer reading or the trip distance.
                OdometerTextFieldV2(
                    equalSpaceModifier(),
                    vehicleDetails,
                    { if (isOdometerMode) 2131755933 else 2131755306 },
                    { if (isOdometerMode) fillUpItem.odoDisp else fillUpItem.distanceDisp },
                    { activeVehicleInfo },
                    onChange = { value ->
                        if (isOdometerMode) {
                            val updated = fillUpItem.copy()
                            // The display text changes only when the input matches displayRegex.
                            // Otherwise the previous odoDisp is kept and the field shows the old
                            // text.
                            if (displayRegex.matches(value)) {
                                updated.odoDisp = value
                            }
                            // Empty input always reaches parseNumber, so clearing the field still
                            // updates odo. Text that passes displayRegex but not numberRegex
                            // changes what is shown while odo keeps its last parsed value.
                            if (value.isEmpty() || numberRegex.matches(value)) {
                                updated.odo = parseNumber(value)
                            }
                            // Called even when neither check passed, so the caller always gets a
                            // fresh item for every keystroke.
                            onFillUpItemChanged(updated)
                        } else {
                            val updated = fillUpItem.copy()
                            // Same rules as the odometer branch, applied to distanceDisp and
                            // distance instead.
                            if (displayRegex.matches(value)) {
                                updated.distanceDisp = value
                            }
                            if (value.isEmpty() || numberRegex.matches(value)) {
                                updated.distance = parseNumber(value)
                            }
                            onFillUpItemChanged(updated)
                        }
                    }
                )
                // Unlike the odometer, qtyDisp is set from the raw input with no displayRegex
                // check. Only the parsed qty is gated.
                QuantityTextField(
                    equalSpaceModifier(),
                    { fillUpItem.qtyDisp },
                    { fillUpItem.qtyUnit },
                    organisation,
                    { value ->
                        val updated = fillUpItem.copy(qtyDisp = value)
                        if (value.isEmpty() || numberRegex.matches(value)) {
                            // Quantity and price go through parseDecimal with 3, while the
                            // odometer and total cost go through parseNumber.
                            updated.qty = parseDecimal(value, 3)
                            // Runs only after a successful parse, so a half-typed value does not
                            // trigger recalculation from a stale qty.
                            updated.updateTotalCostAndPrice()
                        }
                        onFillUpItemChanged(updated)
                    },
                    { unit -> onFillUpItemChanged(fillUpItem.copy(qtyUnit = unit)) }
                )
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // A box counts as ticked only when pFill equals 1. A tap sets pFill to 1 when it
                // is 0 and to 0 for any other value.
                Checkbox(
                    checked = fillUpItem.pFill == 1,
                    onCheckedChange = {
                        val updated = fillUpItem.copy()
                        updated.pFill = if (updated.pFill == 0) 1 else 0
                        onFillUpItemChanged(updated)
                    }
                )
                Text(stringResource(2131755996))
                Tooltip(2131755564, true)
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // Same toggle rule as above, applied to mFill.
                Checkbox(
                    checked = fillUpItem.mFill == 1,
                    onCheckedChange = {
                        val updated = fillUpItem.copy()
                        updated.mFill = if (updated.mFill == 0) 1 else 0
                        onFillUpItemChanged(updated)
                    }
                )
                Text(stringResource(2131755881))
                Tooltip(2131755563, true)
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // Quantity, price and total cost form a triangle. Each one, once parsed, asks the
                // item to recompute the other two.
                PriceTextField(
                    equalSpaceModifier(),
                    { fillUpItem.priceDisp },
                    { perUnitLabel(fillUpItem.qtyUnit) },
                    { organisation?.currency },
                    { value ->
                        val updated = fillUpItem.copy(priceDisp = value)
                        if (value.isEmpty() || numberRegex.matches(value)) {
                            updated.price = parseDecimal(value, 3)
                            // A price edit recomputes total cost and quantity. The quantity
                            // handler above recomputes total cost and price instead.
                            updated.updateTotalCostAndQuantity()
                        }
                        onFillUpItemChanged(updated)
                    }
                )
                TotalCostTextField(
                    equalSpaceModifier(),
                    { fillUpItem.totalCostDisp },
                    { organisation?.currency },
                    { value ->
                        val updated = fillUpItem.copy(totalCostDisp = value)
                        if (value.isEmpty() || numberRegex.matches(value)) {
                            // Total cost is parsed with parseNumber, not parseDecimal, and the
                            // change then drives updatePriceAndQuantity.
                            updated.totalCost = parseNumber(value)
                            updated.updatePriceAndQuantity()
                        }
                        onFillUpItemChanged(updated)
                    }
                )
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // At least two entries are needed, because index 1 is read just below to decide
                // whether the octane field appears.
                val fuelTypes = stringArrayResource(2130903046).toList()
                FuelTypeDropDown(
                    equalSpaceModifier(),
                    selectedFuelType = { fillUpItem.fuelType },
                    onFuelTypeChange = { onFillUpItemChanged(fillUpItem.copy(fuelType = it)) }
                )
                // The octane field is only shown for the second fuel type
                AnimatedContent(
                    targetState = fillUpItem.fuelType != fuelTypes[1],
                    modifier = equalSpaceModifier()
                ) { isOctaneHidden ->
                    if (isOctaneHidden) {
                        Spacer(Modifier.fillMaxWidth())
                    } else {
                        // Octane is stored exactly as typed, with no regex check. A number
                        // keyboard is requested but digits are not enforced.
                        OutlinedTextField(
                            modifier = Modifier.fillMaxWidth(),
                            value = fillUpItem.octane ?: "",
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            onValueChange = { onFillUpItemChanged(fillUpItem.copy(octane = it)) },
                            label = { Text("Octane") }
                        )
                    }
                }
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // A null fuelBrand shows as an empty field. Typing stores the raw text back into
                // the item.
                OutlinedTextField(
                    modifier = equalSpaceModifier(),
                    value = fillUpItem.fuelBrand ?: "",
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    onValueChange = { onFillUpItemChanged(fillUpItem.copy(fuelBrand = it)) },
                    label = { Text("Fuel Brand") }
                )
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // Optional free-text field, capped at two visible lines.
                OutlinedTextField(
                    modifier = equalSpaceModifier(),
                    value = fillUpItem.fillingStation ?: "",
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    onValueChange = { onFillUpItemChanged(fillUpItem.copy(fillingStation = it)) },
                    label = { Text("Filling Station") },
                    supportingText = { Text("Optional") },
                    maxLines = 2
                )
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // The array is read through the resources of ComposeUtils.englishLocaleLocal, not
                // stringArrayResource. Indices 0 to 3 are used below, so it needs at least four
                // entries.
                val transactionTypes = ComposeUtils.englishLocaleLocal.current.getStringArray(2130903059).toList()
                TransactionTypeDropDown(
                    equalSpaceModifier(),
                    { fillUpItem.transactionType },
                    { type ->
                        // The card number is dropped for the first type and kept only if short enough for types two and three
                        val cardNumber = if (type == transactionTypes[0]) {
                            ""
                        } else if (type == transactionTypes[1] || type == transactionTypes[2]) {
                            // For example, with type index 1, a stored card number "123456" (six
                            // characters) is cleared to "", while "1234" is kept. The isNotEmpty
                            // check adds nothing beyond the length check.
                            val current = fillUpItem.cardNumber
                            if (current.isNotEmpty() && current.length > 4) "" else current
                        } else {
                            // Types beyond index 2 keep the card number unchanged.
                            fillUpItem.cardNumber
                        }
                        // Type and card number are updated in a single copy, so the caller never
                        // sees the new type paired with a card number that should have been
                        // cleared.
                        onFillUpItemChanged(fillUpItem.copy(transactionType = type, cardNumber = cardNumber))
                    }
                )
                AnimatedContent(
                    targetState = fillUpItem.transactionType.isNullOrEmpty() ||
                        fillUpItem.transactionType == transactionTypes[0],
                    modifier = equalSpaceModifier(),
                    label = ""
                ) { isCardNumberHidden ->
                    val isCardNumberEditable = remember(fillUpItem.transactionType) {
                        // Keyed on transactionType, so this is recomputed only when the type
                        // changes. The field is read-only for the fourth entry.
                        fillUpItem.transactionType != transactionTypes[3]
                    }
                    if (isCardNumberHidden) {
                        Spacer(Modifier.fillMaxWidth())
                    } else {
                        // Card number edits are stored exactly as typed. The length rule applies
                        // only when the transaction type changes.
                        CardNumberTextField(
                            Modifier.fillMaxWidth(),
                            fillUpItem.cardNumber,
                            isCardNumberEditable,
                            { onFillUpItemChanged(fillUpItem.copy(cardNumber = it)) }
                        )
                    }
                }
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                val recordByModifier = equalSpaceModifier()
                // Because && binds tighter than ||, this is true only for a non-null user whose
                // roleId is 1 or 2. Everyone else gets a RecordBy that cannot be changed.
                val canChangeFilledBy = user != null && user.roleId == 1 || user != null && user.roleId == 2
                // A missing filledByInfo or userName shows as an empty string. Tapping is
                // forwarded to onFilledByClick rather than editing the item here.
                RecordBy(
                    recordByModifier,
                    canChangeFilledBy,
                    2131755553,
                    value = fillUpItem.filledByInfo?.userName ?: "",
                    changeUser = onFilledByClick
                )
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                // Free-text comments with sentence capitalisation, capped at five visible lines.
                OutlinedTextField(
                    modifier = equalSpaceModifier(),
                    value = fillUpItem.comments ?: "",
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    onValueChange = { onFillUpItemChanged(fillUpItem.copy(comments = it)) },
                    label = { Text("Comments") },
                    maxLines = 5
                )
            }

            Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = equalSpaceModifier(),
                    text = stringResource(2131755134),
                    fontWeight = FontWeight.Black,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            // The extra 150dp at the bottom lets the last row scroll clear of anything overlapping
            // the end of the list.
            Row(
                modifier = rowModifier.padding(bottom = 150.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // receiptPrimaryText and receiptSecondaryText are invoked here, so they are
                // re-read on each recomposition and passed on as plain strings. The receipt list
                // is the caller's SnapshotStateList, which is passed through unchanged.
                ReceiptComposable(
                    equalSpaceModifier(),
                    paymentItem,
                    user,
                    primaryText = receiptPrimaryText(),
                    secondaryText = receiptSecondaryText(),
                    receiptsSnapshot = receiptsSnapshot,
                    canAddReceipt = canAddReceipt,
                    imageLoader = { imageLoader },
                    onAddReceipt = onAddReceipt,
                    onScanReceipt = onScanReceipt,
                    onReceiptSelect = onReceiptSelect
                )
            }
        }
    }
}
