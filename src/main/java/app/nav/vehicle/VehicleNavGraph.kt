package app.nav.vehicle

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.auth.ui.DashboardViewModel
import app.navigation.billing.BillingRoute
import app.navigation.isResumedWithDialog
import app.ui.screens.AddVehicleCompose
import app.vehicle.ui.VehicleViewModel
import ui.vehicle.viewmodel.VehicleDetailViewModel
import vehicle.VehicleRoutes

/**
 * Nested graph of the vehicle screens (written from its caller, AppNavGraph's HOME block): the
 * add-vehicle form, opened from the dashboard with a new vehicle id.
 */
fun NavGraphBuilder.createVehicleGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel,
) = navigation(
    route = VehicleRoutes.NavVehicle.route,
    startDestination = VehicleRoutes.AddVehicle.route,
) {
    composable(route = VehicleRoutes.AddVehicle.route) { backStackEntry ->
        // The form's view model reads the new id from this entry's arguments.
        val vehicleViewModel = hiltViewModel<VehicleDetailViewModel>(backStackEntry)
        val commonViewModel = hiltViewModel<VehicleViewModel>(backStackEntry)
        AddVehicleCompose(
            mainActivityViewModel = mainActivityViewModel,
            commonViewModel = commonViewModel,
            vehicleViewModel = vehicleViewModel,
            goToBilling = { navController.navigate(BillingRoute.BillingNavRoute.route) },
            popBack = { _, _ ->
                if (navController.isResumedWithDialog()) {
                    // the whole vehicle graph, back to where the form was opened from
                    navController.popBackStack(VehicleRoutes.NavVehicle.route, inclusive = true)
                }
            }
        )
    }
}
