package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class ContentSlot(private val activity: MainActivityCompose, private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        // The centred FAB slot hosts the progress overlay. The body gets the scaffold's inner
        // padding so content avoids the top bar.
        Scaffold(
            topBar = { AppBarContent(activity, navController)() },
            snackbarHost = { MainScreenContent(activity)() },
            floatingActionButton = { ProgressOverlayContent(activity, navController)() },
            floatingActionButtonPosition = FabPosition.Center
        ) { MainScreenContent2(activity, navController).ComposeContent(it) }
    }
}
