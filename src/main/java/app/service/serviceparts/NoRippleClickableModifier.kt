/*
 * Builds a click modifier that raises a shared flag when tapped and draws no ripple or press
 * indication.
 */
package app.service.serviceparts

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleClickableModifier(private val flag: MutableState<Boolean>) {
    @Composable
    fun Modifier.composeModifier(): Modifier {
        // Remembered so recompositions reuse one interaction source. The click only ever sets the
        // flag to true and never clears it.
        val interactionSource = remember { MutableInteractionSource() }
        return this.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = { flag.value = true },
        )
    }
}
