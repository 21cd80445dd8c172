package com.rizzi.bouquet

// STAND-IN for the Bouquet PDF reader (com.rizzi.bouquet, not served by the registries), written
// from the receipt viewer's calls only (components/ReceiptComposable.kt): a local PDF's pages, drawn
// by the platform's android.graphics.pdf.PdfRenderer (scanner.renderPdfPages), one under the other
// in a scrolling column (none for a file that cannot be read).

import android.graphics.Bitmap
import android.net.Uri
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
import androidx.compose.ui.unit.IntSize
import scanner.renderPdfPages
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
        val pages = runCatching { renderPdfPages(File(uri.path!!), IntSize(width, Int.MAX_VALUE)) }.getOrDefault(emptyList())
        state.pages.addAll(pages)
    }
    LazyColumn(modifier) {
        items(state.pages) { page ->
            Image(page.asImageBitmap(), contentDescription = "PDF page", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        }
    }
}
