/*
 * Adds the fault code flow to the app's navigation as a nested graph that opens on the vehicle
 * fault list. Each of its two destinations builds its own view models, sets the vehicle filter to
 * ALL once, and hands navigation callbacks to its screen. Tapping a vehicle in the list opens the
 * detail route for that vehicle's id. From the detail screen, a fault opens issue editing, and the
 * back action pops the stack. Both screens share the same DashboardViewModel passed in by the
 * caller.
 */
package app.faultcode

import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.auth.ui.DashboardViewModel
import app.faultcode.detail.FaultCodeDetailCompose
import app.navigation.isResumedWithDialog
import app.vehicle.ui.VehicleListViewModel
import faultcodedetail.viewmodel.FaultCodeDetailViewModel
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleActiveType
import screens.issue.IssueRoute

fun NavGraphBuilder.createFaultCodeGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel,
) {
    // The navigation call needs startDestination to be one of the routes registered inside its
    // builder, and Listing is registered there.
    navigation(
        startDestination = FaultCodeRoute.Listing.route,
        route = FaultCodeRoute.NavRoot.route,
    ) { buildFaultCodeRoutes(
        mainActivityViewModel = mainActivityViewModel,
        navController = navController,
        navGraphBuilder = this
    ) }
}

private fun buildFaultCodeRoutes(
    mainActivityViewModel: DashboardViewModel,
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder
) {
    navGraphBuilder.composable(route = FaultCodeRoute.Listing.route) {
        // Inside a composable destination, hiltViewModel() is scoped to that back stack entry, so list
        // and detail each hold their own VehicleListViewModel.
        val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once each time this destination enters composition, not on
            // every recomposition.
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
        }
        val faultCodeComposeViewModel = hiltViewModel<FaultCodeViewModel>()
        FaultCodeCompose(
            mainActivityViewModel = mainActivityViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            faultCodeViewModel = faultCodeComposeViewModel,
            goToDetail = { item -> openVehicleDetail(navController, item) },
        )
    }
    // The {id} placeholder is filled by detailPath, so vehId "42" gives "FAULT_CODE_DETAIL/42".
    navGraphBuilder.composable(route = FaultCodeRoute.FaultCodeDetail.route) {
        val vehicleListViewModel = hiltViewModel<VehicleListViewModel>()
        LaunchedEffect(Unit) {
            vehicleListViewModel.onActiveTypeSelected(VehicleActiveType.ALL)
        }
        val faultCodeDetailViewModel = hiltViewModel<FaultCodeDetailViewModel>()
        FaultCodeDetailCompose(
            mainActivityViewModel = mainActivityViewModel,
            faultCodeDetailViewModel = faultCodeDetailViewModel,
            vehicleGroupListingViewModel = vehicleListViewModel,
            goToIssue = {
                fault -> openFaultCode(navController, fault.issueId!!)
            },
            popBack = { popBackStackIfAny(navController) },
        )
    }
}

private fun openVehicleDetail(
    navController: NavHostController,
    item: VehicleFaultItem
) = navController.navigate(
    route = FaultCodeRoute.FaultCodeDetail.detailPath(vehId = item.vehId)
)
/**
 * The faultCode string here is the fault's issue id, and it goes into the edit route as issueId.
 */
private fun openFaultCode(
    navController: NavHostController,
    faultCode: String,
): Unit = navController.navigate(IssueRoute.EditIssueFromFault.editFaultRoute(issueId = faultCode))

private fun popBackStackIfAny(navController: NavHostController) {
    // The stack is popped only when isResumedWithDialog() returns true; otherwise the back action
    // does nothing.
    if (navController.isResumedWithDialog().not()) return
    navController.popBackStack()
}
