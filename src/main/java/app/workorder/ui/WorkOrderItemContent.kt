/*
 * Renders one paged work-order row by index inside a lazy list, passing the shared user, filter,
 * click handler and image loader to WorkOrderListItem.
 */
package app.workorder.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem

class WorkOrderItemContent(
    private val vehicles: LazyPagingItems<WorkOrderListItem>,
    private val user: UserItem ,
    private val filter: String,
    private val onClick: (WorkOrderListItem) -> Unit ,
    private val imageLoader: ImageLoader ,
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // A null entry, such as a not-yet-loaded placeholder, renders nothing.
        vehicles[index]?.let { vehicle ->
            WorkOrderListItem(vehicle, user, filter, onClick, imageLoader = imageLoader)
        }
    }
}
