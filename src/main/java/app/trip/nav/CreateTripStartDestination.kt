/*
 * Connects the add-scheduled-trip screen to navigation. render resolves the optional Listing entry
 * and its TripListViewModel, and the save callback hands both to onTripSelected, which either
 * refreshes and closes or moves on to the saved trip's edit screen. navigateToTrip sets the pop-up
 * target for that move, so entries above the target, this add screen among them, are removed.
 */
package app.trip.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.auth.ui.DashboardViewModel
import app.config2.AssignedOperatorsViewModel
import app.income.TripListViewModel
import app.income.TripViewModel
import app.navigation.AppNavGraph
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import app.trip.addedit.AddScheduledTripCompose
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

/**
 * Renders the add-scheduled-trip screen.
 *
 * When a trip is returned, the trip list is refreshed if its Listing entry is on the back stack.
 * An ongoing trip opens its edit screen, popping up to the Listing entry when present or to
 * "DASHBOARD" otherwise; in any other case the back stack is popped if
 * AppNavGraph.isResumedWithDialog allows it.
 */
internal class CreateTripStartDestination(
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavHostController,
) {

    @Composable
    fun render(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The Listing entry may not be on the back stack.
        val listingBackStackEntry = remember(backStackEntry) {
            // A null result here means saving refreshes no list and the edit screen pops up to
            // "DASHBOARD" instead.
            try {
                navController.getBackStackEntry(TripRoute.Listing.route)
            } catch (_: Exception) {
                null
            }
        }
        // Scoped to the Listing entry, so the invalidation reaches that list's view model rather
        // than one owned by this screen.
        val tripListViewModel = listingBackStackEntry?.let {
            hiltViewModel<TripListViewModel>(viewModelStoreOwner = it)
        }
        val vehicleViewModel = hiltViewModel<VehicleViewModel>()
        val tripViewModel = hiltViewModel<TripViewModel>()
        val assignedOperatorsViewModel = hiltViewModel<AssignedOperatorsViewModel>()
        val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()

        AddScheduledTripCompose(
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = dashboardViewModel,
            tripViewModel = tripViewModel,
            userSelectionViewModel = assignedOperatorsViewModel,
            goToBilling = { navigateToHome(navController) },
            onTripSaved = { tripItem ->
                onTripSelected(tripListViewModel, navController, listingBackStackEntry, tripItem)
            },
        )
    }

    /**
     * A null tripItem skips the refresh and only pops if allowed; a saved trip with onGoingTrip
     * false refreshes, then pops the same way; an ongoing trip refreshes, then opens
     * EditTrip.buildPath(tripItem.tripId) instead of popping.
     */
    private fun onTripSelected(
        tripListViewModel: TripListViewModel?,
        navController: NavHostController,
        listingBackStackEntry: NavBackStackEntry?,
        tripItem: TripItem?,
    ) {
        if (tripItem != null && tripListViewModel != null) {
            tripListViewModel.invalidatePagingSource()
        }
        if (tripItem != null && tripItem.onGoingTrip) {
            // The lambda's receiver is the NavOptionsBuilder, passed on so the pop target is set
            // before the edit screen is pushed.
            navController.navigate(TripRoute.EditTrip.buildPath(tripItem.tripId)) {
                navigateToTrip(listingBackStackEntry, this)
            }
        } else if (navController.isResumedWithDialog()) {
            navController.popBackStack()
        }
    }

    private fun navigateToTrip(listingBackStackEntry: NavBackStackEntry?, navigateBuilder: NavOptionsBuilder) {
        // let yields popUpTo's Unit, which is never null, so the elvis branch runs only without a
        // Listing entry; inclusive = false keeps the target and removes what sits above it.
        listingBackStackEntry?.let {
            navigateBuilder.popUpTo(TripRoute.Listing.route) { inclusive = false }
        } ?: navigateBuilder.popUpTo("DASHBOARD") { inclusive = false }
    }

    /**
     * Target of goToBilling; pushes the billing route without popping anything.
     */
    private fun navigateToHome(navController: NavHostController) {
        navController.navigate(BillingRoute.BillingNavRoute.route)
    }
}
