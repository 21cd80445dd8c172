package components

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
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
        // pass false. packedOffset holds packed Constraints; their maxWidth and maxHeight make
        // the IntSize.
        documentPicker.saveDocument(
            context,
            scope,
            IntSize(Constraints(packedOffset).maxWidth, Constraints(packedOffset).maxHeight),
            configuration.orientation == 1,
            null
        )
    }
}
