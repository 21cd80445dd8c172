package app.inspection.nav

import K7.InspectionScheduleScreen.AddScheduleRoute
import K7.InspectionScheduleScreen.EditScheduleRoute
import K7.InspectionScheduleScreen.ScheduleListRoute
import K7.InspectionScheduleScreen.ScheduleNavRootRoute
import screens.inspection.inspectionSchedule.RootInspectionScheduleListing
import P7.AddInspectionScheduleComposable
import P7.EditInspectionScheduleComposable
import Q7.InspectionScheduleFormViewModel
import app.inspection.schedule2.InspectionScheduleViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.auth.ui.MainActivityViewModel
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import app.config2.UserSelectionViewModel

fun NavGraphBuilder.createInspectionScheduleGraph(
    navController: NavHostController,
    mainActivityViewModel: MainActivityViewModel
) {
    // The listing is the start destination, so entering this graph puts it at the bottom and
    // Add/Edit stack above it.
    navigation(
        startDestination = ScheduleListRoute.route,
        route = ScheduleNavRootRoute.route
    ) {
        composable(ScheduleListRoute.route) { backStackEntry ->
            // Schedule list view model, scoped to the listing entry
            val inspectionViewModel =
                hiltViewModel<InspectionScheduleViewModel>(backStackEntry)
            // With no owner argument this is scoped to the current entry, so each screen has its
            // own instance and the filter set below stays on that screen.
            val vehicleListViewModel =
                hiltViewModel<VehicleListViewModel>()
            // Keyed on Unit, this runs once when the entry enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
            }
            RootInspectionScheduleListing(
                viewModel = inspectionViewModel,
                mainActivityViewModel = mainActivityViewModel,
                listViewModel = vehicleListViewModel,
                onClick = { item ->
                    navController.navigate(
                        EditScheduleRoute.buildRoute(item.inspectionScheduleId)
                    )
                },
                onAddClick = {
                    // Navigate to the Add Inspection Schedule screen
                    navController.navigate(AddScheduleRoute.route)
                }
            )
        }
        composable(EditScheduleRoute.route) { backStackEntry ->
            // Share the schedule list's view model with the listing screen
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(ScheduleListRoute.route) }
            // Passing the list entry as owner returns the listing's own instance, so loadSchedules
            // in onSaved refreshes the list the user returns to.
            val inspectionScheduleVm = hiltViewModel<InspectionScheduleViewModel>(parentEntry)

            // View model for editing the inspection schedule
            val formViewModel =
                hiltViewModel<InspectionScheduleFormViewModel>()

            val vehicleViewModel =
                hiltViewModel<VehicleViewModel>()

            // Create UserSelectionViewModel for user selection
            val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>()

            val vehicleListViewModel =
                hiltViewModel<VehicleListViewModel>()
            LaunchedEffect(Unit) {
                // Add and Edit both use ACTIVE_OOS, while the listing shows ALL.
                vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ACTIVE_OOS)
            }

            EditInspectionScheduleComposable(
                vehicleViewModel = vehicleViewModel,
                vehicleListViewModel = vehicleListViewModel,
                mainActivityViewModel = mainActivityViewModel,
                viewModel = formViewModel,
                selectionViewModel = userSelectionViewModel,
                onBillingClick = { navController.navigate(BillingRoute.route) },
                onSaveClick = { navigated -> onSaved(navController, inspectionScheduleVm, navigated) },
            )
        }
        composable(AddScheduleRoute.route) { backStackEntry ->
            // Share the schedule list's view model with the listing screen
            val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(ScheduleListRoute.route) }
            val inspectionScheduleVm = hiltViewModel<InspectionScheduleViewModel>(parentEntry)

            // View model for creating the inspection schedule
            val formViewModel =
                hiltViewModel<InspectionScheduleFormViewModel>()

            val vehicleViewModel =
                hiltViewModel<VehicleViewModel>()

            // Create UserSelectionViewModel for user selection
            val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>()

            val vehicleListViewModel =
                hiltViewModel<VehicleListViewModel>()
            LaunchedEffect(Unit) {
                vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ACTIVE_OOS)
            }

            AddInspectionScheduleComposable(
                vehicleViewModel = vehicleViewModel,
                vehicleListViewModel = vehicleListViewModel,
                mainActivityViewModel = mainActivityViewModel,
                viewModel = formViewModel,
                selectionViewModel = userSelectionViewModel,
                onBillingClick = { navController.navigate(BillingRoute.route) },
                onSaveClick = { navigated -> onSaved(navController, inspectionScheduleVm, navigated) },
            )
        }
    }
}

/**
 * Shared save handler for Add and Edit. shouldReload is the flag the form passes back on save.
 */
private fun onSaved(
    navController: NavHostController,
    viewModel: InspectionScheduleViewModel,
    shouldReload: Boolean
) {
    if (isResumedWithDialog(navController).not()) return
    // Reload runs before the pop on the list-scoped view model, which stays alive after this entry
    // is removed.
    if (shouldReload) viewModel.loadSchedules()
    navController.popBackStack()
}
