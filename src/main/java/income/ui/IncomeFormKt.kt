/*
 * Renders a form for editing one income record as a lazy column: a vehicle picker, date and time
 * pickers, description, invoice number, billed-to, amount with currency, and a paid-status
 * dropdown. The form keeps no field state of its own. Each field shows a value read from the
 * passed IncomeItem. On each edit, the new value is written into a copy of that item, and the copy
 * is handed to updateData. The caller must pass the updated item back in for the edit to appear.
 * Vehicle search text and vehicle selection bypass IncomeItem and go straight to searchVehicle and
 * onVehicleSelect.
 */
package income.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.foundation.text.KeyboardOptions
import app.format.DateTimeUtils
import app.format.UnitConversions
import app.util.rememberNumberRegex
import components.BaseExposedDropdown
import components.DatePickerTextField
import components.Header
import components.TimePickerTextField
import components.VehicleDropdown
import components.equalSpaceModifier
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

@Composable
fun IncomeCompose(
    modifier: Modifier = Modifier,
    vehicleBaseUrl: String,
    vehicleList: LazyPagingItems<VehicleListItem>,
    activeVehicleInfo: ActiveVehicleInfo,
    entity: OrganisationEntity?,
    onVehicleSelect: (VehicleListItem) -> Unit,
    incomeItem: IncomeItem,
    updateData: (IncomeItem) -> Unit,
    searchVehicle: (String) -> Unit,
    imageLoader: ImageLoader
) {

    // The remembered list state keeps the scroll position across recompositions caused by each
    // field update.
    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState()
    ) {
        // The LazyColumn receiver is passed explicitly as the scope, so the list can be built in a
        // plain non-composable function.
        buildIncomeList(
            vehicleList,
            vehicleBaseUrl,
            activeVehicleInfo,
            onVehicleSelect,
            searchVehicle,
            imageLoader,
            incomeItem,
            updateData,
            entity,
            this
        )
    }
}

/**
 * Everything is emitted inside a single scope.item, so the whole form is one lazy item and is laid
 * out and recycled as a unit rather than row by row.
 */
