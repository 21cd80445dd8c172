/*
 * Builds a nested navigation graph for reminders, made of a listing screen (the start
 * destination), an edit screen and an add screen, plus private helpers that perform the navigation
 * between them. The edit and add screens fetch the listing's ReminderServiceListViewModel from the
 * listing's back stack entry. On dismissal, handleBackPress can then invalidate that view model's
 * paging source before popping back. Every other view model is resolved from
 * LocalViewModelStoreOwner, and the initial filter setup runs in LaunchedEffect(Unit). The listing
 * entry must still be on the back stack while edit or add is shown, because getBackStackEntry
 * throws when no entry matches the route.
 */
package app.nav.reminders

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import app.navigation.billing.BillingRoute
import app.navigation.isResumedWithDialog
import app.nav.service.ServiceDestinations
import app.reminder.list.ReminderServiceListViewModel
import app.reminder.list.ReminderViewModel2
import app.reminders.compose.AddReminderServiceCompose
import app.reminders.compose.EditReminderServiceCompose
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType

/**
 * The destinations are nested under the NavRoot route, so navigating to NavRoot opens Listing
 * first. mainActivityViewModel is shared by every screen in the graph instead of being scoped per
 * entry.
 */
fun NavGraphBuilder.createReminderServiceGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {

    navigation(
        startDestination = ServiceRoutes.Listing.path,
        route = ServiceRoutes.NavRoot.path
    ) {
        // `this` is the nested graph's builder, so the destinations register inside NavRoot rather
        // than in the outer graph.
        addReminderDestinations(mainActivityViewModel, navController, this)
    }
}

/**
 * Registers three destinations. Listing opens edit and add, and both of those return to Listing
 * through handleBackPress.
 */
