/*
 * Read-only snapshot of the app bar: title, visibility and drawer flags, actions that are empty by
 * default, and an optional back-press callback.
 */
package app.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class AppBarState(
    val title: String = "Dashboard",
    val isAppBarVisible: Boolean = true,
    val isDrawerEnabled: Boolean = true,
    val isTopDestination: Boolean = true,
    val actions: @Composable (RowScope.() -> Unit) = AppBarComposables.appBarContent,
    val onBackPress: (() -> Unit)? = null
)
