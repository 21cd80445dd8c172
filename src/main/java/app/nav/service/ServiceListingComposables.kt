/*
 * Holds reusable composable lambdas for a lazy service list: placeholder shimmer rows, a bottom
 * spacer and a small AI image icon. Because they are vals of an object, each lambda is created
 * once and shared by every caller.
 */
package app.nav.service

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
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem

object ServiceListingComposables {

    /**
     * Emits six shimmer rows, and shimmerListItemsSecond below is identical.
     */
    val shimmerListItems: @Composable LazyItemScope.() -> Unit = {
        repeat(6) { ShimmerItem() }
    }

    val shimmerListItemsSecond: @Composable LazyItemScope.() -> Unit = {
        repeat(6) { ShimmerItem() }
    }

    val dividerSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }

    /**
     * It has no lazy item scope receiver, so it fits any composable slot. The 1.2 scale enlarges
     * the drawing without changing the 24dp layout size.
     */
    val aiIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_google_gemini_icon),
            contentDescription = "Ai",
            modifier = Modifier.size(24.dp).scale(1.2f)
        )
    }


}
