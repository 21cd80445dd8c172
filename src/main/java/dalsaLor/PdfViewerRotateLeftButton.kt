package dalsaLor

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import q0.a_2
import r0.e_2

/** ReceiptPDFViewer : rotate-left icon drawn with the given tint. */
@Suppress("NOTHING_TO_INLINE")
internal class PdfViewerRotateLeftButton(val color: Color) {
    @Composable
    inline fun compose() {
        // The second argument is the screen-reader description, and the tint overrides the icon's
        // colour.
        Icon(e_2.a(a_2.a), "Rotate Left", tint = color)
    }
}
