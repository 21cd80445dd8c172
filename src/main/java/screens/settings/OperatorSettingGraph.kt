/*
 * Registers a nested navigation graph whose route is NAV_OPERATOR_SETTING and whose only
 * destination, also its start, is OPERATOR_SETTING. Navigating to the root route therefore opens
 * the operator settings screen.
 */
package screens.settings

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.auth.ui.DashboardViewModel
import organisation.OrganisationViewModel

/**
 * Extension function to add operator routes to the navigation graph
 */
fun NavGraphBuilder.createOperatorGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    navigation(
        startDestination = OperatorRoute.OperatorSetting.route,
        route = OperatorRoute.NavRoot.route
    ) {
        // Passing the nested builder (this) adds the screen inside this graph, not the outer one.
        addOperatorRoutes(mainActivityViewModel, this)
    }
}

private fun addOperatorRoutes(
    mainActivityViewModel: DashboardViewModel,
    builder: NavGraphBuilder
) {
    builder.composable(
        route = OperatorRoute.OperatorSetting.route
    ) {
        // hiltViewModel scopes the OrganisationViewModel to this back-stack entry, while the
        // DashboardViewModel comes shared from the caller.
        val viewModel: OrganisationViewModel = hiltViewModel()
        OperatorSettings(mainActivityViewModel, viewModel)
    }
}
