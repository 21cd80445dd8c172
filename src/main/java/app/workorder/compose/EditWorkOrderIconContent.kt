/*
 * Draws a done icon with no content description, tinted to match the enabled state.
 */
package app.workorder.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import theme.appBarIconColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done

class EditWorkOrderIconContent(private val enabledState: State<Boolean>) {
    @Composable
    fun renderIcon() {
        // Reading enabledState.value here makes the icon recompose whenever that state changes.
        Icon(
            imageVector = Icons.Filled.Done, contentDescription = null,
            tint = appBarIconColor(enabledState.value)
        )
    }
}