private fun buildIncomeList(
    vehicleList: LazyPagingItems<VehicleListItem>,
    vehicleBaseUrl: String,
    activeVehicleInfo: ActiveVehicleInfo,
    onVehicleSelect: (VehicleListItem) -> Unit,
    searchVehicle: (String) -> Unit,
    imageLoader: ImageLoader,
    incomeItem: IncomeItem,
    updateData: (IncomeItem) -> Unit,
    entity: OrganisationEntity?,
    scope: LazyListScope
) {
    // This one modifier is shared by every row below, giving each row the same 12dp gap above it.
    val baseMod = Modifier.padding(top = 12.dp)

    scope.item {
        Header {
            // The dropdown and the following Spacer both have weight 1f, so the dropdown gets half
            // of the header's remaining width.
            VehicleDropdown(
                modifier = Modifier.weight(1f),
                list = vehicleList,
                imagePrefix = vehicleBaseUrl,
                activeVehicleInfo = activeVehicleInfo,
                onSelectionChanged = onVehicleSelect,
                onTextChanged = searchVehicle,
                imageLoader = imageLoader,
                showTrailingIcon = false
            )
            Spacer(Modifier.weight(1f))
        }

        Row(modifier = baseMod) {
            // The date and time pickers both read the same incomeDate value. The date picker
            // reports a Long, which updateIncomeDate merges with the current incomeDate. The time
            // picker reports a Pair<Int, Int>, which updateIncomeDateRange applies.
            DatePickerTextField(
                modifier = equalSpaceModifier(),
                value = incomeItem.incomeDate,
                onDateChange = { updateIncomeDate(updateData, incomeItem, it) }
            )
            TimePickerTextField(
                modifier = equalSpaceModifier(),
                value = incomeItem.incomeDate,
                onTimeChange = { updateIncomeDateRange(updateData, incomeItem, it) }
            )
        }


        Row(modifier = baseMod, verticalAlignment = Alignment.CenterVertically) {
            // With maxLines = 2, a longer description can wrap onto a second line, unlike the
            // single-line fields below.
            OutlinedTextField(
                value = incomeItem.incomeDesc,
                onValueChange = {
                    updateIncomeDesc(updateData, incomeItem, it)
                },
                modifier = equalSpaceModifier(),
                label = { Text(stringResource(R.string.incomeDesc)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                maxLines = 2
            )
        }

        Row(modifier = baseMod, verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = incomeItem.invoiceNumber,
                onValueChange = {
                    updateInvoiceNumber(updateData, incomeItem, it)
                },
                modifier = equalSpaceModifier(),
                label = { Text(stringResource(R.string.invoiceNumber)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                singleLine = true
            )

            OutlinedTextField(
                value = incomeItem.billedTo,
                onValueChange = {
                    updateBilledTo(updateData, incomeItem, it)
                },
                modifier = equalSpaceModifier(),
                label = { Text(stringResource(R.string.billedTo)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                singleLine = true
            )
        }


        Row(modifier = baseMod, verticalAlignment = Alignment.CenterVertically) {
            // The regex is obtained here and passed into updateAmount, where it decides whether
            // typed text is parsed into the numeric amount.
            val regex = rememberNumberRegex()
            // The field shows amountDisp, the raw text, not the parsed amount. Text that does not
            // match the regex therefore stays visible while the user keeps typing.
            OutlinedTextField(
                value = incomeItem.amountDisp,
                onValueChange = {
                    updateAmount(incomeItem, regex, updateData, it)
                },
                modifier = equalSpaceModifier(),
                label = { Text(stringResource(R.string.amount)) },
                trailingIcon = { Text(entity?.currency ?: "") },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                singleLine = true
            )
            // The paid status is stored as an index into the string array that IncomePaidDropDown
            // loads.
            IncomePaidDropDown(
                modifier = equalSpaceModifier(),
                defaultIndex = { paidStatus(incomeItem) },
                onSelect = { updatePaid(updateData, incomeItem, it) })
        }
    }

}

@Composable
fun IncomePaidDropDown(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    defaultIndex: () -> Int = { 0 },
    onSelect: (Int) -> Unit = {}
) {
    // Each entry's position in this array is the value that onSelect reports and that defaultIndex
    // must return.
    val items =
        stringArrayResource(R.array.incomePaidStatuses).toList()
    BaseExposedDropdown(
        modifier = modifier,
        enabled = enabled,
        list = { items },
        onItemSelected = { value ->
            onSelect(items.indexOf(value))
        },
        selectedValue = { items[defaultIndex()] },
        hintText = stringResource(R.string.incomePaid)
    )
}

private fun updateInvoiceNumber(
    updateData: (IncomeItem) -> Unit,
    incomeItem: IncomeItem,
    it: String
) {
    updateData(incomeItem.copy(invoiceNumber = it))
}

private fun updateBilledTo(updateData: (IncomeItem) -> Unit, incomeItem: IncomeItem, it: String) {
    updateData(incomeItem.copy(billedTo = it))
}

/**
 * The raw text always replaces amountDisp. The amount is reparsed only for empty or matching text.
 * For example, typing "12a" stores "12a" for display while amount keeps its previous value.
 */
private fun updateAmount(
    incomeItem: IncomeItem,
    regex: Regex,
    updateData: (IncomeItem) -> Unit,
    it: String
) {
    // The changes are applied to the result of copy() through apply, so both amountDisp and amount
    // must be mutable properties.
    incomeItem.copy().apply {
        amountDisp = it
        if (it.isEmpty() || regex.matches(it)) {
            amount =
                UnitConversions.parseScaledOrZero(it)
        }
        // updateData runs on every keystroke, including input that did not change amount, so the
        // displayed text stays in sync.
        updateData(this)
    }
}

/**
 * The int received here is the dropdown position from IncomePaidDropDown, stored unchanged as
 * paid.
 */
private fun updatePaid(updateData: (IncomeItem) -> Unit, incomeItem: IncomeItem, it: Int) {
    updateData(incomeItem.copy(paid = it))
}

private fun paidStatus(incomeItem: IncomeItem) = incomeItem.paid

/**
 * The Long reported by the date picker is combined with the current incomeDate through
 * DateTimeUtils.copyTimeOfDay before the copy is sent on.
 */
private fun updateIncomeDate(updateData: (IncomeItem) -> Unit, incomeItem: IncomeItem, it: Long) {
    updateData(incomeItem.copy().apply {
        incomeDate = DateTimeUtils.copyTimeOfDay(incomeDate, it)
    })
}

/**
 * The Pair<Int, Int> reported by the time picker is applied to the current incomeDate through
 * DateTimeUtils.withTimeOfDay. The result replaces incomeDate on the copy.
 */
private fun updateIncomeDateRange(
    updateData: (IncomeItem) -> Unit,
    incomeItem: IncomeItem,
    it: Pair<Int, Int>
) {
    updateData(incomeItem.copy().apply {
        incomeDate = DateTimeUtils.withTimeOfDay(incomeDate, it)
    })
}

private fun updateIncomeDesc(updateData: (IncomeItem) -> Unit, incomeItem: IncomeItem, it: String) {
    updateData(incomeItem.copy(incomeDesc = it))
}
