package scanner

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntSize
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.document.source.SourceType
import app.format.convertImageToPdf
import ixdavel.andriod.lanteza.core.common.documentHelper.UserDocumentFileHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Stand-in for the camera document scanner (a device), as the app's other camera stand-ins: a
 * "scan" is an image or a PDF picked through AttachmentPicker (gallery or documents). A picked
 * image, after the screen's transform, becomes the document's next page; a picked PDF's pages
 * follow the document's. The document is the PDF of the UserDocumentFileHelper that
 * processDocument gets (its edit copy); its pages are drawn with PdfRenderer.
 */
sealed class ScannerState(val message: String? = null) {
    data object Idle : ScannerState()
    data object Loading : ScannerState()
    data object Processing : ScannerState()
    data object Success : ScannerState()
    class Error(message: String?) : ScannerState(message)
}

class DocumentScanner(val source: SourceType) {
    var state: ScannerState by mutableStateOf(ScannerState.Idle)
    var pages: List<Bitmap> by mutableStateOf(emptyList())
        private set
    internal val picker = AttachmentPicker()
    private var document: File? = null
    private var size = IntSize(1000, 1414)

    /** Takes the document of fileHelper (null keeps the one taken before) and shows what it holds. */
    suspend fun processDocument(
        context: Context,
        scope: CoroutineScope,
        screenSize: IntSize,
        isPortrait: Boolean,
        fileHelper: UserDocumentFileHelper?
    ) {
        if (screenSize.width > 0 && screenSize.height > 0) size = screenSize
        fileHelper?.let { document = it.documentEditFile }
        val file = document ?: return
        state = ScannerState.Loading
        state = try {
            if (file.exists() && file.length() > 0) {
                pages = render(file)
                ScannerState.Success
            } else ScannerState.Idle
        } catch (e: Exception) {
            ScannerState.Error(e.message)
        }
    }

    private suspend fun render(file: File): List<Bitmap> = renderPdfPages(file, size)

    /** The launcher for launchScanner: each scanned image goes through transform before it is added. */
    @Composable
    fun rememberScanLauncher(transform: (File) -> Bitmap): ManagedActivityResultLauncher<Intent, ActivityResult> =
        picker.rememberLauncher(
            transform = { scanned ->
                state = ScannerState.Processing
                try {
                    val file = document!!
                    if (scanned.extension.equals("pdf", true)) {
                        if (!file.exists() || file.length() == 0L) scanned.copyTo(file, overwrite = true)
                        else render(scanned).forEach { convertImageToPdf(bitmap = it, outputPath = file.absolutePath) }
                    } else {
                        file.parentFile?.mkdirs()
                        convertImageToPdf(bitmap = transform(scanned), outputPath = file.absolutePath)
                    }
                    pages = render(file)
                } catch (e: Exception) {
                    state = ScannerState.Error(e.message)
                    throw e
                }
            },
            onPicked = { state = ScannerState.Success }
        )
}

@Composable
fun rememberDocumentScanner(source: SourceType): DocumentScanner = remember { DocumentScanner(source) }

/** Opens the picker in the place of the camera's scanner. */
fun launchScanner(scanner: DocumentScanner, context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    scanner.picker.launch(context, listOf(ImageSource.GALLERY, ImageSource.PDF), launcher)
}

/**
 * The pages of the PDF [file], each drawn by the platform's PdfRenderer on white to fit [size]; the
 * PDF-reader stand-ins (stubs/) draw their pages with it too. A host without the platform's PDF
 * renderer (Robolectric has none) gets no pages; the file stays.
 */
suspend fun renderPdfPages(file: File, size: IntSize): List<Bitmap> = withContext(Dispatchers.IO) {
    try {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd -> PdfRenderer(fd).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    val scale = minOf(size.width.toFloat() / page.width, size.height.toFloat() / page.height)
                    Bitmap.createBitmap(maxOf(1, (page.width * scale).toInt()), maxOf(1, (page.height * scale).toInt()),
                        Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        } }
    } catch (e: LinkageError) {
        emptyList()
    }
}
