/*
 * Three bottom sheets let the user pick an existing expense, fill-up or income record, or start
 * adding a new one, and a static map preview shows a trip's start and end points. Each sheet shows
 * a header row with an add button above a scrolling list of records. Tapping the button or a row
 * first calls the caller's callback, then hides the sheet in a coroutine, and only after the hide
 * finishes calls onDismiss. StaticMapView starts its camera at the midpoint of the two points and
 * then animates to fit both markers. Tapping the map hands the pair to openDirections, which
 * builds a driving-directions URL, prefers the maps app, and otherwise opens the link with any app
 * that can view it.
 */
package ixdavel.andriod.lanteza.screens.trip.addEditTrip

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpTripListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem
import components.GenericModalBottomSheet
import app.format.DateTimeUtils

/**
 * Sheet listing expense records, each row showing its date, its task names and its net cost. The
 * caller owns visibility: the sheet is composed only while visible is true, so onDismiss is
 * expected to set it false. Both callbacks default to no-ops.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ExpenseSelectionBottomSheet(
    items: List<ExpenseItem>,
    onItemClick: (ExpenseItem) -> Unit = {},
    onAddClick: () -> Unit,
    visible: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
) {
    // The scope belongs to this composition and is needed because sheetState.hide suspends until
    // the hide animation ends.
    val coroutineScope = rememberCoroutineScope()
    // Remembered before the visible check, so it stays in the composition while the sheet is
    // hidden and the scroll position survives closing and reopening.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    // When false, nothing below is composed. Hiding the sheet therefore depends on the caller
    // flipping visible, not only on sheetState.
    if (visible) {
        GenericModalBottomSheet(
            onDismissRequest = onDismiss, sheetState = sheetState
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.expense_add_title),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
                // onAddClick runs at once on tap, while onDismiss waits until hide() returns. The
                // sheet finishes its slide-out before the caller removes it by setting visible to
                // false.
                Button(
                    onClick = {
                        onAddClick(); coroutineScope.launch(Dispatchers.Main) {
                        sheetState.hide(); onDismiss()
                    }
                    }, shape = RoundedCornerShape(4.dp)
                ) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
            // Layout is a pinned divider, one row plus a thin divider per record, then a closing
            // divider. With an empty list, only the two plain dividers appear under the header.
            LazyColumn(state = listState) {
                // A sticky header stays pinned at the top while rows scroll beneath it; this API
                // needs the ExperimentalFoundationApi opt-in.
                stickyHeader {
                    HorizontalDivider()
                }
                // Rows are built by index with no key, so Compose ties row state to position
                // rather than to the record.
                items(items.size) { index ->
                    val e = items[index]
                    Row(
                        modifier = Modifier.clickable {
                            // Same order as the add button: the selected record is reported first,
                            // then the sheet hides, then onDismiss fires.
                            onItemClick(e); coroutineScope.launch(Dispatchers.Main) {
                            sheetState.hide(); onDismiss()
                        }
                        }.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each of the three columns takes weight 1f, so they split the row width
                        // equally.
                        Text(DateTimeUtils.formatDateMedium(e.expenseDate), modifier = Modifier.weight(1f))
                        Text(
                            e.expenseItemTasks.joinToString(", ") { it.taskName },
                            modifier = Modifier.weight(1f)
                        )
                        // Shown cost is total plus tax minus discount; for example a total of 100
                        // with tax 8 and discount 5 shows 103.
                        Text(
                            e.expenseTotalCost.add(e.tax).subtract(e.discount).toString(),
                            modifier = Modifier.weight(1f)
                        )
                    }
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
                }
                // A final divider closes the list after the last record.
                item {
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Same sheet pattern for fill-up records, but onItemClick and onDismiss have no defaults and must
 * be supplied. Each row shows the date, quantity and total cost exactly as the item holds them.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun FillUpSelectionBottomSheet(
    items: List<FillUpTripListItem>,
    onItemClick: (FillUpTripListItem) -> Unit,
    onAddClick: () -> Unit,
    visible: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    // Remembered outside the visible check, like the expense sheet, so scroll position persists
    // across openings.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    if (visible) {
        GenericModalBottomSheet(
            onDismissRequest = onDismiss, sheetState = sheetState
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.fillup_add_title),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
                Button(
                    onClick = {
                        onAddClick(); coroutineScope.launch(Dispatchers.Main) {
                        sheetState.hide(); onDismiss()
                    }
                    }, shape = RoundedCornerShape(4.dp)
                ) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
            LazyColumn(state = listState) {
                stickyHeader {
                    HorizontalDivider()
                }
                items(items.size) { index ->
                    val fu = items[index]
                    Row(
                        modifier = Modifier.clickable {
                            // The tapped fill-up is reported before the sheet starts hiding;
                            // onDismiss runs only after the hide completes.
                            onItemClick(fu); coroutineScope.launch(Dispatchers.Main) {
                            sheetState.hide(); onDismiss()
                        }
                        }.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // These fields are passed straight to Text, so they arrive already
                        // formatted; no date or number formatting happens here.
                        Text(fu.fillupDate, modifier = Modifier.weight(1f))
                        Text(fu.qty, modifier = Modifier.weight(1f))
                        Text(fu.totalCost, modifier = Modifier.weight(1f))
                    }
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
                }
                item {
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Same sheet pattern for income records, with no-op defaults for onItemClick and onDismiss. Each
 * row shows the formatted date, the description and the amount.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun IncomeSelectionBottomSheet(
    items: List<IncomeItem>,
    onItemClick: (IncomeItem) -> Unit = {},
    onAddClick: () -> Unit,
    visible: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // Kept outside the visible check so the list keeps its scroll position between openings.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    if (visible) {
        GenericModalBottomSheet(
            onDismissRequest = onDismiss, sheetState = sheetState
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.income_add_title),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
                Button(
                    onClick = {
                        onAddClick(); coroutineScope.launch(Dispatchers.Main) {
                        sheetState.hide(); onDismiss()
                    }
                    }, shape = RoundedCornerShape(4.dp)
                ) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
            LazyColumn(state = listState) {
                stickyHeader {
                    HorizontalDivider()
                }
                items(items.size) { index ->
                    val i = items[index]
                    Row(
                        modifier = Modifier.clickable {
                            // Selection is reported first; the hide animation then runs, and
                            // onDismiss follows it.
                            onItemClick(i); coroutineScope.launch(Dispatchers.Main) {
                            sheetState.hide(); onDismiss()
                        }
                        }.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The date goes through the same medium-date formatter used for expenses,
                        // so both sheets display dates alike.
                        Text(DateTimeUtils.formatDateMedium(i.incomeDate), modifier = Modifier.weight(1f))
                        Text(i.incomeDesc, modifier = Modifier.weight(1f))
                        // The amount is shown with its plain toString form, without currency or
                        // locale formatting.
                        Text(i.amount.toString(), modifier = Modifier.weight(1f))
                    }
                    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
                }
                item {
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * Non-interactive map preview of a trip's two endpoints, with a blue start marker, a red end
 * marker and a matching legend below. A tap anywhere on the map opens driving directions between
 * the two points.
 */
