/*
 * Jumps the pager straight to page.first with no scroll animation and suspends until the move is
 * done.
 */
package app.inspection.submission

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
class ScrollToPage(
    private val pagerState: PagerState,
    private val page: Pair<Int, Int>,
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(page.first)
    }
}
