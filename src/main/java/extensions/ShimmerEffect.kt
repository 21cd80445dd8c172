/*
 * An infinite transition moves an offset from -2 to 2 each second, and the element's measured
 * width scales it into gradient coordinates, so the sweep speed follows the element's size.
 */
package extensions

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Loading placeholder: fills the element with grey and sweeps a lighter band across it from left
 * to right, over and over, while the element is shown.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    // Zero until layout reports the width, so the first frame draws the gradient with both ends at
    // x = 0.
    var width by remember { mutableStateOf(0f) }
    val transition = rememberInfiniteTransition(label = "shimmer")
    val startX by transition.animateFloat(
        initialValue = -2f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset"
    )
    // Start and end stay one width apart; with width 200, the band's start runs from -400 to 400,
    // so it overlaps the element only while startX is between -1 and 1.
    background(
        brush = Brush.linearGradient(
            colors = listOf(Color(0xFFB8B5B5), Color(0xFF8F8B8B), Color(0xFFB8B5B5)),
            start = Offset(startX * width, 0f),
            end = Offset(startX * width + width, 0f)
        )
    ).onGloballyPositioned { width = it.size.width.toFloat() }
}
