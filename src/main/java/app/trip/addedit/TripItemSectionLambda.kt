/*
 * Renders the departure part of a trip form as a lazy-list item. It shows date, time, odometer and
 * location fields and, for new or ongoing trips, a wait-till-trip-ends checkbox. Every field reads
 * only the tripItem it was built with. Each edit goes through a private helper that copies that
 * item, changes one departure field and passes the copy to onTripChange. The caller must pass the
 * updated item back in as tripItem before the edit shows on screen.
 */
package app.trip.addedit

import app.format.DateTimeUtils
import app.format.UnitConversions
import app.income.TripStatus
import androidx.compose.foundation.lazy.LazyItemScope
import components.DatePickerTextField
import components.OdometerTextFieldV2
import components.TimePickerTextField
import components.TitleCardComponent
import components.equalSpaceModifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.text.KeyboardOptions

//First Section
internal class TripItemSectionLambda(
    private val modifier: Modifier,
    private val tripStatus: TripStatus,
    private val tripItem: TripItem,
    private val onTripChange: (TripItem) -> Unit,
    private val vehicleDetails: VehicleDetails?,
    private val activeVehicle: ActiveVehicleInfo?,
    private val odometerRegex: Regex,
    private val odometerDecimalRegex: Regex,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
) {

    @Composable
    fun LazyItemScope.content() {
        // The same modifier is used for the card, with added horizontal padding, and again for
        // each row inside it.
        TitleCardComponent(modifier = modifier.padding(horizontal = 8.dp), title = R.string.start_section) {
            Row(modifier = modifier) {
                //Date
                DatePickerTextField(
                    modifier = equalSpaceModifier(8.dp),
                    value = tripItem.depDate,
                    onDateChange = { updateDepDate(onTripChange, tripItem, it) }
                )

                //Time
                TimePickerTextField(
                    modifier = equalSpaceModifier(8.dp),
                    value = tripItem.depDate,
                    onTimeChange = { updateDepDateRange(onTripChange, tripItem, it) }
                )
            }

            Row(modifier = modifier) {
                //Dep Odo
                OdometerTextFieldV2(
                    modifier = equalSpaceModifier(8.dp),
                    details = vehicleDetails,
                    hint = { R.string.deparaturOdometerTitle },
                    odo = { tripItem.let { it.depOdoDisp } },
                    activeVehicleInfo = { activeVehicle },
                    onChange = {
                        updateDepOdo(onTripChange, tripItem, odometerRegex, odometerDecimalRegex, it)
                    }
                )
            }

            //Dep Location
            Row(modifier = modifier) {
                OutlinedTextField(
                    value = tripItem.depLoc,
                    onValueChange = {
                        updateDepLocation(onTripChange, tripItem, it)
                    },
                    label = { Text(text = "Departure Location") },
                    modifier = equalSpaceModifier(8.dp),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
                )
            }

            //Checkbox
            if (tripStatus == TripStatus.NEW_TRIP || tripItem.onGoingTrip) {
                // Shown only while creating a trip or while the edited trip is still ongoing.
                Row(
                    modifier = modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = checked,
                        onCheckedChange = onCheckedChange,
                    )
                    Text(
                        text = stringResource(R.string.wait_till_trip_ends),
                        // Tapping the label toggles the checkbox without a ripple
                        modifier = Modifier.composed {
                            // composed lets remember keep one MutableInteractionSource for this
                            // label across recompositions.
                            clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() }
                            ) {
                                // Inverts the checked value the class was built with, so the
                                // checkbox only flips once the caller passes the new value back
                                // in.
                                onCheckedChange.invoke(!checked)
                            }
                        },
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }

    /**
     * The two patterns gate different fields. The display text changes only if odometerRegex
     * matches, and the stored number changes only if the input is empty or matches
     * odometerDecimalRegex. If neither matches, onTripChange still receives an unchanged copy, so
     * the field keeps showing its previous text.
     */
    private fun updateDepOdo(
        onTripChange: OnTripChange,
        tripItem: TripItem,
        odometerRegex: Regex,
        odometerDecimalRegex: Regex,
        odoInput: String
    ) {
        val item = tripItem.copy()
        if (odometerRegex.matches(odoInput)) {
            item.depOdoDisp = odoInput
        }
        // Empty input is let through here, so clearing the field also resets the stored number via
        // parseScaledOrZero. The display text changes only if odometerRegex accepts the empty
        // string.
        if (odoInput.isEmpty() || odometerDecimalRegex.matches(odoInput)) {
            item.depOdo = UnitConversions.parseScaledOrZero(odoInput)
        }
        onTripChange.invoke(item)
    }

    /**
     * Only the location changes, and all other fields are carried over by copy.
     */
    private fun updateDepLocation(
        onTripChange: OnTripChange,
        tripItem: TripItem,
        location: String
    ) = onTripChange.invoke(
        tripItem.copy(depLoc = location)
    )

    /**
     * Merges the picked dateInMills with the existing depDate through DateTimeUtils.copyTimeOfDay,
     * then reports the copy.
     */
    private fun updateDepDate(onTripChange: OnTripChange, tripItem: TripItem, dateInMills: Long) {
        val item = tripItem.copy()
        item.depDate = DateTimeUtils.copyTimeOfDay(
            item.depDate,
            dateInMills
        )
        return onTripChange.invoke(item)
    }

    /**
     * timeInMills is a pair of ints from the time picker, not a millisecond count, and it is
     * applied to the existing depDate through DateTimeUtils.withTimeOfDay.
     */
    private fun updateDepDateRange(
        onTripChange: OnTripChange,
        tripItem: TripItem,
        timeInMills: Pair<Int, Int>,
    ) {
        val item = tripItem.copy()
        item.depDate = DateTimeUtils.withTimeOfDay(
            item.depDate,
            timeInMills
        )
        return onTripChange.invoke(item)
    }
}

/** A change of the trip form's trip, handed on as an updated copy. */
typealias OnTripChange = (TripItem) -> Unit
