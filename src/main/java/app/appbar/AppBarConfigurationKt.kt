package app.appbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import app.format.ComposableLifecycle
import app.format.ComposeUtils

/**
 * Effect to update the App bar data.
 * Pushes [appBarState] to the shared [AppBarViewModel] every time the host reaches ON_START.
 */
@Composable
internal fun AppBarConfiguration(
    appBarState: AppBarState,
    onLifeCycleEvent: LifecycleOwner = LocalLifecycleOwner.current
) {
    // The cast throws if this runs in any other activity. Scoping the view model to that activity
    // means AppBar reads the same instance.
    val activity = ComposeUtils.activityLocal.current as MainActivityCompose
    val viewModel: AppBarViewModel = hiltViewModel(activity)

    // Always hand the latest state to the lifecycle callback
    val currentAppBarState by rememberUpdatedState(appBarState)

    ComposableLifecycle(onLifeCycleEvent) { _, event ->
        when (event) {
            // The state is pushed again on every start, so returning to a screen restores its own
            // bar over one set by another screen.
            Lifecycle.Event.ON_START -> viewModel.updateState(currentAppBarState)
            else -> { }
        }
    }
}
