/*
 * Lays out the body of a trip card as a series of Rows. These show who recorded the trip and its
 * average speed, then the distance and trip time. A static map follows when both endpoints are
 * known. When showSections is false, animated buttons for fill-ups, expenses and incomes come
 * last. The Rows are emitted directly, so the caller's layout decides how they stack. Data arrives
 * through item; distance edits leave as a rebuilt TripItem through onTripUpdated, and the section
 * buttons only forward clicks to their handlers.
 */
package app.trip.addedit

import ixdavel.andriod.lanteza.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.ComposeUtils.outlinedTextFieldColors
import app.format.UnitConversions
import components.OdometerTextField
import components.RecordBy
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.screens.trip.addEditTrip.StaticMapView
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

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
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        RecordBy(
            modifier = equalSpaceModifier(8.dp),
            enabled = item.schedTrip == 0 && (userItem?.roleId == 1 || userItem?.roleId == 2),
            labelRes = R.string.trip_by,
            value = item.tripByInfo?.userName ?: "",
            changeUser = {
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
                if (activeVehicleInfo != null) PrimaryMeterContent(activeVehicleInfo).apply {
                    renderPrimaryMeter()
                }
            },
            supportingText = { Text(text = "Trip average speed.") },
            colors = outlinedTextFieldColors(isError = false),
        )
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        OdometerTextField(
            modifier = equalSpaceModifier(8.dp),
            hint = { R.string.trip_distance },
            odo = { item.tripDistanceDisp },
            activeVehicleInfo = { activeVehicleInfo },
            enabled = false,
            onChange =  { newValue ->
                with(item) {
                    val cFuelUp = copy()
                    // The display text and the numeric distance are checked separately. Text
                    // matching distanceRegex updates tripDistanceDisp, while empty text or a
                    // distanceDecimalRegex match updates tripDistance, so either one can change
                    // without the other.
                    if (newValue.matches(distanceRegex)) {
                        cFuelUp.tripDistanceDisp = newValue
                    }
                    if (newValue.isEmpty() || newValue.matches(distanceDecimalRegex)) {
                        cFuelUp.tripDistance = UnitConversions.parseScaledOrZero(newValue)
                    }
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

    // The map row needs both departure and arrival coordinates; if either getter returns null, the
    // whole row is skipped.
    val start = item.getDepartureLatLng()
    val end = item.getArrivalLatLng()

    if (start != null && end != null) {
        Row(modifier=modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            StaticMapView(
                modifier = equalSpaceModifier(8.dp)
                    .height(280.dp),
                startLatLng = start,
                endLatLng = end
            )
        }
    }
    // The three section buttons appear only when showSections is false.
    if(!showSections) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            // Each AnimatedContent keys on whether its list is empty. Adding the first entry or
            // removing the last animates between the add label and the summary, and the inner
            // renderer receives that state as isEmpty.
            AnimatedContent(targetState = item.tripFillUps.isEmpty(), modifier= equalSpaceModifier(8.dp), label = "") { isEmpty ->
                FillUpsAnimatedContent(
                    onFillUpClick, item, entity
                ).apply {
                    renderFillUpsTransition(isEmpty)
                }
            }
        }
        Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            AnimatedContent(targetState = item.tripExpenses.isEmpty(), modifier= equalSpaceModifier(8.dp), label = "") { isEmpty ->
                ExpensesAnimatedContent(onExpenseClick, item, entity).apply {
                    renderContent(isEmpty)
                }
            }
        }
        Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            AnimatedContent(targetState = item.tripIncome.isEmpty(), modifier= equalSpaceModifier(8.dp), label = "") { isEmpty ->
                IncomesAnimatedContent(onIncomeClick, item, entity).apply {
                    renderContent(isEmpty)
                }
            }
        }
    }
}
