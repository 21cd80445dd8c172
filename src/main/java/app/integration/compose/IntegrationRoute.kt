package app.integration.compose

/**
 * The integrations screen's route, which AppRoutes names. Only its widgets
 * (IntegrationComposableKt) are in the tree, so no graph registers it.
 */
sealed class IntegrationRoute(val route: String) {
    data object IntegrationNavRoot : IntegrationRoute("NAV_INTEGRATION")
}