@Composable
fun StaticMapView(
    modifier: Modifier = Modifier, startLatLng: LatLng, endLatLng: LatLng
) {
    val context = LocalContext.current
    // The initializer runs only on first composition, giving a zoom-4 view at the midpoint before
    // the fit animation in the LaunchedEffect runs.
    val cameraPositionState = rememberCameraPositionState {
        moveCameraToMidpoint(startLatLng, endLatLng, this)
    }
    // rememberMarkerState keeps only its first position, so later changes to the arguments are
    // applied by reassigning positions in the LaunchedEffect.
    val startMarkerState = rememberMarkerState(position = startLatLng)
    val endMarkerState = rememberMarkerState(position = endLatLng)

    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets the map take all column height left after the legend row and the 6dp
        // spacing.
        GoogleMap(
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .weight(1f),
            cameraPositionState = cameraPositionState,
            // Static preview: every gesture and control is off
            uiSettings = MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false
            ),
            onMapClick = { openDirections(startLatLng, endLatLng, context, it) }
        ) {
            // Hue 240 gives a blue pin to match the blue legend dot. Returning true consumes the
            // click, which suppresses the default info window and camera move.
            Marker(
                state = startMarkerState,
                icon = BitmapDescriptorFactory.defaultMarker(240f),
                title = "Start Point",
                snippet = "(${startLatLng.latitude}, ${startLatLng.longitude})",
                onClick = { true }
            )

            // No icon is given, so this marker uses the default red pin, matching the red legend
            // dot.
            Marker(
                state = endMarkerState,
                title = "End Point",
                snippet = "(${endLatLng.latitude}, ${endLatLng.longitude})",
                onClick = { true }
            )

            // Move camera to fit both markers
            LaunchedEffect(startLatLng, endLatLng) {
                // Reapplies the points on every key change, since the remembered marker states
                // would otherwise keep their old positions.
                startMarkerState.position = startLatLng
                endMarkerState.position = endLatLng
                val latLngBounds =
                    LatLngBounds.builder().include(startLatLng).include(endLatLng).build()
                // Animates to the smallest bounds containing both points, with 100 pixels of
                // padding around them, replacing the midpoint view.
                cameraPositionState.animate(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100))
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Legend dot colored to match the start marker's blue hue.
            Box(
                Modifier.size(12.dp).background(Color.Blue, CircleShape).clip(CircleShape)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.start_point),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Legend dot colored to match the end marker's default red.
            Box(
                Modifier.size(12.dp).background(Color.Red, CircleShape).clip(CircleShape)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.end_point),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Averages latitude and longitude separately; for example (10, 20) and (30, 40) give a center of
 * (20, 30). It assigns the position directly, with no animation.
 */
private fun moveCameraToMidpoint(
    startLatLng: LatLng, endLatLng: LatLng, cameraPositionState: CameraPositionState
) {
    val midLat = (startLatLng.latitude + endLatLng.latitude) / 2
    val midLng = (startLatLng.longitude + endLatLng.longitude) / 2
    cameraPositionState.position =
        CameraPosition.fromLatLngZoom(LatLng(midLat, midLng), 4f)
}

private fun openDirections(
    startLatLng: LatLng, endLatLng: LatLng, context: Context, it: LatLng,
) {
    // Directions URL in the api=1 form, with origin and destination written as "lat,lng" and
    // driving mode. For example, a start at (40.0, -74.0) gives origin=40.0,-74.0.
    val uri =
        "https://www.google.com/maps/dir/?api=1&origin=${startLatLng.latitude},${startLatLng.longitude}&destination=${endLatLng.latitude},${endLatLng.longitude}&travelmode=driving"
    val intent = Intent(Intent.ACTION_VIEW, uri.toUri()).apply {
        // Restricting the intent to the maps app's package makes it open there instead of showing
        // an app chooser.
        setPackage("com.google.android.apps.maps")
    }
    // resolveActivity returns null when no activity in that package can handle the intent, and in
    // that case the same URL is sent without a package.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        // Fallback: open in browser
        val webIntent = Intent(Intent.ACTION_VIEW, uri.toUri())
        // Without a package restriction, the system picks any app that can view the URL, such as a
        // browser.
        context.startActivity(webIntent)
    }
}
