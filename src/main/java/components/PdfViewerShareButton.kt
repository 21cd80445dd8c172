/*
 * Draws the filled share icon for the PDF viewer, tinted with the color passed in.
 */
package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** ReceiptPDFViewer : share icon drawn with the given tint. */
@Suppress("NOTHING_TO_INLINE")
internal class PdfViewerShareButton(val color: Color) {
    @Composable
    inline fun compose() {
        // "Share" is the accessibility description; the icon itself handles no clicks.
        Icon(Icons.Filled.Share, "Share", tint = color)
    }
}
