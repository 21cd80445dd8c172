/*
 * Provides two Modifier extensions. One paints a dashed rounded outline behind the content. The
 * other turns pinch and drag gestures into a scale and translation, held in state remembered per
 * modified element.
 */
package app.format

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp

/** A dashed outline of [width] and [color] with corners of [cornerRadius], drawn behind the content. */
fun Modifier.dashedBorder(width: Dp, color: Color, cornerRadius: Dp): Modifier = drawBehind {
    // The dash pattern scales with the stroke width: a 2 px stroke gives 8 px dashes with 4 px
    // gaps.
    val stroke = width.toPx()
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadius.toPx()),
        style = Stroke(width = stroke, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4 * stroke, 2 * stroke)))
    )
}

/** Pinch to zoom (1x to 5x) and drag to pan the content. */
fun Modifier.zoomable(): Modifier = composed {
    // Because of composed, each element that uses this modifier keeps its own scale and offset.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // With the Unit key the detector is not restarted on recomposition. It reads scale and offset
    // through the delegated state, so it always sees their current values.
    pointerInput(Unit) {
        detectTransformGestures { _, pan, zoom, _ ->
            scale = (scale * zoom).coerceIn(1f, 5f)
            // Back at 1x the pan is dropped. For example, 1.5x times a 0.5 zoom gives 0.75, which
            // is clamped to 1, and the offset returns to zero.
            offset = if (scale == 1f) Offset.Zero else offset + pan
        }
    }.graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y)
}
