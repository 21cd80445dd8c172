package app.inspection.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.auth.ui.MainActivityViewModel
import app.inspection.tasklist.RootInspectionTaskListing
import inspection.viewmodel2.InspectionTaskViewModel

/**
 * Nested graph: navigating to NavRoot's route opens Listing first.
 */
fun NavGraphBuilder.createInspectionTaskGraph(
    navController: NavHostController,
    mainActivityViewModel: MainActivityViewModel,
) = navigation(
    route = InspectionTaskRoute.NavRoot.route,
    startDestination = InspectionTaskRoute.Listing.route,
) {
    composable(
        route = InspectionTaskRoute.Listing.route,
    ) { backStackEntry ->
        val inspectionTaskViewModel = hiltViewModel<InspectionTaskViewModel>(backStackEntry)
        RootInspectionTaskListing(
            mainActivityViewModel = mainActivityViewModel,
            onEdit = {
                navController.navigate(InspectionRoute.EditDalvoVo.buildRoute(it));
            },
            inspectionViewModel = inspectionTaskViewModel
        );
    }


}
