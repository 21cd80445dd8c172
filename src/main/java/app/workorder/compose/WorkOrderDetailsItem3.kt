/*
 * Draws a work-order details card for a lazy list item. It shows a title, the creation date and
 * creator, due-date controls, and, from status 1 on, the start and end dates plus total time and
 * pauses. The class holds the item, the current user, a Boolean state and an onItemChange
 * callback. renderItem never reassigns item; it hands edited copies to onItemChange, so the card
 * reflects a change only once the caller supplies a new item. Each row is laid out with the
 * caller's modifier, and its children use equalSpaceModifier.
 */
package app.workorder.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.DateTimeUtils
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.VerticalLabel
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

class WorkOrderDetailsItem3{

    var modifier: Modifier
    var item: WorkOrderItem
    var user: UserItem?
    var onItemChange: (WorkOrderItem)->Unit
    /**
     * Read in renderItem: when its value is true, editing the due fields also needs a non-null
     * user with workorderEnabled.
     */
    var state : State<Boolean>
    constructor(modifier: Modifier, item: WorkOrderItem, user: UserItem?,
                onItemChange: (WorkOrderItem) -> Unit, state: State<Boolean>){
        this.modifier = modifier
        this.item =item
        this.user = user;
        this.onItemChange = onItemChange;
        this.state = state
    }

    @Composable
    fun LazyItemScope.renderItem() {
        SwitchableCard(colors = SwitchableCardDefaults.whiteCardColors()) {
            Text(
                text = stringResource(id = R.string.work_order),
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold
            )
            Row(modifier) {
                // An empty workOrderId shows "-" instead of the formatted createDate.
                VerticalLabel(
                    modifier = equalSpaceModifier(),
                    labelId = R.string.work_order_create_date,
                    text = if (item.workOrderId.length > 0) DateTimeUtils.formatDateTimeLong(item.createDate) else "-"
                )
                // createdByInfo may be null, in which case the label gets null text.
                VerticalLabel(
                    modifier = equalSpaceModifier(),
                    labelId = R.string.work_order_created_by,
                    text = item.createdByInfo?.userName,
                )
            }

            Row(
                modifier = modifier
            ) {
                // The due controls are disabled at status 3. Otherwise they are enabled when state
                // is false, or when a user is present with workorderEnabled. Example: state true
                // and user null gives false, while state false and status 1 gives true.
                val enabled = (!state.value || (user != null && user!!.workorderEnabled)) &&
                        item.status != 3

                // On selection, updateDueDate runs on the copy after dueSelection is replaced, so
                // it acts on the new selection rather than on item, and only then is the copy
                // passed to onItemChange.
                WorkOrderDueInDropDown(
                    modifier = equalSpaceModifier(),
                    enabled = enabled,
                    preSelect = {item.dueSelection},
                    onClick = {
                        val updatedItem = item.copy(dueSelection = it)
                        updatedItem.updateDueDate()
                        onItemChange(updatedItem)
                    })
                // Picking a date emits a copy with only dueDate replaced, and dueSelection is left
                // unchanged.
                WorkOrderDueOn(
                    equalSpaceModifier(),
                    item = user,
                    workOrderItem = item,
                    onDateSelect = {
                        onItemChange(
                            item.copy(dueDate = it)
                        )
                    })
            }

            // Start, end and time tracking appear only at status 1 or above, so status 0 hides
            // them.
            if(item.status >= 1){
                Row(modifier = modifier) {
                    VerticalLabel(
                        modifier = equalSpaceModifier(),
                        labelId = R.string.work_order_start_date,
                        text = DateTimeUtils.formatDateTimeLong(item.startDate)
                    )
                    // The end date is formatted only at status 3, and statuses 1 and 2 show "-".
                    VerticalLabel(
                        modifier = equalSpaceModifier(),
                        labelId = R.string.work_order_end_date,
                        text = if(item.status == 3) DateTimeUtils.formatDateTimeLong(item.endDate) else "-",
                    )
                }
                // Receives onItemChange itself, so its updates go through the same callback as the
                // due controls.
                WorkOrderTotalTimeAndPause(
                    modifier = modifier,
                    user = user,
                    workOrderItem = item,
                    updateWorkOrder = onItemChange
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
