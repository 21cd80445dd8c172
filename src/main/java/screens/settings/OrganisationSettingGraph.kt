/*
 * Registers a nested navigation graph whose route is NAV_ORGANISATION_SETTING and whose only
 * destination, also its start, is ORGANISATION_SETTING. Navigating to the root route therefore
 * opens the organisation settings screen.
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
 * Extension function to add organisation routes to the navigation graph
 */
fun NavGraphBuilder.createOrganisationGraph(
    navController: NavHostController,
    mainActivityViewModel: DashboardViewModel
) {
    navigation(
        startDestination = OrganisationRoute.OrganisationSetting.route,
        route = OrganisationRoute.NavRoot.route
    ) {
        // Passing the nested builder (this) adds the screen inside this graph, not the outer one.
        addOrganisationRoutes(mainActivityViewModel, this)
    }
}

private fun addOrganisationRoutes(
    mainActivityViewModel: DashboardViewModel,
    builder: NavGraphBuilder
) {
    builder.composable(
        route = OrganisationRoute.OrganisationSetting.route
    ) {
        // hiltViewModel scopes the OrganisationViewModel to this back-stack entry, while the
        // DashboardViewModel comes shared from the caller.
        val viewModel: OrganisationViewModel = hiltViewModel()
        OrganisationSettings(mainActivityViewModel, viewModel)
    }
}
