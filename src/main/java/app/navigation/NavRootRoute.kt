package app.navigation

/**
 * A root route that AppRoutes.allRoutes lists; which screen it roots is not in the tree, and no
 * graph registers it.
 */
object NavRootRoute {
    const val route = "NAV_ROOT"
}
