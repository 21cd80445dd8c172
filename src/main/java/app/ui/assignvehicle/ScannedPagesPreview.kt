/*
 * Shows every page the DocumentScanner holds as a bitmap, in a horizontal row, with an add button
 * laid over the row's top end that calls onAddPage. The scanner's pages are read during
 * composition, so the row shows whatever the list holds when it recomposes.
 */
package app.ui.assignvehicle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import scanner.DocumentScanner

/**
 * Written from the add-document screen's call: the scanned pages side by side, and an add button
 * that scans one more.
 */
@Composable
fun ScannedPagesPreview(modifier: Modifier, scanner: DocumentScanner, onAddPage: () -> Unit) {
    // A Box lets the add button overlap the page row rather than take its own space.
    Box(modifier = modifier) {
        // Each page fills the row's height, and its width follows from the bitmap's shape.
        LazyRow(modifier = Modifier.fillMaxHeight()) {
            // With no key, pages are identified by position, and the labels are 1-based, so the
            // first page reads "Page 1".
            itemsIndexed(scanner.pages) { index, page ->
                Image(page.asImageBitmap(), contentDescription = "Page ${index + 1}",
                    modifier = Modifier.fillMaxHeight().padding(8.dp))
            }
        }
        // The button is declared after the row, so it is drawn on top of it at the Box's top end.
        IconButton(onClick = onAddPage, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Filled.Add, contentDescription = "Add Page")
        }
    }
}
