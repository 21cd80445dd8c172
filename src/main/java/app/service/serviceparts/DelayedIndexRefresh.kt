/*
 * Callers must be in a coroutine, since it waits 150 ms and then jumps the list to index without
 * animating.
 */
package app.service.serviceparts

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

class DelayedIndexRefresh(private val listState: LazyListState){
    suspend fun delayAndRefresh(index: Int) {
        delay(150)
        listState.scrollToItem(index)
    }
}
