package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostKt
import androidx.compose.material3.SnackbarKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.snackbar.SnackbarState

/**
 * Renders the snackbar host, showing each snackbar padded and with the
 * actions from the current [SnackbarState].
 */
internal class AppBarContent(
    private val compose: MainActivityCompose
) : Function2<Composer, Int, Unit> {

    /** Renders the snackbar host. */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(289901803, changed, -1, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:297)")
            }
            val snackbarStateHolder = SnapshotStateKt.collectAsState(
                compose.snackbarState,
                null,
                composer, 0, 1
            )
            // The host state comes from the latest SnackbarState. A newly emitted state with a
            // different host makes the snackbar host switch to it.
            SnackbarHostKt.SnackbarHost(
                unwrapAppBarState(snackbarStateHolder).snackbarHostState,
                null,
                ComposableLambdaKt.rememberComposableLambda(286626808, true, { snackbar: SnackbarData, composer2: Composer, changed2: Int -> renderPaddedBody(snackbarStateHolder, snackbar, composer2, changed2) }, composer, 54),
                composer, 384, 2
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    private fun renderPaddedBody(snackbarStateHolder: State<Any?>, snackbar: SnackbarData, composer: Composer, changed: Int) {
        var tmp = changed
        // When the caller has not reported whether the snackbar changed, it is compared with the
        // previous one to decide whether this body can be skipped.
        if ((changed and 0x6) == 0) {
            tmp = tmp or if (composer.changed(snackbar)) 0x4 else 0x2
        }
        val changed = tmp
        if ((changed and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(286626808, changed, -1, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:301)")
            }
            // Adds 12dp on every side of each snackbar.
            val modifier = Modifier.padding(12.dp)
            // Action, dismiss action and action placement come from the current SnackbarState, not
            // from the SnackbarData. Every snackbar shown uses the same actions until the state
            // changes.
            SnackbarKt.Snackbar(
                modifier,
                unwrapAppBarState(snackbarStateHolder).action,
                unwrapAppBarState(snackbarStateHolder).dismissAction,
                unwrapAppBarState(snackbarStateHolder).actionOnNewLine,
                null, 0L, 0L, 0L, 0L,
                ComposableLambdaKt.rememberComposableLambda(-1484198445, true, { composer2: Composer, changed2: Int -> renderTitleText(snackbar, composer2, changed2) }, composer, 54),
                composer, 805306374, 496
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    private fun renderTitleText(snackbar: SnackbarData, composer: Composer, changed: Int) {
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1484198445, changed, -1, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:308)")
            }
            // Only the message is shown; any action label in the visuals is not rendered here.
            TextKt.Text(snackbar.visuals.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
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
