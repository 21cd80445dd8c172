/*
 * Hosts the add/edit trip screen and turns its callbacks into navigation. If the trip list is on
 * the back stack, its TripListViewModel is shared so a saved trip refreshes that list. An ongoing
 * trip or a trip-detail request moves forward to EditTrip or ScheduleTrip. Those navigations clear
 * everything above the list entry, or above "DASHBOARD" when there is no list, so Back returns
 * there. Otherwise saving just pops this screen.
 */
package app.trip.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.addedit.AddTripScreen
import app.auth.ui.DashboardViewModel
import app.trip.nav.TripRoute.EditTrip
import app.trip.nav.TripRoute.Listing
import app.trip.nav.TripRoute.ScheduleTrip
import app.config2.AssignedOperatorsViewModel
import app.income.TripListViewModel
import app.income.TripViewModel
import app.navigation.billing.BillingRoute.BillingNavRoute
import app.navigation.isResumedWithDialog
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel

/** The add/edit trip screen route. */
internal class TripDetailRoute(
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun Content(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Trip list entry, or null when it is not on the back stack.
        val listEntry = remember(backStackEntry) {
            // getBackStackEntry throws when Listing is absent, for example when the trip screen
            // was opened from elsewhere. Null then disables the list refresh and changes the
            // popUpTo anchor.
            try { navController.getBackStackEntry(Listing.route) } catch (_: Exception) {
                null
            }
        }

        // Scoping to the list entry gives the same instance the listing screen shows, not a new
        // one for this route.
        val tripListViewModel = listEntry?.let { hiltViewModel<TripListViewModel>(it) }

        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val tripViewModel: TripViewModel = hiltViewModel()
        val assignedOperatorsViewModel: AssignedOperatorsViewModel = hiltViewModel()
        val vehicleListingViewModelA: VehicleListViewModel = hiltViewModel()

        AddTripScreen(
            vehicleViewModel = vehicleViewModel,
            vehicleListViewModel = vehicleListingViewModelA,
            dashboardViewModel = dashboardViewModel,
            tripViewModel = tripViewModel,
            assignedOperatorsViewModel = assignedOperatorsViewModel,
            onLanding = remember(navController) {{
                // Billing is pushed on top, so this screen stays on the back stack beneath it.
                navController.navigate(BillingNavRoute.route)
            }},
            onTripSaved = remember(tripListViewModel, navController, listEntry) {{ item ->
                if (item != null && tripListViewModel != null) {
                    // Invalidating the paging source makes the list reload and pick up the saved
                    // trip.
                    tripListViewModel.invalidatePagingSource()
                }
                // A saved ongoing trip reopens as EditTrip for its tripId. A null item or a
                // finished trip goes to the plain pop in the else branch.
                if (item != null && item.onGoingTrip) {
                    navController.navigate(EditTrip.buildPath(item.tripId)) {
                        if (listEntry != null) {
                            // With inclusive=false, the Listing entry stays and only the screens
                            // above it are removed. Back from EditTrip then lands on the list.
                            popUpTo(Listing.route){
                                inclusive=false
                            }
                        } else {
                            // Without a list entry, the stack is trimmed to the "DASHBOARD" route
                            // instead, which is also kept.
                            popUpTo("DASHBOARD") {
                                inclusive = false
                            }
                        }
                    }
                } else {
                    // Pops only while this entry is resumed, so duplicate save callbacks do not
                    // pop further.
                    if (navController.isResumedWithDialog()) navController.popBackStack()
                }
            }},

            onTripDetail = remember(navController, listEntry) {{ item ->
                if (item != null) {
                    // A null item or a null tripId leaves navigation unchanged. ScheduleTrip needs
                    // an id to build its path.
                    val tripId = item.tripId
                    if (tripId != null) {
                        navController.navigate(ScheduleTrip.buildPath(tripId)) {
                            if (listEntry != null) {
                                popUpTo(Listing.route){
                                    inclusive=false
                                }
                            } else {
                                popUpTo("DASHBOARD") {
                                    inclusive = false
                                }
                            }
                        }
                    }
                }
            }},
        )
    }
}
