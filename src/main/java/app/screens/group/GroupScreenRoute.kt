package app.screens.group

/**
 * The groups route that AppRoutes names. The groups screen is not in the tree, so no graph
 * registers it.
 */
sealed class GroupScreenRoute(val route: String) {
    data object GroupNavRoot : GroupScreenRoute("NAV_GROUPS")
}
