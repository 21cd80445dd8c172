/*
 * Builds the navigation drawer: it reads the main view model's flows as Compose state, wraps each
 * drawer action in a remembered lambda and hands them to drawerBody inside a ModalDrawerSheet.
 * Actions that close the drawer or navigate run as coroutines in a composition-tied scope, so they
 * can suspend on the drawer animation. An item click closes the drawer, ignores the graph already
 * shown, may send roles 1 and 2 to a walkthrough guarded by a DataStore flag, and otherwise
 * navigates with the back stack cut back to DASHBOARD.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.drawer.drawerBody
import coil.Coil
import menu.MenuItem
import screens.issue.IssueRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import app.workorder.ui.WorkOrderRoute

/**
 * Renders the modal drawer sheet and its drawer body, wiring the drawer's
 * navigation actions to coroutines launched in a composition-scoped coroutine scope.
 */
internal class ScaffoldContent(
    private val compose: MainActivityCompose,
    private val navController: NavHostController
) {

    /** Renders the modal drawer sheet. */
    @Composable
    operator fun invoke() {
        ModalDrawerSheet { drawerBodyContent() }
    }

    /** The drawer body; its callbacks are remembered so drawerBody can skip recomposition. */
    @Composable
    private fun drawerBodyContent() {
        val currentUser = compose.mainViewModel.currentUser.collectAsState()
        // The coroutine scope is stored in the composition and cancelled when this content leaves
        // it, so drawer actions still running at that point are cancelled.
        val drawerScope = rememberCoroutineScope()
        val tabItems = compose.mainViewModel.tabItems.collectAsState()
        val currentRoute = compose.mainViewModel.currentRoute.collectAsState()
        val drawerGesturesEnabled = compose.mainViewModel.drawerGesturesEnabled.collectAsState()
        // Takes 80% of the available width and the full height.
        val menuCardWidth = Modifier.fillMaxWidth(0.8f).fillMaxHeight()
        val drawerTabItems = unwrapItemList(tabItems)
        val drawerUser = currentUserItem(currentUser)
        val drawerSwipeREnabled = unwrapBoolean(drawerGesturesEnabled)
        val currentDrawerRoute = unwrapString(compose.mainViewModel.drawerRoute.collectAsState())
        // Coil's shared image loader, looked up with the activity as context.
        val drawerImageLoader = Coil.imageLoader(compose)
        // The profile callback is rebuilt only when the scope, activity, nav controller or
        // user state object changes.
        val onNavigate = remember(drawerScope, compose, navController, currentUser) {
            { launchWorkOrdersCoroutine(drawerScope, compose, navController, currentUser) }
        }
        // Help and about never read the user, so these callbacks are not keyed on currentUser.
        val onNavigateProfile = remember(drawerScope, compose, navController) {
            { launchProfileCoroutine(drawerScope, compose, navController) }
        }
        val onNavigateVehicles = remember(drawerScope, compose, navController) {
            { launchVehiclesCoroutine(drawerScope, compose, navController) }
        }
        val onTabSelected = remember(compose) { { index: Int -> selectTab(compose, index) } }
        // Reads currentRoute.value when called, not when remembered, so the selected item follows
        // route changes; a null route becomes an empty string.
        val currentRouteNav = remember(currentRoute) { { unwrapRouteName(currentRoute) ?: "" } }
        val onCloseDrawer = remember(drawerScope, compose) { { launchCloseDrawerCoroutine(drawerScope, compose) } }
        val onSignOut = remember(drawerScope, compose) { { launchSignOutCoroutine(drawerScope, compose) } }
        // Keyed on currentUser because the walkthrough check reads the user's role at click time.
        val onNavigateTo = remember(drawerScope, compose, navController, currentUser) {
            { navigationRoute: String? -> launchRouteCoroutine(drawerScope, compose, navController, currentUser, navigationRoute) }
        }

        // The item list drops any element that is not a MenuItem and a null list becomes empty;
        // the drawerRoute value goes in as userImageUrl, with null replaced by an empty string.
        drawerBody(
            modifier = menuCardWidth,
            items = drawerTabItems.orEmpty().filterIsInstance<MenuItem>(),
            userItem = drawerUser,
            onProfileImageClick = onNavigate,
            onHelpClick = onNavigateProfile,
            onFeedbackClick = onNavigateVehicles,
            showOverlay = drawerSwipeREnabled,
            onDismiss = onCloseDrawer,
            onPickRole = onTabSelected,
            userImageUrl = currentDrawerRoute ?: "",
            imageLoader = drawerImageLoader,
            selectedItem = currentRouteNav,
            onSignOutClick = onSignOut,
            itemClick = onNavigateTo
        )
    }

    /**
     * Casts the user state to State<UserItem?> without a check and hands it to the suspending
     * work-orders call, launched so the click handler returns at once.
     */
    private fun launchWorkOrdersCoroutine(
        scope: CoroutineScope,
        compose: MainActivityCompose,
        navController: NavHostController,
        currentUser: State<Any?>
    ) {
        scope.launch {
            launchWorkOrdersCoroutine(compose, navController, currentUser as State<UserItem?>)
        }
    }

    /**
     * Runs the support call in the drawer scope; the user is not read.
     */
    private fun launchProfileCoroutine(
        scope: CoroutineScope,
        compose: MainActivityCompose,
        navController: NavHostController
    ) {
        scope.launch {
            launchSupportCoroutine(compose, navController)
        }
    }

    private fun launchVehiclesCoroutine(
        scope: CoroutineScope,
        compose: MainActivityCompose,
        navController: NavHostController
    ) {
        scope.launch {
            launchAboutCoroutine(compose, navController)
        }
    }

    /**
     * Forwards the index to the view model as is.
     */
    private fun selectTab(compose: MainActivityCompose, index: Int) {
        compose.mainViewModel.selectTab(index)
    }

    private fun unwrapRouteName(currentRoute: State<Any?>): String? {
        return currentRoute.value as String?
    }

    /**
     * launch returns without waiting, so onDrawerClosed runs before the drawer has finished
     * closing.
     */
    private fun launchCloseDrawerCoroutine(scope: CoroutineScope, compose: MainActivityCompose) {
        scope.launch {
            launchCloseDrawerCoroutine(compose)
        }
        compose.mainViewModel.onDrawerClosed()
    }

    /** Signing out closes the drawer and signs the user out. */
    private fun launchSignOutCoroutine(scope: CoroutineScope, compose: MainActivityCompose) {
        // signOut is called right after the close coroutine is started, not after it completes.
        launchCloseDrawerCoroutine(scope, compose)
        compose.mainViewModel.signOut()
    }

    private fun launchRouteCoroutine(
        scope: CoroutineScope,
        compose: MainActivityCompose,
        navController: NavHostController,
        currentUser: State<Any?>,
        route: String?
    ) {
        scope.launch {
            // close() suspends until the drawer is closed, so navigation below starts only after
            // that; a null route ends here with just the drawer closed.
            compose.drawerState.close()
            if (route == null) return@launch
            // Compares with the route of the current destination's parent graph, so clicking an
            // item whose graph is already shown does nothing.
            val currentRoute = navController.currentDestination?.parent?.route
            if (currentRoute == route) return@launch

            // Users with role 1 or 2 are sent to a walkthrough first while its preference flag is still set.
            val user = currentUserItem(currentUser)
            val isWalkthroughRole = user?.roleId == 1 || user?.roleId == 2
            // getKey is given true as a second argument; the branches below fire only when the
            // result is exactly true, so a null result skips the walkthrough.
            val walkthroughIssues = compose.dataStore.data.getKey(booleanPreferencesKey("WALKTHROUGH_ISSUES"), true)
            val walkthroughWorkOrders = compose.dataStore.data.getKey(booleanPreferencesKey("WALKTHROUGH_WORK_ORDERS"), true)

            // Example: roleId 2, route equal to IssueRoute.NavRoot.route and WALKTHROUGH_ISSUES
            // true opens IssueRoute.WalkThrough; roleId 3 with the same route skips both
            // walkthrough branches.
            if (isWalkthroughRole && route == IssueRoute.NavRoot.route && walkthroughIssues == true) {
                navController.navigate(IssueRoute.WalkThrough.route) {
                    navigateDashboardForIssues(this)
                }
            } else if (isWalkthroughRole && route == WorkOrderRoute.NavRoot.route && walkthroughWorkOrders == true) {
                navController.navigate(WorkOrderRoute.WalkThrough.route) {
                    navigateDashboardForWorkOrders(this)
                }
            } else if (route == "HOME") {
                // HOME pops back to DASHBOARD and keeps it instead of navigating; if DASHBOARD is
                // not on the back stack nothing is popped.
                navController.popBackStack("DASHBOARD", false)
            } else {
                // Any other route is pushed after popping everything above DASHBOARD, so repeated
                // drawer picks do not pile up above it.
                navController.navigate(route) {
                    navigateDashboardAndReset(this)
                }
            }
        }
    }
}

