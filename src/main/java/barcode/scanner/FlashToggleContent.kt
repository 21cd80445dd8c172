/*
 * Draws the torch icon for the scanner's flash button: filled flash-on when the shared state is
 * true and outlined flash-off otherwise. It reads the state during composition, so flipping the
 * state redraws the icon.
 */
package barcode.scanner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.outlined.FlashOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.MaterialTheme
import app.theme.iconColor

internal class FlashToggleContent(private val flashOn: MutableState<Boolean>) {
    @Composable
    fun FlashIcon() {
        Icon(
            if (flashOn.value) Icons.Filled.FlashOn else Icons.Outlined.FlashOff,
            contentDescription = "toggleFlash",
            tint = MaterialTheme.colorScheme.iconColor
        )
    }
}
