package app.workorder.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Coroutine action that scrolls the list back to its first item.
 */
class ScrollToTopAction(
    private val listState: LazyListState
) {
    /**
     * Scrolls the list to its first item.
     */
    suspend operator fun invoke() {
        // This jumps without animation and suspends, so it must run in a coroutine.
        listState.scrollToItem(index = 0)
    }
}
