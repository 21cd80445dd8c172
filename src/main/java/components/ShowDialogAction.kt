/*
 * A no-argument callback that opens the PDF viewer by setting its visibility state to true.
 */
package components

import androidx.compose.runtime.MutableState

/**
 * Calls [ReceiptComposable.setPdfViewerVisible] with true.
 */
@Suppress("NOTHING_TO_INLINE")
class ShowDialogAction(val pdfViewerVisible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        ReceiptComposable.setPdfViewerVisible(pdfViewerVisible, true)
    }
}
