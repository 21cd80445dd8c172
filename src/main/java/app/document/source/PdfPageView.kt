/*
 * This pager state takes its page count from a supplied lambda on every read, so the count is not
 * fixed at construction. Its Saver stores the page, the offset fraction and the count.
 */
package app.document.source

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

class PdfPageView(
    initialPage: Int,
    initialOffset: Float,
    updatedPageCount: () -> Int
) : PagerState(initialPage, initialOffset) {

    private var pageCountState by mutableStateOf(updatedPageCount)

    override val pageCount: Int
        get() = pageCountState.invoke()

    companion object {
        // Restore reads the list in save order. The restored lambda always returns the saved
        // count, so it no longer follows later changes.
        val Saver = listSaver<PdfPageView, Any>(save = { listOf(it.currentPage, it.currentPageOffsetFraction, it.pageCount) },
            restore = {
                PdfPageView(
                    initialPage = it[0] as Int,
                    initialOffset = it[1] as Float,
                    updatedPageCount = { it[2] as Int })
            })
    }
}
