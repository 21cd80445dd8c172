/*
 * Builds two nested navigation graphs, the full SEM listing and the operator's own listing. Each
 * graph opens on its listing, and each listing shares its view model with that graph's add and
 * edit screens. Every add and edit screen is drawn by AddSem or EditSem, which report a saved flag
 * to a close callback. close pops the screen and, on a save, runs a refresh that invalidates the
 * listing's paging source through listingViewModel. In the operator graph the prompt routes
 * refresh nothing; when they are left without saving they call SemPromptViewModel instead.
 */
package app.sem.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.auth.ui.DashboardViewModel
import app.dashboard2.SemPromptViewModel
import app.navigation.isResumedWithDialog
import app.sem.addedit.AddSEMOperatorCompose
import app.sem.addedit.EditSEMOperatorCompose
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import sem.viewmodel.SemFilterViewModel
import sem.viewmodel.SemListViewModel
import sem.viewmodel.SemViewModel

/**
 * The daily start/end mileage (SEM) graphs: NAV_SEM (the listing of all records, add and edit) and
 * NAV_SEM_OPERATOR (an operator's own records, add and edit, and the prompts that the dashboard
 * opens for a missing starting or ending mileage). Add and edit are opened from the FAB and the
 * dashboard too, so the listing's entry may be missing; then only the pop runs.
 */
object SemNavGraph {

    /**
     * Registers the NavRoot graph with Listing as its start; it must be called inside a NavHost
     * builder, and the same DashboardViewModel is handed to every screen in the graph.
     */
    fun createSemGraph(
        builder: NavGraphBuilder,
        navController: NavHostController,
        mainActivityViewModel: DashboardViewModel
    ) {
        builder.navigation(startDestination = SemDestination.Listing.route, route = SemDestination.NavRoot.route) {
            // The filter view model is scoped to this entry, so add and edit can get this same
            // instance from the back stack and invalidate its paging source after a save.
            composable(SemDestination.Listing.route) { backStackEntry ->
                val semFilterViewModel = hiltViewModel<SemFilterViewModel>(backStackEntry)
                // With no owner given, the view model belongs to this destination's entry, so the
                // listing's vehicle filter is kept apart from the one AddSem and EditSem create.
                val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
                // The effect is keyed on Unit, so the ALL filter is set once each time the listing
                // enters composition; the add and edit screens switch their own list to
                // ACTIVE_OOS.
                LaunchedEffect(Unit) {
                    vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
                }
                // A row's click builds the edit route from its semId; the add action uses the
                // fixed add route.
                RootSEMListing(
                    semFilterViewModel,
                    mainActivityViewModel,
                    vehicleListViewModel,
                    { navController.navigate(SemDestination.EditSEM.createRoute(it.semId)) },
                    { navController.navigate(SemDestination.AddSEM.route) }
                )
            }
            // listViewModel is null when the listing is not below this screen, and the ?. call
            // then makes the refresh do nothing.
            composable(SemDestination.AddSEM.route) { backStackEntry ->
                val listViewModel = listingViewModel<SemFilterViewModel>(navController, backStackEntry, SemDestination.Listing.route)
                AddSem(mainActivityViewModel) { saved -> close(navController, saved) { listViewModel?.invalidatePagingSource() } }
            }
            // Same as add: a save reloads the listing only when its entry is on the back stack.
            composable(SemDestination.EditSEM.route) { backStackEntry ->
                val listViewModel = listingViewModel<SemFilterViewModel>(navController, backStackEntry, SemDestination.Listing.route)
                EditSem(mainActivityViewModel) { saved -> close(navController, saved) { listViewModel?.invalidatePagingSource() } }
            }
        }
    }

