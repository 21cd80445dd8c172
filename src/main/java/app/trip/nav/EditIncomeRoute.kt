/*
 * Shows the edit-income screen and writes the changed or deleted income back into the trip being
 * added or edited. The TripViewModel is found the same way as for adding: the AddTrip entry, else
 * EditTrip, else this route's own entry. Edits and deletes then reach the trip screen's instance.
 * Incomes are matched by incomeId.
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
import app.format.DateTimeUtils.toArrayList
import app.income.IncomeRecordViewModel
import app.income.TripViewModel
import app.navigation.isResumedWithDialog
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import income.ui.EditIncomeCompose

/** Edit-income route, scoped to the AddTrip/EditTrip back-stack entry. */
internal class EditIncomeRoute(
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavHostController,
) {
    @Composable
    fun Content(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Re-key the scoped NavBackStackEntry to the current AddTrip/EditTrip entry.
        val tripOrEditEntry = remember(backStackEntry) {
            // getBackStackEntry throws for a route that is absent, so the nested catches try
            // EditTrip and then fall back to backStackEntry.
            try { navController.getBackStackEntry(AddTrip.route) }
            catch (_: Exception) {
                try { navController.getBackStackEntry(EditTrip.route) } catch (_: Exception) { backStackEntry }
            }
        }
        val tripViewModel: TripViewModel = hiltViewModel<TripViewModel>(tripOrEditEntry)
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val incomeRecordViewModel: IncomeRecordViewModel = hiltViewModel()
        val vehicleListingViewModel: VehicleListViewModel = hiltViewModel()
        EditIncomeCompose(
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListingViewModel,
            mainActivityViewModel = dashboardViewModel,
            incomeViewModel = incomeRecordViewModel,
            onIncomeSelected = remember(tripViewModel, navController) {{ item ->
                if (item != null) {
                    // Any other action value is treated as an update to an existing income.
                    if (item.mAction != 3) { // 3 = Delete
                        val index = tripViewModel.tripRecord.value.tripIncome.indexOfFirst { i -> i.incomeId == item.incomeId }
                        // If no income has this id, the trip is left untouched, but the screen
                        // still pops below.
                        if (index != -1) {
                            val modifiedTrip = tripViewModel.tripRecord.value
                            val list = toArrayList(modifiedTrip.tripIncome)
                            // Only the first income with a matching id is replaced, in its
                            // original position. The list from toArrayList is set back on the
                            // current record object before updateTripItem is called.
                            list[index] = item
                            modifiedTrip.tripIncome = list
                            tripViewModel.updateTripItem(modifiedTrip)
                        }
                    } else {
                        val modifiedTrip = tripViewModel.tripRecord.value
                        // Every income with this id is removed. With no match, the filtered list
                        // has the same contents but is still sent through updateTripItem.
                        val list = modifiedTrip.tripIncome.filter{i -> i.incomeId != item.incomeId}
                        modifiedTrip.tripIncome = list
                        tripViewModel.updateTripItem(modifiedTrip)
                    }
                }
                // Popping only when resumed keeps a repeated callback from leaving the previous
                // screen as well.
                if (navController.isResumedWithDialog()) {
                    navController.popBackStack()
                }
            }},
        )
    }
}
