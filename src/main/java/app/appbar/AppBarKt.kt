/*
 * Draws the top app bar from state held in the activity-scoped AppBarViewModel, so the bar shows
 * whatever state a screen last pushed there. Title, navigation icon and extra actions all come
 * from that collected state. The navigation slot animates between a drawer menu button on top
 * destinations and a back arrow elsewhere. When the drawer is enabled, a spinning refresh button
 * is placed before the state's own actions, and colors follow the system dark theme.
 */
package app.appbar

import androidx.compose.animation.core.LinearEasing
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import app.navigation.isResumedWithDialog
import app.format.ComposeUtils

/**
 * The drawerState is only used by the menu button, while navController and onBackClick are only
 * used as the back-arrow fallback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppBar(
    drawerState: DrawerState,
    navController: NavHostController?,
    isDrawerEnabled: Boolean = false,
    onBackClick: () -> Unit,
) {
    // The cast throws if the hosting activity is not a MainActivityCompose.
    val activity = ComposeUtils.activityLocal.current as MainActivityCompose
    // Scoping to the activity gives the same ViewModel instance that AppBarConfiguration writes
    // to, which is how screens reach this bar.
    val viewModel: AppBarViewModel = hiltViewModel(activity)
    // Every new state emitted by the ViewModel recomposes the bar with the new title, icon mode
    // and actions.
    val appBarState by viewModel.state.collectAsState()

    // Endless rotation for the icon shown in the actions slot
    val rotation by rememberInfiniteTransition(label = "").animateFloat(
        initialValue = 360f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 2000, easing = LinearEasing)),
        label = ""
    )
    // The drawer's open and close calls suspend, so they run here, and this scope is cancelled
    // when the bar leaves composition.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // In light theme the bar uses the primary color with onPrimary content, and in dark theme it
    // uses surfaceContainerLow with onSurface content.
    val colors = if (!isSystemInDarkTheme()) {
        TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
            actionIconContentColor = MaterialTheme.colorScheme.onPrimary
        )
    } else {
        TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
            titleContentColor = MaterialTheme.colorScheme.onSurface,
            navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
            actionIconContentColor = MaterialTheme.colorScheme.onSurface
        )
    }

    TopAppBar(
        title = {
            Text(
                text = appBarState.title,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
        },
        navigationIcon = {
            AnimatedContent(
                targetState = appBarState.isTopDestination,
                transitionSpec = {
                    (fadeIn(tween(200, 100)) + slideInVertically { -it }) togetherWith
                        (fadeOut(tween(200, 100)) + slideOutVertically { -it })
                },
                label = ""
            ) { showMenuButton ->
                when (showMenuButton) {
                    // Shown when appBarState.isTopDestination is true, and it toggles the drawer
                    // rather than only opening it.
                    true -> IconButton(
                        onClick = {
                            scope.launch {
                                // Checking isOpen first lets the same button close a drawer that
                                // is already open.
                                if (drawerState.isOpen) {
                                    drawerState.close()
                                } else {
                                    // Drop the current focus on the main thread before opening the drawer
                                    withContext(Dispatchers.Main) {
                                        // Forced clearing drops focus even if the focused element
                                        // would otherwise keep it.
                                        focusManager.clearFocus(true)
                                    }
                                    drawerState.open()
                                }
                            }
                        }
                    ) {
                        Icon(Icons.Filled.Menu, contentDescription = null)
                    }
                    // A custom onBackPress from the state wins, and onBackClick only runs when
                    // none is set, navController is non-null and isResumedWithDialog returns true,
                    // so with no onBackPress and a null navController the tap does nothing.
                    false -> IconButton(
                        onClick = {
                            appBarState.onBackPress?.invoke()
                            if (appBarState.onBackPress == null && navController != null && navController.isResumedWithDialog()) {
                                onBackClick()
                            }
                        }
                    ) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            }
        },
        actions = {
            if (isDrawerEnabled) {
                // The rotation runs from 360 to 0 degrees linearly every 2000 ms, so the icon
                // turns one full turn counterclockwise every two seconds; for example, it sits at
                // 270 degrees after 500 ms.
                IconButton(
                    onClick = { },
                    modifier = Modifier.rotate(rotation)
                ) {
                    Icon(Icons.Filled.Refresh, contentDescription = null)
                }
            }
            appBarState.actions(this)
        },
        colors = colors
    )
}
