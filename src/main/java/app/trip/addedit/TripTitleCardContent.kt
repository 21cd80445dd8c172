/*
 * Renders three rows that edit a trip's arrival fields. Date and time pickers both write arrDate,
 * an odometer field writes arrOdoDisp and arrOdo, and a location field with word capitalisation
 * writes arrLoc. Each row's handler is a remembered lambda that builds an updated item from the
 * current one and passes it to onItemChange. The card keeps no state of its own, so a field shows
 * a new value only after the caller recomposes it with the changed item.
 */
package app.trip.addedit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import app.format.DateTimeUtils
import app.format.UnitConversions.parseScaledOrZero
import components.DatePickerTextField
import components.OdometerTextFieldV2
import components.TimePickerTextField
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

/**
 * Content of the trip details card: arrival date/time, arrival odometer and
 * arrival location rows.
 */
class TripTitleCardContent(
    private val modifier: Modifier,
    private val item: TripItem,
    private val onItemChange: (TripItem) -> Unit,
    private val vehicleDetails: VehicleDetails?,
    private val vehicleInfo: ActiveVehicleInfo?,
    private val displayRegex: Regex,
    private val valueRegex: Regex,
) {

    @Composable
    fun renderTitleCard(
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Keyed on onItemChange and item, so the handler is rebuilt whenever either changes.
            // Without item as a key, it would keep building from an old item and drop the edits
            // made since.
            val arrivalDateRemembered = remember(onItemChange, item) {
                { arrivalDate: Long ->
                    val newItem = item.copy()
                    // When no arrival date is set yet, the current time is the base that
                    // copyTimeOfDay combines with the picked date.
                    newItem.arrDate = DateTimeUtils.copyTimeOfDay(
                        newItem.arrDate ?: System.currentTimeMillis(), arrivalDate
                    )
                    onItemChange(newItem)
                }
            }
            DatePickerTextField(
                modifier = equalSpaceModifier(
                    horizontalPadding = 8.dp
                ),
                value = item.arrDate,
                onDateChange = arrivalDateRemembered
            )
            val arrivalTimeRemembered = remember(onItemChange, item) {
                { arrivalTime: Pair<Int, Int> ->
                    val newItem = item.copy()
                    // Time edits also write arrDate, built on the current item's value or, if that
                    // is unset, on the current time.
                    newItem.arrDate = DateTimeUtils.withTimeOfDay(
                        newItem.arrDate ?: System.currentTimeMillis(), arrivalTime
                    )
                    onItemChange(newItem)
                }
            }
            TimePickerTextField(
                modifier = equalSpaceModifier(
                    horizontalPadding = 8.dp
                ),
                value = item.arrDate,
                onTimeChange = arrivalTimeRemembered
            )
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Has no keys because the hint lambda returns a fixed resource id, so it is built only
            // once.
            val titleResId = remember { { R.string.bus_arr_meter } }
            // The field is fed the display text arrOdoDisp, not the numeric arrOdo.
            val meterValue = remember(item) { { item.arrOdoDisp } }
            val vInfo = remember(vehicleInfo) { { vehicleInfo } }
            // The display text follows displayRegex, the numeric reading follows valueRegex (empty input resets it).
            val onChangeMeter = remember(onItemChange, item, displayRegex, valueRegex) {
                { value: String ->
                    val newItem = item.copy()
                    // For example, text that matches displayRegex but not valueRegex updates only
                    // arrOdoDisp and leaves arrOdo as it was. Text that matches neither regex
                    // changes neither field.
                    if (displayRegex.matches(value)) {
                        newItem.arrOdoDisp = value
                    }
                    if (value.isEmpty() || valueRegex.matches(value)) {
                        newItem.arrOdo = parseScaledOrZero(value)
                    }
                    // Called on every change, even when neither check passed.
                    onItemChange(newItem)
                }
            }
            OdometerTextFieldV2(
                modifier = equalSpaceModifier(
                    horizontalPadding = 8.dp
                ),
                details = vehicleDetails,
                hint = titleResId,
                odo = meterValue,
                activeVehicleInfo = vInfo,
                onChange = onChangeMeter
            )
        }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The location text is passed on as typed, with no filtering, on every edit.
            val onChangeLocation = remember(onItemChange, item) {
                { text: String ->
                    onItemChange(item.copy(arrLoc = text))
                }
            }
            OutlinedTextField(
                modifier = equalSpaceModifier(
                    horizontalPadding = 8.dp
                ),
                value = item.arrLoc,
                label = { Text(stringResource(R.string.tvLocation)) },
                onValueChange = onChangeLocation,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
            )
        }
    }
}
