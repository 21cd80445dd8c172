/*
 * Adds a nested navigation graph to the host, keyed by InspectionRoute2 routes, whose start
 * destination is the task listing screen; a task click navigates to the edit form route built from
 * the string the listing passes.
 */
package app.inspection.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.auth.ui.DashboardViewModel
import app.inspection.tasklist.RootInspectionTaskListing
import inspection.viewmodel2.InspectionTaskViewModel

fun NavGraphBuilder.createInspectionTaskGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel,
) = navigation(
    route = InspectionRoute2.InspectionNavRoute.route,
    startDestination = InspectionRoute2.InspectionListingRoute.route,
) {
    composable(
        route = InspectionRoute2.InspectionListingRoute.route,
    ) { backStackEntry ->
        val inspectionTaskViewModel = hiltViewModel<InspectionTaskViewModel>(backStackEntry)
        RootInspectionTaskListing(
            mainActivityViewModel = mainActivityViewModel,
            onTaskClick = {
                navController.navigate(InspectionRoute.EditInspectionForm.buildRoute(it));
            },
            inspectionTaskViewModel = inspectionTaskViewModel
        );
    }


}
