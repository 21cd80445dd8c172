/*
 * Shows the AppBar only while the sync view model's state, cast to AppBarState, has
 * isAppBarVisible set, passing it the drawer state, the nav controller, the deep-link busy value
 * and a retry callback that navigates up. Both flows are collected as Compose state, so each new
 * value recomposes this content and can show or hide the bar.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.appbar.AppBar
import app.appbar.AppBarState

/**
 * Content rendered inside the scaffold that shows the [AppBar]
 * while the current app bar state asks for it.
 */
internal class ProgressOverlayContent(
    private val compose: MainActivityCompose,
    private val navController: NavHostController
) {

    /** Renders the overlay content composition. */
    @Composable
    operator fun invoke() {
        val loadState = compose.syncViewModel.state.collectAsState()
        val deepLinkLoading = compose.deepLinkViewModel.busyFlow.collectAsState()

        if (unwrapLoadState(loadState).isAppBarVisible) {
            val drawerState = compose.drawerState
            val isDeepLinkLoading = unwrapBoolean(deepLinkLoading)
            // Keyed on navController, so the same retry lambda is reused across recompositions
            // until the controller changes.
            val onRetry = remember(navController) { { retryLoad(navController) } }
            AppBar(drawerState, navController, isDeepLinkLoading, onRetry)
        }
    }

    private fun retryLoad(navController: NavHostController) {
        navController.navigateUp()
    }

    private fun unwrapLoadState(loadState: State<Any?>): AppBarState {
        return loadState.value as AppBarState
    }

    /**
     * A null or non-Boolean busy value makes this cast throw.
     */
    private fun unwrapBoolean(deepLinkLoading: State<Any?>): Boolean {
        return deepLinkLoading.value as Boolean
    }
}
