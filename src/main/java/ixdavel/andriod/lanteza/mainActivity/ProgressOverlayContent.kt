package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.appbar.AppBarKt
import app.appbar.AppBarState

/**
 * Content rendered inside the scaffold that shows the [AppBarKt.AppBar]
 * while the current app bar state asks for it.
 */
internal class ProgressOverlayContent(
    private val compose: MainActivityCompose,
    private val navController: NavHostController
) : Function2<Composer, Int, Unit> {

    /** Renders the overlay content composition. */
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes only when the change flags or the composer's skipping state require it.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1899751063, changed, -1, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:492)")
            }
            // Both states are collected on every pass, even while the app bar is hidden, so their
            // subscriptions stay in place across visibility changes.
            val loadState = SnapshotStateKt.collectAsState(
                compose.accessSyncViewModel().loadState,
                null,
                composer, 0, 1
            )
            val deepLinkLoading = SnapshotStateKt.collectAsState(
                compose.accessDeepLinkViewModel().deepLinkLoading,
                null,
                composer, 0, 1
            )

            // When the app bar is not visible, nothing is rendered here.
            if (unwrapLoadState(loadState).isAppBarVisible) {
                val drawerState = compose.accessDrawerState()
                val safeNavController = navController
                val isDeepLinkLoading = unwrapBoolean(deepLinkLoading)

                composer.startReplaceGroup(1207032586)
                // Retry depends only on navController, so it is rebuilt only when that instance
                // changes.
                val onRetryChanged = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (onRetryChanged || remembered == Composer.Empty) {
                    remembered = {
                        retryLoad(navController)
                    }
                    composer.updateRememberedValue(remembered)
                }
                val onRetry = remembered as Function0<Unit>
                composer.endReplaceGroup()

                AppBarKt.AppBar(drawerState, safeNavController, isDeepLinkLoading, onRetry, composer, 0, 0)
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Retry goes back one level; whether navigateUp succeeded is ignored.
     */
    private fun retryLoad(navController: NavHostController) {
        navController.navigateUp()
    }

    /**
     * Throws unless the load state holds a non-null AppBarState.
     */
    private fun unwrapLoadState(loadState: State<Any?>): AppBarState {
        return loadState.value as AppBarState
    }

    @Suppress("UNCHECKED_CAST")
    private fun unwrapBoolean(deepLinkLoading: State<Any?>): Boolean {
        return deepLinkLoading.value as Boolean
    }
}
