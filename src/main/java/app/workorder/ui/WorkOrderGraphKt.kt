/*
 * Builds the work order navigation subgraph: a listing screen, a walkthrough, three add-work-order
 * screens that differ only in where they return on close, and an edit screen that can also be
 * opened by deep link. Each destination gets its ViewModels from Hilt, scoped to its own back
 * stack entry unless it reaches for an earlier entry by route. Add and edit screens refresh a
 * ViewModel owned by an earlier entry, so closing with refresh reloads that screen before or as
 * the back stack is popped. Every close and the walkthrough exit first check
 * navController.isResumedWithDialog() and do nothing when it is false.
 */
package app.workorder.ui

import android.content.Intent
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import app.faultcode.FaultCodeRoute
import app.issue.viewmodel.IssueListViewModel
import app.nav.service.ServiceRoute
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import app.service.viewmodel.ServiceTaskViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import app.workorder.WorkOrderListingViewModel
import app.workorder.WorkOrderViewModel
import app.workorder.compose.AddWorkOrderCompose
import app.workorder.compose.EditWorkOrderCompose
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import screens.issue.IssueRoute

/**
 * Registers the nested graph on the caller's NavGraphBuilder. The same mainActivityViewModel
 * instance is handed to every destination instead of being resolved through Hilt, so all screens
 * share the caller's dashboard state.
 */