/** Pops the back stack up to the "DASHBOARD" route, keeping that route. */
private fun navigateDashboardAndReset(e: NavOptionsBuilder) {
    e.popUpTo("DASHBOARD") {
        applyDefaultNavOptions(this)
    }
}

/**
 * Same pop as navigateDashboardAndReset, used for the issues walkthrough.
 */
private fun navigateDashboardForIssues(e: NavOptionsBuilder) {
    e.popUpTo("DASHBOARD") {
        applyIssuesNavOptions(this)
    }
}

/**
 * Same pop, used for the work-orders walkthrough.
 */
private fun navigateDashboardForWorkOrders(e: NavOptionsBuilder) {
    e.popUpTo("DASHBOARD") {
        applyWorkOrdersNavOptions(this)
    }
}

/**
 * The issues and work-orders variants set the same value, so all three pops leave DASHBOARD on the
 * stack.
 */
private fun applyDefaultNavOptions(e: PopUpToBuilder) {
    e.inclusive = false
}

private fun applyIssuesNavOptions(e: PopUpToBuilder) {
    e.inclusive = false
}

private fun applyWorkOrdersNavOptions(e: PopUpToBuilder) {
    e.inclusive = false
}

/**
 * Internal so other code in the module can read the user; a value that is neither a UserItem nor
 * null makes the cast throw.
 */
internal fun currentUserItem(currentUser: State<Any?>): UserItem? {
    return unwrapUserItem(currentUser)
}

private fun unwrapUserItem(currentUser: State<Any?>): UserItem? {
    return currentUser.value as UserItem?
}

/**
 * Casts to List<*>, so element types are not checked here; filterIsInstance at the use site sorts
 * them out.
 */
private fun unwrapItemList(tabItems: State<Any?>): List<*>? {
    return tabItems.value as List<*>?
}

private fun unwrapString(value: State<Any?>): String? {
    return value.value as String?
}

/**
 * Unlike the nullable helpers, a null value makes this cast throw.
 */
private fun unwrapBoolean(value: State<Any?>): Boolean {
    return value.value as Boolean
}
