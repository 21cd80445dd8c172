/*
 * Shows the trip listing and turns its callbacks into navigation calls. Content takes the trip
 * list ViewModel scoped to this back-stack entry and the vehicle list ViewModel from the
 * LocalViewModelStoreOwner. It resets the vehicle filter to ALL and hands both ViewModels to
 * RootTripListing. A selected trip opens the scheduled-trip screen when its tripStatus is 1 and
 * the edit screen otherwise, while the add callback opens AddTrip.
 */
package app.trip.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth.ui.DashboardViewModel
import app.navigation.billing.BillingRoute
import app.income.TripListViewModel
import app.vehicle.ui.VehicleListViewModel
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType

class TripListRoute(
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavController
) {

    @Composable
    fun Content(
        // Owner of the trip list ViewModel
        backStackEntry: NavBackStackEntry
    ) {

        val tripListViewModel: TripListViewModel = hiltViewModel(viewModelStoreOwner = backStackEntry)

        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        // Vehicle ViewModel is scoped to the LocalViewModelStoreOwner
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel(viewModelStoreOwner = owner)
        // Keyed on Unit, so the vehicle filter is reset to ALL once when this screen enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) {
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
        }
        RootTripListing(
            vm = tripListViewModel,
            dashboardViewModel = dashboardViewModel,
            vehicleListViewModel = vehicleListViewModel,
            navigateToBilling =  { navigateToTripHome() },
            onItemSelected = { tripListItem ->
                openTripDetail(tripListItem)
            },
            navigateToTripAdd = { navigateToNewTrip() }
        )
    }

    private fun navigateToTripHome() {
        val route = BillingRoute.BillingNavRoute.route
        navController.navigate(route)
    }

    private fun openTripDetail(item: TripListItem) {
        // Status 1 opens ScheduleTrip with the trip id; any other status, for example 2, opens
        // EditTrip with it.
        if(item.tripStatus == 1){
            val route = TripRoute.ScheduleTrip.buildPath(item.tripId)
            navController.navigate(route)
        } else {
            val route = TripRoute.EditTrip.buildPath(item.tripId)
            navController.navigate(route)
        }
    }

    private fun navigateToNewTrip() {
        val route = TripRoute.AddTrip.route
        navController.navigate(route)
    }
}
