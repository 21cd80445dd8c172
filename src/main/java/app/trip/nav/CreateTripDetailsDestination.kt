/*
 * Connects the edit-trip screen to navigation: render resolves the optional Listing entry, gets
 * its view models from Hilt and passes EditTripCompose callbacks that become NavHostController
 * calls. The three child-record callbacks each choose an add route built from the trip
 * TripViewModel currently holds, or an edit route built from the given id. Closing and deleting
 * pop only when isResumedWithDialog returns true.
 */
package app.trip.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.ui.DashboardViewModel
import app.config2.AssignedOperatorsViewModel
import app.income.TripListViewModel
import app.income.TripViewModel
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import app.trip.addedit.EditTripCompose
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel

/**
 * Renders the edit-trip screen.
 *
 * The trip list view model, when present, is scoped to the Listing back-stack entry.
 * Fill-up, expense and income selections open their edit screen for a given id, or their add
 * screen for the current trip when the id is null.
 */
internal class CreateTripDetailsDestination(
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
            // getBackStackEntry throws when no entry matches the route, so that case becomes null;
            // keying remember on backStackEntry repeats the lookup only when this screen's entry
            // changes.
            try {
                navController.getBackStackEntry(TripRoute.Listing.route)
            } catch (_: Exception) {
                null
            }
        }
        // Using the Listing entry as owner takes the view model from that entry's store rather
        // than this screen's, so invalidating it here acts on the list kept below on the back
        // stack.
        val tripListViewModel = listingBackStackEntry?.let {
            hiltViewModel<TripListViewModel>(viewModelStoreOwner = it)
        }
        // With no owner given, these come from the composition's current ViewModelStoreOwner.
        val vehicleViewModel = hiltViewModel<VehicleViewModel>()
        val tripViewModel = hiltViewModel<TripViewModel>()
        val assignedOperatorsViewModel = hiltViewModel<AssignedOperatorsViewModel>()
        val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()

        EditTripCompose(
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = dashboardViewModel,
            tripViewModel = tripViewModel,
            userSelectionViewModel = assignedOperatorsViewModel,
            goToBilling = { navigateToDashboard(navController) },
            navigateToFillUp = { fillUpId ->
                navigateToStop(navController, tripViewModel, fillUpId)
            },
            navigateToExpense = { expenseId ->
                navigateToTripDetails(navController, tripViewModel, expenseId)
            },
            navigateToIncome = { incomeId ->
                navigateToDriver(navController, tripViewModel, incomeId)
            },
            goBack = { refreshList ->
                if (navController.isResumedWithDialog()) {
                    // goBack(false), or a refused isResumedWithDialog check, leaves the paging
                    // data untouched.
                    if (refreshList && tripListViewModel != null) {
                        tripListViewModel.invalidatePagingSource()
                    }
                    // Unlike onTripDeleted, which invalidates even when the pop is refused, both
                    // steps here depend on the check.
                    navController.popBackStack()
                }
                Unit
            },
            // A deleted trip leaves the list, and its screen closes
            onTripDeleted = {
                tripListViewModel?.invalidatePagingSource()
                if (navController.isResumedWithDialog()) navController.popBackStack()
            },
        )
    }

    private fun navigateToDashboard(navController: NavHostController) {
        navController.navigate(BillingRoute.BillingNavRoute.route)
    }

    /**
     * For a null id, tripRecord.value is read when the callback fires, so the add route carries
     * that trip's tripId, vehId and depDate; an id such as "f1" goes to EditFillUp.buildPath("f1")
     * instead.
     */
    private fun navigateToStop(navController: NavHostController, tripViewModel: TripViewModel, stopId: String?) {
        if (stopId == null) {
            val trip = tripViewModel.tripRecord.value
            navController.navigate(TripRoute.AddFillUp.buildPath(trip.tripId, trip.vehId, trip.depDate))
        } else {
            navController.navigate(TripRoute.EditFillUp.buildPath(stopId))
        }
    }

    /**
     * Same add-or-edit choice as navigateToStop, applied to expenses.
     */
    private fun navigateToTripDetails(navController: NavHostController, tripViewModel: TripViewModel, expenseId: String?) {
        if (expenseId == null) {
            val trip = tripViewModel.tripRecord.value
            navController.navigate(TripRoute.AddExpense.buildPath(trip.tripId, trip.vehId, trip.depDate))
        } else {
            navController.navigate(TripRoute.EditExpense.buildPath(expenseId))
        }
    }

    /**
     * Same choice again for incomes, reading the same three trip fields.
     */
    private fun navigateToDriver(navController: NavHostController, tripViewModel: TripViewModel, incomeId: String?) {
        if (incomeId == null) {
            val trip = tripViewModel.tripRecord.value
            navController.navigate(TripRoute.AddIncome.buildPath(trip.tripId, trip.vehId, trip.depDate))
        } else {
            navController.navigate(TripRoute.EditIncome.buildPath(incomeId))
        }
    }
}
