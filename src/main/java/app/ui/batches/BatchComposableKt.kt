/*
 * Dialogs and dropdowns for part batches in Compose: a dialog that names a new location, a dialog
 * that records a quantity change as a transaction with a reason and notes, a dialog that shows or
 * edits a batch's key/value custom fields, and two location pickers. Each dialog is composed only
 * while the caller's `show` flag is true and reports results through callbacks. The fields dialog
 * is the exception: it writes edits straight into the batch object it was given.
 * BatchesLocationDropDown opens CustomLocationDialog and keeps a special "add" entry at the end of
 * the caller's mutable location list. ListingLocationDropdown passes its search text to the caller
 * through onSearchChanged and shows whatever list the caller supplies.
 */
package app.ui.batches

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomField
import ixdavel.andriod.lanteza.core.domain.inventory.model.BatchTransactionItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem
import components.noRippleClickable
import app.format.DecimalDefaults
import app.format.UnitConversions
import app.format.rememberDecimalRegex
import java.util.Locale
import components.BaseExposedDropdown
import components.asyncImage
import components.SearchBar
import coil.ImageLoader

/**
 * Collects one new location name and calls onSave only when the name is not blank and not already
 * in locations. On success it also calls onDismiss, and the caller closes the dialog by clearing
 * show.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun CustomLocationDialog(
    modifier: Modifier = Modifier,
    locations: List<String>,
    show: Boolean,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The click handler uses this context to read error texts, because stringResource can only be
    // called during composition, not inside an onClick lambda.
    val context = LocalContext.current
    // rememberSaveable keeps the typed name and the error across configuration changes while the
    // dialog is open.
    var locationName by rememberSaveable { mutableStateOf("") }
    var errorMsg by rememberSaveable { mutableStateOf("") }

    // Keyed on show, so this runs at first composition and on every flip of the flag; clearing the
    // name here makes each reopen start with an empty field.
    LaunchedEffect(show) {
        if (!show) {
            locationName = ""
        }
    }

    // While hidden nothing is composed, but the saveable state above stays alive.
    if (show) {
        // usePlatformDefaultWidth = false lets the 90 % fillMaxWidth fraction replace the
        // platform's default dialog width.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Column {
                Text(
                    text = stringResource(2131756276),
                    modifier = Modifier.padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                // Any keystroke clears the current error, so the message goes away as soon as the
                // user edits the name.
                OutlinedTextField(
                    value = locationName,
                    onValueChange = {
                        errorMsg = ""
                        locationName = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    label = { Text(text = "Location") },
                    supportingText = if (errorMsg.isNotEmpty()) {
                        { Text(text = errorMsg) }
                    } else {
                        null
                    },
                    isError = errorMsg.isNotEmpty(),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                ) {
                    // The weighted spacer takes the free width and pushes the single Save button
                    // to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Button(
                        onClick = {
                            if (locationName.trim().isEmpty()) {
                                // A blank or whitespace-only name sets the error and returns
                                // before any duplicate check or callback.
                                errorMsg = context.getString(2131755392)
                                return@Button
                            }
                            val existingLower = locations.map { it.lowercase(Locale.ROOT) }
                            val normalized = locationName.trim().lowercase(Locale.ROOT)
                            if (normalized in existingLower) {
                                // Both sides are lowercased with Locale.ROOT, and the new name is
                                // also trimmed. For example, "  Shelf A " becomes "shelf a" and is
                                // rejected when "Shelf A" already exists.
                                errorMsg = context.getString(2131755391)
                                return@Button
                            }
                            onSave(locationName)

                            onDismiss()
                        },
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = "Save")
                    }
                }
            }
        }
    }
}

/**
 * Edits a batch's available quantity as a BatchTransactionItem holding the old and new quantity, a
 * reason index and notes. Save first checks that a reason is chosen, then that the new quantity is
 * not negative. It calls onSave with the batch and the transaction only when batch is non-null,
 * and it calls onDismiss whenever both checks pass.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
fun EditBatchQuantityDialog(
    modifier: Modifier = Modifier,
    show: Boolean,
    batch: PartsBatchItem?,
    partItem: PartItem,
    partBaseUrl: String,
    imageLoader: ImageLoader,
    onSave: (PartsBatchItem, BatchTransactionItem) -> Unit,
    onDismiss: () -> Unit
) {
    // This regex decides whether the typed text is a valid quantity before the numeric value is
    // updated from it.
    val qtyRegex = rememberDecimalRegex()
    val context = LocalContext.current

    // Plain remember, not saveable: the effect below rebuilds the transaction from the batch
    // whenever this composition starts again.
    var transactionItem by remember { mutableStateOf(BatchTransactionItem()) }
    var errorMsg by remember { mutableStateOf("") }
    var quantityError by remember { mutableStateOf("") }

    // Re-seeds the transaction and clears both error texts each time the dialog opens or closes,
    // or the batch changes, so edits made for one batch never carry over to another.
    LaunchedEffect(key1 = show, key2 = batch) {
        errorMsg = ""
        quantityError = ""
        transactionItem = if (show) {
            if (batch != null) {
                // newQty starts equal to oldQty, so saving without changes records no difference.
                // The display text is rounded to three decimals, and toPlainString writes it
                // without exponent notation.
                BatchTransactionItem(
                    partBatchId = batch.partsBatchId,
                    oldQty = batch.availableQuantity,
                    newQty = batch.availableQuantity,
                    newQtyDisp = UnitConversions.roundToThreeDecimals(batch.availableQuantity).toPlainString(),
                )
            } else {
                // With no batch the dialog still opens with an empty transaction, and Save then
                // skips onSave.
                BatchTransactionItem()
            }
        } else {
            BatchTransactionItem()
        }
    }

    if (show) {
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The column scrolls, so every field and button stays reachable on short screens or
            // while the keyboard is open.
            Column(
                modifier = modifier.verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = stringResource(2131756291),
                    modifier = Modifier.padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(
                    modifier = Modifier.padding(top = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val imageSize = 40.dp
                    // Shows a 40 dp rounded thumbnail of the part through the given ImageLoader,
                    // from the base URL or the local inventory path, with a fallback drawable.
                    asyncImage(
                        modifier = Modifier
                            .padding(8.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .size(imageSize),
                        imageLoader = imageLoader,
                        fallbackRes = 2131230841,
                        url = partBaseUrl,
                        localPath = LocalPathHelper.getInventoryLocalPath(context),
                        imageId = partItem.image
                    )
                    Text(text = partItem.partName, style = MaterialTheme.typography.titleSmall)
                }
                Row(
                    modifier = Modifier.padding(top = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The item is copied before it is mutated. Assigning the same mutated instance
                    // back would compare equal to the current state and trigger no recomposition;
                    // a changed copy does.
                    IconButton(onClick = {
                        val item = transactionItem.copy()
                        item.decrement()
                        transactionItem = item
                    }) {
                        Text(text = "-")
                    }
                    // The text field shows newQtyDisp, which follows every keystroke. newQty
                    // changes only when the text passes the check below, so invalid text keeps the
                    // last valid number.
                    OutlinedTextField(
                        value = transactionItem.newQtyDisp,
                        onValueChange = {
                            val item = transactionItem.copy()
                            item.newQtyDisp = it
                            // The numeric value only follows the text while it is a valid quantity
                            if (it.isEmpty() || qtyRegex.matches(it)) {
                                // Scale 3 matches the three-decimal display. Empty text also
                                // reaches this parse, so clearing the field updates newQty as
                                // well.
                                item.newQty = UnitConversions.parseScaledOrZero(it, 3)
                            }
                            transactionItem = item
                        },
                        modifier = Modifier.weight(1f),
                        label = { Text(text = "Quantity") },
                        supportingText = if (quantityError.isNotEmpty()) {
                            { Text(text = quantityError) }
                        } else {
                            null
                        },
                        isError = quantityError.isNotEmpty(),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        singleLine = true
                    )
                    // Uses the same copy-then-assign step as the minus button, so the increment is
                    // seen as a state change.
                    IconButton(
                        onClick = {
                            val item = transactionItem.copy()
                            item.increment()
                            transactionItem = item
                        },
                        modifier = Modifier.combinedClickable(onClick = {})
                    ) {
                        Icon(imageVector = Icons.Default.Add, contentDescription = null)
                    }
                }

                // The reason labels come from an array resource. The transaction stores only an
                // index into this list, and -1 means no reason has been chosen.
                val reasons = context.resources.getStringArray(2130903056).toList()
                BaseExposedDropdown(
                    Modifier.padding(top = 10.dp),
                    true,
                    { reasons },
                    { selected ->
                        errorMsg = ""
                        // indexOf returns the first match, so two identical labels would both map
                        // to the first index.
                        transactionItem = transactionItem.copy(reason = reasons.indexOf(selected))
                    },
                    {
                        // getOrNull shows no selection when the stored index falls outside the
                        // current list.
                        if (transactionItem.reason == -1) null
                        else reasons.getOrNull(transactionItem.reason)
                    },
                    stringResource(2131756068),
                    errorMsg
                )
                // Each keystroke stores the notes in a new copy of the transaction, like the other
                // fields.
                OutlinedTextField(
                    value = transactionItem.notes,
                    onValueChange = { transactionItem = transactionItem.copy(notes = it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    label = { Text(text = "Notes") },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Done
                    )
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                ) {
                    // Cancel only dismisses. The edited transaction is dropped, and the effect
                    // resets it when show changes.
                    OutlinedButton(
                        onClick = onDismiss,
                        modifier = modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = "Cancel")
                    }
                    Button(
                        onClick = {
                            if (transactionItem.reason == -1) {
                                // The reason is checked first. If both checks would fail, only the
                                // reason error appears on this click.
                                errorMsg = context.getString(R.string.reason_required)
                                return@Button
                            }
                            if (transactionItem.newQty < DecimalDefaults.ZERO) {
                                // Only negative values are rejected; the comparison is strictly
                                // less than, so a new quantity of zero is accepted.
                                quantityError = context.getString(R.string.qty_zero_minus)
                                return@Button
                            }

                            batch?.let {
                                // With a null batch the save callback is skipped, but the dialog
                                // is still dismissed below.
                                onSave(it, transactionItem)
                            }
                            onDismiss()
                        },
                        modifier = modifier
                            .weight(1f)
                            .padding(start = 8.dp),
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = "Save")
                    }
                }
            }
        }
    }
}

/**
 * Shows a batch's custom key/value fields, either as read-only text rows or as editable rows with
 * delete and add buttons. Every edit assigns the state list back to batchItem.customFields, so
 * changes reach the caller through the batch object rather than through a callback.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun BatchesFieldsDialog(
    show: Boolean,
    isViewOnly: Boolean = false,
    onDismiss: () -> Unit,
    batchItem: PartsBatchItem,
) {
    // A snapshot state list seeded from the batch's fields, so edits, removals and additions
    // recompose the rows. It is rebuilt when the customFields key compares unequal to the last
    // one.
    val updatableFieldsList = remember(batchItem.customFields) {
        mutableStateListOf<CustomField>().apply { addAll(batchItem.customFields) }
    }
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // The list may take at most 60 % of the screen height
    val listHeight by remember {
        derivedStateOf {
            with(density) { (configuration.screenHeightDp.dp.toPx() * 0.6).toInt().toDp() }
        }
    }

    if (show) {
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(2131756282),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }

                // Column headers appear only when at least one field exists, so an empty list
                // shows just the title row.
                if (updatableFieldsList.isNotEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(2131755548),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(2131755549),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleSmall
                        )
                        if (!isViewOnly) {
                            // Keeps the headers aligned with the delete button of each row
                            Box(modifier = Modifier.size(48.dp))
                        }
                    }
                }

                // View-only rows show null keys or values as empty text.
                if (isViewOnly) {
                    LazyColumn(
                        modifier = Modifier
                            .heightIn(max = listHeight)
                            .padding(vertical = 8.dp)
                    ) {
                        items(updatableFieldsList.size) { index ->
                            val field = updatableFieldsList[index]
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(text = field.key.orEmpty(), modifier = Modifier.weight(1f))
                                Spacer(modifier = Modifier.width(10.dp))
                                Text(text = field.value.orEmpty(), modifier = Modifier.weight(1f))
                            }
                        }
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .heightIn(max = listHeight)
                            .padding(vertical = 8.dp)
                    ) {
                        // Rows are addressed by index, and each callback captures the index and
                        // the field as they were in this composition.
                        items(updatableFieldsList.size) { index ->
                            val field = updatableFieldsList[index]
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                OutlinedTextField(
                                    value = field.key.orEmpty(),
                                    onValueChange = {
                                        updatableFieldsList[index] = CustomField(it, field.value.orEmpty())
                                        batchItem.customFields = updatableFieldsList
                                    },
                                    modifier = Modifier.weight(1f),
                                    singleLine = true
                                )
                                Spacer(modifier = Modifier.width(10.dp))
                                OutlinedTextField(
                                    value = field.value.orEmpty(),
                                    onValueChange = {
                                        updatableFieldsList[index] = CustomField(field.key.orEmpty(), it)
                                        batchItem.customFields = updatableFieldsList
                                    },
                                    modifier = Modifier.weight(1f),
                                    singleLine = true
                                )
                                // Removing a row shifts every later row up by one index before the
                                // next composition.
                                IconButton(onClick = {
                                    updatableFieldsList.removeAt(index)
                                    batchItem.customFields = updatableFieldsList
                                }) {
                                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                                }
                            }
                        }
                    }
                    Button(
                        onClick = {
                            // A new row is only added while no row is completely empty
                            if (updatableFieldsList.none { it.key.isNullOrEmpty() && it.value.isNullOrEmpty() }) {
                                updatableFieldsList.add(CustomField("", ""))
                                batchItem.customFields = updatableFieldsList
                            }
                        },
                        shape = MaterialTheme.shapes.small
                    ) {
                        Icon(imageVector = Icons.Default.Add, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * A location picker over a caller-owned mutable list. One special entry, whose text comes from a
 * string resource, opens CustomLocationDialog instead of being selected. A saved new name is
 * inserted just before that entry and selected.
 */
