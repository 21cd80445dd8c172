package app.nav.vehicle

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.navigation.billing.BillingRoute
import app.navigation.isResumedWithDialog
import app.ui.screens.AddVehicleCompose
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.screens.vehicle.addEditVehicle.VehicleDocumentItem
import ui.vehicle.viewmodel.AiReminderViewModel
import ui.vehicle.viewmodel.VehicleDetailViewModel
import ui.vehicle.viewmodel.VehicleDocumentViewModel
import vehicle.VehicleRoutes

/**
 * Nested graph of the vehicle screens: the listing (the drawer's Assets), the add-vehicle form (from
 * the listing or the dashboard, with a new vehicle id), a stored vehicle's form (edit, deactivate,
 * delete) and one of its documents.
 */
fun NavGraphBuilder.createVehicleGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel,
) = navigation(
    route = Routes.NavVehicleRoot.route,
    startDestination = Routes.VehicleListingRoute.route,
) {
    composable(route = Routes.VehicleListingRoute.route) { backStackEntry ->
        val commonViewModel = hiltViewModel<VehicleViewModel>(backStackEntry)
        RootVehicleListing(
            mainActivityViewModel = mainActivityViewModel,
            commonViewModel = commonViewModel,
            vehicleViewModel = hiltViewModel<VehicleListViewModel>(backStackEntry),
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) },
            onItemClick = { navController.navigate(Routes.VehicleId.createRoute(it.vehId)) },
            onAddVehicle = {
                // The new id is the organisation's id, an underscore and the time, as the dashboard makes it.
                val orgId = requireNotNull(commonViewModel.orgState.value).orgId
                navController.navigate(VehicleRoutes.AddVehicle.createRoute("${orgId}_${System.currentTimeMillis()}"))
            },
            vehicleAIViewModel = hiltViewModel<AiReminderViewModel>(backStackEntry)
        )
    }
    composable(route = VehicleRoutes.AddVehicle.route) { backStackEntry ->
        // The form's view model reads the new id from this entry's arguments.
        val vehicleViewModel = hiltViewModel<VehicleDetailViewModel>(backStackEntry)
        val commonViewModel = hiltViewModel<VehicleViewModel>(backStackEntry)
        val listing = remember(backStackEntry) { navController.listingEntry() }
        val aiViewModel = listing?.let { hiltViewModel<AiReminderViewModel>(it) }
        // the vehicle list that the form returns to: the listing's, else the dashboard's (its card)
        val returnsTo = listing ?: remember(backStackEntry) { navController.entryOrNull("DASHBOARD") }
        val listViewModel = returnsTo?.let { hiltViewModel<VehicleListViewModel>(it) }
        AddVehicleCompose(
            mainActivityViewModel = mainActivityViewModel,
            commonViewModel = commonViewModel,
            vehicleViewModel = vehicleViewModel,
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) },
            popBack = { saved, entity ->
                if (navController.isResumedWithDialog()) {
                    // A saved vehicle shows in the listing, which asks the AI for its service
                    // reminders when the form handed the vehicle back.
                    if (saved) listViewModel?.invalidatePagingSource()
                    entity?.let { aiViewModel?.loadVehicleSchedule(it) }
                    navController.popBackStack()
                    // opened from outside the graph (the dashboard's card): the graph's own entry
                    // goes too, back to where the form was opened from
                    if (navController.currentDestination?.route == VehicleRoutes.NavVehicle.route) {
                        navController.popBackStack()
                    }
                }
            },
            onDocumentIgnored = { _, document ->
                navController.navigate(Routes.DocumentRoute.createRoute(vehicleViewModel.encodeDocumentVehicle(document)))
            }
        )
    }
    composable(route = Routes.VehicleId.route) { backStackEntry ->
        // The form's view model loads the stored vehicle (and its users) by this entry's id.
        val vehicleViewModel = hiltViewModel<VehicleDetailViewModel>(backStackEntry)
        val listing = remember(backStackEntry) { navController.listingEntry() }
        val listViewModel = listing?.let { hiltViewModel<VehicleListViewModel>(it) }
        AddVehicleCompose(
            mainActivityViewModel = mainActivityViewModel,
            commonViewModel = hiltViewModel<VehicleViewModel>(backStackEntry),
            vehicleViewModel = vehicleViewModel,
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) },
            popBack = { saved, _ ->
                if (navController.isResumedWithDialog()) {
                    if (saved) listViewModel?.invalidatePagingSource()
                    navController.popBackStack()
                }
            },
            onDocumentIgnored = { _, document ->
                navController.navigate(Routes.DocumentRoute.createRoute(vehicleViewModel.encodeDocumentVehicle(document)))
            },
            onBack = { vehicleViewModel.deleteVehicle(vehicleViewModel.vehicleFlow.value) }
        )
    }
    composable(route = Routes.DocumentRoute.route) { backStackEntry ->
        val documentViewModel = hiltViewModel<VehicleDocumentViewModel>(backStackEntry)
        val document by documentViewModel.documentVehicle.collectAsState()
        val loaded by documentViewModel.loaded.collectAsState()
        AppBarConfiguration(AppBarState(title = document.documentName))
        if (loaded) Column {
            VehicleDocumentItem(document)
            document.items.forEach { Text(it.title + ": " + it.author) }
        }
    }
}

/** The listing's entry, when the listing is on the back stack (the add form may come from the dashboard). */
private fun NavHostController.listingEntry(): NavBackStackEntry? = entryOrNull(Routes.VehicleListingRoute.route)

private fun NavHostController.entryOrNull(route: String): NavBackStackEntry? =
    try { getBackStackEntry(route) } catch (e: IllegalArgumentException) { null }
