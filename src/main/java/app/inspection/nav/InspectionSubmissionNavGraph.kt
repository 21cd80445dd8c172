package app.inspection.nav

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import screens.inspection.inspectionSubmission.InspectionSubmissionListing
import app.inspection.nav.InspectionSubmissionRoute.AddInspectionSubmission
import app.inspection.nav.InspectionSubmissionRoute.EditInspectionSubmission
import app.inspection.nav.InspectionSubmissionRoute.InspectionSubmissionsListing
import app.inspection.nav.InspectionSubmissionRoute.NavRoot
import app.inspection.submission.AddInspectionSubmissionCompose
import app.inspection.submission.EditInspectionSubmissionCompose
import inspection.paging.InspectionSubmissionViewModel
import inspection.paging.InspectionViewModel
import app.navigation.billing.BillingRoute
import app.navigation.isResumedWithDialog
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType

/**
 * Nested graph under NavRoot. Edit and Add reach back into the listing's back stack entry, so the
 * listing must stay the start destination for that sharing to work.
 */
fun NavGraphBuilder.createInspectionSubmissionGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    navigation(startDestination = InspectionSubmissionsListing.route, route = NavRoot.route) {
        composable(InspectionSubmissionsListing.route) { backStackEntry ->
            val inspectionViewModel = hiltViewModel<InspectionSubmissionViewModel>(
                viewModelStoreOwner = backStackEntry
            )

            val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()

            // Runs each time this destination enters composition, including on return from Edit or
            // Add, so the vehicle filter resets to ALL.
            LaunchedEffect(Unit) {
                vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
            }

            val handleItemSelected: (InspectionSubmissionListItem) -> Unit = { item ->
                navController.navigate(EditInspectionSubmission.buildRoute(item.inspectionSubmissionId))
            }

            val handleAddClick: () -> Unit = {
                navController.navigate(AddInspectionSubmission.route)
            }

            InspectionSubmissionListing(
                inspectionViewModel,
                mainActivityViewModel,
                vehicleListViewModel,
                handleItemSelected,
                handleAddClick
            )
        }

        composable(EditInspectionSubmission.route) { backStackEntry ->
            val inspectionListingEntry = remember(backStackEntry) {
                try {
                    // getBackStackEntry throws when the listing is not on the back stack, for
                    // example when this screen is opened directly. A null entry means no list
                    // refresh later; the screen still works.
                    navController.getBackStackEntry(InspectionSubmissionsListing.route)
                } catch (e: Exception) {
                    null
                }
            }
            // Use the listing entry to get the ViewModel
            // This ensures the SAME instance is used in both screens
            val inspectionListingViewModel = inspectionListingEntry?.let { parent ->
                hiltViewModel<InspectionSubmissionViewModel>(
                    viewModelStoreOwner = parent
                )
            }
            // Inside a composable destination this is the current back stack entry, so the
            // ViewModels below belong to this screen alone and are cleared when it leaves the back
            // stack.
            val owner = LocalViewModelStoreOwner.current
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

            val vehicleViewModel = hiltViewModel<VehicleViewModel>(
                viewModelStoreOwner = owner
            )

            val inspectionViewModel = hiltViewModel<InspectionViewModel>(
                viewModelStoreOwner = owner
            )

            val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>(
                viewModelStoreOwner = owner
            )

            val vehicleListViewModel = hiltViewModel<VehicleListViewModel>(
                viewModelStoreOwner = owner
            )

            // Keyed on the entry, so this runs once per visit and not on every recomposition.
            LaunchedEffect(backStackEntry) {
                userSelectionViewModel.showVehicles(listOf(1, 2, 3))
            }

            val handleNavigateToBilling: () -> Unit = {
                navController.navigate(BillingRoute.BillingNavRoute.route)
            }

            // Nothing happens unless isResumedWithDialog passes, so a late or repeated callback
            // does not invalidate or pop a second time.
            val actionInspectionSubmission: (Boolean) -> Unit = { addedRecord ->
                if (navController.isResumedWithDialog()) {
                    if (addedRecord) {
                        // Invalidating before the pop means the listing reloads its paging data by the
                        // time it is shown again. With no listing entry, only the pop runs.
                        inspectionListingViewModel?.invalidatePagingSource()
                    }
                    navController.popBackStack()
                }
            }

            EditInspectionSubmissionCompose(
                vehicleViewModel,
                vehicleListViewModel,
                mainActivityViewModel,
                inspectionViewModel,
                userSelectionViewModel,
                handleNavigateToBilling,
                actionInspectionSubmission
            )
        }

        composable(AddInspectionSubmission.route) { backStackEntry ->
            val inspectionListingEntry = remember(backStackEntry) {
                try {
                    // As in Edit, a missing listing entry becomes null and the refresh after
                    // saving is skipped.
                    navController.getBackStackEntry(InspectionSubmissionsListing.route)
                } catch (e: Exception) {
                    null
                }
            }
            // Shares the listing screen's ViewModel so the list can be refreshed after adding
            val inspectionListingViewModel = inspectionListingEntry?.let { parent ->
                hiltViewModel<InspectionSubmissionViewModel>(
                    viewModelStoreOwner = parent
                )
            }
            val owner = LocalViewModelStoreOwner.current
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

            val vehicleViewModel = hiltViewModel<VehicleViewModel>(
                viewModelStoreOwner = owner
            )

            val inspectionViewModel = hiltViewModel<InspectionViewModel>(
                viewModelStoreOwner = owner
            )

            val userSelectionViewModel = hiltViewModel<UserSelectionViewModel>(
                viewModelStoreOwner = owner
            )

            val vehicleListViewModel = hiltViewModel<VehicleListViewModel>(
                viewModelStoreOwner = owner
            )

            // Keyed on the entry, so it runs once per visit.
            LaunchedEffect(backStackEntry) {
                userSelectionViewModel.showVehicles(listOf(1, 2, 3))
            }

            val handleNavigateToBilling: () -> Unit = {
                navController.navigate(BillingRoute.BillingNavRoute.route)
            }

            val actionInspectionSubmission: (Boolean) -> Unit = { addedRecord ->
                if (navController.isResumedWithDialog()) {
                    if (addedRecord) {
                        // Only a true result reloads the list; false only pops.
                        inspectionListingViewModel?.invalidatePagingSource()
                    }
                    navController.popBackStack()
                }
            }

            AddInspectionSubmissionCompose(
                vehicleViewModel,
                vehicleListViewModel,
                mainActivityViewModel,
                inspectionViewModel,
                userSelectionViewModel,
                handleNavigateToBilling,
                actionInspectionSubmission
            )
        }
    }
}
