/*
 * Composes the main screen body inside the scaffold's padding: the navigation graph, an expandable
 * overlay, a back handler, several alert dialogs, and effects that route intents and trigger
 * refreshes. ComposeContent is the only non-private member, and the private helpers just read or
 * write State and MutableState holders. Each dialog's visibility lives in its own rememberSaveable
 * Boolean flag, so an open dialog stays open across configuration changes. View-model flows
 * (current user, fab state, login status, sync status) come in as Compose state. Work goes out as
 * setRefreshing calls, back-stack pops and intent routing.
 */
package ixdavel.andriod.lanteza.mainActivity

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.auth.model.LoggedIn
import ixdavel.andriod.lanteza.core.domain.auth.model.LoginStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import app.navigation.AppRoutes
import app.navigation.AppNavGraph
import app.navigation.isResumedWithDialog
import app.navigation.isResumedWithoutDialog
import components.Priority
import components.InfoAlertDialog
import components.UrgentErrorDialog
import components.AppVersionDialog
import app.format.ComposableLifecycle
import app.format.keyboardAsState

class MainScreenContent2(
    private val activity: MainActivityCompose,
    private val navController: NavHostController
) {

    @Composable
    fun ComposeContent(it: PaddingValues) {
        val focusManager = LocalFocusManager.current
        val keyboardState = keyboardAsState()
        // Holds the current boolean from keyboardState, read during composition, so every show or
        // hide of the keyboard recomposes and changes the key of the effect below.
        val loading = readLoadingFlag(keyboardState)

        // Keyed on that boolean, so the effect restarts and calls dismissIfHidden after each
        // keyboard change, not only once.
        LaunchedEffect(loading) {
            dismissIfHidden(focusManager, keyboardState)
        }

        // This scope is tied to this composition and is cancelled when it leaves, so a
        // drawer-closing coroutine launched from back cannot outlive the screen.
        val scope = rememberCoroutineScope()
        val userState = activity.mainViewModel.currentUser.collectAsState()

        AppNavGraph(Modifier.padding(it).fillMaxSize(), activity.mainViewModel, activity.userViewModel, navController)

        // The overlay is composed only while the collected fab state reports isExpanded, and it
        // fades in and out.
        AnimatedVisibility(
            visible = getStateHolder(activity.mainViewModel.fabState.collectAsState()).isExpanded(),
            enter = fadeIn(),
            exit = fadeOut()
        ) { AnimatedContentLayout(activity).drawContent(this) }

        // While this is composed, system back goes to onBackPressed instead of the default
        // activity behaviour.
        BackHandler { onBackPressed(activity, scope, navController) }

        val backStackEntryState = navController.currentBackStackEntryAsState()
        val loginStatusState = activity.mainViewModel.loginStateHolder.collectAsState()

        // The Unit key makes this run once per entry into composition, not on each recomposition,
        // and it keeps collecting until the screen leaves.
        LaunchedEffect(Unit) {
            collectFlow(activity)
        }

        AppVersionDialog(activity.mainViewModel)

        // All three flags start false and are handed to collectStatus below, which is the only
        // code here that can raise them.
        val pendingFlag = rememberSaveable { createFlagState() }
        val logoutFlag = rememberSaveable { createLogoutFlagState() }
        val dialogFlag = rememberSaveable { createDialogFlagState() }

        LaunchedEffect(Unit) {
            collectStatus(activity, pendingFlag, logoutFlag, dialogFlag)
        }

        val syncFlag = rememberSaveable { createSecondaryFlagState() }
        val syncState = activity.deepLinkViewModel.statusFlow.collectAsState()
        val syncResult = getSyncResult(syncState)

        // Keyed on the sync result value, so SyncFailEffect reruns only when a result differs from
        // the previous one, and an equal result posted again does not raise the dialog a second
        // time.
        LaunchedEffect(syncResult) {
            SyncFailEffect(syncState, activity, syncFlag).invoke()
        }

        // Shown while syncFlag is true. Dismissing it clears the flag.
        UrgentErrorDialog(
            syncResult = getSyncResult(syncState),
            visible = readSecondaryFlag(syncFlag)
        ) {
            hideSecondaryDialog(syncFlag)
        }

        val roleItem = getCurrentUser(userState)
        // Rebuilt whenever the current user changes, and it yields a string resource id rather
        // than text.
        val roleText = remember(roleItem) { derivedStateOf { resolveRoleStringId(userState) } }
        val logoutVisible = readLogoutFlag(logoutFlag)

        // Confirm only asks the view model to refresh. Dismiss is what clears logoutFlag.
        InfoAlertDialog(
            titleRes = R.string.app_name,
            messageRes = R.string.logout_msg,
            alertLevel = Priority.HIGH,
            validate = logoutVisible,
            onDismiss = { hideLogoutDialog(logoutFlag) },
            onConfirm = { onRetryClicked(activity) }
        )

        val dialogVisible = readDialogFlag(dialogFlag)

        InfoAlertDialog(
            titleRes = R.string.app_name,
            messageRes = R.string.permission_rejected_msg,
            alertLevel = Priority.HIGH,
            validate = dialogVisible,
            onDismiss = { hideDialog(dialogFlag) },
            onConfirm = { onSecondaryConfirm(activity) }
        )

        // The role-based string id becomes the message of the back-press hint dialog. For example,
        // a user with roleId 2 sees the uploaded-and-listener text.
        val badge = readBadgeCount(roleText)
        val pendingVisible = readPendingFlag(pendingFlag)

        InfoAlertDialog(
            titleRes = R.string.back_press_hint,
            messageRes = badge,
            alertLevel = Priority.HIGH,
            validate = pendingVisible,
            onDismiss = { clearPendingFlag(pendingFlag) }
        )

        // Resume events are only observed while logged in and outside the logged-out graph
        if (getLoginStatus(loginStatusState) is LoggedIn) {
            // This is the route of the graph that contains the current destination. With no
            // back-stack entry it is null, which is not equal to "LOGGED_OUT", so the observer is
            // still registered.
            val parentRoute = getBackStackEntry(backStackEntryState)?.destination?.parent?.route
            if (parentRoute != "LOGGED_OUT") {
                // Because this call sits inside the conditions, it leaves composition when the
                // user logs out or enters the logged-out graph, and its lifecycle observer goes
                // away with it.
                ComposableLifecycle { source, event -> onResumeLifecycle(activity, backStackEntryState, source, event) }
            }
        }

        // Keyed on the activity's current intent. When that intent changes or the screen leaves,
        // the previous listener is removed through NewIntentListenerHandle before a new one is
        // registered.
        DisposableEffect(activity.intent) { registerIntentListener(activity, navController, this) }
    }

    private fun readLoadingFlag(loading: State<Boolean>) = loading.value

    /**
     * Each factory returns a new false state, and rememberSaveable stores it.
     */
    private fun createFlagState() = mutableStateOf<Boolean>(false)

    private fun readPendingFlag(pendingLogout: MutableState<Boolean>) = pendingLogout.value

    private fun writePendingFlag(pendingLogout: MutableState<Boolean>, value: Boolean) { pendingLogout.value = value }

    private fun createLogoutFlagState() = mutableStateOf<Boolean>(false)

    private fun readLogoutFlag(logoutOnBack: MutableState<Boolean>) = logoutOnBack.value

    private fun writeLogoutFlag(logoutOnBack: MutableState<Boolean>, value: Boolean) { logoutOnBack.value = value }

    private fun createDialogFlagState() = mutableStateOf<Boolean>(false)

    private fun readDialogFlag(showVersionPopup: MutableState<Boolean>) = showVersionPopup.value

    private fun getCurrentUser(userState: State<UserItem?>) = userState.value

    private fun writeDialogFlag(showVersionPopup: MutableState<Boolean>, value: Boolean) { showVersionPopup.value = value }

    private fun createSecondaryFlagState() = mutableStateOf<Boolean>(false)

    private fun readSecondaryFlag(isLoading: MutableState<Boolean>) = isLoading.value

    private fun writeSecondaryFlag(isLoading: MutableState<Boolean>, value: Boolean) { isLoading.value = value }

    private fun getSyncResult(syncResult: State<SyncResult>) = syncResult.value

    private fun clearPendingFlag(pendingLogout: MutableState<Boolean>) = writePendingFlag(pendingLogout, false)

    private fun <T> getStateHolder(collectLatest: State<T>) = collectLatest.value

    /**
     * roleId 1 or 2 selects the uploaded-and-listener message. Any other id, or no user at all,
     * gives the uploaded-only message. For example, roleId 3 or null gives
     * you_are_seeing_uploaded_logs.
     */
    private fun   resolveRoleStringId(userState: State<UserItem?>): Int {

        return if (getCurrentUser(userState)?.roleId == 1 ||
                getCurrentUser(userState)?.roleId == 2){
                R.string.you_are_seeing_uploaded_and_listener_logs
            }
            else{
                R.string.you_are_seeing_uploaded_logs
            }
    }

    private fun readBadgeCount(badgeCount: State<Int>) = badgeCount.value

    private fun hideDialog(showVersionPopup: MutableState<Boolean>) = writeDialogFlag(showVersionPopup, false)

    private fun onRetryClicked(activity: MainActivityCompose) { activity.mainViewModel.setRefreshing(true) }

    private fun hideSecondaryDialog(isLoading: MutableState<Boolean>) = writeSecondaryFlag(isLoading, false)

    private fun onSecondaryConfirm(activity: MainActivityCompose) { activity.mainViewModel.setRefreshing(true) }

    private fun hideLogoutDialog(logoutOnBack: MutableState<Boolean>) = writeLogoutFlag(logoutOnBack, false)

    /**
     * Every event other than ON_RESUME is ignored. A refresh is requested only when the screen
     * resumes on a route listed in AppRoutes.drawerRoutes.
     */
    private fun onResumeLifecycle(activity: MainActivityCompose, backStackEntryState: State<NavBackStackEntry?>, source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_RESUME && AppRoutes.drawerRoutes.contains(getBackStackEntry(backStackEntryState)?.destination?.route)){
            activity.mainViewModel.setRefreshing(true)
        }
    }

    /**
     * The intent already held by the activity is routed at once, and later ones arrive through the
     * listener. The returned handle removes that same listener when the effect is disposed.
     */
    private fun registerIntentListener(activity: MainActivityCompose, navController: NavHostController, scope: DisposableEffectScope): DisposableEffectResult {
        val intent = activity.intent
        handleIntent(activity, navController, intent)

        val listener = Consumer<Intent> { handleIntent(activity, navController, it) }
        activity.addOnNewIntentListener(listener)
        return NewIntentListenerHandle(activity, listener)
    }

    private fun handleIntent(activity: MainActivityCompose, navController: NavHostController, intent: Intent) {
        activity.routeIntent(intent, navController)
    }

    /**
     * Order matters: an open drawer is handled first, then a screen with one under it is popped,
     * otherwise the task moves to the background. If none match, back does nothing.
     */
    private fun onBackPressed(activity: MainActivityCompose, scope: CoroutineScope, navController: NavHostController) {
                when {
                    // Closing the drawer suspends, so it runs in the composition scope rather than
                    // blocking the back callback.
                    activity.drawerState.isOpen -> { scope.launch { launchCloseDrawerCoroutine(activity) } }
                    // The previous-entry check keeps the start destination from being popped,
                    // which would leave the back stack empty.
                    navController.isResumedWithDialog() && navController.previousBackStackEntry != null -> { navController.popBackStack() }
                    // Here the app is sent to the background instead of being finished, so the
                    // activity and its state stay alive.
                    navController.isResumedWithoutDialog() -> { activity.moveTaskToBack(true) }
                }
    }

    private fun getBackStackEntry(backStackEntryState: State<NavBackStackEntry?>) = backStackEntryState.value

    private fun getLoginStatus(loginStatus: State<LoginStatus>) = loginStatus.value
}
