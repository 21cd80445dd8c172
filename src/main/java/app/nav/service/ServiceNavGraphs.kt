/*
 * Registers three nested navigation graphs: one for listing, adding and editing service records,
 * one for the task and part details of the service being entered, and a standalone task listing.
 * Screens share state through ViewModels taken from specific back stack entries rather than
 * through route arguments. Each add or edit screen initializes its own ServiceTaskViewModel and
 * then opens the part graph, whose listing reads that same instance from its previous entry; the
 * parts screen in turn reads the ServicePartScanViewModel from the part listing below it. Saving
 * screens refresh a list by invalidating the paging source of a ViewModel owned by the listing
 * entry before popping back to it.
 */
package app.nav.service

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.auth.ui.DashboardViewModel
import app.config2.VehicleUserSelectionViewModel
import app.inventory.InventoryRoute
import app.navigation.billing.BillingRoute
import app.camera.AiModule
import app.format.ComposeUtils
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import app.inventory.batch.BarcodeScanViewModel
import screens.issue.IssueRoute
import app.issue.viewmodel.IssueViewModel
import app.nav.reminders.ReminderRoutes
import app.nav.reminders.ServiceRoutes
import app.navigation.AppRoutes
import app.navigation.isResumedWithDialog
import app.reminder.list.ReminderServiceListViewModel
import app.reminder.list.ReminderViewModel
import app.service.addedit.AddAIServiceCompose
import app.service.addedit.AddIssueServiceCompose
import app.service.addedit.AddReminderServiceCompose
import app.service.addedit.AddServiceCompose
import app.service.addedit.EditServiceCompose
import app.service.serviceparts.ServicePartsDetailCompose
import app.service.serviceparts.ServiceTasksDetailCompose
import app.service.viewmodel.ServicePartScanViewModel
import app.service.viewmodel.ServiceTaskViewModel
import app.service.viewmodel.ServiceTaskViewModel2
import app.service.viewmodel.ServiceViewModel
import app.vehicle.detail.VehicleDetailRoutes
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleSelectionViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceListItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo

// ────────────────────────────────────────────────────────────────────
//  Main Service nav graph
// ────────────────────────────────────────────────────────────────────

