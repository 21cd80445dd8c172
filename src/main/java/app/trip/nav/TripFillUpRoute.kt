/*
 * Shows the fill-up screen opened from trip add or edit, and hands the saved fill-up back to the
 * parent screen's trip state. TripViewModel is taken from the AddTrip or EditTrip back stack
 * entry, while every other view model is scoped to the local ViewModelStoreOwner. When the screen
 * reports a result, the shared trip record is updated before the back stack is popped, so the
 * parent already holds the new fill-up when it resumes. Odometer input is switched off once when
 * the screen enters composition.
 */
package app.trip.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.ui.DashboardViewModel
import app.config2.AssignedOperatorsViewModel
import app.fillup.compose.AddTripFillUpCompose
import app.fillup2.FillUpViewModel
import app.income.TripViewModel
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpTripListItem

/**
 * Composable route for the fillup screen (from AddTrip/EditTrip context).
 *
 * Collects the returned fillup reference, appends it to the parent ViewModel's
 * trip item, then navigates back to the parent (Trip Add/Edit).
 */
internal class TripFillUpRoute(
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        Content(scope, backStackEntry)
    }

    @Composable
    private fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Get the parent entry (AddTrip or EditTrip) to share the TripViewModel
        val parentBackStackEntry: NavBackStackEntry = remember(backStackEntry) {
            // getBackStackEntry throws when no entry matches the route, so each catch moves on to
            // the next candidate; if both routes are on the stack, AddTrip wins.
            try {
                navController.getBackStackEntry(TripRoute.AddTrip.route)
            } catch (e: Exception) {
                try {
                    navController.getBackStackEntry(TripRoute.EditTrip.route)
                } catch (e: Exception) {
                    // On this fallback the TripViewModel is scoped to this screen, so the appended
                    // fill-up reaches no parent screen.
                    backStackEntry // Fallback to current entry if parent not found
                }
            }
        }

        // Scoping to the parent entry returns the instance held in that entry's ViewModelStore,
        // shared with anything else scoped to that entry.
        val tripViewModel: TripViewModel = hiltViewModel(
            viewModelStoreOwner = parentBackStackEntry
        )

        // Composing outside any ViewModelStoreOwner fails here rather than creating view models
        // without a scope.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val vehicleViewModel: VehicleViewModel = hiltViewModel(
            viewModelStoreOwner = viewModelStoreOwner
        )

        val fillUpViewModel: FillUpViewModel = hiltViewModel(
            viewModelStoreOwner = viewModelStoreOwner
        )

        val assignedOperatorsViewModel: AssignedOperatorsViewModel = hiltViewModel(
            viewModelStoreOwner = viewModelStoreOwner
        )

        val vehicleListViewModel: VehicleListViewModel = hiltViewModel(
            viewModelStoreOwner = viewModelStoreOwner
        )

        // The Unit key runs this once per entry into composition, not on each recomposition.
        LaunchedEffect(Unit) {
            fillUpViewModel.setOdoEnabled(enabled = false)
        }

        AddTripFillUpCompose(
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = dashboardViewModel,
            fillupViewModel = fillUpViewModel,
            userSelectionViewModel = assignedOperatorsViewModel,
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) },
            handleFillUpRedirection = { fillupRef ->
                // Only modify ViewModel state if fillupRef is not null
                if (fillupRef != null) {
                    // Copy the current trip item and append the fillup to it
                    val fillUpTripListItem = fillupRef.toFillUpTripListItem()
                    // A changed copy is passed to updateTripItem instead of editing the current
                    // value, and the fill-up is added at the end of the existing fill-ups.
                    val updatedTripItem = tripViewModel.tripRecord.value.copy().apply {
                        tripFillUps = tripFillUps + fillUpTripListItem
                    }
                    tripViewModel.updateTripItem(updatedTripItem)
                }
                // Navigate back to the parent screen
                if (navController.isResumedWithDialog()) {
                    // The trip record is updated even when isResumedWithDialog returns false; only
                    // the pop is skipped in that case.
                    navController.popBackStack()
                }
            }
        )
    }
}
