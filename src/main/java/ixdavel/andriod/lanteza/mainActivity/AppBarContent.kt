package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.snackbar.SnackbarState

/**
 * Renders the snackbar host, showing each snackbar padded and with the
 * actions from the current [SnackbarState].
 */
internal class AppBarContent(
    private val compose: MainActivityCompose
) {

    /** Renders the snackbar host. */
    @Composable
    operator fun invoke() {
        val snackbarStateHolder = compose.snackbarState.collectAsState()
        // The host state comes from the latest SnackbarState. A newly emitted state with a
        // different host makes the snackbar host switch to it.
        SnackbarHost(unwrapAppBarState(snackbarStateHolder).snackbarHostState) { snackbar ->
            // Adds 12dp on every side of each snackbar.
            // Action, dismiss action and action placement come from the current SnackbarState, not
            // from the SnackbarData. Every snackbar shown uses the same actions until the state
            // changes.
            Snackbar(
                modifier = Modifier.padding(12.dp),
                action = unwrapAppBarState(snackbarStateHolder).action,
                dismissAction = unwrapAppBarState(snackbarStateHolder).dismissAction,
                actionOnNewLine = unwrapAppBarState(snackbarStateHolder).actionOnNewLine,
            ) {
                // Only the message is shown; any action label in the visuals is not rendered here.
                Text(snackbar.visuals.message)
            }
        }
    }

    /**
     * Throws if the snackbar state is null or of another type.
     */
    private fun unwrapAppBarState(snackbarStateHolder: State<Any?>): SnackbarState {
        return snackbarStateHolder.value as SnackbarState
    }
}