    /**
     * The operator graph takes the SemPromptViewModel from its caller, so the prompt routes can
     * report an unsaved exit to it.
     */
    fun addSemOperatorGraph(
        builder: NavGraphBuilder,
        navController: NavHostController,
        operatorViewModel: SemPromptViewModel,
        mainActivityViewModel: DashboardViewModel
    ) {
        // Its start destination is the operator's listing, and its root route is separate from
        // NavRoot, so the two graphs keep their own back stack entries.
        builder.navigation(startDestination = SemDestination.ListingOperator.route, route = SemDestination.NavRootOperator.route) {
            // This SemListViewModel is scoped to the listing entry and is the one the operator's
            // add and edit screens look up.
            composable(SemDestination.ListingOperator.route) { backStackEntry ->
                val semListViewModel = hiltViewModel<SemListViewModel>(backStackEntry)
                // The second callback takes today's record or null: a record opens its edit route,
                // while null opens add, so a day gets at most one add from this button.
                RootSEMOperatorListing(
                    semListViewModel,
                    mainActivityViewModel,
                    hiltViewModel<VehicleListViewModel>(),
                    { navController.navigate(SemDestination.EditSEMOperator.createRoute(it.semId)) },
                    { today ->
                        navController.navigate(
                            today?.let { SemDestination.EditSEMOperator.createRoute(it.semId) }
                                ?: SemDestination.AddSEMOperator.route
                        )
                    }
                )
            }
            // Looks up the operator listing's route, not NAV_SEM's listing, so only the operator's
            // list is invalidated.
            composable(SemDestination.AddSEMOperator.route) { backStackEntry ->
                val listViewModel = listingViewModel<SemListViewModel>(navController, backStackEntry, SemDestination.ListingOperator.route)
                AddSem(mainActivityViewModel) { saved -> close(navController, saved) { listViewModel?.invalidatePagingSource() } }
            }
            composable(SemDestination.EditSEMOperator.route) { backStackEntry ->
                val listViewModel = listingViewModel<SemListViewModel>(navController, backStackEntry, SemDestination.ListingOperator.route)
                EditSem(mainActivityViewModel) { saved -> close(navController, saved) { listViewModel?.invalidatePagingSource() } }
            }
            // The dashboard's prompts: leaving one without saving reminds the operator later.
            composable(SemDestination.AddSEMOperatorPrompt.route) {
                // close runs first and pops only under its own check, but the reminder below
                // depends only on saved.
                AddSem(mainActivityViewModel) { saved ->
                    close(navController, saved) {}
                    // The reminder is sent whenever the prompt closes unsaved, including a back
                    // press, because onBackPress reports false.
                    if (!saved) operatorViewModel.notifyStartMileage()
                }
            }
            composable(SemDestination.EditSEMOperatorPrompt.route) {
                // The end-mileage prompt works like the start one, but an unsaved exit calls
                // notifyEndMileage.
                EditSem(mainActivityViewModel) { saved ->
                    close(navController, saved) {}
                    if (!saved) operatorViewModel.notifyEndMileage()
                }
            }
        }
    }

    /**
     * Each add destination gets its own VehicleListViewModel with the ACTIVE_OOS filter, which
     * keeps it from changing the listing's ALL filter.
     */
    @Composable
    private fun AddSem(mainActivityViewModel: DashboardViewModel, onClose: (Boolean) -> Unit) {
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
        LaunchedEffect(Unit) {
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ACTIVE_OOS)
        }
        // onResult passes the screen's saved flag straight to onClose, and back always reports
        // false.
        AddSEMOperatorCompose(
            hiltViewModel<VehicleViewModel>(),
            vehicleListViewModel,
            mainActivityViewModel,
            hiltViewModel<SemViewModel>(),
            onResult = onClose,
            onBackPress = { onClose(false) }
        )
    }

    /**
     * Edit mirrors AddSem; here the saved flag arrives through onFlagChanged.
     */
    @Composable
    private fun EditSem(mainActivityViewModel: DashboardViewModel, onClose: (Boolean) -> Unit) {
        val vehicleListViewModel: VehicleListViewModel = hiltViewModel()
        LaunchedEffect(Unit) {
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ACTIVE_OOS)
        }
        EditSEMOperatorCompose(
            hiltViewModel<VehicleViewModel>(),
            vehicleListViewModel,
            mainActivityViewModel,
            hiltViewModel<SemViewModel>(),
            onFlagChanged = onClose,
            onBackPress = { onClose(false) }
        )
    }

    // The listing's view model, shared so that a save reloads the list; null when the screen was
    // opened from elsewhere (FAB, dashboard) and the listing is not on the back stack.
    @Composable
    private inline fun <reified VM : androidx.lifecycle.ViewModel> listingViewModel(
        navController: NavHostController,
        backStackEntry: NavBackStackEntry,
        listingRoute: String
    ): VM? {
        // Keyed on the entry, so the back stack is searched once per screen entry rather than on
        // every recomposition.
        val listingEntry = remember(backStackEntry) {
            try {
                // getBackStackEntry throws IllegalArgumentException when the route is not on the
                // back stack, for example when the screen was opened from the dashboard.
                navController.getBackStackEntry(listingRoute)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        // Passing the listing's entry as the owner returns the view model the listing created, not
        // a new one.
        return listingEntry?.let { hiltViewModel<VM>(it) }
    }

    private fun close(navController: NavHostController, saved: Boolean, refresh: () -> Unit) {
        // When this check fails, nothing happens: there is no refresh and no pop.
        if (navController.isResumedWithDialog()) {
            // The refresh runs only on a save, and before the pop; an unsaved close leaves the
            // list as loaded.
            if (saved) refresh()
            navController.popBackStack()
        }
    }
}
