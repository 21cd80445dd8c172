package dalsaLor

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Draws a line width dp thick along the bottom edge, behind the content. color is a packed Color
 * value.
 */
internal fun Modifier.bottomBorder(width: Float, color: Long): Modifier = this.composed {
    val density = LocalDensity.current
    val widthPx = with(density) { width.dp.toPx() }

    // The line is centred on y = size.height, so half the stroke falls below the bounds.
    drawBehind {
        drawLine(
            color = Color(color.toULong()),
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height),
            strokeWidth = widthPx,
        )
    }
}
