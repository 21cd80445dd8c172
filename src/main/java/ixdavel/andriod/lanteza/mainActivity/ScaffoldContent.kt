package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.drawer.DrawerComponentsKt
import coil.Coil
import screens.issue.IssueRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import app.workorder.ui.WorkOrderRoute
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Renders the modal drawer sheet and its drawer body, wiring the drawer's
 * navigation actions to coroutines launched in a composition-scoped coroutine scope.
 */
internal class ScaffoldContent(
    private val compose: MainActivityCompose,
    private val navController: NavHostController
) : Function2<Composer, Int, Unit> {

    /** Renders the modal drawer sheet. */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(983961248, changed, -1, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:198)")
            }
            NavigationDrawerKt.ModalDrawerSheet(
                null,
                null,
                0L,
                0L,
                0.0f,
                null,
                ComposableLambdaKt.rememberComposableLambda(-874669756, true, { modalDrawerSheet: ColumnScope, composer2: Composer, changed2: Int -> drawerBodyContent(modalDrawerSheet, composer2, changed2) }, composer, 54),
                composer,
                1572864,
                63
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Skips the drawer body only when the change flags mark its inputs as unchanged and the
     * composer allows skipping. Otherwise every state below is re-read.
     */
    private fun drawerBodyContent(modalDrawerSheet: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-874669756, changed, -1, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:199)")
            }
            val currentUser = SnapshotStateKt.collectAsState(
                compose.accessMainViewModel().currentUser,
                null,
                composer, 0, 1
            )
            // The coroutine scope is created once and stored in the composition. The canceller
            // cancels it when this content leaves composition, so drawer actions still running at
            // that point are cancelled.
            var scopeHolder = composer.rememberedValue()
            if (scopeHolder == Composer.Empty) {
                val createdScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                val canceller = CompositionScopedCoroutineScopeCanceller(createdScope)
                composer.updateRememberedValue(canceller)
                scopeHolder = canceller
            }
            val drawerScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
            val tabItems = SnapshotStateKt.collectAsState(
                compose.accessMainViewModel().tabItems,
                null,
                composer, 0, 1
            )
            val currentRoute = SnapshotStateKt.collectAsState(
                compose.accessMainViewModel().currentRoute,
                null,
                composer, 0, 1
            )
            val drawerGesturesEnabled = SnapshotStateKt.collectAsState(
                compose.accessMainViewModel().drawerGesturesEnabled,
                null,
                composer, 0, 1
            )
            // The drawer sheet spans 80% of the screen width and the full height.
            val menuCardWidth = Modifier.fillMaxWidth(0.8f).fillMaxHeight()
            val drawerTabItems = unwrapItemList(tabItems)
            val drawerUser = currentUserItem(currentUser)
            // The gestures flag must hold a non-null Boolean; a null value throws here.
            val drawerSwipeREnabled = unwrapBoolean(drawerGesturesEnabled)
            val currentDrawerRoute = unwrapString(
                SnapshotStateKt.collectAsState(
                    compose.accessMainViewModel().drawerRoute,
                    null,
                    composer, 0, 1
                )
            )
            val drawerImageLoader = Coil.imageLoader(compose)
            composer.startReplaceGroup(1206396348)
            // The work-orders callback is rebuilt only when the scope, activity, nav controller or
            // user state object changes. Keeping the same lambda otherwise lets drawerBody skip
            // recomposition.
            val drawerOnNavigateFn = composer.changedInstance(drawerScope) or composer.changedInstance(compose) or composer.changedInstance(navController) or composer.changed(currentUser)
            var rememberedNavigate = composer.rememberedValue()
            if (drawerOnNavigateFn || rememberedNavigate == Composer.Empty) {
                rememberedNavigate = {
                    launchWorkOrdersCoroutine(drawerScope, compose, navController, currentUser)
                }
                composer.updateRememberedValue(rememberedNavigate)
            }
            val onNavigate = rememberedNavigate as Function0<Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1206414464)
            // Profile, vehicles and support navigation never read the user, so these callbacks are
            // not keyed on currentUser.
            val onNavigateProfileChanged = composer.changedInstance(drawerScope) or composer.changedInstance(compose) or composer.changedInstance(navController)
            var rememberedValue = composer.rememberedValue()
            if (onNavigateProfileChanged || rememberedValue == Composer.Empty) {
                rememberedValue = {
                    launchProfileCoroutine(drawerScope, compose, navController)
                }
                composer.updateRememberedValue(rememberedValue)
            }
            val onNavigateProfile = rememberedValue as Function0<Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1206425793)
            val onNavigateVehiclesChanged = composer.changedInstance(drawerScope) or composer.changedInstance(compose) or composer.changedInstance(navController)
            rememberedValue = composer.rememberedValue()
            if (onNavigateVehiclesChanged || rememberedValue == Composer.Empty) {
                rememberedValue = {
                    launchVehiclesCoroutine(drawerScope, compose, navController)
                }
                composer.updateRememberedValue(rememberedValue)
            }
            val onNavigateVehicles = rememberedValue as Function0<Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1206439361)
            val onNavigateSupportChanged = composer.changedInstance(drawerScope) or composer.changedInstance(compose) or composer.changedInstance(navController)
            rememberedValue = composer.rememberedValue()
            if (onNavigateSupportChanged || rememberedValue == Composer.Empty) {
                rememberedValue = {
                    launchSupportCoroutine(drawerScope, compose, navController)
                }
                composer.updateRememberedValue(rememberedValue)
            }
            val onNavigateSupport = rememberedValue as Function0<Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1206450451)
            val onTabSelectedChanged = composer.changedInstance(compose)
            rememberedValue = composer.rememberedValue()
            if (onTabSelectedChanged || rememberedValue == Composer.Empty) {
                rememberedValue = { index: Int ->
                    selectTab(compose, index)
                }
                composer.updateRememberedValue(rememberedValue)
            }
            val onTabSelected = rememberedValue as Function1<Int, Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1206472169)
            // Keyed on the State object, not its value. The lambda reads the route when called, so
            // it always returns the latest route without being rebuilt.
            val currentRouteNavChanged = composer.changed(currentRoute)
            rememberedValue = composer.rememberedValue()
            if (currentRouteNavChanged || rememberedValue == Composer.Empty) {
                rememberedValue = {
                    unwrapRouteName(currentRoute)
                }
                composer.updateRememberedValue(rememberedValue)
            }
            val currentRouteNav = rememberedValue as Function0<String>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1206461836)
            // Not keyed on navController because closing the drawer never navigates.
            val onCloseDrawerChanged = composer.changedInstance(drawerScope) or composer.changedInstance(compose)
            rememberedValue = composer.rememberedValue()
            if (onCloseDrawerChanged || rememberedValue == Composer.Empty) {
                rememberedValue = {
                    launchCloseDrawerCoroutine(drawerScope, compose)
                }
                composer.updateRememberedValue(rememberedValue)
            }
            val onCloseDrawer = rememberedValue as Function0<Unit>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1206477307)
            // Keyed on currentUser because the walkthrough check reads the user's role when the
            // route is chosen.
            val onNavigateToChanged = composer.changedInstance(drawerScope) or composer.changedInstance(compose) or composer.changedInstance(navController) or composer.changed(currentUser)
            rememberedValue = composer.rememberedValue()
            if (onNavigateToChanged || rememberedValue == Composer.Empty) {
                rememberedValue = { navigationRoute: String? ->
                    launchRouteCoroutine(drawerScope, compose, navController, currentUser, navigationRoute)
                }
                composer.updateRememberedValue(rememberedValue)
            }
            val onNavigateTo = rememberedValue as Function1<String?, Unit>
            composer.endReplaceGroup()

            DrawerComponentsKt.drawerBody(
                menuCardWidth, drawerTabItems, drawerUser, onNavigate,
                onNavigateProfile, onNavigateVehicles, drawerSwipeREnabled, onNavigateSupport, onTabSelected,
                currentDrawerRoute, drawerImageLoader,
                currentRouteNav, null,
                onCloseDrawer, onNavigateTo, composer,
                UserItem.`$stable` shl 6 or 6, 0, 4096
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Runs in the drawer scope, so the work is cancelled if the drawer content leaves composition
     * first.
     */
    private fun launchWorkOrdersCoroutine(
        scope: CoroutineScope,
        compose: MainActivityCompose,
        navController: NavHostController,
        currentUser: State<Any?>
    ) {
        scope.launch {
            workOrdersCoroutine(compose, navController, currentUser)
        }
    }

    private fun launchProfileCoroutine(
        scope: CoroutineScope,
        compose: MainActivityCompose,
        navController: NavHostController
    ) {
        scope.launch {
            profileCoroutine(compose, navController)
        }
    }

    private fun launchVehiclesCoroutine(
        scope: CoroutineScope,
        compose: MainActivityCompose,
        navController: NavHostController
    ) {
        scope.launch {
            vehiclesCoroutine(compose, navController)
        }
    }

    private fun launchSupportCoroutine(
        scope: CoroutineScope,
        compose: MainActivityCompose,
        navController: NavHostController
    ) {
        scope.launch {
            supportCoroutine(compose, navController)
        }
    }

    private fun selectTab(compose: MainActivityCompose, index: Int) {
        compose.accessMainViewModel().selectTab(index)
    }

    private fun unwrapRouteName(currentRoute: State<Any?>): String? {
        return currentRoute.value as String?
    }

    /**
     * onDrawerClosed runs straight away and does not wait for the launched close to finish.
     */
    private fun launchCloseDrawerCoroutine(scope: CoroutineScope, compose: MainActivityCompose) {
        scope.launch {
            closeDrawerCoroutine(compose)
        }
        compose.accessMainViewModel().onDrawerClosed()
    }

    private fun launchRouteCoroutine(
        scope: CoroutineScope,
        compose: MainActivityCompose,
        navController: NavHostController,
        currentUser: State<Any?>,
        route: String?
    ) {
        scope.launch {
            // close() suspends until the drawer has closed, so navigation starts only after that.
            // A null route therefore still closes the drawer.
            compose.accessDrawerState().close()
            if (route == null) return@launch
            // Compares the parent graph's route. Any screen inside the target nested graph counts
            // as already being there, so nothing is pushed.
            val currentRoute = navController.currentDestination?.parent?.route
            if (currentRoute == route) return@launch

            // Users with role 1 or 2 are sent to a walkthrough first while its preference flag is still set.
            val user = currentUserItem(currentUser)
            // A missing user has no role and never gets a walkthrough.
            val isWalkthroughRole = user?.roleId == 1 || user?.roleId == 2
            // Both flags are read before branching, even when the route needs neither of them.
            val walkthroughIssues = getKey(compose.dataStore.preferencesDataStore, booleanPreferencesKey("WALKTHROUGH_ISSUES"), true)
            val walkthroughWorkOrders = getKey(compose.dataStore.preferencesDataStore, booleanPreferencesKey("WALKTHROUGH_WORK_ORDERS"), true)

            // The comparison with true makes a null flag count as unset, so the normal navigation
            // below is used.
            if (isWalkthroughRole && route == IssueRoute.NavRoot.route && walkthroughIssues == true) {
                navController.navigate(IssueRoute.WalkThrough.route) {
                    navigateDashboardForIssues(this)
                }
            } else if (isWalkthroughRole && route == WorkOrderRoute.WorkOrderNavRoot.route && walkthroughWorkOrders == true) {
                navController.navigate(WorkOrderRoute.WorkOrderWalkThrough.route) {
                    navigateDashboardForWorkOrders(this)
                }
            } else if (route == "HOME") {
                // Returns to the existing DASHBOARD entry rather than pushing a new one. If
                // DASHBOARD is not on the back stack, nothing is popped.
                navController.popBackStack("DASHBOARD", false)
            } else {
                // Every other route pops back to DASHBOARD first, so the stack stays DASHBOARD
                // plus one destination. Repeated drawer taps do not grow it.
                navController.navigate(route) {
                    navigateDashboardAndReset(this)
                }
            }
        }
    }
}

