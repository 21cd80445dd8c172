/*
 * Keeps lazy list item content for the expense listing in object fields, so each lambda is created
 * once and shared.
 */
package screens.expense

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem

/**
 * Composable item lambdas used by the expense listing.
 */
internal object ExpenseListingComposables {

    /**
     * Has the same content as shimmerLambda2: six ShimmerItem placeholders.
     */
    val shimmerLambda1: @Composable LazyItemScope.() -> Unit = {
        repeat(6) { ShimmerItem() }
    }

    val shimmerLambda2: @Composable LazyItemScope.() -> Unit = {
        repeat(6) { ShimmerItem() }
    }

    /**
     * Adds one 80 dp blank gap as list item content.
     */
    val spacerLambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
