/*
 * Holds reusable composable lambdas for a lazy list: two loading placeholders that each emit six
 * ShimmerItem calls, a bottom spacer, and a private preview that renders one row from sample data.
 */
package app.nav.user

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

object UserListingComposables {

    /**
     * The count is fixed at six, so the loading state shows the same number of placeholders
     * however many items later arrive.
     */
    val lambda1Shimmer: @Composable LazyItemScope.() -> Unit = {
        repeat(6) {
            ShimmerItem()
        }
    }

    /**
     * Same body as lambda1Shimmer, but it is a separate value, so editing one leaves the other
     * unchanged.
     */
    val lambda2Shimmer: @Composable LazyItemScope.() -> Unit = {
        repeat(6) {
            ShimmerItem()
        }
    }

    val lambda3Spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    // Preview content: a single row built from sample data
    private val lambda4UserRowPreview: @Composable () -> Unit = {

        val context = LocalContext.current
        val imageLoader = remember {
            // remember keeps one ImageLoader across recompositions instead of building a new one
            // on every pass.
            ImageLoader(context)
        }

        val item = UserListItem(
            id = "",
            name = "Sample User",
            email = "sample.user@example.com",
            avatar = null,
            type = 1
        )
        UserListItemRow(item = item, imageLoader = imageLoader, onItemClick = ::ignoreItemClick)
    }

    /**
     * A no-op passed by reference, so the preview row gets a click callback with no side effects.
     */
    private fun ignoreItemClick(item: UserListItem) {

    }

}
