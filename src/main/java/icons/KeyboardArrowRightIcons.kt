/*
 * Builds a rounded, right-pointing arrow icon as a Compose vector on first access and caches it in
 * a file-level variable, so later reads return the same ImageVector instance.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first runs; the getter assigns it and every later read returns it as it
 * stands.
 */
private var cachedIcon: ImageVector? = null

public val Icons.AutoMirrored.Rounded.KeyboardArrowRight: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        // autoMirror = true lets layouts flip the arrow horizontally in right-to-left locales; the
        // 24-unit viewport maps one to one onto the 24 dp default size.
        cachedIcon = ImageVector.Builder(
            name = "AutoMirrored.Rounded.KeyboardArrowRight",
            autoMirror = true,
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // No stroke brush is given, so only the black fill is painted.
            path(
                fill = SolidColor(Color.Black),
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f
            ) {
                // The outline is a chevron with rounded ends. Its inner notch is at (13.17, 12),
                // and its outer edge runs from (10.7, 6.71) to (15.29, 11.3).
                moveTo(x = 9.29f, y = 15.88f)
				lineTo(x = 13.17f, y = 12.0f)
				lineTo(x = 9.29f, y = 8.12f)
				curveToRelative(dx1 = -0.39f, dy1 = -0.39f, dx2 = -0.39f, dy2 = -1.02f, dx3 = 0.0f, dy3 = -1.41f)
				curveToRelative(dx1 = 0.39f, dy1 = -0.39f, dx2 = 1.02f, dy2 = -0.39f, dx3 = 1.41f, dy3 = 0.0f)
				lineToRelative(dx = 4.59f, dy = 4.59f)
				curveToRelative(dx1 = 0.39f, dy1 = 0.39f, dx2 = 0.39f, dy2 = 1.02f, dx3 = 0.0f, dy3 = 1.41f)
				lineTo(x = 10.7f, y = 17.3f)
				curveToRelative(dx1 = -0.39f, dy1 = 0.39f, dx2 = -1.02f, dy2 = 0.39f, dx3 = -1.41f, dy3 = 0.0f)
				curveToRelative(dx1 = -0.38f, dy1 = -0.39f, dx2 = -0.39f, dy2 = -1.03f, dx3 = 0.0f, dy3 = -1.42f)
				close()
            }
        }.build()

        return cachedIcon!!
    }
