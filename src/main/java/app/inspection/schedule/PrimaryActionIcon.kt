/*
 * Draws the save icon, tinted as enabled only while the repo event is not loading.
 */
package app.inspection.schedule

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import theme.appBarIconColor
import ixdavel.andriod.lanteza.core.data.RepoEvent

@Composable
internal fun PrimaryActionIcon(repoEventState: State<RepoEvent>) {
    Icon(Icons.Filled.Save, null, tint = appBarIconColor(!repoEventState.value.isLoading()))
}
