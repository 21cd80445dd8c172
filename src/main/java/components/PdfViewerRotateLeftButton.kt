/*
 * Draws the rotate-left icon for the PDF viewer, tinted with the color passed in.
 */
package components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.RotateLeft

/** ReceiptPDFViewer : rotate-left icon drawn with the given tint. */
@Suppress("NOTHING_TO_INLINE")
internal class PdfViewerRotateLeftButton(val color: Color) {
    @Composable
    inline fun compose() {
        // Being AutoMirrored, the arrow is drawn flipped in right-to-left layouts; "Rotate Left"
        // is its accessibility description.
        Icon(Icons.AutoMirrored.Filled.RotateLeft, "Rotate Left", tint = color)
    }
}
