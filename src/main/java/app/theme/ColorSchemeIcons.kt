package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The tint of a plain (not app-bar) action icon drawn on the screen's surface. */
val ColorScheme.iconColor: Color
    get() = onSurfaceVariant

/** The tint of an icon beside a hint text. */
fun ColorScheme.hintIconColor(): Color = outline
