/*
 * Builds the trips screen from two sources in the view model: a paged trip flow, collected as lazy
 * paging items, and a single ongoing trip from stateFlow, shown above the list when it is not
 * null. TripItem draws both kinds of row the same way, using the base URL and the image loader
 * from the vehicle list view model. On entry the screen sets the app bar title and hides the
 * dashboard FAB once. The list wraps the paged rows in shimmer rows, chosen from the refresh and
 * append load states.
 */
package app.trip.nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.income.TripListViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import coil.ImageLoader
import components.VehicleImage
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem

/**
 * The trips screen (TRIP_LISTING): the ongoing trip, if any, then the trips page by page from
 * TripListViewModel, and the add button. A tap on a trip goes to onItemSelected.
 */
@Composable
internal fun RootTripListing(
    vm: TripListViewModel,
    dashboardViewModel: DashboardViewModel,
    vehicleListViewModel: VehicleListViewModel,
    navigateToBilling: () -> Unit,
    onItemSelected: (TripListItem) -> Unit,
    navigateToTripAdd: () -> Unit,
) {
    // The context is only needed to resolve the app bar title string.
    val context = LocalContext.current
    // Reading trips[index] below is what makes the pager load further pages, so rows must be read
    // through this object.
    val trips = vm.tripList.collectAsLazyPagingItems()
    // Null means there is no ongoing trip, and then no row is drawn above the list.
    val ongoingTrip by vm.stateFlow.collectAsState()
    // The base URL is the prefix of every vehicle image URL built in TripItem.
    val baseUrl by vehicleListViewModel.baseUrl.collectAsState()

    // This runs on every recomposition, so the title follows the current locale's string.
    AppBarConfiguration(AppBarState(title = context.getString(R.string.screen_trip_title)))
    // LaunchedEffect(Unit) runs once when the screen enters composition, not on recomposition, so
    // the FAB is hidden once per visit.
    LaunchedEffect(Unit) { dashboardViewModel.setFabVisible(VisibilityState.Hidden) }

    Column(Modifier.fillMaxSize()) {
        // The add button sits outside the LazyColumn, so it stays fixed while the trips scroll.
        Button(onClick = navigateToTripAdd, modifier = Modifier.fillMaxWidth().padding(8.dp),
            content = TripListingComposables.addNewTripButtonContent)
        // The ongoing trip is also outside the LazyColumn, so it does not scroll with the paged
        // rows.
        ongoingTrip?.let { TripItem(it, baseUrl, onItemSelected, vehicleListViewModel.coilImageLoader) }
        LazyColumn(Modifier.fillMaxSize()) {
            // A refresh Loading state covers the first load and any later refresh, and the shimmer
            // shows only then.
            if (trips.loadState.refresh is LoadState.Loading) item(content = TripListingComposables.initialLoadingShimmer)
            // Rows are keyed by tripId so they keep their identity when pages load or shift;
            // LazyColumn rejects a key used twice, so tripId must be unique across all loaded
            // pages.
            items(trips.itemCount, key = trips.itemKey { it.tripId }) { index ->
                trips[index]?.let { TripItem(it, baseUrl, onItemSelected, vehicleListViewModel.coilImageLoader) }
            }
            // While the next page loads, its shimmer row follows the last loaded trip.
            if (trips.loadState.append is LoadState.Loading) item(content = TripListingComposables.appendLoadingShimmer)
            // The spacer is the last item, after any append shimmer.
            item(content = TripListingComposables.bottomSpacer)
        }
    }
}

/** One trip of the list: vehicle image and name, date, route, distance, duration and driver. */
@Composable
fun TripItem(item: TripListItem, baseUrl: String, onClick: (TripListItem) -> Unit, imageLoader: ImageLoader) {
    // clickable comes before padding, so the tap area and ripple include the padding.
    Row(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(12.dp)) {
        // No slash is added between baseUrl and vehId, so baseUrl must end with one: baseUrl "b/",
        // vehId "7" and vehImg "a.jpg" give "b/7/a.jpg".
        VehicleImage(45f, item.vehImg, item.vehActive, item.vehOOS, baseUrl + item.vehId + "/" + item.vehImg,
            LocalPathHelper.getVehicleProfileLocalPathWithFileName(LocalContext.current, item.vehId, item.vehImg), imageLoader)
        Column(Modifier.padding(start = 12.dp)) {
            // Name and date are separated by two spaces.
            Text("${item.vehName}  ${item.tripDate}")
            Text("${item.departureLocation} → ${item.arrivalLocation}")
            // Empty parts are dropped before joining, so no doubled gaps appear: distance "12 km",
            // duration "1 h" and an empty driver give "12 km  1 h".
            Text(listOf(item.tripDistance, item.tripDuration, item.tripBy).filter { it.isNotEmpty() }.joinToString("  "))
        }
    }
}
