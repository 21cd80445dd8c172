/*
 * Renders the main screen's multi-fab. It turns four view model flows into Compose state,
 * collapses the fab through ResetStateAction whenever the drawer state or the fabStateFlow value
 * changes, and shows FabVisibilityContent inside an AnimatedVisibility driven by fabVisible. The
 * State objects, not their values, are handed down, so the child reads the latest values itself.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope

internal class MainScreenContent(
    private val compose: MainActivityCompose,
    private val navController: NavHostController
) {

    @Composable
    fun RenderContent() {
        // Each collectAsState call recomposes this function when its flow emits a new value.
        val loading = compose.mainViewModel.loading.collectAsState()
        val multiFabState = compose.mainViewModel.fabState.collectAsState()
        // This value is the second key of the effect below and is passed to the child as
        // multiFabState.
        val multiFabHidden = compose.mainViewModel.fabStateFlow.collectAsState()
        val multiFabShow = compose.mainViewModel.fabVisible.collectAsState()
        // Coroutines launched in this scope are cancelled when RenderContent leaves the
        // composition.
        val scope = rememberCoroutineScope()
        // The effect restarts whenever the drawer state or the fab items change, and collapses
        // the multi-fab.
        LaunchedEffect(key1 = compose.drawerState, key2 = multiFabHidden.value) {
            ResetStateAction(compose).resetState()
        }
        // On enter, the fade runs at its default speed while the scale waits 150 ms and then takes
        // 300 ms, ending at 450 ms. On exit, the scale ends at 350 ms while the fade runs
        // alongside it.
        AnimatedVisibility(
            visible = multiFabShow.value.isVisible,
            enter = fadeIn() + scaleIn(
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 150
                )
            ),
            exit = scaleOut(
                animationSpec = tween(
                    durationMillis = 200,
                    delayMillis = 150
                )
            ) + fadeOut(),
        ) {
            // Receiving this as the AnimatedVisibilityScope lets the child tie its own animations
            // to the enter and exit transitions.
            FabVisibilityContent(
                fabState = multiFabState,
                compose = compose,
                scope = scope,
                displayLoading = loading,
                multiFabState = multiFabHidden,
                navController = navController
            ).renderContent(this)
        }
    }
}