@Composable
fun BatchesLocationDropDown(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    locations: MutableList<String>,
    selectedLocation: () -> String? = { null },
    onSelect: (String) -> Unit = {}
){

    // Entry of the list that opens the dialog for a new location
    val addSentinel = stringResource(2131755148)
    // rememberSaveable keeps the dialog open across configuration changes.
    var dialog by rememberSaveable { mutableStateOf(false) }

    // This is true only when the list holds at least one real location besides the add entry.
    val hasLocations = locations.any { it != addSentinel }

    // When selectedLocation returns null, the displayed value falls back to the first real
    // location, but onSelect is not called for that fallback, so the caller's own selection stays
    // null until the user picks.
    BaseExposedDropdown(
        modifier,
        enabled,
        hasLocations,
        { dialog = true },
        { locations },
        { item ->
            if (item == addSentinel) {
                dialog = true
            } else {
                onSelect(item)
            }
        },
        { selectedLocation() ?: locations.firstOrNull { it != addSentinel } },
        stringResource(2131755807)
    )

    // Saving removes the add entry, then appends the new name followed by the entry again, so the
    // entry stays last; for example, [A, B, +] becomes [A, B, C, +]. The dialog's duplicate check
    // runs against this whole list, including the add entry.
    CustomLocationDialog(
        locations = locations,
        show = dialog,
        onSave = { newLocationName ->
            locations.remove(addSentinel)
            locations.addAll(listOf(newLocationName, addSentinel))
            onSelect(newLocationName)
        },
        onDismiss = { dialog = false }
    )
}

