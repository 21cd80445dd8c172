/*
 * Builds the nested navigation graph for the issue screens: a listing start destination plus
 * walkthrough, add, edit, edit-from-fault and view-only destinations. Each form destination gets
 * its view models from Hilt, scoped to its own back stack entry, and reaches back to an earlier
 * entry (the listing, or the fault code detail) so that closing the form can refresh the screen
 * beneath it. Every close and navigate-away callback first checks isResumedWithDialog and does
 * nothing when that check fails. The dashboard view model is passed in once and shared by every
 * destination.
 */
package screens.issue

import android.content.Intent
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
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
import app.issue.compose.AddIssueCompose
import app.issue.compose.EditIssueCompose
import app.issue.compose.ViewOnlyIssueCompose
import app.issue.viewmodel.IssueListViewModel
import app.issue.viewmodel.IssueViewModel
import app.navigation.billing.BillingRoute
import app.navigation.isResumedWithDialog
import app.nav.service.ServiceDestinations
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import app.workorder.ui.WorkOrderRoute
import faultcodedetail.viewmodel.FaultCodeDetailViewModel
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import theme.AppTheme

fun NavGraphBuilder.createIssueGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // Navigating to NavRoot lands on the listing, because that is the start destination.
    navigation(
        startDestination = IssueRoute.Listing.route,
        route = IssueRoute.NavRoot.route
    ) {
        // The listing's IssueListViewModel is scoped to this entry so that the add and edit
        // destinations can look up this same entry and reach the same instance.
        composable(route = IssueRoute.Listing.route) { backStackEntry ->
            val issueListViewModel: IssueListViewModel = hiltViewModel(backStackEntry)

            // With no owner given, Hilt scopes this to the current back stack entry, so each
            // screen gets its own vehicle list state.
            val vehicleListVM: VehicleListViewModel = hiltViewModel()

            LaunchedEffect(Unit) {
                // Keyed on Unit, so this runs whenever the listing enters composition, including
                // when returning from add or edit; the vehicle filter is reset to ALL each time.
                vehicleListVM.onActiveTypeSelected(VehicleActiveType.ALL)
            }


            // Clicking an item opens the edit route built from its issueId; the add button opens
            // the add route with no arguments.
            RootIssueListing(
                issueViewModel = issueListViewModel,
                mainActivityViewModel = mainActivityViewModel,
                vehicleGroupListingViewModel = vehicleListVM,
                onItemClick = { issue ->
                    navController.navigate(
                        IssueRoute.EditIssue.editRoute(
                            issue.issueId
                        )
                    )
                }, onAddClick = {
                    navController.navigate(IssueRoute.AddIssue.route)
                }
            )
        }

        composable(route = IssueRoute.WalkThrough.route) {
            // Uses an empty title, no drawer and not a top destination, so the app bar shows back
            // navigation instead of the drawer.
            AppBarConfiguration(
                appBarState = AppBarState(
                    title = "",
                    isDrawerEnabled = false,
                    isTopDestination = false
                )
            )
            LaunchedEffect(Unit) {
                // Hides the floating action button through the shared dashboard view model while
                // the walkthrough is shown.
                mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
            }
            // Forces the dark scheme regardless of the system setting.
            AppTheme(darkTheme = true) {

                // Content colour is set to onSurface of that dark scheme, so untinted text and
                // icons inside the walkthrough follow it.
                CompositionLocalProvider(
                    LocalContentColor provides MaterialTheme.colorScheme.onSurface
                ) {
                    IssueWalkThrough(
                        goToListing = {
                            if (navController.isResumedWithDialog()) {
                                // Nothing happens unless the isResumedWithDialog check passes.
                                navController.navigate(IssueRoute.Listing.route) {
                                    // Pops every entry above DASHBOARD, including this
                                    // walkthrough, but keeps DASHBOARD itself, so back from the
                                    // listing returns there. The literal must match the
                                    // dashboard's route.
                                    popUpTo("DASHBOARD") { inclusive = false }
                                }
                            }
                        }
                    )
                }


            }

        }
        composable(route = IssueRoute.AddIssue.route) { backStackEntry ->
            val navBackStackEntry = remember(backStackEntry) {
                // getBackStackEntry throws when the listing is not on the back stack, for example
                // when add is reached from another screen. The catch turns that into null, so
                // later refreshes are skipped instead of crashing. remember keyed on the entry
                // means the lookup runs once per visit.
                try {
                    navController.getBackStackEntry(
                        IssueRoute.Listing.route
                    )
                } catch (e: Exception) {
                    null
                }
            }


            // Resolving with the listing's entry returns the listing's existing view model rather
            // than creating a new one.
            val issueListViewModel =
                navBackStackEntry?.let { hiltViewModel<IssueListViewModel>(it) }

            // These four are scoped to this add entry, so each visit starts with fresh state that
            // is cleared when the entry is popped.
            val vehicleVM: VehicleViewModel = hiltViewModel()
            val issueVM: IssueViewModel = hiltViewModel()
            val userSelVM: UserSelectionViewModel = hiltViewModel()
            val vehicleListVM: VehicleListViewModel = hiltViewModel()
            // Runs when this destination enters composition and again only if the entry changes.
            LaunchedEffect(backStackEntry) {
                userSelVM.showVehicles(listOf(1, 2, 3))
            }
            AddIssueCompose(
                commonViewModel = vehicleVM,
                vehicleGroupListingViewModel = vehicleListVM,
                mainActivityViewModel = mainActivityViewModel,
                issueViewModel = issueVM,
                userSelectionViewModel = userSelVM,
                goToBilling = {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                onClose = { shouldRefresh ->
                    if (navController.isResumedWithDialog()) {
                        if (shouldRefresh) {
                            // Invalidating the paging source makes the listing reload, so the new
                            // issue appears after the pop. When the listing entry was not found,
                            // this is skipped.
                            issueListViewModel?.invalidatePagingSource()
                        }
                        // Pops only this entry, returning to whatever screen opened add.
                        navController.popBackStack()
                    }
                })

        }

        composable(
            route = IssueRoute.EditIssue.route,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "myapp://" + IssueRoute.EditIssue.route
                    action = Intent.ACTION_VIEW
                }
            )
        ) { backStackEntry ->
            val navBackStackEntry = remember(backStackEntry) {
                // The listing is often absent when this destination is opened from the deep link,
                // which is why a null result must be allowed.
                try {
                    navController.getBackStackEntry(
                        IssueRoute.Listing.route
                    )
                } catch (e: Exception) {
                    null
                }
            }


            val issueListViewModel =
                navBackStackEntry?.let { hiltViewModel<IssueListViewModel>(it) }

            val vehicleVM: VehicleViewModel = hiltViewModel()
            val issueVM: IssueViewModel = hiltViewModel()
            val userSelVM: UserSelectionViewModel = hiltViewModel()
            val vehicleListVM: VehicleListViewModel = hiltViewModel()
            LaunchedEffect(backStackEntry) {
                userSelVM.showVehicles(listOf(1, 2, 3))
            }
            // The service and work order buttons serialise the current issue through issueVM, so
            // those routes receive the issue being edited.
            EditIssueCompose(
                vehicleViewModel = vehicleVM,
                vehicleListViewModel = vehicleListVM,
                mainActivityViewModel = mainActivityViewModel,
                issueViewModel = issueVM,
                userSelectionViewModel = userSelVM,
                onAddService = {
                    navController.navigate(ServiceDestinations.AddServiceForIssue.createRoute(issueVM.getServicePayload()))
                },
                onAddWorkOrder = {
                    navController.navigate(WorkOrderRoute.AddWorkOrderForIssue.withWorkOrderJson(issueVM.getWorkOrderPayload()))
                },
                onPremiumFeature = {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                onCloseClick = { shouldRefresh ->
                    if (navController.isResumedWithDialog()) {
                        if (shouldRefresh) {
                            // Refreshes the listing only when the editor reports a change and the
                            // listing entry exists.
                            issueListViewModel?.invalidatePagingSource()
                        }
                        navController.popBackStack()
                    }
                }
            )

        }
        composable(route = IssueRoute.EditIssueFromFault.route) { backStackEntry ->
            // Edit from fault: same detail/edit screen as edit issue but opened from fault code detail.
            val faultDetailEntry = remember(backStackEntry) {
                // There is no try/catch here, so this destination must only be opened while the
                // fault code detail is on the back stack; otherwise getBackStackEntry throws.
                navController.getBackStackEntry(FaultCodeRoute.FaultCodeDetail.route)
            }
            // Scoped to the fault detail entry, so this is the same FaultCodeDetailViewModel the detail
            // screen shows. Reloading it on close refreshes that screen.
            val faultCodeDetailViewModel: FaultCodeDetailViewModel = hiltViewModel(faultDetailEntry)

            val vehicleVM: VehicleViewModel = hiltViewModel()
            val issueVM: IssueViewModel = hiltViewModel()
            val userSelVM: UserSelectionViewModel = hiltViewModel()
            val vehicleListVM: VehicleListViewModel = hiltViewModel()
            // Same vehicle selection setup as the other issue forms.
            LaunchedEffect(backStackEntry) {
                userSelVM.showVehicles(listOf(1, 2, 3))
            }
            // Same editor as the plain edit route, but the service and work order buttons use the
            // FromFault routes, and close refreshes the fault detail instead of the issue listing.
            EditIssueCompose(
                vehicleViewModel = vehicleVM,
                vehicleListViewModel = vehicleListVM,
                mainActivityViewModel = mainActivityViewModel,
                issueViewModel = issueVM,
                userSelectionViewModel = userSelVM,
                onAddService = {
                    navController.navigate(ServiceDestinations.AddServiceForIssueFromFault.createRoute(issueVM.getServicePayload()))
                },
                onAddWorkOrder = {
                    navController.navigate(WorkOrderRoute.AddWorkOrderForIssueFromFault.withWorkOrderJson(issueVM.getWorkOrderPayload()))
                },
                onPremiumFeature = {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                onCloseClick = { shouldRefresh ->
                    if (navController.isResumedWithDialog()) {
                        if (shouldRefresh) {
                            faultCodeDetailViewModel.loadFaultCodes()
                        }
                        navController.popBackStack()
                    }
                }
            )
        }
        // No earlier entry is looked up here, so closing never refreshes another screen.
        composable(route = IssueRoute.ViewOnlyIssue.route) { backStackEntry ->

            val vehicleVM: VehicleViewModel = hiltViewModel()
            val issueVM: IssueViewModel = hiltViewModel()
            val userSelVM: UserSelectionViewModel = hiltViewModel()
            val vehicleListVM: VehicleListViewModel = hiltViewModel()
            LaunchedEffect(backStackEntry) {
                userSelVM.showVehicles(listOf(1, 2, 3))
            }
            ViewOnlyIssueCompose(
                commonViewModel = vehicleVM,
                vehicleGroupListingViewModel = vehicleListVM,
                mainActivityViewModel = mainActivityViewModel,
                issueViewModel = issueVM,
                userSelectionViewModel = userSelVM,
                onToggleChange = { shouldRefresh ->
                    if (navController.isResumedWithDialog()) {
                        // The shouldRefresh flag is ignored; the toggle only pops back when the
                        // isResumedWithDialog check passes.
                        navController.popBackStack()
                    }
                }
            )

        }
    }
}
