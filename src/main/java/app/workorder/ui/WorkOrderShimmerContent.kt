/*
 * Draws six loading placeholders in a lazy list item and runs ScrollToTopAction with the list
 * state.
 */
package app.workorder.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem

class WorkOrderShimmerContent(private val listState: LazyListState) {

    @Composable
    fun LazyItemScope.renderShimmer() {
        // Keyed on Unit, so it runs once on entering composition.
        LaunchedEffect(Unit) {
            ScrollToTopAction(listState)
        }
        repeat(6) {
            ShimmerItem()
        }
    }

}
