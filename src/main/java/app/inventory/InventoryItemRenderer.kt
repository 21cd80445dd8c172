/*
 * Draws one row of a paged parts list. It reads the part at the given index and passes it, along
 * with its picture path and the five callbacks, to InventoryListItem.
 */
package app.inventory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartListItem

class InventoryItemRenderer(
    private val items: LazyPagingItems<PartListItem>,
    private val pathPrefix: String,
    private val imageLoader: ImageLoader,
    private val onSelect: (PartListItem) -> Unit,
    private val onLongClick: (PartListItem) -> Unit,
    private val onEdit: (PartListItem) -> Unit,
    private val onDelete: (PartListItem) -> Unit,
    private val onScan: (PartListItem) -> Unit
) {
    @Composable
    fun LazyItemScope.RenderItem(index: Int) {
        // Reading through LazyPagingItems also tells paging which index is in use. It yields null
        // for a slot whose data has not loaded yet, and then nothing is drawn for that slot.
        val item = items[index] ?: return

        InventoryListItem(
            item = item,
            partPic = "$pathPrefix${item.partId}/",
            imageLoader = imageLoader,
            onSelect = onSelect,
            onLongClick = onLongClick,
            onEdit = onEdit,
            onDelete = onDelete,
            onScan = onScan
        )
    }
}
