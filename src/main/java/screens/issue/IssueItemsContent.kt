package screens.issue

import F2.VehicleList
import I1.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b0.LazyItemScope
import g3.ImageLoader
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueListItem
import y0.DividerHelper
import y0.MaterialTheme

private class IssueItemsContent(
    private val items: VehicleList<IssueListItem>,
    private val searchQuery: String,
    private val onItemClick: (IssueListItem) -> Unit,
    private val imageLoader: ImageLoader
) {
    @Composable
    fun LazyItemScope.drawIssueItem(index: Int) {
        // A null entry at this index draws nothing, not even the divider.
        items[index]?.let { issue ->
            IssueListItemRow(issue, searchQuery, onItemClick, imageLoader = imageLoader)
            // Divider is inset 60dp from the start and 1dp thick, drawn under each non-null row.
            DividerHelper(
                modifier = Modifier.padding(start = Dp(60f)),
                thickness = Dp(1f),
                color = MaterialTheme.colorScheme.L()
            )
        }
    }
}
