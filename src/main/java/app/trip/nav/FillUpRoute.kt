/*
 * Shows the edit fill-up screen inside the trip graph and writes a saved or deleted fill-up back
 * into the trip being edited. Content takes the TripViewModel from the AddTrip back-stack entry,
 * else the EditTrip entry, else this entry. That way the change reaches the ViewModel scoped to
 * the open trip screen rather than a fresh one. The other four ViewModels come from the
 * LocalViewModelStoreOwner. On save, the returned fill-up either replaces the item with the same
 * id in tripRecord's fill-up list or is filtered out of it, and the screen then pops only if
 * isResumedWithDialog is true.
 */
package app.trip.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.ui.DashboardViewModel
import app.navigation.billing.BillingRoute
import app.config2.AssignedOperatorsViewModel
import app.fillup2.FillUpViewModel
import app.income.TripViewModel
import app.format.DateTimeUtils.toArrayList
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpTripListItem
import app.navigation.isResumedWithDialog
import app.fillup.compose.EditFillUpCompose

class FillUpRoute(
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavHostController
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {

        // Fails fast with an error when the composition has no store owner, since the four shared
        // ViewModels below are looked up from it.
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        // Trip ViewModel owner: the AddTrip entry, else the EditTrip entry, else this entry
        val tripBackStackEntry = remember(backStackEntry) {
            // getBackStackEntry throws when the route is not on the back stack, so each catch
            // moves on to the next candidate owner.
            try {
                navController.getBackStackEntry(TripRoute.AddTrip.route)
            } catch (e: Exception) {
                try {
                    navController.getBackStackEntry(TripRoute.EditTrip.route)
                } catch (e2: Exception) {
                    backStackEntry
                }
            }
        }

        val tripViewModel: TripViewModel = hiltViewModel(viewModelStoreOwner = tripBackStackEntry)

        val vehicleViewModel: VehicleViewModel = hiltViewModel(viewModelStoreOwner = owner)
        val fillUpViewModel: FillUpViewModel = hiltViewModel(viewModelStoreOwner = owner)
        val assignedOperatorsViewModel: AssignedOperatorsViewModel = hiltViewModel(viewModelStoreOwner = owner)
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel(viewModelStoreOwner = owner)

        // Keyed on Unit, so the odometer is disabled once when this destination enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            fillUpViewModel.setOdoEnabled(false)
        }

        // Edit fill-up screen
        EditFillUpCompose(
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = dashboardViewModel,
            fillupViewModel = fillUpViewModel,
            userSelectionViewModel = assignedOperatorsViewModel,
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) },
            onSaved = { result ->
                // If a result is returned, update the TripViewModel's fill-up list
                result?.let { updatedRef ->
                    // mAction 3 marks a deleted fill-up
                    if (updatedRef.entity.mAction != 3) {
                        val currentFillUps = tripViewModel.tripRecord.value.tripFillUps
                        val index = currentFillUps.indexOfFirst { it.fillupId == updatedRef.entity.fillupId }
                        // Only a fill-up already in the trip list is replaced; an id that is not
                        // found (index -1) leaves the list and the trip untouched.
                        if (index != -1) {
                            val updatedItem = updatedRef.toFillUpTripListItem()
                            val value = tripViewModel.tripRecord.value
                            // For example, fill-up ids [7, 9] and a saved id 9 give index 1, so
                            // slot 1 takes the converted item before the list is assigned back and
                            // published through updateTripItem.
                            val newList = toArrayList(value.tripFillUps).apply {
                                this[index] = updatedItem
                            }
                            value.tripFillUps = newList
                            tripViewModel.updateTripItem(value)
                        }
                    } else {
                        val value = tripViewModel.tripRecord.value
                        // Removes every entry with the deleted id; if none matches, the contents
                        // stay the same but updateTripItem still runs.
                        val newList = value.tripFillUps.filter { it.fillupId != updatedRef.entity.fillupId }
                        value.tripFillUps = newList
                        tripViewModel.updateTripItem(value)
                    }
                }
                
                if (navController.isResumedWithDialog()) navController.popBackStack()
            }
        )
    }
}
