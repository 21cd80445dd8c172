/*
 * Stand-in for JetPDFVue (com.pratikk.jetpdfvue), a PDF reader that no registry here serves:
 * written from the app's calls (the user document screen), with only the members it calls. The
 * pages are drawn by the platform's android.graphics.pdf.PdfRenderer (scanner.renderPdfPages); an
 * imported image is added as the document's last page through android.graphics.pdf.PdfDocument,
 * an imported PDF's pages after the document's.
 */
package com.pratikk.jetpdfvue.state

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.core.content.FileProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scanner.renderPdfPages
import java.io.File

class HorizontalVueReaderState(val resource: VueResourceType) {
    var vueLoadState: VueLoadState by mutableStateOf(VueLoadState.NoDocument)
        private set
    var pages: List<Bitmap> by mutableStateOf(emptyList())
        private set
    val pagerState = PagerState { pages.size }
    private var file: File? = null
    private var size = IntSize(1000, 1414)

    /** 1-based, as the reader's counter shows it. */
    val currentPage: Int get() = pagerState.currentPage + 1
    val pdfPageCount: Int get() = pages.size

    /** Loads the document (for Custom, the file customResource gives) and draws its pages to fit containerSize. */
    suspend fun load(
        context: Context,
        coroutineScope: CoroutineScope,
        containerSize: IntSize,
        isPortrait: Boolean,
        customResource: (suspend CoroutineScope.() -> File?)?
    ) {
        if (containerSize.width > 0 && containerSize.height > 0) size = containerSize
        vueLoadState = VueLoadState.DocumentLoading
        try {
            val loaded = withContext(Dispatchers.IO) { customResource?.invoke(this) }
            if (loaded == null || !loaded.exists()) {
                vueLoadState = VueLoadState.NoDocument
                return
            }
            file = loaded
            pages = render(loaded)
            vueLoadState = VueLoadState.DocumentLoaded
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            vueLoadState = VueLoadState.DocumentError(e)
        }
    }

    private suspend fun render(document: File): List<Bitmap> = renderPdfPages(document, size)

    /** The launcher for launchImportIntent: a picked image or PDF is added to the document, then handed to interceptResult. */
    @Composable
    fun getImportLauncher(interceptResult: suspend (File) -> Unit): ManagedActivityResultLauncher<Intent, ActivityResult> {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        return rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode != Activity.RESULT_OK || uri == null) return@rememberLauncherForActivityResult
            scope.launch {
                vueLoadState = VueLoadState.DocumentImporting
                try {
                    val document = file!!
                    withContext(Dispatchers.IO) {
                        val isPdf = context.contentResolver.getType(uri)?.contains("pdf") == true
                        val added = context.contentResolver.openInputStream(uri)!!.use { input ->
                            if (isPdf) {
                                val picked = File.createTempFile("import", ".pdf", context.cacheDir)
                                picked.outputStream().use { input.copyTo(it) }
                                render(picked)
                            } else listOf(BitmapFactory.decodeStream(input))
                        }
                        write(document, render(document) + added)
                    }
                    interceptResult(document)
                    pages = render(document)
                    vueLoadState = VueLoadState.DocumentLoaded
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    vueLoadState = VueLoadState.DocumentError(e)
                }
            }
        }
    }

    private fun write(document: File, bitmaps: List<Bitmap>) {
        val pdf = PdfDocument()
        bitmaps.forEachIndexed { index, bitmap ->
            val page = pdf.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create())
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            pdf.finishPage(page)
        }
        document.outputStream().use { pdf.writeTo(it) }
        pdf.close()
    }

    /** Opens a chooser of the gallery's images and the documents' PDFs. */
    fun launchImportIntent(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        val pdf = Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
        launcher.launch(Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pdf)))
    }

    /** Hands the document to another app through the app's FileProvider ("<package>.provider"). */
    fun sharePDF(context: Context) {
        val document = file ?: return
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", document)
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    suspend fun nextPage() = pagerState.animateScrollToPage(pagerState.currentPage + 1)
    suspend fun prevPage() = pagerState.animateScrollToPage(pagerState.currentPage - 1)

    /** Turns the page shown by angle degrees (as shown; the file is not changed). */
    fun rotate(angle: Float) {
        val index = pagerState.currentPage
        val page = pages.getOrNull(index) ?: return
        val turned = Bitmap.createBitmap(page, 0, 0, page.width, page.height, Matrix().apply { postRotate(angle) }, true)
        pages = pages.toMutableList().also { it[index] = turned }
    }
}

@Composable
fun rememberHorizontalVueReaderState(resource: VueResourceType): HorizontalVueReaderState =
    remember { HorizontalVueReaderState(resource) }
