/*
 * Renders the add/edit form for a SEM record as a Compose screen, holding no state of its own
 * beyond the list scroll position: every field reads from the passed semItem and reports edits by
 * calling onSemItemChange with an altered copy. The caller must feed the updated item back in, or
 * the fields keep showing the old values. The form runs top to bottom through a vehicle picker,
 * the date, the recording user, the starting and ending odometer, and comments. isEditMode locks
 * the starting odometer and hides the ending one, while lockVehicleSelection controls only the
 * ending odometer.
 */
package app.sem.addedit

import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.format.rememberDecimalInputPattern
import app.format.rememberDecimalPattern
import app.format.UnitConversions
import app.format.DateTimeUtils
import components.DateTimePickerTextField
import components.Header
import components.OdometerTextFieldV2
import components.RecordBy
import components.VehicleDropdown
import components.commonModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Stateless form body: the caller owns semItem and decides what to do with each changed copy, and
 * paging, image loading and image errors are handed straight to the vehicle dropdown.
 */
@Composable
fun SEMOperatorCompose(
    modifier: Modifier = Modifier,
    isEditMode: Boolean,
    lockVehicleSelection: Boolean,
    vehicleBaseUrl: String,
    vehicleList: LazyPagingItems<VehicleListItem>,
    startingVehicleDetails: VehicleDetails? = null,
    endingVehicleDetails: VehicleDetails? = null,
    activeVehicleInfo: ActiveVehicleInfo,
    onVehicleSelect: (VehicleListItem) -> Unit,
    semItem: SEMItem,
    onSemItemChange: (SEMItem) -> Unit = {},
    onImageError: (String) -> Unit = {},
    imageLoader: ImageLoader,
) {
    // Two patterns are remembered across recompositions: decimalPattern gates what the odometer
    // field displays, and decimalInputPattern gates what gets parsed into the numeric value.
    val decimalInputPattern = rememberDecimalInputPattern()
    val decimalPattern = rememberDecimalPattern()
    // One top padding value is shared by every section, so the spacing between sections stays
    // uniform.
    val padding = Modifier.padding(top = 12.dp)
    val state = rememberLazyListState()
    // All fields sit inside a single item block, so the list scrolls them as one unit rather than
    // lazily per field.
    LazyColumn(modifier = modifier, state = state) {
        item {
            Header {
                // The dropdown and the spacer below split the header row by equal weight, so the
                // picker takes half the width.
                VehicleDropdown(
                    Modifier.weight(1f),
                    vehicleList,
                    vehicleBaseUrl,
                    activeVehicleInfo,
                    onVehicleSelect,
                    onImageError,
                    imageLoader,
                    isEditMode
                )
                Spacer(
                    Modifier
                        .weight(1f)
                )
            }
            Column(padding) { //Start of Column
                // The picked millis are stored as DateTimeUtils.endOfDay(millis) rather than the
                // raw instant.
                DateTimePickerTextField(
                    commonModifier(),
                    false,
                    semItem.semDate,
                    onDateTimeChanged = { millis ->
                        val semItemC = semItem.copy()
                        semItemC.semDate = DateTimeUtils.endOfDay(millis)
                        onSemItemChange(semItemC)
                    })
            }
            Column(padding, horizontalAlignment = Alignment.CenterHorizontally) {
                // This field is display only: it shows the entering user's name, or an empty
                // string when enteredByInfo is null, and its changeUser callback does nothing.
                RecordBy(
                    commonModifier(),
                    false,
                    2131755377,
                    value = semItem.enteredByInfo?.userName ?: "",
                    changeUser = {})
            }
            Column(padding) {
                // The starting odometer can be changed only when creating a record; in edit mode
                // the field is disabled.
                OdometerTextFieldV2(
                    commonModifier(),
                    startingVehicleDetails,
                    { R.string.starting_odometer },
                    { semItem.startingOdoDisp },
                    { activeVehicleInfo },
                    isEditMode,
                    enabled = !isEditMode,
                    onChange = { start ->
                        val newItem = semItem.copy()
                        if (decimalPattern.matches(start)) {
                            // Text that fails decimalPattern leaves the old display string in
                            // place, but the item is still sent on, so the numeric value can
                            // change on its own.
                            newItem.startingOdoDisp = start
                        }
                        if (start.isEmpty() || decimalInputPattern.matches(start))
                            newItem.startingOdo = UnitConversions.parseScaledOrZero(start)
                        onSemItemChange(newItem)
                    }
                )
            }
            // The ending odometer exists only when creating a record, and there it is disabled
            // while vehicle selection is locked.
            if (!isEditMode) {
                Column(padding) {
                    OdometerTextFieldV2(
                        commonModifier(),
                        endingVehicleDetails,
                        { R.string.ending_odometer },
                        { semItem.endingOdoDisp },
                        { activeVehicleInfo },
                        enabled = !lockVehicleSelection,
                        onChange = { end ->
                            val newItem = semItem.copy()
                            if (decimalPattern.matches(end)) {
                                // Uses the same two-step rule as the starting odometer: the
                                // display text and the parsed endingOdo are gated by separate
                                // patterns.
                                newItem.endingOdoDisp = end
                            }
                            if (end.isEmpty() || decimalInputPattern.matches(end))
                                newItem.endingOdo = UnitConversions.parseScaledOrZero(end)
                            onSemItemChange(newItem)
                        }
                    )
                }
            }

            // Comments go through a named-argument copy and start each sentence with a capital
            // letter on the keyboard; the field shows at most two lines at a time.
            Column(padding, horizontalAlignment = Alignment.CenterHorizontally) {
                OutlinedTextField(
                    value = semItem.comments,
                    onValueChange = { comment ->
                        onSemItemChange(semItem.copy(comments = comment))
                    },
                    modifier = commonModifier(),
                    label = {
                        Text(stringResource(id = R.string.comments))
                    },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 2
                )
            }
        }
    }
}
