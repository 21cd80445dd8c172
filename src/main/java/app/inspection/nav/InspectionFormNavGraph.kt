/*
 * Registers a nested navigation graph of three inspection-form screens: a listing, an edit screen
 * and an add screen. The listing's callbacks push the edit and add routes. Both form screens get
 * an InspectionViewModel and a popBack callback. On success, popBack refreshes list view models
 * taken from earlier back-stack entries, then may pop.
 */
package app.inspection.nav

import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.auth.ui.DashboardViewModel
import app.inspection.form.AddInspectionFormCompose
import app.inspection.form.EditInspectionFormCompose
import app.navigation.isResumedWithDialog
import app.navigation.billing.BillingRoute
import inspection.viewmodel.InspectionFormListViewModel
import inspection.viewmodel.InspectionViewModel
import inspection.viewmodel2.InspectionTaskViewModel
import screens.inspection.inspectionForm.RootInspectionFormListing

fun NavGraphBuilder.createInspectionFormGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    // Navigating to NavRoot opens Listing first, because Listing is this nested graph's start
    // destination.
    navigation(
        startDestination = InspectionRoute.Listing.route,
        route = InspectionRoute.NavRoot.route
    ) {
        // The list view model is scoped to this entry, so the edit and add screens can get the
        // same instance later by looking this entry up by route.
        composable(route = InspectionRoute.Listing.route) { backStackEntry ->
            val formViewModel = hiltViewModel<InspectionFormListViewModel>(backStackEntry)
            RootInspectionFormListing(
                mainActivityViewModel = mainActivityViewModel,
                inspectionFormListViewModel = formViewModel,
                onItemClick = { item ->
                    navController.navigate(InspectionRoute.EditInspectionForm.buildRoute(item.formId))
                },
                onBack = {
                    navController.navigate(InspectionRoute.AddInspectionForm.route)
                }
            )
        }
        composable(route = InspectionRoute.EditInspectionForm.route) { backStackEntry ->
            // Either entry may be missing from the back stack
            val listingEntry = remember(backStackEntry) {
                // getBackStackEntry throws when no entry matches the route, and the catch turns
                // that into null. remember is keyed on backStackEntry, so the lookup runs once per
                // entry, not on every recomposition.
                try {
                    navController.getBackStackEntry(InspectionRoute.Listing.route)
                } catch (_: Exception) {
                    null
                }
            }
            val inspectionListingEntry = remember(backStackEntry) {
                try {
                    navController.getBackStackEntry(InspectionRoute2.InspectionListingRoute.route)
                } catch (_: Exception) {
                    null
                }
            }
            // A null entry creates no view model, and the matching refresh in popBack is then
            // skipped. A non-null entry returns the instance that screen already holds.
            val addInspectionViewModel = listingEntry?.let { hiltViewModel<InspectionFormListViewModel>(it) }
            val inspectionListVm = inspectionListingEntry?.let { hiltViewModel<InspectionTaskViewModel>(it) }
            // InspectionViewModel comes from whatever owner the composition provides at this
            // point, not from a named entry. error() throws IllegalStateException when no owner is
            // present.
            val appViewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val inspectionViewModel = hiltViewModel<InspectionViewModel>(appViewModelStoreOwner)

            EditInspectionFormCompose(
                mainActivityViewModel = mainActivityViewModel,
                addEditInspectionFormViewModel = inspectionViewModel,
                goToBilling = {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                popBack = { userActionSuccess ->
                    if (userActionSuccess) {
                        // The refreshes run only after a successful action and before the pop, so
                        // the earlier screens start reloading before they come back into view.
                        addInspectionViewModel?.refreshInspectionForms()
                        inspectionListVm?.loadTasks()
                    }
                    if (navController.isResumedWithDialog()) {
                        // The pop happens only when isResumedWithDialog() returns true, whatever
                        // the success flag was.
                        navController.popBackStack()
                    }
                }
            )
        }

        composable(route = InspectionRoute.AddInspectionForm.route) { backStackEntry ->
            val workAreaEntry = remember(backStackEntry) {
                // This lookup has no fallback, unlike the edit screen's, so the add screen expects
                // the Listing entry below it, which is where the listing's onBack opens it from.
                navController.getBackStackEntry(InspectionRoute.Listing.route)
            }
            val addInspectionViewModel = hiltViewModel<InspectionFormListViewModel>(workAreaEntry)
            val appViewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val inspectionViewModel = hiltViewModel<InspectionViewModel>(appViewModelStoreOwner)
            AddInspectionFormCompose(
                mainActivityViewModel = mainActivityViewModel,
                addEditInspectionFormViewModel = inspectionViewModel,
                goToBilling = {
                    navController.navigate(BillingRoute.BillingNavRoute.route)
                },
                popBack = { userActionSuccess ->
                    if (userActionSuccess) {
                        // Only the forms list is refreshed here; the task list is left as it is.
                        addInspectionViewModel.refreshInspectionForms()
                    }
                    if (navController.isResumedWithDialog()) {
                        navController.popBackStack()
                    }
                }
            )
        }
    }
}