fun NavGraphBuilder.createServiceGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // Nested graph reached through ServiceDestinations.NavRoot; navigating to that root opens the
    // listing as its start destination.
    navigation(
        startDestination = ServiceDestinations.Listing.route,
        route = ServiceDestinations.NavRoot.route
    ) {
        // The ServiceTaskViewModel2 created here is owned by the listing entry, and the add and
        // edit screens look it up by this route to invalidate its paging source, so it lives as
        // long as this entry stays on the back stack.
        composable(ServiceDestinations.Listing.route) { backStackEntry ->
            val activity = ComposeUtils.activityLocal.current as MainActivityCompose
            val serviceTaskViewModel: ServiceTaskViewModel2 = hiltViewModel(backStackEntry)
            val vehicleViewModel: VehicleListViewModel = hiltViewModel()
            // With the Unit key the effect runs each time this destination enters composition,
            // which includes returning from a screen pushed above it, so the vehicle filter is
            // reset to ALL on every return.
            LaunchedEffect(Unit) { vehicleViewModel.onActiveTypeSelected(VehicleActiveType.ALL) }

            ServiceListingScreen(
                serviceTaskViewModel,
                mainActivityViewModel,
                vehicleViewModel,
                { item: ServiceListItem? ->
                    if (item != null) {
                        // A null item is ignored; otherwise the edit route is built from the
                        // item's serviceId.
                        navController.navigate(
                            ServiceDestinations.EditService.createRoute(item.serviceId)
                        )
                    }
                },
                {
                    navController.navigate(
                        ServiceDestinations.AddService.route
                    )
                },
                onRetryAction = {
                    val bundle = android.os.Bundle().apply { putString("source", "service_listing") }
                    activity.logEvent("ai_click", bundle)
                    if (navController.isResumedWithDialog()) {
                        // The analytics event above is logged on every click, but navigation to
                        // the AI service module only happens when isResumedWithDialog passes.
                        navController.navigate(
                            AppRoutes.Route.DEFAULT.buildRoute(AiModule.SERVICE)
                        )
                    }
                }
            )
        }

        // Add screen: collects the form, hands the chosen tasks to the part graph, and on close
        // can refresh the service listing if that listing is on the back stack.
        composable(ServiceDestinations.AddService.route) { backStackEntry ->
            val activity = ComposeUtils.activityLocal.current as MainActivityCompose
            // The listing entry may be missing from the back stack; then there is no listing to refresh.
            val serviceTaskViewModel2: ServiceTaskViewModel2? = remember(backStackEntry) {
                // getBackStackEntry throws IllegalArgumentException when the route is not on the
                // back stack; the catch turns that into null, and remember keyed on this entry
                // keeps the lookup from repeating on recomposition.
                try {
                    navController.getBackStackEntry(ServiceDestinations.Listing.route)
                } catch (e: Exception) {
                    null
                }
            }.let { entry ->
                if (entry != null) hiltViewModel<ServiceTaskViewModel2>(entry) else null
            }
            // The no-argument hiltViewModel calls use LocalViewModelStoreOwner, which inside a
            // composable destination is this back stack entry, so these instances belong to the
            // add screen just like the explicitly scoped one below.
            val vehicleListViewModel: VehicleViewModel = hiltViewModel()
            val serviceViewModel2: ServiceViewModel = hiltViewModel()
            val vehicleUserSelectionViewModel: VehicleUserSelectionViewModel = hiltViewModel()
            val vehicleViewModel: VehicleListViewModel = hiltViewModel()
            // This entry-scoped instance is the hand-off to the part graph: the task callback
            // initializes it and opens ServiceRoute.Listing, whose screen reads it back through
            // previousBackStackEntry.
            val serviceTaskViewModel: ServiceTaskViewModel = hiltViewModel(backStackEntry)

            AddServiceCompose(
                vehicleListViewModel,
                vehicleViewModel,
                mainActivityViewModel,
                serviceViewModel2,
                vehicleUserSelectionViewModel,
                { selectedTask, vehicleId ->
                    serviceTaskViewModel.initialize(selectedTask, vehicleId, serviceViewModel2)
                    // initialize runs before navigate so the instance already holds the tasks and
                    // vehicle id when the part listing takes it from this entry.
                    navController.navigate(
                        ServiceRoute.Listing.route
                    )
                },
                {
                    // Opens the billing graph root; the add screen stays on the back stack below
                    // it.
                    navController.navigate(
                        BillingRoute.BillingNavRoute.route
                    )
                },
                { refresh ->
                    if (navController.isResumedWithDialog()) {
                        // Invalidation runs before the pop so the listing reloads its pages as it
                        // comes back; with refresh false, or with no listing entry, the screen
                        // only pops.
                        if (refresh && serviceTaskViewModel2 != null) {
                            serviceTaskViewModel2.invalidatePagingSource()
                        }
                        // A single pop returns to whatever entry is below, which is the listing
                        // when the add screen was opened from there.
                        navController.popBackStack()
                    }
                },
                navigateToAI = {
                    val bundle = android.os.Bundle().apply { putString("source", "service_add") }
                    activity.logEvent("ai_click", bundle)
                    if (navController.isResumedWithDialog()) {
                        // Same AI shortcut as on the listing, logged with source service_add.
                        navController.navigate(
                            AppRoutes.Route.DEFAULT.buildRoute(AiModule.SERVICE)
                        )
                    }
                }
            )
        }

        // Same wiring as the add screen, but vehicle choice goes through
        // VehicleSelectionViewModel, no AI shortcut is passed and no analytics event is logged.
        composable(ServiceDestinations.AddAiService.route) { backStackEntry ->
            // The listing entry may be missing from the back stack; then there is no listing to refresh.
            val serviceTaskViewModel2: ServiceTaskViewModel2? = remember(backStackEntry) {
                try {
                    navController.getBackStackEntry(ServiceDestinations.Listing.route)
                } catch (e: Exception) {
                    null
                }
            }.let { entry ->
                if (entry != null) hiltViewModel<ServiceTaskViewModel2>(entry) else null
            }
            val vehicleSelectionViewModel: VehicleSelectionViewModel = hiltViewModel()
            val serviceViewModel: ServiceViewModel = hiltViewModel()
            val vehicleUserSelectionViewModel: VehicleUserSelectionViewModel = hiltViewModel()
            val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
            val serviceTaskViewModel: ServiceTaskViewModel = hiltViewModel(backStackEntry)

            AddAIServiceCompose(
                vehicleSelectionViewModel,
                vehicleListViewModel,
                mainActivityViewModel,
                serviceViewModel,
                vehicleUserSelectionViewModel,
                { tasks, vehicleId ->
                    serviceTaskViewModel.initialize(tasks, vehicleId, serviceViewModel)
                    // Same hand-off as the add screen: initialize first, then open the part
                    // listing that reads this entry's instance.
                    navController.navigate(ServiceRoute.Listing.route)
                },
                {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                { refresh ->
                    if (navController.isResumedWithDialog()) {
                        if (refresh && serviceTaskViewModel2 != null) {
                            // Refreshes the service listing only when it was found on the back
                            // stack.
                            serviceTaskViewModel2.invalidatePagingSource()
                        }
                        navController.popBackStack()
                    }
                }
            )
        }

        // Adds a service for an issue; this lookup has no fallback, so getBackStackEntry throws
        // IllegalArgumentException unless the IssueRoute.EditIssue entry is on the back stack, and
        // the route may only be opened above that screen.
        composable(ServiceDestinations.AddServiceForIssue.route) { backStackEntry ->
            val issueEntry = remember(backStackEntry) {
                navController.getBackStackEntry(IssueRoute.EditIssue.route)
            }
            // Scoped to the issue edit entry, so this screen and the issue screen work on one
            // IssueViewModel instance.
            val issueViewModel: IssueViewModel = hiltViewModel(issueEntry)
            val vehicleViewModel: VehicleViewModel = hiltViewModel()
            val serviceViewModel: ServiceViewModel = hiltViewModel()
            val vehicleUserSelectionViewModel: VehicleUserSelectionViewModel = hiltViewModel()
            val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
            val serviceTaskViewModel: ServiceTaskViewModel = hiltViewModel(backStackEntry)

            AddIssueServiceCompose(
                vehicleViewModel,
                vehicleListViewModel,
                issueViewModel,
                mainActivityViewModel,
                serviceViewModel,
                vehicleUserSelectionViewModel,
                { tasks, vehicleId ->
                    serviceTaskViewModel.initialize(tasks, vehicleId, serviceViewModel)
                    // Same hand-off to the part graph as the other add screens.
                    navController.navigate(ServiceRoute.Listing.route)
                },
                {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                onBackPress = {
                    if (navController.isResumedWithDialog()) {
                        // Back press makes one gated pop to the issue screen.
                        navController.popBackStack()
                    }
                },
                // Called once the screen has updated the issue through issueViewModel, the issue
                // detail's own instance, so the detail shows the new service on return.
                onDismiss = {
                    if (navController.isResumedWithDialog()) {
                        // The dismiss path returns to the issue screen the same way as back press.
                        navController.popBackStack()
                    }
                }
            )
        }

        // Adds a service from a reminder; both the reminder graph root and the reminder listing
        // must be on the back stack, or getBackStackEntry throws IllegalArgumentException.
        composable(ServiceDestinations.AddServiceViaReminder.route) { backStackEntry ->
            val reminderEntry = remember(backStackEntry) {
                navController.getBackStackEntry(ServiceRoutes.NavRoot.path)
            }
            val reminderListEntry = remember(backStackEntry) {
                navController.getBackStackEntry(ServiceRoutes.Listing.path)
            }
            // Owned by the reminder listing entry, so invalidating its paging source reloads the
            // list the user lands on after saving.
            val reminderListViewModel: ReminderServiceListViewModel = hiltViewModel(reminderListEntry)
            val reminderViewModel: ReminderViewModel = hiltViewModel(reminderEntry)
            val vehicleViewModel: VehicleViewModel = hiltViewModel()
            val serviceViewModel: ServiceViewModel = hiltViewModel()
            val vehicleUserSelectionViewModel: VehicleUserSelectionViewModel = hiltViewModel()
            val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
            val serviceTaskViewModel: ServiceTaskViewModel = hiltViewModel(backStackEntry)

            AddReminderServiceCompose(
                vehicleViewModel,
                vehicleListViewModel,
                mainActivityViewModel,
                serviceViewModel,
                vehicleUserSelectionViewModel,
                { tasks, vehicleId ->
                    serviceTaskViewModel.initialize(tasks, vehicleId, serviceViewModel)
                    // Same hand-off to the part graph as the other add screens.
                    navController.navigate(ServiceRoute.Listing.route)
                },
                {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                { saved ->
                    if (!saved) {
                        // Unsaved close makes one gated pop back to the previous screen.
                        if (navController.isResumedWithDialog()) {
                            navController.popBackStack()
                        }
                    } else {
                        // On save the reminder list is invalidated first, then every entry above
                        // ServiceRoutes.Listing is popped; inclusive false keeps the listing
                        // itself, so any screens between it and this one close too. This branch is
                        // not gated by isResumedWithDialog.
                        reminderListViewModel.invalidatePagingSource()
                        navController.popBackStack(ServiceRoutes.Listing.path, false)
                    }
                }
            )
        }

        // Vehicle-reminder variant: needs ReminderRoutes.VehicleReminderRoute on the back stack
        // and returns to the vehicle detail on save.
        composable(ServiceDestinations.AddVehicleReminderServiceRoute.route) { backStackEntry ->
            val reminderEntry = remember(backStackEntry) {
                navController.getBackStackEntry(ReminderRoutes.VehicleReminderRoute.route)
            }
            val reminderViewModel: ReminderViewModel = hiltViewModel(reminderEntry)
            val vehicleViewModel: VehicleViewModel = hiltViewModel()
            val serviceViewModel: ServiceViewModel = hiltViewModel()
            val vehicleUserSelectionViewModel: VehicleUserSelectionViewModel = hiltViewModel()
            val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
            val serviceTaskViewModel: ServiceTaskViewModel = hiltViewModel(backStackEntry)

            AddReminderServiceCompose(
                vehicleViewModel,
                vehicleListViewModel,
                mainActivityViewModel,
                serviceViewModel,
                vehicleUserSelectionViewModel,
                { tasks, vehicleId ->
                    serviceTaskViewModel.initialize(tasks, vehicleId, serviceViewModel)
                    // Same hand-off to the part graph as the other add screens.
                    navController.navigate(ServiceRoute.Listing.route)
                },
                {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                { saved ->
                    if (!saved) {
                        // Unsaved close makes one gated pop, as in the reminder variant above.
                        if (navController.isResumedWithDialog()) {
                            navController.popBackStack()
                        }
                    } else {
                        // Pops everything above VehicleDetailRoutes.DetailRoute and keeps that
                        // entry; no paging source is invalidated here, and popBackStack returns
                        // false without popping if that route is not on the stack.
                        navController.popBackStack(VehicleDetailRoutes.DetailRoute.route, false)
                    }
                }
            )
        }

        // Edit screen; unlike the add screens the listing lookup has no fallback, since in this
        // graph edit is only opened from the listing's item click.
        composable(ServiceDestinations.EditService.route) { backStackEntry ->
            val listingEntry = remember(backStackEntry) {
                navController.getBackStackEntry(ServiceDestinations.Listing.route)
            }
            val serviceTaskViewModel2: ServiceTaskViewModel2 = hiltViewModel(listingEntry)
            val vehicleViewModel: VehicleViewModel = hiltViewModel()
            val serviceViewModel: ServiceViewModel = hiltViewModel()
            val vehicleUserSelectionViewModel: VehicleUserSelectionViewModel = hiltViewModel()
            val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
            val serviceTaskViewModel: ServiceTaskViewModel = hiltViewModel(backStackEntry)

            EditServiceCompose(
                vehicleViewModel,
                vehicleListViewModel,
                mainActivityViewModel,
                serviceViewModel,
                vehicleUserSelectionViewModel,
                { tasks, vehicleId ->
                    serviceTaskViewModel.initialize(tasks, vehicleId, serviceViewModel)
                    // Same hand-off to the part graph as the add screens.
                    navController.navigate(ServiceRoute.Listing.route)
                },
                {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                { refresh ->
                    if (navController.isResumedWithDialog()) {
                        if (refresh) {
                            // The listing is refreshed before the pop so it reloads as it resumes.
                            serviceTaskViewModel2.invalidatePagingSource()
                        }
                        navController.popBackStack()
                    }
                }
            )
        }
    }
}

/**
 * Nested graph for part management.
 */
fun NavGraphBuilder.createServicePartGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // Part graph: the listing shows the tasks held by the calling add or edit screen, and
    // ListingParts shows the parts of one chosen task.
    navigation(
        startDestination = ServiceRoute.Listing.route,
        route = ServiceRoute.NavRoot.route
    ) {

        composable(ServiceRoute.Listing.route) { backStackEntry ->
            val previousEntry = remember(backStackEntry) {
                // The previous entry is the add or edit screen that initialized its
                // ServiceTaskViewModel just before navigating here; remember fixes it at first
                // composition, and the double bang throws NullPointerException when this is the
                // only entry.
                navController.previousBackStackEntry!!
            }
            val serviceTaskViewModel: ServiceTaskViewModel = hiltViewModel(previousEntry)
            // The scan ViewModel and the barcode ViewModel are owned by this listing entry;
            // ListingParts later reads the scan ViewModel as its previous entry.
            val servicePartScanViewModel: ServicePartScanViewModel = hiltViewModel(backStackEntry)
            val vehicleViewModel: VehicleViewModel = hiltViewModel()
            val barcodeScanViewModel: BarcodeScanViewModel = hiltViewModel(backStackEntry)

            ServiceTasksDetailCompose(
                mainActivityViewModel,
                serviceTaskViewModel,
                vehicleViewModel,
                {
                    serviceTaskViewModel.notifyCallback()
                },
                { serviceTaskInfo: ServiceTaskInfo, index: Int ->
                    servicePartScanViewModel.loadTask(
                        serviceTaskInfo,
                        index,
                        serviceTaskViewModel.vehicleId,
                        serviceTaskViewModel::updateParts
                    )
                    // loadTask receives the task, its index, the vehicle id of the shared task
                    // ViewModel and a reference to its updateParts; then the parts screen opens
                    // and takes the scan ViewModel from this entry.
                    navController.navigate(ServiceRoute.ListingParts.route)
                },
                {
                    if (navController.isResumedWithDialog()) {
                        // Closing the task listing pops back to the add or edit screen that owns
                        // the shared task ViewModel.
                        navController.popBackStack()
                    }
                },
                { serviceTaskInfo: ServiceTaskInfo, index: Int ->
                    servicePartScanViewModel.loadTask(
                        serviceTaskInfo,
                        index,
                        serviceTaskViewModel.vehicleId,
                        serviceTaskViewModel::updateParts
                    )
                    // Scanning path: the same loadTask step, then the barcode ViewModel gets
                    // barcodeScanCallback before the inventory scanning route opens; ListingParts
                    // passes batchScanCallback instead.
                    barcodeScanViewModel.initBarcodeScannerHelper(servicePartScanViewModel.barcodeScanCallback)
                    navController.navigate(InventoryRoute.Scanning.route)
                },
                {
                    // Opens the billing graph root above the task listing.
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                }
            )
        }

        composable(ServiceRoute.ListingParts.route) { backStackEntry ->
            val previousEntry = remember(backStackEntry) {
                // The previous entry is the part-graph listing, which loaded the
                // ServicePartScanViewModel just before navigating here; the double bang throws
                // NullPointerException if there is no previous entry.
                navController.previousBackStackEntry!!
            }
            val servicePartScanViewModel: ServicePartScanViewModel = hiltViewModel(previousEntry)
            // This BarcodeScanViewModel belongs to the parts entry, so it is a separate instance
            // from the one the task listing initializes before opening the same scanning route.
            val barcodeScanViewModel: BarcodeScanViewModel = hiltViewModel()
            val vehicleViewModel: VehicleViewModel = hiltViewModel()

            ServicePartsDetailCompose(
                servicePartScanViewModel,
                mainActivityViewModel,
                vehicleViewModel,
                {
                    if (navController.isResumedWithDialog()) {
                        navController.popBackStack()
                    }
                },
                {
                    barcodeScanViewModel.initBarcodeScannerHelper(servicePartScanViewModel.batchScanCallback)
                    // The callback is set before navigating, so the scanning route opens with the
                    // batch callback already in place.
                    navController.navigate(InventoryRoute.Scanning.route)
                },
                {
                    // Opens the billing graph root above the parts screen.
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                }
            )

        }

    }

}

//Task listing
fun NavGraphBuilder.createServiceTaskGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {

    // Standalone task listing graph; its ServiceTaskViewModel2 is owned by its own entry and is
    // separate from the instance on the service listing.
    navigation(
        startDestination = TaskServicesRoute.Listing.route,
        route = TaskServicesRoute.NavRoot.route
    ) {

        composable(TaskServicesRoute.Listing.route) { backStackEntry ->

            val serviceTaskViewModel: ServiceTaskViewModel2 = hiltViewModel(backStackEntry)

            val vehicleViewModel: VehicleViewModel = hiltViewModel()
            val vehicleListViewModel: VehicleListViewModel = hiltViewModel()

            RootServiceTaskListing(
                serviceTaskViewModel,
                mainActivityViewModel,
                vehicleViewModel,
                vehicleListViewModel
            ) {
                // The trailing lambda is the back action, a single gated pop out of this graph.
                if (navController.isResumedWithDialog()) {
                    navController.popBackStack()
                }
            }

        }

    }
}