/** Pops the back stack up to the "DASHBOARD" route, keeping that route. */
private fun navigateDashboardAndReset(e: NavOptionsBuilder) {
    // With inclusive false, DASHBOARD itself stays on the stack under the new destination.
    e.popUpTo("DASHBOARD") {
        applyDefaultNavOptions(this)
    }
}

/**
 * The back stack is trimmed the same way as for ordinary routes: DASHBOARD is kept and the
 * walkthrough goes on top.
 */
private fun navigateDashboardForIssues(e: NavOptionsBuilder) {
    e.popUpTo("DASHBOARD") {
        applyIssuesNavOptions(this)
    }
}

private fun navigateDashboardForWorkOrders(e: NavOptionsBuilder) {
    e.popUpTo("DASHBOARD") {
        applyWorkOrdersNavOptions(this)
    }
}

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
 * Returns null while no user has been emitted.
 */
private fun currentUserItem(currentUser: State<Any?>): UserItem? {
    return unwrapUserItem(currentUser)
}

private fun unwrapUserItem(currentUser: State<Any?>): UserItem? {
    return currentUser.value as UserItem?
}

/**
 * Null while no tab items have been emitted. Any non-list value throws.
 */
private fun unwrapItemList(tabItems: State<Any?>): List<*>? {
    return tabItems.value as List<*>?
}

private fun unwrapString(value: State<Any?>): String? {
    return value.value as String?
}

/**
 * Throws if the state holds null or a non-Boolean.
 */
private fun unwrapBoolean(value: State<Any?>): Boolean {
    return value.value as Boolean
}
