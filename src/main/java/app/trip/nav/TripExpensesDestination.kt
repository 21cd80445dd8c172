/*
 * Shows the add-expense screen inside a trip flow and appends the saved expense to the trip being
 * added or edited. Content looks up the AddTrip back stack entry, or else the EditTrip one, and
 * takes that entry's TripViewModel. It then feeds AddTripExpenseCompose with locally scoped view
 * models. Picking tasks first initializes ExpenseTaskViewModel and then opens the task-detail
 * route. A saved item is added to a copy of the trip record, and the screen pops back only if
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
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import app.ui.expense.AddTripExpenseCompose
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import expense.viewmodel.ExpenseTaskViewModel
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
import expense.viewmodel.ExpenseViewModel
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import screens.expense.ExpenseTaskDetailRoute

class TripExpensesDestination(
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
            // getBackStackEntry throws when the route is not on the stack, so this falls through
            // AddTrip, then EditTrip, then this screen's own entry. In that last case the
            // TripViewModel is not shared with a trip screen.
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
        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val expenseViewModel: ExpenseViewModel = hiltViewModel()
        val vehicleUserSelectionViewmodel: UserSelectionViewModel =
            hiltViewModel()
        val vehicleListViewModel: VehicleListViewModel =
            hiltViewModel()
        // Scoped explicitly to this destination's entry, so the task state set in assignTasks
        // belongs to this screen's entry and not to the trip screen.
        val expenseTaskViewModel: ExpenseTaskViewModel = hiltViewModel(backStackEntry)

        LaunchedEffect(Unit) {
            expenseViewModel.setLoading(false)
        }

        AddTripExpenseCompose(
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = dashboardViewModel,
            expenseViewModel = expenseViewModel,
            userSelectionViewModel = vehicleUserSelectionViewmodel,
            goToBilling = { navigateToRoute(navController) },
            onTasksSelected = { tasks: List<ExpenseItemTask>, vehicleId: String ->
                assignTasks(
                    expenseTaskViewModel,
                    expenseViewModel,
                    navController,
                    tasks,
                    vehicleId
                )
            },
            onExpenseSaved = { item: ExpenseItem? ->
                addExpense(tripViewModel, navController, item)
            }
        )
    }

    private fun navigateToRoute(navController: NavHostController) {
        navController.navigate(BillingRoute.BillingNavRoute.route)
    }

    private fun assignTasks(
        expenseTaskViewModel: ExpenseTaskViewModel,
        expenseViewModel: ExpenseViewModel,
        navController: NavHostController,
        tasks: List<ExpenseItemTask>,
        vehicleId: String
    ) {
        // Initialization comes before navigate, so the task-detail route is opened only after this
        // view model has been given the tasks, vehicle id and expense view model.
        expenseTaskViewModel.initialize(tasks, vehicleId, expenseViewModel)
        navController.navigate(ExpenseTaskDetailRoute.TaskDetail.route)
    }

    private fun addExpense(
        tripViewModel: TripViewModel,
        navController: NavHostController,
        item: ExpenseItem?
    ) {
        if (item != null) {
            // Works on the result of copy() rather than on tripRecord.value itself, then sends
            // that copy through updateTripItem.
            val tripItem: TripItem = tripViewModel.tripRecord.value.copy()
            val list: MutableList<ExpenseItem> = tripItem.tripExpenses.toMutableList()
            // Appends without checking expenseId, so saving the same item twice leaves two
            // entries. With two expenses, the new one lands at index 2.
            list.add(item)
            tripItem.tripExpenses = list
            tripViewModel.updateTripItem(tripItem)
        }
        // Returns without popping when isResumedWithDialog reports false; a null item still
        // reaches this check.
        if (!navController.isResumedWithDialog()) return
        navController.popBackStack()
    }
}
