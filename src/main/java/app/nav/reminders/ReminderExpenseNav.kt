/*
 * Registers a nested navigation graph for reminder expenses with three destinations: a listing, an
 * edit form and an add form. From the listing, tapping an item opens the edit form, the
 * create-expense action leaves for an expense route outside this graph, and the FAB opens the add
 * form. Both forms get the list ViewModel from the listing's back stack entry, so on a back
 * dismissal they can invalidate its paging source before popping. This makes the listing reload
 * when it comes back. Each form also sets its own vehicle filter and user selection when it first
 * composes.
 */
package app.nav.reminders

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import app.reminder.expense.AddReminderExpenseCompose
import app.reminder.expense.EditReminderExpenseCompose
import app.reminder.list.ReminderExpenseListViewModel
import app.reminder.list.ReminderViewModel
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import screens.expense.ExpenseRoute

/**
 * Navigating to the NavRoot path lands on the Listing destination because it is the start
 * destination.
 */
fun NavGraphBuilder.createReminderExpenseGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel) {
    navigation(
        startDestination = ExpenseRoutes.Listing.path,
        route = ExpenseRoutes.NavRoot.path
    ) {
        addReminderExpenseDestinations(mainActivityViewModel,navController)
    }
}

private fun NavGraphBuilder.addReminderExpenseDestinations(
    mainActivityViewModel: DashboardViewModel,
    navController: NavHostController) {


    // The list ViewModel is scoped to this back stack entry, and the edit and add destinations
    // look up this same instance through getBackStackEntry.
    composable(ExpenseRoutes.Listing.path) { backStackEntry ->

        val reminderExpenseListViewModel = hiltViewModel<ReminderExpenseListViewModel>(backStackEntry)

        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()

        // LaunchedEffect(Unit) runs each time this destination enters composition, including on
        // return from the edit or add form, so the filter goes back to ALL then.
        LaunchedEffect(Unit) {
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
        }

        renderReminderScreen(
            reminderViewModel = reminderExpenseListViewModel,
            mainActivityViewModel = mainActivityViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            onItemClick = { item -> navigateToReminderDetail(navController, item) },
            createExpense = {item -> navigateToExpenseTask(navController, item) },
            onFabClick = { navigateToDefaultScreen(navController) }
        )
    }

    // The path is a route pattern, and navigateToReminderDetail fills it with the reminder id
    // through buildRoute.
    composable(ExpenseRoutes.EditReminder.path) { backStackEntry ->
        // The list ViewModel is shared with the listing destination
        val parentBackStackEntry = remember(backStackEntry) {
            // getBackStackEntry throws if Listing is not on the back stack, so this destination
            // must be reached from the listing. The remember key keeps the lookup fixed across
            // recompositions of this entry.
            navController.getBackStackEntry(ExpenseRoutes.Listing.path)
        }

        val reminderExpenseListViewModel = hiltViewModel<ReminderExpenseListViewModel>(parentBackStackEntry)

        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val reminderViewModel: ReminderViewModel  = hiltViewModel()
        val userSelectionViewModel: UserSelectionViewModel  = hiltViewModel()
        LaunchedEffect(Unit) {
            // Runs once per entry into composition and passes the fixed list 1 and 2 to
            // showVehicles.
            userSelectionViewModel.showVehicles(listOf(1,2))
        }
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()

        LaunchedEffect(Unit) {
            // This VehicleListViewModel is scoped to this entry, not the listing's, so ACTIVE_OOS
            // here does not change the listing's ALL filter.
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ACTIVE_OOS)
        }

        EditReminderExpenseCompose(
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = mainActivityViewModel,
            reminderExpenseViewModel = reminderViewModel,
            userSelectionViewModel = userSelectionViewModel,
            goToBilling = { navigateToDetailHome(navController) },
            onDismiss = { fromBack -> handleBackPress(navController, reminderExpenseListViewModel, fromBack) }
        )
    }

    // Wired the same way as the edit destination, but reached from the FAB by its plain path with
    // no argument.
    composable(ExpenseRoutes.AddReminder.path) { backStackEntry ->
        // The list ViewModel is shared with the listing destination
        val parentBackStackEntry = remember(backStackEntry) {
            navController.getBackStackEntry(ExpenseRoutes.Listing.path)
        }

        val reminderExpenseListViewModel = hiltViewModel<ReminderExpenseListViewModel>(parentBackStackEntry)

        val vehicleViewModel: VehicleViewModel = hiltViewModel()
        val reminderViewModel: ReminderViewModel  = hiltViewModel()
        val userSelectionViewModel: UserSelectionViewModel  = hiltViewModel()
        LaunchedEffect(Unit) {
            userSelectionViewModel.showVehicles(listOf(1,2))
        }
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()

        LaunchedEffect(Unit) {
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ACTIVE_OOS)
        }

        AddReminderExpenseCompose(
            commonViewModel = vehicleViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = mainActivityViewModel,
            reminderExpenseViewModel = reminderViewModel,
            userSelectionViewModel = userSelectionViewModel,
            goToBilling = { navigateToEditHome(navController) },
            onDismiss = { fromBack -> handleEditBackPress(navController, reminderExpenseListViewModel, fromBack) }
        )
    }


}

/** Open the edit screen for the selected reminder */
private fun navigateToReminderDetail(navController: NavHostController, item: ReminderExpenseListItem) {
    navController.navigate(ExpenseRoutes.EditReminder.buildRoute(item.reminderId))
}

private fun navigateToExpenseTask(navController: NavHostController, item: ReminderExpenseListItem) {
    // Leaves this graph for an expense route, passing the item's vehicle id, expense task id and
    // task name.
    navController.navigate(ExpenseRoute.AddExpenseViaReminder.buildRoute(item.vehId,item.expenseTaskId,item.expenseTaskName))
}

private fun  navigateToDefaultScreen(navController: NavHostController) {
    navController.navigate(ExpenseRoutes.AddReminder.path)
}

/** Navigate to billing */
private fun navigateToDetailHome(navController: NavHostController) {
    // Billing sits outside this graph, and the form stays on the back stack beneath it.
    navController.navigate(BillingRoute.BillingNavRoute.route)
}

/** Handle back navigation */
private fun handleBackPress(navController: NavHostController,reminderExpenseListViewModel: ReminderExpenseListViewModel, isBackPressed: Boolean) {
    // When isResumedWithDialog returns false the call does nothing: no refresh and no pop.
    if (navController.isResumedWithDialog()) {
        if (isBackPressed) {
            // The invalidation happens before the pop, so the listing's paged data is already
            // marked stale when that screen resumes.
            reminderExpenseListViewModel.invalidatePagingSource()
        }
        navController.popBackStack()
    }
}

/** Navigate to billing */
private fun navigateToEditHome(navController: NavHostController) {
    navController.navigate(BillingRoute.BillingNavRoute.route)
}

/** Handle back navigation */
private fun handleEditBackPress(
    navController: NavHostController,
    reminderExpenseListViewModel: ReminderExpenseListViewModel,
    isBackPressed: Boolean
) {
    // The same guard as handleBackPress: nothing happens unless isResumedWithDialog returns true.
    if (navController.isResumedWithDialog()) {
        if (isBackPressed) {
            // The paging source is invalidated only for a back dismissal, so the listing refreshes
            // only in that case.
            reminderExpenseListViewModel.invalidatePagingSource()
        }
        navController.popBackStack()
    }
}
