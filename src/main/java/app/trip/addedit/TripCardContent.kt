package app.trip.addedit

import ixdavel.andriod.lanteza.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * Trip card body. The map needs both coordinates, and the fill-up, expense and income blocks
 * appear only when showSections is false.
 */
@Composable
fun TripCardContent(
    modifier: Modifier,
    item: TripItem,
    showSections: Boolean,
    userItem: UserItem?,
    onRecordByClick: () -> Unit,
    activeVehicleInfo: ActiveVehicleInfo?,
    onTripUpdated: (TripItem) -> Unit,
    distanceRegex: Regex,
    distanceDecimalRegex: Regex,
    onFillUpClick: () -> Unit,
    entity: OrganisationEntity?,
    onExpenseClick: () -> Unit,
    onIncomeClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RecordBy(
            modifier = equalSpaceModifier(8.dp),
            showToggle = item.schedTrip == 0 && (userItem?.roleId == 1 || userItem?.roleId == 2),
            labelResId = R.string.trip_by,
            tripBy = item.tripByInfo?.userName ?: "",
            onRecordByClick = {
                onRecordByClick()
            }
        )
        OutlinedTextField(
            value = item.avgSpeedDisp,
            onValueChange = { newValue ->
                // Read-only field, changes are ignored
            },
            modifier = equalSpaceModifier(8.dp),
            enabled = false,
            readOnly = true,
            label = { Text(text = "Avg Speed", color = MaterialTheme.colorScheme.onSurfaceVariant) },
            suffix = {
                PrimaryMeterContent(activeVehicleInfo).apply {
                    renderPrimaryMeter()
                }
            },
            supportingText = { Text(text = "Trip average speed.") },
            colors = outlinedTextFieldColors(isError = false),
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        OdometerTextField(
            modifier = equalSpaceModifier(8.dp),
            labelResId = { R.string.trip_distance },
            currentValue = { item.tripDistanceDisp },
            vehicleInfo = { activeVehicleInfo },
            isEnabled = false,
            onValueChange =  { newValue ->
                with(item) {
                    // Edits go into a copy() that is handed to onTripUpdated, and item itself is
                    // not modified.
                    val cFuelUp = copy()
                    // The display text changes only when the input matches distanceRegex, so
                    // rejected input keeps the previous text.
                    if (newValue.matches(distanceRegex)) {
                        cFuelUp.tripDistanceDisp = newValue
                    }
                    // This check is independent of the one above. Input can change the text
                    // without the parsed value, or the reverse. Empty input is parsed too, so
                    // clearing the field still updates tripDistance.
                    if (newValue.isEmpty() || newValue.matches(distanceDecimalRegex)) {
                        cFuelUp.tripDistance = UnitConversions.parseScaledOrZero(newValue)
                    }
                    // This is called even when neither check matched, passing a copy with no
                    // changes.
                    onTripUpdated(cFuelUp)
                }
            }
        )

        OutlinedTextField(
            value = item.formattedTripTime,
            onValueChange = { newValue ->
                // Read-only field, changes are ignored
            },
            modifier = equalSpaceModifier(8.dp),
            enabled = false,
            readOnly = true,
            label = { Text(text = "Trip time", color = MaterialTheme.colorScheme.onSurfaceVariant) },
            colors = outlinedTextFieldColors(isError = false),
        )
    }

    // Copying to local vals lets the null check below smart-cast them to non-null.
    val start = item.departureLatLng
    val end = item.arrivalLatLng

    if (start != null && end != null) {
        Column(modifier=modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            StaticMapView(
                modifier = equalSpaceModifier(8.dp)
                    .height(280.dp),
                startLatLng = start,
                endLatLng = end
            )
        }
    }
    if(!showSections) {
        Column(modifier = modifier,verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Render from the lambda's isEmpty and not from item: during the transition, the
            // outgoing and incoming states are both composed.
            AnimatedContent(targetState = item.tripFillUps.isEmpty(), modifier= equalSpaceModifier(8.dp), label = "") { isEmpty ->
                FillUpsAnimatedContent(
                    onFillUpClick, item, entity
                ).apply {
                    renderFillUpsTransition(isEmpty)
                }
            }
        }
        Column(modifier = modifier,verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            AnimatedContent(targetState = item.tripExpenses.isEmpty(), modifier= equalSpaceModifier(8.dp), label = "") { isEmpty ->
                ExpensesAnimatedContent(onExpenseClick, item, entity).apply {
                    renderContent(isEmpty)
                }
            }
        }
        Column(modifier = modifier,verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            AnimatedContent(targetState = item.tripIncome.isEmpty(), modifier= equalSpaceModifier(8.dp), label = "") { isEmpty ->
                IncomesAnimatedContent(onIncomeClick, item, entity).apply {
                    renderContent(isEmpty)
                }
            }
        }
    }
}
