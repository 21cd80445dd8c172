/*
 * Shared app bar composables: two back arrows, a sync icon, and the empty action row that
 * AppBarState uses by default.
 */
package app.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object AppBarComposables {
    val appBarBackIcon = @Composable { Icon(
        Icons.Filled.ArrowBack,
        "backIcon"
    ) }

    /**
     * Auto-mirrored, so the arrow flips direction in right-to-left layouts.
     */
    val appBarBackIconAlt = @Composable { Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        "backIcon",
    ) }

    /**
     * A null description leaves this icon unannounced by screen readers.
     */
    val appBarIconDefault = @Composable { Icon(
        Icons.Outlined.Sync,
        null,
    )}

    // Default, empty set of app bar actions
    val appBarContent: @Composable (RowScope.() -> Unit) = { }
}
