/*
 * Makes a click modifier with no visual indication that collapses the multi-fab through
 * ResetStateAction.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class NoRippleClickableModifier(private val compose: MainActivityCompose) {
    @Composable
    fun Modifier.composeModifier(): Modifier {
        // remember keeps one interaction source across recompositions, so this function has to run
        // inside a composition.
        val interactionSource = remember { MutableInteractionSource() }
        // The click lambda builds a new ResetStateAction on each tap.
        return this.clickable(
            interactionSource = interactionSource,
            indication = null, // <-- this turns off the ripple
        ) { ResetStateAction(this@NoRippleClickableModifier.compose).resetState() }
    }
}
