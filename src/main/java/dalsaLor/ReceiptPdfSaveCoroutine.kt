package dalsaLor

import I1.b_2
import I1.u_2
import android.content.Context
import android.content.res.Configuration
import app.document.source.DocumentPickerLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * ReceiptPDFViewer : suspend lambda that passes the context, scope, size and
 * portrait flag to [DocumentPickerLauncher.saveDocument].
 */
@Suppress("NOTHING_TO_INLINE")
internal class ReceiptPdfSaveCoroutine(val documentPicker: DocumentPickerLauncher, val context: Context, val scope: CoroutineScope, val packedOffset: Long, val configuration: Configuration) {
    suspend inline operator fun invoke() {
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so landscape and undefined both
        // pass false. packedOffset is split by b_2.l and b_2.k, and u_2.a combines the two
        // results.
        documentPicker.saveDocument(
            context,
            scope,
            u_2.a(b_2.l(packedOffset), b_2.k(packedOffset)),
            configuration.orientation == 1,
            null
        )
    }
}
