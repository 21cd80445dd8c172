/*
 * Registers a nested navigation graph with a schedule listing as its start, plus edit and add
 * screens opened from it. The edit and add screens look up the listing's back stack entry and get
 * the listing-scoped InspectionScheduleViewModel2 from it. A save on either form can then
 * invalidate the listing's paging source before popping back. Each form screen gets its own form,
 * vehicle, user selection and vehicle list view models, scoped to its own entry. Both save
 * callbacks go through onSaved, which acts only when navController.isResumedWithDialog() returns
 * true.
 */
package app.inspection.nav

import screens.inspection.inspectionSchedule.RootInspectionScheduleListing
import app.inspection.schedule.AddInspectionScheduleCompose
import app.inspection.schedule.EditInspectionScheduleCompose
import app.inspection.schedule2.InspectionScheduleViewModel
import app.inspection.schedule2.InspectionScheduleViewModel2
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.auth.ui.DashboardViewModel
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import app.config2.UserSelectionViewModel

/**
 * The same DashboardViewModel instance is handed to all three screens, and navController drives
 * every move between them.
 */
fun NavGraphBuilder.createInspectionScheduleGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // Navigating to NavRoot.route enters this graph at the listing destination.
    navigation(
        startDestination = InspectionScheduleRoute.Listing.route,
        route = InspectionScheduleRoute.NavRoot.route
    ) {
        composable(InspectionScheduleRoute.Listing.route) { backStackEntry ->
            // Schedule list view model, scoped to the listing entry
            val inspectionViewModel =
                hiltViewModel<InspectionScheduleViewModel2>(backStackEntry)
            // With no entry given, hiltViewModel scopes to the current destination's back stack
            // entry, so this list view model is separate from the ones on the form screens.
            val vehicleListViewModel =
                hiltViewModel<VehicleListViewModel>()
            // Keyed on Unit, the effect runs once when this destination enters composition and
            // sets the filter to ALL, while the form screens use ACTIVE_OOS.
            LaunchedEffect(Unit) {
                vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
            }
            // onItemClick puts the tapped item's inspectionScheduleId into the edit route.
            RootInspectionScheduleListing(
                inspectionScheduleViewModel = inspectionViewModel,
                mainActivityViewModel = mainActivityViewModel,
                vehicleGroupListingViewModel = vehicleListViewModel,
                onItemClick = { item ->
                    navController.navigate(
                        InspectionScheduleRoute.EditInspectionSchedule.buildRoute(item.inspectionScheduleId)
                    )
                },
                onBackPress = {
                    // Navigate to the Add Inspection Schedule screen
                    navController.navigate(InspectionScheduleRoute.AddInspectionSchedule.route)
                }
            )
        }
        composable(InspectionScheduleRoute.EditInspectionSchedule.route) { backStackEntry ->
            // Share the schedule list's view model with the listing screen
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(InspectionScheduleRoute.Listing.route) }
            // getBackStackEntry throws when the listing entry is not on the back stack, so this
            // screen must sit above the listing. remember, keyed on backStackEntry, skips the
            // lookup on recomposition.
            val inspectionScheduleVm = hiltViewModel<InspectionScheduleViewModel2>(parentEntry)

            // View model for editing the inspection schedule
            val formViewModel =
                hiltViewModel<InspectionScheduleViewModel>()

            val vehicleViewModel =
                hiltViewModel<VehicleViewModel>()

            // Create UserSelectionViewModel for user selection
            val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>()

            val vehicleListViewModel =
                hiltViewModel<VehicleListViewModel>()
            // Runs once per entry into composition, limiting the vehicle list to ACTIVE_OOS for
            // this form.
            LaunchedEffect(Unit) {
                vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ACTIVE_OOS)
            }

            // The form passes a Boolean to onNotify, and onSaved uses it to decide whether the
            // listing reloads before this screen is popped.
            EditInspectionScheduleCompose(
                commonViewModel = vehicleViewModel,
                vehicleGroupListingViewModel = vehicleListViewModel,
                mainActivityViewModel = mainActivityViewModel,
                inspectionScheduleViewModel = formViewModel,
                userSelectionViewModel = userSelectionViewModel,
                goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) },
                onNotify = { navigated -> onSaved(navController, inspectionScheduleVm, navigated) },
            )
        }
        // Built like the edit destination, except that the route carries no schedule id and the
        // form reports through onSaved instead of onNotify.
        composable(InspectionScheduleRoute.AddInspectionSchedule.route) { backStackEntry ->
            // Share the schedule list's view model with the listing screen
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(InspectionScheduleRoute.Listing.route) }
            val inspectionScheduleVm = hiltViewModel<InspectionScheduleViewModel2>(parentEntry)

            // View model for creating the inspection schedule
            val formViewModel =
                hiltViewModel<InspectionScheduleViewModel>()

            val vehicleViewModel =
                hiltViewModel<VehicleViewModel>()

            // Create UserSelectionViewModel for user selection
            val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>()

            val vehicleListViewModel =
                hiltViewModel<VehicleListViewModel>()
            LaunchedEffect(Unit) {
                vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ACTIVE_OOS)
            }

            AddInspectionScheduleCompose(
                commonViewModel = vehicleViewModel,
                vehicleGroupListingViewModel = vehicleListViewModel,
                mainActivityViewModel = mainActivityViewModel,
                inspectionScheduleViewModel = formViewModel,
                userSelectionViewModel = userSelectionViewModel,
                goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) },
                onSaved = { navigated -> onSaved(navController, inspectionScheduleVm, navigated) },
            )
        }
    }
}

/**
 * Shared by both form screens, with the listing's view model passed in, not one of their own.
 */
private fun onSaved(
    navController: NavHostController,
    viewModel: InspectionScheduleViewModel2,
    shouldReload: Boolean
) {
    // When isResumedWithDialog() is false, the call does nothing, with neither a reload nor a pop.
    if (navController.isResumedWithDialog().not()) return
    // Invalidating before the pop means the listing loads fresh pages when shown again, and with
    // shouldReload false it keeps its current data.
    if (shouldReload) viewModel.invalidatePagingSource()
    // Pops only the top entry, returning from the add or edit screen to the listing.
    navController.popBackStack()
}
