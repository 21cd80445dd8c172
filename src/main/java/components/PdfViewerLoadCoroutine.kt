/*
 * Wraps the document picker's awaitResult in a suspend call, so callers suspend until it resumes.
 */
package components

import app.document.source.DocumentPickerLauncher

/**
 * ReceiptPDFViewer : suspend lambda that awaits
 * [DocumentPickerLauncher.awaitResult].
 */
@Suppress("NOTHING_TO_INLINE")
internal class PdfViewerLoadCoroutine(val documentPicker: DocumentPickerLauncher) {
    suspend inline operator fun invoke() {
        // Nothing is returned to the caller.
        documentPicker.awaitResult()
    }
}
