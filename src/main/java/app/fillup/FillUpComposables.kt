/*
 * Holds reusable composable lambdas for a lazy list: two placeholder blocks of six shimmer rows
 * each, a fixed-height spacer and a small AI icon, created once as object vals so callers can
 * share the same instances.
 */
package app.fillup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem

/**
 * Composable lambdas for the fill-up listing screen.
 */
internal object FillUpComposables {

    /**
     * The loop runs for i = 0 through 5, so one list item slot shows six shimmer placeholders.
     */
    val shimmerLambda1: @Composable LazyItemScope.() -> Unit = {
        for (i in 0..<6) {
            ShimmerItem()
        }
    }

    val shimmerLambda2: @Composable LazyItemScope.() -> Unit = {
        for (i in 0..<6) {
            ShimmerItem()
        }
    }

    /**
     * Adds 80 dp of empty vertical space as its own list item.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(80.dp)
        )
    }

    /**
     * Sized at 24 dp and then scaled by 1.2, so it draws at about 28.8 dp while still taking up 24
     * dp in layout.
     */
    val aiIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(ixdavel.andriod.lanteza.R.drawable.ic_ai),
            contentDescription = "Ai",
            modifier = Modifier
                .size(24.dp)
                .scale(1.2f),
        )
    }

}
