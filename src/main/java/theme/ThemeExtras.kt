package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour of an action icon in the app bar: the bar's content colour, faded while the action is disabled. */
@Composable
fun appBarIconColor(enabled: Boolean): Color =
    if (enabled) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.38f)

/** The tint of an action icon that is enabled or not, as [appBarIconColor]. */
@Composable
fun iconTint(enabled: Boolean): Color = appBarIconColor(enabled)

/**
 * Outlined text field colours for a field that may be read only: a read-only field shows its
 * text and outline in the disabled colours, so it reads as not editable.
 */
@Composable
fun readOnlyFieldColors(readOnly: Boolean): TextFieldColors {
    val muted = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
    return if (readOnly) OutlinedTextFieldDefaults.colors(
        focusedTextColor = muted,
        unfocusedTextColor = muted,
        focusedBorderColor = muted,
        unfocusedBorderColor = muted,
    ) else OutlinedTextFieldDefaults.colors()
}

/** The fill of the "new" tag on drawer entries. */
val ColorScheme.newTagBackground: Color
    get() = tertiaryContainer
