/*
 * Renders one lazy receipt-list row. The file name at the given index chooses between a PDF row
 * and an image row. Both rows get the same modifier, enabled flag, title, subtitle and click
 * callback.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.size.Size
import androidx.compose.foundation.lazy.LazyItemScope
import coil.ImageLoader

/** LazyDslKt : item content lambda; PDF files and images get different items. */
@Suppress("NOTHING_TO_INLINE")
internal class LazyReceiptItems(val items: List<String>, val modifier: Modifier, val flag: Boolean, val size: Size, val title: String, val subtitle: String, val imageLoaderProvider: () -> ImageLoader, val onClick: (String) -> Unit) {
    @Composable
    inline fun LazyItemScope.compose(index: Int) {
        // An index outside items throws, so callers must pass indices below items.size.
        val fileName = items[index]
        // The suffix check is case-sensitive, so "scan.PDF" takes the image branch.
        if (!fileName.endsWith(".pdf")) {
            // The image loader is fetched from the provider only for image rows; PDF rows never
            // call it.
            ReceiptComposable.showReceiptItemImageWrapper(
                modifier = modifier,
                enabled = flag,
                size = size,
                title = title,
                subtitle = subtitle,
                fileName = fileName,
                imageLoader = imageLoaderProvider(),
                onClick = onClick
            )
        } else {
            ReceiptComposable.showReceiptPdfItem(
                modifier = modifier,
                enabled = flag,
                title = title,
                subtitle = subtitle,
                fileName = fileName,
                onClick = onClick
            )
        }
    }
}
