/*
 * Holds reusable lazy-list item content for the SEM listing: two blocks that each emit six shimmer
 * placeholder rows, and a trailing spacer.
 */
package app.sem.nav

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem

object SemListingComposables {

    // Placeholder rows shown while the list is loading
    internal val shimmerItems: @Composable LazyItemScope.() -> Unit = {
        repeat(6) {
            ShimmerItem()
        }
    }
    internal val moreShimmerItems: @Composable LazyItemScope.() -> Unit = {
        repeat(6) {
            ShimmerItem()
        }
    }
    /**
     * Adds 80 dp of empty height as a final item, extending the scrollable area past the last row.
     */
    internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(80.dp),
        )
    }
}
