/*
 * Supplies reusable Compose fragments for the SEM operator listing: the content of an add button
 * made of an icon and a localized label, two identical blocks of six shimmer placeholder rows, and
 * a trailing spacer for lazy lists.
 */
package app.sem.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem

object SemOperatorListingComposables {

    /**
     * Runs inside the button's RowScope, so the icon and text are placed side by side; the icon's
     * content description is a fixed string, while the visible label comes from string resources.
     */
    internal val addButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Add Daily Mileage",
        )
        Text(
            text = stringResource(R.string.add),
        )
    }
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
    internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(80.dp),
        )
    }
}
