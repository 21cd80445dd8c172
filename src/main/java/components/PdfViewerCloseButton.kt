/*
 * Draws the filled close icon for the PDF viewer, tinted with the color passed in.
 */
package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** ReceiptPDFViewer : close icon drawn with the given tint. */
@Suppress("NOTHING_TO_INLINE")
internal class PdfViewerCloseButton(val color: Color) {
    @Composable
    inline fun compose() {
        // "Close" is the accessibility description; the icon itself handles no clicks.
        Icon(Icons.Filled.Close, "Close", tint = color)
    }
}
