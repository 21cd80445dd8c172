package com.rizzi.bouquet

// STAND-IN for the Bouquet PDF reader (com.rizzi.bouquet, not served by the registries), written
// from the receipt viewer's calls only (dalsaLor/ReceiptComposable.kt): a local PDF's pages, drawn
// by the platform's android.graphics.pdf.PdfRenderer, one under the other in a scrolling column
// (none for a file that cannot be read).

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

sealed class ResourceType {
    data class Local(val uri: Uri) : ResourceType()
}

class VerticalPdfReaderState(val resource: ResourceType) {
    val pages: SnapshotStateList<Bitmap> = mutableStateListOf()
}

@Composable
fun rememberVerticalPdfReaderState(resource: ResourceType): VerticalPdfReaderState =
    remember(resource) { VerticalPdfReaderState(resource) }

@Composable
fun VerticalPDFReader(state: VerticalPdfReaderState, modifier: Modifier = Modifier) {
    val width = LocalContext.current.resources.displayMetrics.widthPixels
    LaunchedEffect(state) {
        val uri = (state.resource as ResourceType.Local).uri
        val pages = withContext(Dispatchers.IO) {
            runCatching { ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                PdfRenderer(fd).use { renderer ->
                    (0 until renderer.pageCount).map { index ->
                        renderer.openPage(index).use { page ->
                            val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(android.graphics.Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmap
                        }
                    }
                }
            } }.getOrDefault(emptyList())
        }
        state.pages.addAll(pages)
    }
    LazyColumn(modifier) {
        items(state.pages) { page ->
            Image(page.asImageBitmap(), contentDescription = "PDF page", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        }
    }
}
