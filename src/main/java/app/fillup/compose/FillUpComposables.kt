/*
 * Compose input widgets for a fill-up form: decimal text fields for card number, price, quantity
 * and total cost, plus dropdowns for fuel type and transaction type. The caller owns every value,
 * passing it in directly or as a lambda read during composition, and receives edits through
 * callbacks. The dropdowns show labels in the current locale but report English strings. They
 * translate between an English resource array, read through ComposeUtils.englishLocaleLocal, and
 * the current-locale array. The quantity field also applies an organisation's volume unit once,
 * and the transaction dropdown stores the last chosen type in a preference.
 */
package app.fillup.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.datastore.preferences.core.stringPreferencesKey
import components.BaseExposedDropdown
import app.format.ComposeUtils
import localization.createDynamicDropdownOptions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.rememberNullPreference

/**
 * Card number text field for FillUp presentation.
 * Limits input to 4 characters if shortForm is true.
 */
@Composable
fun CardNumberTextField(
    modifier: Modifier,
    value: String = "",
    shortForm: Boolean = false,
    onCardNumberChange: (String) -> Unit = {}
) {
    // Pressing Done on the keyboard clears focus, which also dismisses the soft keyboard; the
    // other text fields below use the same pattern.
    val keyboardController: FocusManager = LocalFocusManager.current
    val label: @Composable () -> Unit = if (shortForm) {
        { Text(text = stringResource(R.string.short_card_number_search)) }
    } else {
        { Text(text = stringResource(R.string.short_card_number)) }
    }
    OutlinedTextField(
        value = value,
        onValueChange = {
            if ((shortForm && it.length <= 4) || !shortForm) {
                onCardNumberChange(it)
            }
        },
        modifier = modifier,
        label = label,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController.clearFocus()
            }
        )
    )
}

/**
 * Fuel type dropdown for FillUp presentation.
 */
@Composable
fun FuelTypeDropDown(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedFuelType: () -> String? = { null },
    onFuelTypeChange: (String) -> Unit = {}
) {
    // The English list and the localized list are read from two different arrays and matched
    // purely by position, so entry i must name the same fuel type in both.
    val englishFuelTypes = ComposeUtils.englishLocaleLocal.current.getStringArray(R.array.fuel_types).toList()
    val localizedFuelTypes = stringArrayResource(R.array.fuel_types_locale).toList()
    val fuelTypes = localizedFuelTypes
    // Finds the tapped localized label's position and reports the English entry at that same
    // position.
    val onFuelTypeChangeUpdate = { selectedString: String ->
        val index = fuelTypes.indexOf(selectedString)
        val englishFuelType = englishFuelTypes[index]
        onFuelTypeChange(englishFuelType)
    }
    // Maps the caller's English value to the localized label at the same index. A null or unknown
    // value gives index -1, which is filtered out, so the first localized entry is shown instead.
    val selectedFuelTypeUpdate: () -> String? = {
        val selectedFuelType = selectedFuelType()
        val index: Int? = selectedFuelType?.let { englishFuelTypes.indexOf(it) }?.takeIf { it >= 0 }
        index?.let { fuelTypes[it] } ?: fuelTypes[0]
    }
    BaseExposedDropdown(
        modifier = modifier,
        enabled = enabled,
        list = { fuelTypes },
        onItemSelected = onFuelTypeChangeUpdate,
        selectedValue = selectedFuelTypeUpdate,
        hintText = stringResource(id = R.string.lbl_fuel_type),
    )
}

/**
 * Price text field for FillUp presentation.
 */
@Composable
fun PriceTextField(
    modifier: Modifier,
    price: () -> String = { "" },
    labelArg: () -> String = { "" },
    supportingValue: () -> String? = { null },
    onPriceChange: (String) -> Unit = {}
) {
    val keyboardController: FocusManager = LocalFocusManager.current
    // The lambda is read here, once per composition, so the field shows whatever the caller holds
    // at that moment.
    val priceValue: String = price()
    OutlinedTextField(
        value = priceValue,
        onValueChange = onPriceChange,
        modifier = modifier,
        label = { Text(stringResource(R.string.lbl_price_with_currency, labelArg())) },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController.clearFocus()
            }
        ),
        suffix = {
            Text(supportingValue() ?: "")
        }
    )
}

/**
 * Quantity text field for FillUp presentation.
 * Includes volume unit dropdown to the right.
 */
