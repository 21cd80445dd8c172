package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.appbar.FabItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The multi-fab inside the scaffold's FAB slot: a spinner while loading, else the add button that
 * opens the items of the user's role; an item collapses the menu and opens its route.
 */
internal class FabVisibilityContent(
    private val fabState: State<FabState>,
    private val compose: MainActivityCompose,
    private val scope: CoroutineScope,
    private val displayLoading: State<Boolean>,
    private val multiFabState: State<List<FabItem>>,
    private val navController: NavHostController
) {
    @Composable
    fun renderContent(animatedVisibilityScope: AnimatedVisibilityScope) {
        MultiFloatingActionButton(
            expanded = displayLoading.value,
            fabState = fabState.value,
            fabItems = multiFabState.value.filter { it.isVisible },
            onFabItemClicked = { route ->
                compose.mainViewModel.setMultiFabState(FabState.Collapsed)
                scope.launch { navController.navigate(route) }
            },
            updateFabState = { compose.mainViewModel.setMultiFabState(it) }
        )
    }
}
