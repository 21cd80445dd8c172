package app.trip.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.ui.DashboardViewModel
import app.income.TripViewModel
import app.navigation.isResumedWithDialog
import app.trip.addedit.ScheduleTripCompose
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel

/**
 * Composable route for the ScheduleTripCompose screen.
 *
 * Navigates to AddScheduleTrip with the trip ID after save.
 * Uses context-dependent navigation: if Listing is in back stack, pops to Listing;
 * otherwise pops to Dashboard.
 */
internal class TripEditRoute(
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        Content(scope, backStackEntry)
    }

    @Composable
    private fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Determine if Listing is in back stack
        val listingBackStackEntry = remember(backStackEntry) {
            // getBackStackEntry throws when no entry matches the route, so a null here means
            // Listing is not on the stack. Because remember is keyed on backStackEntry, the result
            // is fixed for this entry and is not checked again at save time.
            try {
                navController.getBackStackEntry(TripRoute.Listing.route)
            } catch (e: Exception) {
                null
            }
        }

        // Get or create ViewModels scoped to the current ViewModelStoreOwner
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // These ViewModels belong to the current owner (this destination), so they are cleared
        // when this screen leaves the stack and are not shared with other destinations.
        val vehicleViewModel: VehicleViewModel = hiltViewModel(
            viewModelStoreOwner = viewModelStoreOwner
        )
        val tripViewModel: TripViewModel = hiltViewModel(
            viewModelStoreOwner = viewModelStoreOwner
        )
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel(
            viewModelStoreOwner = viewModelStoreOwner
        )

        ScheduleTripCompose.TripScheduleScreen(
            vehicleViewModel = vehicleViewModel,
            vehicleListViewModel = vehicleListViewModel,
            viewModel = dashboardViewModel,
            tripViewModel = tripViewModel,
            onBackClick = { enforceNavigation ->
                // Pop back
                if (navController.isResumedWithDialog()) {
                    // The screen pops only when isResumedWithDialog returns true; otherwise back
                    // does nothing.
                    navController.popBackStack()
                }
            },
            onSaveAction = { tripId -> // Navigate to Add Schedule Trip Screen
                navController.navigate(TripRoute.AddScheduleTrip.buildPath(tripId)) {
                    // Entries above the target, including this edit screen, are removed, so back
                    // from AddScheduleTrip skips the edit screen.
                    when (listingBackStackEntry) {
                        // Listing is not in the back stack: pop up to Dashboard, keeping Dashboard
                        null ->
                            popUpTo("DASHBOARD") {
                                // With inclusive = false, Dashboard stays on the stack as the
                                // screen under AddScheduleTrip.
                                inclusive = false
                            }

                        // Listing is in the back stack: pop up to Listing, keeping Listing
                        else ->
                            popUpTo(TripRoute.Listing.route) {
                                // With inclusive = false, Listing stays under AddScheduleTrip, so
                                // back returns to the list.
                                inclusive = false
                            }
                    }
                }
            }
        )
    }
}