/**
 * A row showing the current location, or placeholder text when there is none; tapping the row
 * toggles a menu with a search bar and a lazy list. Choosing an item reports it and closes the
 * menu, and the clear icon reports null.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun ListingLocationDropdown(
    modifier: Modifier = Modifier,
    preselected: String?,
    locations: List<String>,
    onSelectionChanged: (String?) -> Unit,
    onSearchChanged: (String) -> Unit = {}
){

    val context = LocalContext.current
    var expanded by remember { mutableStateOf(false) }

    // The row's measured width sizes the menu to match its anchor; it stays 0.dp until the first
    // measure.
    var dropdownWidth by remember { mutableStateOf(0.dp) }
    val maxDropdownHeight = 300.dp
    val density = LocalDensity.current

    // Closing the menu sends an empty search to the caller, so the next open starts from an
    // unfiltered list. This also runs once at first composition, since expanded starts false.
    LaunchedEffect(expanded) {
        if (!expanded) {
            onSearchChanged("")
        }
    }

    Row(
        modifier = modifier
            .onSizeChanged { dropdownWidth = with(density) { it.width.toDp() } }
            .noRippleClickable { expanded = !expanded },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = preselected ?: context.getString(2131755319),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp, vertical = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // While a location is selected, a clear button replaces the arrow. Clearing does not open
        // the menu, but tapping the row still toggles it.
        AnimatedContent(targetState = preselected != null, label = "") { hasSelection ->
            if (hasSelection) {
                IconButton(onClick = { onSelectionChanged(null) }) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            } else {
                IconButton(onClick = { expanded = !expanded }) {
                    Icon(
                        imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
            }
        }

        // sizeIn caps the menu at the anchor's width and at 300 dp of height.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .sizeIn(maxWidth = dropdownWidth, maxHeight = maxDropdownHeight)
                .fillMaxWidth()
        ) {
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                showLabel = false,
                onSearch = onSearchChanged
            )
            // The lazy list gets a fixed size because DropdownMenu content lies in a vertically
            // scrolling container, and a lazy list cannot be measured there with unbounded height.
            LazyColumn(modifier = Modifier.size(dropdownWidth, maxDropdownHeight)) {
                // Choosing an item reports it and closes the menu, and closing also triggers the
                // search reset in the effect above.
                items(locations) { item ->
                    DropdownMenuItem(
                        text = { Text(text = item) },
                        onClick = {
                            onSelectionChanged(item)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}
