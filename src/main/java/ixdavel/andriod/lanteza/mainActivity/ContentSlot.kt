package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class ContentSlot(private val activity: MainActivityCompose, private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        // The app bar on top, the snackbar host, and the multi-fab in the centred FAB slot. The
        // body gets the scaffold's inner padding so content avoids the top bar.
        Scaffold(
            topBar = { ProgressOverlayContent(activity, navController)() },
            snackbarHost = { AppBarContent(activity)() },
            floatingActionButton = { MainScreenContent(activity, navController).RenderContent() },
            floatingActionButtonPosition = FabPosition.Center
        ) { MainScreenContent2(activity, navController).ComposeContent(it) }
    }
}
