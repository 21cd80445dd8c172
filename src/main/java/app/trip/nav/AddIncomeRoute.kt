/*
 * Shows the add-income screen and merges the item it returns into the trip being added or edited.
 * The TripViewModel comes from the AddTrip entry, else the EditTrip entry, else this route's own
 * entry. This makes the income land in the same instance the trip screen is reading. The other
 * view models are scoped to this route.
 */
package app.trip.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.ui.DashboardViewModel
import app.trip.nav.TripRoute.AddTrip
import app.trip.nav.TripRoute.EditTrip
import app.income.IncomeRecordViewModel
import app.income.TripViewModel
import app.navigation.isResumedWithDialog
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import income.ui.AddIncomeCompose

/** Add-income route, scoped to the AddTrip/EditTrip back-stack entry. */
internal class AddIncomeRoute(
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun Content(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Re-key the scoped NavBackStackEntry to the current AddTrip/EditTrip entry.
        val tripOrEditEntry = remember(backStackEntry) {
            // getBackStackEntry throws when the route is not on the back stack. So each catch
            // falls through to the next candidate, and the last resort is this route's own entry.
            try { navController.getBackStackEntry(AddTrip.route) }
            catch (_: Exception) {
                try { navController.getBackStackEntry(EditTrip.route) } catch (_: Exception) { backStackEntry }
            }
        }
        val tripViewModel: TripViewModel = hiltViewModel<TripViewModel>(tripOrEditEntry)
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val incomeRecordViewModel: IncomeRecordViewModel = hiltViewModel()
        val vehicleListingViewModel: VehicleListViewModel = hiltViewModel()
        AddIncomeCompose(
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListingViewModel,
            mainActivityViewModel = dashboardViewModel,
            incomeViewModel = incomeRecordViewModel,
            onDone = remember(tripViewModel, navController) {{ incomeItem ->
                if (incomeItem != null) {
                    val modifiedTrip = tripViewModel.tripRecord.value.copy()
                    // List plus returns a new list with the item appended, for example two incomes
                    // become three. The result is passed to updateTripItem rather than mutated in
                    // place.
                    modifiedTrip.tripIncome = modifiedTrip.tripIncome + incomeItem
                    tripViewModel.updateTripItem(modifiedTrip)
                }
                // The pop runs only while this entry is resumed, so a second onDone cannot pop the
                // trip screen too.
                if (navController.isResumedWithDialog()) {
                    navController.popBackStack()
                }
            }},
        )
    }
}
