/*
 * Shows the edit-expense screen inside a trip flow and writes the edited expense back into the
 * trip being added or edited. Content finds the AddTrip back stack entry, or else the EditTrip
 * one, so it can reach that screen's TripViewModel. It builds the other view models and hands them
 * to EditExpenseCompose. When the screen returns an item, updateOrRemoveExpense either replaces
 * the matching expense or drops it from the trip record, then pops back only if
 * isResumedWithDialog allows it.
 */
package app.trip.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import app.income.TripViewModel
import app.format.DateTimeUtils.toArrayList
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import app.ui.expense.EditExpenseCompose
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import expense.viewmodel.ExpenseViewModel
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

/**
 * Holds the dashboard view model and the nav controller shared with the host, so every callback
 * navigates on the same graph.
 */
class TripExpenseEditDestination(
    private val dashboardViewModel: DashboardViewModel,
    private val navController: NavHostController
) {
    @Composable
    fun Content(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Get TripViewModel from the AddTrip/EditTrip parent back stack entry
        val parentEntry = remember(backStackEntry) {
            // getBackStackEntry throws when no entry with that route is on the stack. A flow
            // opened from EditTrip therefore lands in the catch and tries EditTrip next. The last
            // fallback is this screen's own entry, which gives it a TripViewModel not shared with
            // any trip screen.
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

        val tripViewModel: TripViewModel = hiltViewModel(parentEntry)
        // These view models use the default owner rather than parentEntry, so they are scoped to
        // this destination and not to the trip screen.
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val expenseViewModel: ExpenseViewModel = hiltViewModel()
        val vehicleUserSelectionViewmodel: UserSelectionViewModel =
            hiltViewModel()
        val vehicleListViewModel: VehicleListViewModel =
            hiltViewModel()

        // The Unit key runs this once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit) {
            expenseViewModel.setLoading(false)
        }

        EditExpenseCompose(
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = dashboardViewModel,
            expenseViewModel = expenseViewModel,
            userSelectionViewModel = vehicleUserSelectionViewmodel,
            goToBilling = { navigateToRoute(navController) },
            onIgnoreExpense = { item: ExpenseItem? ->
                updateOrRemoveExpense(tripViewModel, navController, item)
            }
        )
    }

    /**
     * A null item leaves the trip untouched and only goes on to the back navigation at the end.
     */
    private fun updateOrRemoveExpense(
        tripViewModel: TripViewModel,
        navController: NavHostController,
        item: ExpenseItem?
    ) {
        if (item != null) {
            // An item whose mAction is 3 takes the removal branch; any other value is treated as
            // an update of an existing expense.
            if ((item.mAction != 3)) {
                // Update existing expense
                val tripItem: TripItem = tripViewModel.tripRecord.value
                val tripExpenses: List<ExpenseItem> =
                    tripItem.tripExpenses
                val index: Int = tripExpenses.indexOfFirst { e ->
                    e.expenseId == item.expenseId
                }
                // An expenseId that is not in the list gives -1, and the trip is left unchanged.
                // With ids [a, b, c] and an edited b, index is 1, and slot 1 gets the new item.
                if (index != -1) {
                    val mutableExpenses: ArrayList<ExpenseItem> = toArrayList(tripExpenses)
                    mutableExpenses[index] = item
                    tripItem.tripExpenses = mutableExpenses
                    tripViewModel.updateTripItem(tripItem)
                }
            } else {
                // Remove expense
                val tripItem: TripItem = tripViewModel.tripRecord.value
                // Removes every expense that shares the item's id, so duplicates go too; an id
                // that is not present leaves a list of the same size.
                val list: MutableList<ExpenseItem> = tripItem.tripExpenses
                    .filter { e: ExpenseItem -> e.expenseId != item.expenseId }
                    .toMutableList()
                tripItem.tripExpenses = list
                tripViewModel.updateTripItem(tripItem)
            }
        }

        // Returns without popping when isResumedWithDialog reports false.
        if (!navController.isResumedWithDialog()) return
        navController.popBackStack()
    }

    private fun navigateToRoute(navController: NavHostController) {
        navController.navigate(BillingRoute.BillingNavRoute.route)
    }
}
