/*
 * Wraps the activity's Compose UI in composition locals and a modal navigation drawer: invoke
 * publishes shared values, then NavigationDrawerHost builds the navigation controller, registers
 * it on the activity object and surrounds the content with the drawer.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.foundation.background
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.format.ComposeUtils
import app.ui.main.getEnglishResources

internal class ProvidersContent(private val compose: MainActivityCompose) {
    @Composable
    operator fun invoke() {
        // Descendants get bodySmall as their default text style, plus the activity object and its
        // English resources.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodySmall,
            ComposeUtils.activityLocal provides this.compose,
            ComposeUtils.englishLocaleLocal provides this.compose.getEnglishResources()
        ) {
            NavigationDrawerHost()
        }
    }

    @Composable
    private fun NavigationDrawerHost() {
        val navController = rememberNavController()
        compose.navActivityController.setController(navController)
        // Keyed on Unit, so the listener is added once per entry into composition; LogoutOnDispose
        // is the result that runs when this effect leaves composition.
        DisposableEffect(Unit) {
            navController.addOnDestinationChangedListener(compose.destinationListener)
            LogoutOnDispose(navController, compose)
        }
        val drawerState = compose.drawerState
        // Because it is collected as state, a change in isDrawerEnabled recomposes this function
        // and turns drawer swipe gestures on or off.
        val isDrawerEnabled = compose.syncViewModel.state.collectAsState().value.isDrawerEnabled
        ModalNavigationDrawer(
            drawerContent = { ScaffoldContent(compose, navController)() },
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            drawerState = drawerState,
            gesturesEnabled = isDrawerEnabled
        ) {
            ContentSlot(compose, navController)()
        }
    }
}
