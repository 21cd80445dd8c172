package dalsaLor

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import q0.a_2

/** ReceiptPDFViewer : previous-page icon drawn with the given tint. */
@Suppress("NOTHING_TO_INLINE")
internal class PdfViewerPreviousButton(val color: Color) {
    @Composable
    inline fun compose() {
        // The second argument is the screen-reader description, and the tint overrides the icon's
        // colour.
        Icon(r0.a_2.a(a_2.a), "Previous", tint = color)
    }
}
