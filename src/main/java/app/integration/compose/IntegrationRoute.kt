package app.integration.compose

/**
 * The integrations screen's route, which AppRoutes and the drawer's Service entry (under edit
 * parameters) name. Only its widgets (IntegrationComposableKt) are in the tree, so no graph
 * registers it: the drawer entry stays out until the screen is.
 */
sealed class IntegrationRoute(val route: String) {
    data object IntegrationNavRoot : IntegrationRoute("NAV_INTEGRATION")
}

/** The drawer's name for the integrations root (not app.config2's view model of the same name). */
object UserSelectionViewModel {
    object NavRoot {
        val instance = IntegrationRoute.IntegrationNavRoot
    }
}
