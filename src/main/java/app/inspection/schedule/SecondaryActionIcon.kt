/*
 * Draws the delete icon, which dims while an operation is loading, like the save icon.
 */
package app.inspection.schedule

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import theme.appBarIconColor
import ixdavel.andriod.lanteza.core.data.RepoEvent

@Composable
internal fun SecondaryActionIcon(repoEventState: State<RepoEvent>) {
    Icon(Icons.Filled.Delete, null, tint = appBarIconColor(!repoEventState.value.isLoading()))
}
