package app.workorder.compose

import androidx.compose.runtime.State
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

/**
 * WorkOrderCopyAction - A callable class that passes on a copy of a work order
 * with its type toggled, after checking user permissions and work order status.
 */
class WorkOrderCopyAction(
    private val userItem: UserItem?,
    private val workOrderItem: WorkOrderItem,
    private val onCopy: (WorkOrderItem) -> Unit,
    private val state: State<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // When state is true, only a non-null user with workorderEnabled may copy; when false,
        // anyone can.
        if (state.value && (userItem == null || !userItem.workorderEnabled)) {
            return
        }

        if (workOrderItem.status != 3 &&
            workOrderItem.reminderName.isNullOrEmpty()
        ) {
            val newWorkOrderItem = workOrderItem.copy()
            // Type 1 becomes 0; every other value becomes 1.
            newWorkOrderItem.type =
                if (newWorkOrderItem.type == 1) {
                    0
                } else {
                    1
                }
            onCopy(newWorkOrderItem)
        }
    }
}
