package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavHostController
import app.appbar.FabItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The multi-fab inside the scaffold's FAB slot: a spinner while loading, else the add button that
 * opens the items of the user's role; an item collapses the menu and opens its route. While the
 * screen on show has set its own FAB item (DashboardViewModel.setFabState, such as a listing's +),
 * the button calls that item's click instead.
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
        val item by compose.mainViewModel.fabItem.collectAsState()
        val entry by navController.currentBackStackEntryAsState()
        // The entry on show when the item was set; the item is that screen's only.
        val owner = remember(item) { navController.currentBackStackEntry?.id }
        val screenItem = item?.takeIf { owner == entry?.id }
        MultiFloatingActionButton(
            expanded = displayLoading.value,
            fabState = fabState.value,
            fabItems = multiFabState.value.filter { it.isVisible },
            onFabItemClicked = { route ->
                compose.mainViewModel.setMultiFabState(FabState.Collapsed)
                scope.launch { navController.navigate(route) }
            },
            updateFabState = { screenItem?.invokeClick() ?: compose.mainViewModel.setMultiFabState(it) }
        )
    }
}
