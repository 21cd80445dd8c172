package app.screens.group

/**
 * Routes that AppRoutes (groups) and the drawer (group time sheet) name. Neither screen is in the
 * tree yet, so no graph registers them: the drawer's group time sheet entry stays out until one does.
 */
sealed class GroupScreenRoute(val route: String) {
    data object GroupNavRoot : GroupScreenRoute("NAV_GROUPS")
}

object TimeSheetScreen {
    object NavGroupTimeSheetRoot {
        const val route = "NAV_GROUP_TIME_SHEET"
    }

    object NavRoot {
        val instance = NavGroupTimeSheetRoot
    }
}
