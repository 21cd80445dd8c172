/*
 * Draws one row of a paged issue list: the issue at the given index, then a divider. The divider
 * is indented 60 dp from the start, 1 dp thick, in the theme's outlineVariant colour.
 */
package screens.issue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueListItem

private class IssueItemsContent(
    private val items: LazyPagingItems<IssueListItem>,
    private val searchQuery: String,
    private val onItemClick: (IssueListItem) -> Unit,
    private val imageLoader: ImageLoader
) {
    @Composable
    fun LazyItemScope.drawIssueItem(index: Int) {
        // Paging items return null for a position that is not yet loaded. In that case neither the
        // row nor its divider is drawn.
        items[index]?.let { issue ->
            IssueListItemRow(issue, searchQuery, onItemClick, imageLoader = imageLoader)
            HorizontalDivider(
                modifier = Modifier.padding(start = Dp(60f)),
                thickness = Dp(1f),
                color = MaterialTheme.colorScheme.outlineVariant
            )
        }
    }
}