private fun addReminderDestinations(
    mainActivityViewModel: DashboardViewModel,
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.composable(
        route = ServiceRoutes.Listing.path
    ) { backStackEntry ->
        val reminderListViewModel: ReminderServiceListViewModel = hiltViewModel(backStackEntry)
        // Inside a composable destination the current store owner is that destination's back stack
        // entry, so this VehicleListViewModel belongs to Listing alone. A missing owner fails fast
        // with an exception instead of leaving a null view model.
        val vehicleListViewModel =
            LocalViewModelStoreOwner.current?.let { storeOwner ->
                hiltViewModel<VehicleListViewModel>(viewModelStoreOwner = storeOwner)
            } ?: run {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }

        // Keyed on Unit, this runs once each time the destination enters composition, not on every
        // recomposition. The ALL filter is therefore reapplied whenever the listing is shown
        // again.
        LaunchedEffect(Unit) {
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
        }
        // Cell taps, service taps and the FAB each go to a different destination through the
        // private helpers below.
        RootReminderServiceListing(
            reminderListViewModel = reminderListViewModel,
            mainActivityViewModel = mainActivityViewModel,
            vehicleListViewModel = vehicleListViewModel,
            onReminderCellClicked = { item -> openReminderDetail(navController, item) },
            onCellServiceClick = { item -> openServiceTaskDetail(navController, item) },
            onFabAddClick = { openReminderCreate(navController) }
        )
    }

    navGraphBuilder.composable(
        ServiceRoutes.EditReminder.path,
    ) { backStackEntry ->
        // VM to refresh the ServiceList once reminderDetail is updated
        val reminderListViewModel = remember(backStackEntry) {
            // remember is keyed by this screen's entry, so the lookup of the listing entry runs
            // once per edit entry. The view model built from it is the same instance the listing
            // uses, which lets a refresh here reach the visible list.
            navController.getBackStackEntry(ServiceRoutes.Listing.path)
        }.let { viewModelStoreOwner ->
            hiltViewModel<ReminderServiceListViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        }

        // Each of these view models is scoped to the edit entry, so it is cleared when the edit
        // screen is popped.
        val reminderServiceCompose = LocalViewModelStoreOwner.current?.let { storeOwner ->
            hiltViewModel<VehicleViewModel>(viewModelStoreOwner = storeOwner)
        } ?: run {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }

        val reminderViewModel = LocalViewModelStoreOwner.current?.let { storeOwner ->
            hiltViewModel<ReminderViewModel2>(viewModelStoreOwner = storeOwner)
        } ?: run {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }

        // Both selectors share one class, and only the distinct keys ("technician" and "others")
        // give them separate instances in the same store. With the same key they would resolve to
        // one object.
        val technicianViewModel = LocalViewModelStoreOwner.current?.let { storeOwner ->
            hiltViewModel<UserSelectionViewModel>(key = "technician", viewModelStoreOwner = storeOwner)
        } ?: run {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }

        val othersViewModel = LocalViewModelStoreOwner.current?.let { storeOwner ->
            hiltViewModel<UserSelectionViewModel>(key = "others", viewModelStoreOwner = storeOwner)
        } ?: run {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        // The technician and others selectors receive different argument lists. The setup runs
        // once per entry into composition.
        LaunchedEffect(Unit) {
            technicianViewModel.showVehicles(listOf(4))
            othersViewModel.showVehicles(listOf(1,2))
        }
        // This instance is separate from the listing's, because it is scoped to the edit entry.
        // The ACTIVE_OOS filter below therefore does not change the listing's ALL filter.
        val vehicleListViewModel = LocalViewModelStoreOwner.current?.let { storeOwner ->
            hiltViewModel<VehicleListViewModel>(viewModelStoreOwner = storeOwner)
        } ?: run {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        LaunchedEffect(Unit) {
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ACTIVE_OOS)
        }

        // onDismiss reports whether the edit changed data, and handleBackPress uses that flag to
        // decide whether the listing reloads.
        EditReminderServiceCompose(
            commonViewModel = reminderServiceCompose,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = mainActivityViewModel,
            reminderServiceViewModel = reminderViewModel,
            technicianUserSelectionViewModel = technicianViewModel,
            userSelectionViewModel = othersViewModel,
            goToBilling = { openTechniciansList(navController) },
            onDismiss = { shouldRefresh ->
                handleBackPress(navController, reminderListViewModel, shouldRefresh)
            }
        )
    }

    // Mirrors the edit destination's view model setup. The one difference is that this route takes
    // no reminder id, so AddReminderServiceCompose starts without an existing reminder.
    navGraphBuilder.composable(
        ServiceRoutes.AddReminder.path
    ) { backStackEntry ->

        val reminderListViewModel = remember(backStackEntry) {
            // Throws if Listing is not on the back stack, for example when the add route is
            // reached without passing through the listing.
            navController.getBackStackEntry(ServiceRoutes.Listing.path)
        }.let { viewModelStoreOwner ->
            hiltViewModel<ReminderServiceListViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        }

        val vehicleStateViewModel = LocalViewModelStoreOwner.current?.let { storeOwner ->
            hiltViewModel<VehicleViewModel>(viewModelStoreOwner = storeOwner)
        } ?: run {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }

        val reminderViewModel = LocalViewModelStoreOwner.current?.let { storeOwner ->
            hiltViewModel<ReminderViewModel2>(viewModelStoreOwner = storeOwner)
        } ?: run {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }

        val technicianViewModel = LocalViewModelStoreOwner.current?.let { storeOwner ->
            hiltViewModel<UserSelectionViewModel>(key = "technician", viewModelStoreOwner = storeOwner)
        } ?: run {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }

        val othersViewModel = LocalViewModelStoreOwner.current?.let { storeOwner ->
            hiltViewModel<UserSelectionViewModel>(key = "others", viewModelStoreOwner = storeOwner)
        } ?: run {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        // Same selector setup as in edit. Because the view models are scoped to this entry, these
        // calls do not affect an edit screen's selectors.
        LaunchedEffect(Unit) {
            technicianViewModel.showVehicles(listOf(4))
            othersViewModel.showVehicles(listOf(1,2))
        }
        val vehicleListViewModel = LocalViewModelStoreOwner.current?.let { storeOwner ->
            hiltViewModel<VehicleListViewModel>(viewModelStoreOwner = storeOwner)
        } ?: run {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        LaunchedEffect(Unit) {
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ACTIVE_OOS)
        }
        AddReminderServiceCompose(
            commonViewModel = vehicleStateViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            mainActivityViewModel = mainActivityViewModel,
            reminderServiceViewModel = reminderViewModel,
            technicianUserSelectionViewModel = technicianViewModel,
            userSelectionViewModel = othersViewModel,
            goToBilling = { openTechniciansList(navController) },
            onDismiss = { shouldRefresh ->
                handleBackPress(navController, reminderListViewModel, shouldRefresh)
            }
        )
    }
}

/**
 * The reminder's id is carried in the route, and EditReminder.buildRoute puts it into the path.
 */
private fun openReminderDetail(
    navController: NavHostController,
    item: ReminderServiceListItem
) {
    navController.navigate(ServiceRoutes.EditReminder.buildRoute(item.reminderId))
}

/**
 * Leaves this graph for a destination in ServiceDestinations. The vehicle id, task id and task
 * name are passed as route arguments.
 */
private fun openServiceTaskDetail(
    navController: NavHostController,
    item: ReminderServiceListItem
) {
    navController.navigate(
        ServiceDestinations.AddServiceViaReminder
            .createRoute(item.vehId, item.serviceTaskId, item.serviceTaskName)
    )
}

private fun openReminderCreate(navController: NavHostController) {
    navController.navigate(ServiceRoutes.AddReminder.path)
}

/**
 * Goes to the billing graph's root route. Both the add and edit screens use this as their
 * goToBilling action.
 */
private fun openTechniciansList(navController: NavHostController) {
    navController.navigate(BillingRoute.BillingNavRoute.route)
}

/**
 * Returns to Listing. When shouldRefresh is true, it first invalidates the listing's paging source
 * so the list reloads with the changes. For example, a saved edit with true invalidates and then
 * pops, while a cancel with false only pops.
 */
private fun handleBackPress(
    navController: NavHostController,
    reminderListViewModel: ReminderServiceListViewModel,
    shouldRefresh: Boolean
) {
    // When this check fails, neither the refresh nor navigateUp runs, so the call has no effect.
    if (!navController.isResumedWithDialog()) {
        return
    }

    // Invalidation happens before navigateUp, so the listing's pager already has a fresh source
    // when the listing is shown again.
    if (shouldRefresh) {
        reminderListViewModel.invalidatePagingSource()
    }

    navController.navigateUp()
}
