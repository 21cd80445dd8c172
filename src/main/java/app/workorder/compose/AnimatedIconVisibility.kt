/*
 * Draws an app-bar delete button inside an animated-visibility scope. A click raises the shared
 * flag, and the enabled state controls both whether the button can be clicked and its tint.
 */
package app.workorder.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import theme.appBarIconColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

class AnimatedIconVisibility(
    private val flag: MutableState<Boolean>,
    private val enabledState: State<Boolean>,
) {
    @Composable
    fun AnimatedVisibilityScope.renderAnimated() {
        // A click only sets the flag to true, and nothing in this class sets it back to false.
        IconButton(onClick = { flag.value = true },
            enabled = enabledState.value,
            content = {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = null,
                    tint = appBarIconColor(enabledState.value)
                )
            })
    }

}
