/*
 * Builds a dashboard screen: a pull-to-refresh area holding a two-column lazy grid. The grid
 * starts with optional full-width cards for adding a vehicle, adding a user and showing an ongoing
 * trip. Next come the KPI cards, two per row, and last a full-width button for configuring
 * widgets. Each KPI card writes its measured height into a shared state map, and the tallest value
 * is fed back as a fixed height so every card ends up the same size. showKpiItem draws one KPI
 * card with an icon, a title and a detail line.
 */
package app.dashboard

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import coil.ImageLoader
import components.SwitchableCard
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.rememberPreference
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetail
import ixdavel.andriod.lanteza.core.domain.dashboard.model.darkIcon
import ixdavel.andriod.lanteza.core.domain.dashboard.model.lightIcon
import ixdavel.andriod.lanteza.core.domain.dashboard.model.getTitle
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem

/**
 * Declared as a ColumnScope extension so that Modifier.weight(1f) can be applied to the refresh
 * box; the caller must invoke it inside a Column, and the grid then takes whatever height the
 * siblings leave over.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.showKpis(
    kpis:List<KpiWithDetail>,
    showAddUserCard: Boolean,
    showAddVehicleCard: Boolean,
    tripListItem: TripListItem?,
    vehicleBaseUrl:String,
    imageLoader: ImageLoader,
    addVehicle: () -> Unit,
    addUser: () -> Unit,
    onTripItemClick: (TripListItem) -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    configureWidgetsClick: () -> Unit
) {
    // Needed because KPI titles are resolved through getTitle(context) rather than through
    // stringResource.
    val context = LocalContext.current
    val lazyGridState = rememberLazyGridState()
    // Used in onSizeChanged to turn the pixel height each card reports into Dp before storing it.
    val density = LocalDensity.current
    // Measured height of each KPI card, keyed by its index in the grid
    val kpiHeight = remember { mutableStateMapOf<Int, Dp>() }


    // Tallest KPI card, known only once every card has reported its size
    val dpHeight by remember(kpiHeight.toMap(), kpis) {
        // Stays at 0.dp until the map holds one entry per KPI. For example, with three KPIs
        // measuring 120, 96 and 140 dp, it is 0 after the first two reports and 140 dp after the
        // third. Once cards are forced to 140 dp they report 140 again, so the maximum holds
        // steady.
        derivedStateOf {
            // Comparing counts stops a partial maximum from clipping cards that have not been
            // measured yet.
            if (kpiHeight.size != kpis.size)
                0.dp
            else
                kpiHeight.maxOf { it.value }
        }
    }

    // Boolean preferences under DataStore keys, defaulting to true; the close buttons below write
    // false into them.
    var showAddVehicle by rememberPreference(booleanPreferencesKey("DASHBOARD_ADD_VEHICLE"), true)
    var showAddUser by rememberPreference(booleanPreferencesKey("DASHBOARD_ADD_USER"), true)
    // The refresh indicator follows isRefreshing, and a pull gesture calls onRefresh.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.weight(1f),
    ) {
        // With two fixed columns, an item spanning two cells takes a full row, while KPI items
        // share a row in pairs. animateContentSize animates the grid when optional rows appear or
        // disappear.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .animateContentSize(),
            state = lazyGridState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (showAddVehicleCard) {
                // One item spanning both columns makes a full-width banner row.
                items(1, span = { GridItemSpan(2) }) {
                    val modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp)
                    SwitchableCard(addVehicle, !isSystemInDarkTheme(), modifier, MaterialTheme.shapes.medium) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                stringResource(R.string.dashboard_add_vehicle),
                                modifier = Modifier.padding(horizontal = 8.dp),
                                color = MaterialTheme.colorScheme.primary,
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // Tapping close stores false in the DASHBOARD_ADD_VEHICLE preference.
                            // Whether this card is shown is decided by the showAddVehicleCard
                            // parameter.
                            IconButton(onClick = { showAddVehicle = false }) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }
                    }
                }
            }
            if (showAddUserCard) {
                items(1, span = { GridItemSpan(2) }) {
                    val modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp)
                    SwitchableCard(addUser, !isSystemInDarkTheme(), modifier, MaterialTheme.shapes.medium) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                stringResource(R.string.dashboard_add_user),
                                modifier = Modifier.padding(horizontal = 8.dp),
                                color = MaterialTheme.colorScheme.primary,
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // Stores false in the DASHBOARD_ADD_USER preference. Whether this card
                            // is shown follows showAddUserCard.
                            IconButton(onClick = { showAddUser = false }) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }
                    }
                }
            }
            // The trip row exists only when a trip item was passed in; with null it is omitted
            // entirely.
            if (tripListItem != null) {
                items(1, span = { GridItemSpan(2) }) {
                    val modifier = Modifier
                        .padding(horizontal = 8.dp)
                    // This card gets no click handler; clicks on the trip reach onTripItemClick
                    // through tripOnGoingListItem.
                    SwitchableCard(isSystemInDarkTheme(), modifier, MaterialTheme.shapes.medium) {
                        dashboardTitle(R.string.dashboard_trip_title)
                        tripOnGoingListItem(
                            tripListItem,
                            vehicleBaseUrl,
                            onTripItemClick,
                            imageLoader,
                        )
                    }
                }
            }
            // kpiId is used as the stable item key. Heights, however, are stored by list position,
            // so index and key serve different purposes.
            itemsIndexed(
                kpis,
                key = { _, item -> item.kpiId }
            ) { index, item ->

                val imageId = if (isSystemInDarkTheme()) item.kpiType.darkIcon else item.kpiType.lightIcon
                val title = item.kpiType.getTitle(context)
                // The fixed height is applied only after dpHeight becomes non-zero. Until then
                // each card lays out at its natural height so it can be measured.
                showKpiItem(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .onSizeChanged {
                            // Writing into the snapshot map invalidates dpHeight, which recomposes
                            // every card that reads it.
                            kpiHeight[index] = with(density) { it.height.toDp() }
                        }
                        .then(if (dpHeight != 0.dp) Modifier.height(dpHeight) else Modifier),
                    title = title,
                    description = item.kpiDetail,
                    icon = imageId
                )
            }
            // A trailing full-width row holds the button that opens widget configuration.
            items(1, span = { GridItemSpan(2) }) {
                TextButton(
                    onClick = configureWidgetsClick,
                    modifier = Modifier.align(Alignment.Center),
                    shape = MaterialTheme.shapes.medium,
                ) {
                    Text(stringResource(R.string.dashboard_view_more))
                }
            }
        }
    }

}
/**
 * Renders one KPI tile stacked vertically: icon at the top, then title, then detail text. The
 * parent passes the modifier that carries measurement and height.
 */
@Composable
fun showKpiItem(modifier: Modifier, title:String, description:String, icon:Int) {
    SwitchableCard(true, modifier, MaterialTheme.shapes.medium) {
        val iconModifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp)
            .size(24.dp)
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = iconModifier
        )
        // This spacer and the one after the title share leftover height equally. When the card is
        // stretched to the tallest height, the extra space is split above and below the title.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = title, modifier = Modifier.padding(horizontal = 10.dp).padding(top = 10.dp),
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.weight(1f))
        // Detail text is bold and limited to two lines. basicMarquee with one iteration scrolls
        // overflowing text a single time and then stops.
        Text(
            text = description,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 4.dp, bottom = 10.dp)
                .basicMarquee(iterations = 1),
            fontWeight = FontWeight.Bold,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