@Composable
fun QuantityTextField(
    modifier: Modifier,
    value: () -> String = { "" },
    unitValue: () -> String = { "" },
    entity: OrganisationEntity? = null,
    onValueChange: (String) -> Unit = {},
    onUnitChange: (String) -> Unit = {}
) {
    val keyboardController: FocusManager = LocalFocusManager.current
    val englishResources = ComposeUtils.englishLocaleLocal.current
    val context = LocalContext.current
    val englishVolumeUnits = englishResources.getStringArray(R.array.volume_units).toList()
    val localizedVolumeUnits = context.resources.getStringArray(R.array.volume_units).toList()
    // remember with no keys builds the mapping once per composition instance. Here .second is
    // looked up by a localized label and yields the English one.
    val volumeUnitOptions = remember { createDynamicDropdownOptions(englishVolumeUnits, localizedVolumeUnits) }
    val localizedToEnglishVolumeUnit = volumeUnitOptions.second
    // Maps full English unit names to short forms; both gallon variants share "gal".
    val volumeUnitPairs by remember {
        mutableStateOf(listOf("Liters" to "Ltr", "Gallons (US)" to "gal", "Gallons (UK)" to "gal"))
    }
    val englishUnitAbbreviations = englishResources.getStringArray(R.array.volume_units_short).toList()
    val localizedUnitAbbreviations = context.resources.getStringArray(R.array.volume_units_short).toList()
    val unitAbbreviationOptions = remember {
        createDynamicDropdownOptions(englishUnitAbbreviations, localizedUnitAbbreviations)
    }
    // Looked up by an English short form to get the localized abbreviation.
    val englishToLocalizedAbbreviation = unitAbbreviationOptions.first

    val trailingIconContent: @Composable () -> Unit = {
        var expanded by remember { mutableStateOf(false) }
        IconButton(onClick = { expanded = !expanded }) {
            val unit = unitValue()
            // For example, a unit of "Gallons (UK)" becomes "gal". A unit not in volumeUnitPairs
            // is used unchanged.
            val shortForm = volumeUnitPairs.firstOrNull { (name, _) -> name == unit }?.second ?: unit
            Row {
                // Falls back to the unlocalized short form when no localized abbreviation is
                // mapped.
                Text(text = englishToLocalizedAbbreviation[shortForm] ?: shortForm)
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(if (expanded) 180f else 0f)
                )
            }
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Menu items show localized names and report the English name on click. A label with
            // no mapping closes the menu without calling onUnitChange.
            localizedVolumeUnits.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option) },
                    onClick = {
                        localizedToEnglishVolumeUnit[option]?.let { onUnitChange(it) }
                        expanded = false
                    }
                )
            }
        }
    }

    // rememberSaveable keeps this flag across recreation of the screen. Once set, later changes to
    // entity restart the effect but no longer change the unit, so a unit the user picked is not
    // overwritten.
    var volumeApplied by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(entity) {
        // Apply the organisation's volume unit once
        if (entity != null && !volumeApplied) {
            // The organisation's volume value is passed to the caller as is, with no translation.
            onUnitChange(entity.volume)
            volumeApplied = true
        }
    }

    val valueValue: String = value()
    OutlinedTextField(
        value = valueValue,
        onValueChange = onValueChange,
        modifier = modifier,
        label = {
            Text(
                text = stringResource(id = R.string.qty),
            )
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController.clearFocus()
            }
        ),
        trailingIcon = trailingIconContent,
        supportingText = {
            Text(text = stringResource(id = R.string.qty_total_cost))
        }    )
}

/**
 * Total cost text field for FillUp presentation.
 */
@Composable
fun TotalCostTextField(
    modifier: Modifier,
    totalCost: () -> String = { "" },
    supportingText: () -> String? = { null },
    onTotalCostChange: (String) -> Unit = {}
) {
    val keyboardController: FocusManager = LocalFocusManager.current
    // A null supporting text yields an empty suffix rather than the text "null".
    val totalCostValue: String = totalCost()
    OutlinedTextField(
        value = totalCostValue,
        onValueChange = onTotalCostChange,
        modifier = modifier,
        label = {
            Text(
                text = stringResource(id = R.string.lbl_total_cost),
            )
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController.clearFocus()
            }
        ),
        suffix = {
            Text(supportingText() ?: "") // Handle nullable value
        }
    )
}

/**
 * Transaction type dropdown for FillUp presentation.
 */
@Composable
fun TransactionTypeDropDown(
    modifier: Modifier = Modifier,
    selectedTransactionType: () -> String? = { null },
    onTransactionTypeChange: (String) -> Unit = {},
) {
    // Both lists come from the same transaction_type array, once in English and once in the
    // current locale.
    val englishTransactionTypes = ComposeUtils.englishLocaleLocal.current.getStringArray(R.array.transaction_type).toList()
    val localizedTransactionTypes = stringArrayResource(R.array.transaction_type).toList()
    // Pairs the English transaction types with their localized labels
    val transactionTypes = remember {
        // As used below, .first maps English to localized and .second maps localized to English.
        createDynamicDropdownOptions(englishTransactionTypes, localizedTransactionTypes)
    }

    val preferenceKey = stringPreferencesKey("transaction_type")
    // Uses the first English key of the mapping as the default, or an empty string if the mapping
    // is empty.
    val defaultValue: String? = transactionTypes.first.keys.firstOrNull()
    var savedTransactionType by rememberNullPreference(preferenceKey, defaultValue ?: "")
    // Stores the chosen English type in the preference before telling the caller. A label with no
    // English mapping does nothing. The trailing Unit gives the lambda the (String) -> Unit type
    // expected by onItemSelected.
    val onTransactionTypeChangeUpdate = { selectedString: String ->
        val englishTransactionType = transactionTypes.second[selectedString]
        if (englishTransactionType != null) {
            savedTransactionType = englishTransactionType
            onTransactionTypeChange(englishTransactionType)
        }
        Unit
    }
    // Resolves the shown label in this order: first the caller's value mapped to its localized
    // label, then the saved preference mapped the same way, then the first localized entry. When
    // the saved value is used, onTransactionTypeChange(saved) runs each time this lambda is
    // evaluated. For example, with the caller's value null and the saved value mapped, the mapped
    // label is shown and the caller receives the saved English type.
    val selectedTransactionTypeUpdate: () -> String? = {
        val selectedTransactionType = selectedTransactionType()
        val index: String? = selectedTransactionType?.let { transactionTypes.first[it] }
        index ?: (savedTransactionType?.let { saved -> transactionTypes.first[saved]?.also {
            onTransactionTypeChange(saved)
        } } ?: localizedTransactionTypes[0])
    }
    // The list shows localized labels, so onItemSelected always receives a localized string that
    // must be translated back.
    BaseExposedDropdown(
        modifier = modifier,
        list = { localizedTransactionTypes },
        onItemSelected = onTransactionTypeChangeUpdate,
        selectedValue = selectedTransactionTypeUpdate,
        hintText = stringResource(id = R.string.lbl_select_transaction_type),
    )
}
