/*
 * Holds fixed composable content for lazy list item scopes, created once in this object and
 * reused: two lambdas emit ShimmerItem rows and one adds a spacer.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem

internal object ComposableSingletons {
    val lambda1: @Composable ((LazyItemScope.() -> Unit)) = @Composable {
        // The range 0..5 is inclusive, so ShimmerItem is called six times.
        for (i in 0..5) ShimmerItem()
    }
    val lambda2: @Composable ((LazyItemScope.() -> Unit)) = @Composable {
        for (i in 0..5) ShimmerItem()
    }
    val lambda3: @Composable ((LazyItemScope.() -> Unit)) = @Composable {
        // Adds an 80 dp blank gap.
        Spacer(Modifier.height(80.dp))
    }
}
