package app.expense.tasks

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

class PollingLoop(
    private val listState: LazyListState
) {

    // Waits briefly before scrolling the list to the requested item.
    suspend fun runStep(targetIndex: Int) {
        // Suspends for 150 ms first, so cancelling the caller skips the scroll.
        delay(150)
        listState.scrollToItem(targetIndex)
    }

}