fun NavGraphBuilder.createWorkOrderGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // Navigating to NavRoot opens Listing first, because Listing is the start destination.
    navigation(
        startDestination = WorkOrderRoute.Listing.route,
        route = WorkOrderRoute.NavRoot.route
    ) {
        // Both listingVm and vehicleListViewModel belong to this entry: hiltViewModel(entry) names
        // it explicitly, and hiltViewModel() uses the current owner, which inside composable is
        // the same entry.
        composable(
            route = WorkOrderRoute.Listing.route
        ) { entry ->

            val listingVm: WorkOrderListingViewModel =
                hiltViewModel(entry)

// Initialize vehicle list when entering work order listing
            val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()
            // Keyed on Unit, the filter is set to ALL once when the destination enters composition
            // and is not reapplied on recomposition.
            LaunchedEffect(Unit) {
                vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
            }

            // Tapping a row opens the edit route built from that item's workOrderId. The onRefresh
            // callback opens the add screen, so that callback decides when the add screen is
            // shown.
            RootWorkOrderListing(
                workOrderViewModel = listingVm,
                mainActivityViewModel = mainActivityViewModel,
                vehicleGroupListingViewModel = vehicleListViewModel,
                goToBilling = {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                onItemClick = {
                    navController.navigate(
                        WorkOrderRoute.EditWorkOrder
                            .withWorkOrderId(it.workOrderId)
                    )
                },
                onRefresh = {
                    navController.navigate(WorkOrderRoute.AddWorkOrder.route)
                }
            )

        }

        // The walkthrough clears the app bar to an empty title with no drawer or actions, so
        // nothing from the previous screen shows above it.
        composable(
            route = WorkOrderRoute.WalkThrough.route
        ) {

            // Configure empty app bar state
            AppBarConfiguration(
                appBarState = AppBarState(
                    title = "",
                    isDrawerEnabled = false,
                    isTopDestination = false,
                    actions = {}
                )
            )

            // Hide FAB
            LaunchedEffect(Unit) {
                // The FAB is hidden through the shared dashboard ViewModel, so the change is
                // visible to other screens that read it.
                mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
            }

            // Full screen walkthrough
            Surface(modifier = Modifier.fillMaxSize()) {
                // Descendant text and icons default to the surface color instead of the usual
                // on-surface color.
                CompositionLocalProvider(
                    LocalContentColor provides MaterialTheme.colorScheme.surface,
                ) {

                    // Finishing the walkthrough goes to the listing and trims the back stack, as
                    // navigateToStartRoute shows.
                    WorkOrderWalkThrough(
                        goToListing = {
                            navigateToStartRoute(navController)
                        }
                    )
                }
            }
        }

        // Add screen opened from the work order listing. On close with refresh it reloads that
        // listing, if the listing is on the back stack.
        composable(
            route = WorkOrderRoute.AddWorkOrder.route,
        ) { entry ->

            // Listing VM scoped to the Work Order listing entry, if it is on the back stack
            val listingBackStackEntry = remember(entry) {
                // getBackStackEntry throws when the route is not on the back stack. Catching that
                // yields null, and remember(entry) keeps the lookup from repeating on every
                // recomposition.
                try {
                    navController.getBackStackEntry(WorkOrderRoute.Listing.route)
                } catch (e: Exception) {
                    null
                }
            }
            // Resolving through the listing's entry returns the same instance the listing screen
            // holds. It is null when that entry is absent, and every listingVm?.refresh() call is
            // then skipped.
            val listingVm: WorkOrderListingViewModel? = listingBackStackEntry?.let { hiltViewModel(it) }

            // ViewModels from the current ViewModelStoreOwner
            val vehicleViewModel: VehicleViewModel = hiltViewModel()
            // These ViewModels are scoped to this add entry, so they are created fresh each time
            // the screen is pushed and cleared when it is popped.
            val workOrderViewModel: WorkOrderViewModel = hiltViewModel()
            val userSelectionViewModel: UserSelectionViewModel = hiltViewModel()
            val vehicleListViewmodel: VehicleListViewModel = hiltViewModel()
            val dashboardVm: DashboardViewModel = mainActivityViewModel

            // Initialize vehicle list for this screen
            LaunchedEffect(entry) {
                // Keyed on entry, showVehicles runs once per back stack entry with a
                // single-element list.
                userSelectionViewModel.showVehicles(
                    listOf(
                        4
                    )
                )
            }

            AddWorkOrderCompose(
                vehicleViewModel = vehicleViewModel,
                vehicleListViewModel = vehicleListViewmodel,
                dashboardViewModel = dashboardVm,
                workOrderViewModel = workOrderViewModel,
                userSelectionViewModel = userSelectionViewModel,

                onNavigateToBilling = {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },

                onNavigateToIssues = { code ->
                    navController.navigate(
                        IssueRoute.ViewOnlyIssue.viewOnlyRoute(code)
                    )
                },

                onClose = { refresh ->
                    if (navController.isResumedWithDialog()) {
                        // Refresh runs before the pop so the listing already holds reloaded data
                        // when it comes back into view.
                        if (refresh) {
                            listingVm?.refresh()
                        }
                        // Whether or not refresh is requested, only the top entry is popped, which
                        // returns to whatever screen opened the add form.
                        navController.popBackStack()
                    }
                }
            )
        }

        // Add screen opened from the Issue listing. Closing with refresh invalidates that
        // listing's paging source and returns directly to it.
        composable(
            route = WorkOrderRoute.AddWorkOrderForIssue.route
        ) { entry ->

            // Get the IssueListViewModel scoped to the Issue listing backstack entry
            val issueListBackStackEntry = remember(entry) {
                // No try/catch here, so this destination can only be reached while
                // IssueRoute.Listing is on the back stack. Otherwise getBackStackEntry throws
                // during composition.
                navController.getBackStackEntry(IssueRoute.Listing.route)
            }
            // This is the Issue listing's own ViewModel, so invalidating its paging source reloads
            // the list that screen shows.
            val issueListViewModel: IssueListViewModel = hiltViewModel(issueListBackStackEntry)

            // ViewModels from the current ViewModelStoreOwner
            val vehicleViewModel: VehicleViewModel = hiltViewModel()
            val workOrderViewModel: WorkOrderViewModel = hiltViewModel()
            val userSelectionViewModel: UserSelectionViewModel = hiltViewModel()
            val vehicleListViewmodel: VehicleListViewModel = hiltViewModel()
            val dashboardVm: DashboardViewModel = mainActivityViewModel

            // Initialize vehicle list for this screen
            LaunchedEffect(entry) {
                userSelectionViewModel.showVehicles(
                    listOf(
                        4
                    )
                )
            }
            // Same add form and callbacks as the plain add route. Only the close handling below
            // differs.
            AddWorkOrderCompose(
                vehicleViewModel = vehicleViewModel,
                vehicleListViewModel = vehicleListViewmodel,
                dashboardViewModel = dashboardVm,
                workOrderViewModel = workOrderViewModel,
                userSelectionViewModel = userSelectionViewModel,

                onNavigateToBilling = {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },

                onNavigateToIssues = { code ->
                    navController.navigate(
                        IssueRoute.ViewOnlyIssue.viewOnlyRoute(code)
                    )
                },

                onClose = { refresh ->
                    if (navController.isResumedWithDialog()) {
                        // popBackStack with inclusive false removes every entry above the Issue
                        // listing, keeping the listing itself. Screens pushed in between are
                        // dropped too.
                        if (refresh) {
                            // Trigger immediate listing refresh
                            issueListViewModel.invalidatePagingSource()
                            // Go back to the Issue listing screen
                            navController.popBackStack(IssueRoute.Listing.route, false)
                        } else {
                            // Simple close scenario
                            navController.popBackStack()
                        }
                    }
                }
            )
        }

        // Add screen opened from fault codes. It holds no reference to an earlier ViewModel, so
        // closing with refresh only changes the back stack.
        composable(
            route = WorkOrderRoute.AddWorkOrderForIssueFromFault.route
        ) { entry ->

            // ViewModels from the current ViewModelStoreOwner
            val vehicleViewModel: VehicleViewModel = hiltViewModel()
            val workOrderViewModel: WorkOrderViewModel = hiltViewModel()
            val userSelectionViewModel: UserSelectionViewModel = hiltViewModel()
            val vehicleListViewmodel: VehicleListViewModel = hiltViewModel()
            val dashboardVm: DashboardViewModel = mainActivityViewModel

            // Initialize vehicle list for this screen
            LaunchedEffect(entry) {
                userSelectionViewModel.showVehicles(
                    listOf(
                        4
                    )
                )
            }
            AddWorkOrderCompose(
                vehicleViewModel = vehicleViewModel,
                vehicleListViewModel = vehicleListViewmodel,
                dashboardViewModel = dashboardVm,
                workOrderViewModel = workOrderViewModel,
                userSelectionViewModel = userSelectionViewModel,

                onNavigateToBilling = {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },

                onNavigateToIssues = { code ->
                    navController.navigate(
                        IssueRoute.ViewOnlyIssue.viewOnlyRoute(code)
                    )
                },

                onClose = { refresh ->
                    if (navController.isResumedWithDialog()) {
                        // Refresh here means returning to FaultCodeDetail, with everything above
                        // it popped and the detail entry kept. No data is reloaded from this
                        // graph.
                        if (refresh) {
                            // Go back to the Fault Code detail screen
                            navController.popBackStack(FaultCodeRoute.FaultCodeDetail.route, false)
                        } else {
                            // Simple close scenario
                            navController.popBackStack()
                        }
                    }
                }
            )
        }

        // Same listing lookup and per-entry ViewModels as the add route, plus a service task
        // ViewModel and a deep link that can open the edit screen from an intent.
        composable(
            route = WorkOrderRoute.EditWorkOrder.route,
            deepLinks = listOf(
                navDeepLink {
                    // The pattern is the route string behind a fixed scheme, so arguments in the
                    // route template are filled from the incoming URI. It only matches ACTION_VIEW
                    // intents.
                    uriPattern = "myapp://${WorkOrderRoute.EditWorkOrder.route}"
                    action = Intent.ACTION_VIEW
                }
            )
        ) { entry ->

            // Listing VM scoped to the Work Order listing entry, if it is on the back stack
            val listingBackStackEntry = remember(entry) {
                try {
                    navController.getBackStackEntry(WorkOrderRoute.Listing.route)
                } catch (e: Exception) {
                    null
                }
            }
            val listingVm: WorkOrderListingViewModel? = listingBackStackEntry?.let { hiltViewModel(it) }

            // ViewModels from the current ViewModelStoreOwner
            val vehicleViewModel: VehicleViewModel = hiltViewModel()
            val workOrderViewModel: WorkOrderViewModel = hiltViewModel()
            val userSelectionViewModel: UserSelectionViewModel = hiltViewModel()
            val vehicleListViewmodel: VehicleListViewModel = hiltViewModel()
            val dashboardVm: DashboardViewModel = mainActivityViewModel

            // Initialize vehicle list for this screen
            LaunchedEffect(entry) {
                userSelectionViewModel.showVehicles(
                    listOf(
                        4
                    )
                )
            }
            // Scoped to this edit entry, so the service task state lives as long as the edit
            // screen stays on the back stack, including while the service listing is shown above
            // it.
            val serviceVm: ServiceTaskViewModel = hiltViewModel(entry)
            // Before navigating to the service listing, onNavigateToService passes the tasks, the
            // vehicle id and workOrderViewModel as the callback to serviceVm. That order means
            // serviceVm is initialised first.
            EditWorkOrderCompose(
                vehicleViewModel = vehicleViewModel,
                vehicleListViewModel = vehicleListViewmodel,
                dashboardViewModel = dashboardVm,
                workOrderViewModel = workOrderViewModel,
                userSelectionViewModel = userSelectionViewModel,

                onNavigateToBilling = {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                onNavigateToService = { serviceTasks, vehicleId ->
                    serviceVm.initialize(
                        serviceTasks = serviceTasks,
                        vehicleId = vehicleId,
                        callback = workOrderViewModel
                    )
                    // Navigate to service task listing screen
                    navController.navigate(
                        ServiceRoute.Listing.route
                    )
                },
                onNavigateToIssues = { code ->
                    navController.navigate(
                        IssueRoute.ViewOnlyIssue.viewOnlyRoute(code)
                    )
                },

                onClose = { refresh ->
                    if (navController.isResumedWithDialog()) {
                        // As on the add screen, the listing reloads before the pop when one is on
                        // the back stack.
                        if (refresh) {
                            listingVm?.refresh()
                        }
                        navController.popBackStack()
                    }
                },
                onTaskModified = {
                    // Refresh listing when a task is modified
                    listingVm?.refresh()
                }
            )
        }
    }
}

/**
 * Shared exit from the walkthrough. It pushes the listing and trims the back stack down to the
 * route named "DASHBOARD".
 */
private fun navigateToStartRoute(navController: NavHostController) {

    // When isResumedWithDialog() is false the call returns without navigating, so repeated or late
    // taps cause no navigation.
    if (!navController.isResumedWithDialog()) return

    // The popUpTo block runs before Listing is pushed, so the resulting stack is DASHBOARD
    // followed by Listing.
    navController.navigate(
        WorkOrderRoute.Listing.route
    ) {

        // Remove walkthrough from backstack
        popUpTo("DASHBOARD") {
            // With inclusive false, the "DASHBOARD" entry stays and only the entries above it are
            // removed.
            inclusive = false
        }
    }
}
