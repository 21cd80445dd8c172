/*
 * Wraps a snackbar host together with composable action and dismiss slots kept as mutable fields.
 * Each show call sets the slots, then launches a main-dispatcher coroutine whose showSnackbar
 * suspends until that snackbar is dismissed or times out. A null message is shown as an empty
 * string.
 */
package app.snackbar

import ixdavel.andriod.lanteza.R
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

data class SnackbarState(
    val snackbarHostState: SnackbarHostState = SnackbarHostState(),
    val actionOnNewLine: Boolean = false,
    var action: @Composable (() -> Unit)? = null,
    var dismissAction: @Composable (() -> Unit)? = null,
    val context: Context,
    val coroutineScope: CoroutineScope
) {

    fun dismissCurrent() {
        snackbarHostState.currentSnackbarData?.dismiss()
    }

    fun showSnackbar(
        msg: String?,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ) {
        // Keeps whatever action is already stored and replaces the dismiss slot with a localized
        // label that dismisses the snackbar current at tap time.
        dismissAction = snackbarAction(context.getString(R.string.action_dismiss)) {
            snackbarHostState.currentSnackbarData?.dismiss()
        }
        coroutineScope.launch(Dispatchers.Main) {
            snackbarHostState.showSnackbar(msg ?: "", duration = duration)
        }
    }

    fun showSnackbarWithActions(
        msg: String?,
        duration: SnackbarDuration,
        action: @Composable (() -> Unit)?,
        dismissAction: @Composable (() -> Unit)?
    ) {
        // Null clears a slot, so passing null removes any action left from an earlier call.
        this.action = action
        this.dismissAction = dismissAction
        coroutineScope.launch(Dispatchers.Main) {
            snackbarHostState.showSnackbar(msg ?: "", duration = duration)
        }
    }
}
