/*
 * Provides a modifier that paints a line along the bottom edge behind the content, converting the
 * dp width to pixels with the current screen density.
 */
package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Draws a line width dp thick along the bottom edge, behind the content. 
 */
internal fun Modifier.bottomBorder(width: Dp, color: Color): Modifier = this.composed {
    val density = LocalDensity.current
    val widthPx = with(density) { width.toPx() }

    drawBehind {
        // The stroke is centred on y = size.height, so about half its width falls below the node's
        // bounds.
        drawLine(
            color = color,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height),
            strokeWidth = widthPx,
        )
    }
}
