/*
 * Draws a full-width strip of the surface colour at 70% opacity that collapses the multi-fab when
 * tapped, using NoRippleClickableModifier so the tap shows no ripple.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal class AnimatedContentLayout(private val compose: MainActivityCompose) {

    @Composable
    fun drawContent(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Order matters: the background is painted before the click area is attached, so the whole
        // tinted strip takes the tap.
        val modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.surface.copy(0.7F)
                )
                .composed {
                    // composed gives the Composable extension a composition to run in, where it
                    // can remember its interaction source.
                    with(NoRippleClickableModifier(compose = compose)) { composeModifier() }
                }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false,
        ) {
        }
    }
}
