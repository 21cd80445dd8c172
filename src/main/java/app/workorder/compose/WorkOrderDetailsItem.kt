/*
 * Draws one work order as a card of labelled rows, used as an item inside a lazy list. The class
 * holds the order, the current user and a selection state, and drawItem turns them into rows for
 * number and priority, PO and invoice numbers, a conventional-order checkbox and optional reminder
 * details. No control changes the order directly: each edit builds a copy of workOrder with one
 * field changed and passes it to onUpdate. Fields only show new values once the caller recomposes
 * with a new WorkOrderItem. Most controls share one editability rule built from isSelected,
 * user.workorderEnabled and status 3.
 */
package app.workorder.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.VerticalLabel
import components.equalSpaceModifier

/**
 * modifier is applied to every row and to the divider, while contentModifier is used only for the
 * closing spacer. When user is null, the first part of the editability rule holds only if
 * isSelected.isSelectedState() is false.
 */
class WorkOrderDetailsItem(
    private val modifier:Modifier,
    private val workOrder: WorkOrderItem,
    private val contentModifier: Modifier,
    private val user:UserItem?,
    private val onUpdate: (WorkOrderItem) -> Unit,
    private val isSelected:State<Boolean?>
) {
    /**
     * Because this is an extension on LazyItemScope, it can only be called where such a scope is
     * the receiver, for example inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.drawItem(){
        SwitchableCard(
            colors = SwitchableCardDefaults.whiteCardColors(),
            content = {
                Column {
                    Text(
                        text = stringResource(R.string.workorder),
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Row(
                        modifier = modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty woNumber is shown as "-" so the label never renders blank.
                        VerticalLabel(
                            modifier = equalSpaceModifier(),
                            labelId = R.string.orderNumber,
                            text = if(workOrder.woNumber.isEmpty()) "-" else workOrder.woNumber
                        )

                        // expandAll uses the same rule as the PO field. For example, a selected
                        // item, a user with workorderEnabled false and status 1 gives (false ||
                        // false) && true, which is false. Status 3 is always false, whatever the
                        // user.
                        WorkOrderPriorityDropDown(
                            modifier = equalSpaceModifier(),
                            expandAll = (!isSelected.isSelectedState()|| (user!=null && user.workorderEnabled)) && workOrder.status!=3,
                            preSelect = {workOrder.priority},
                            onClick = {onUpdate(workOrder.copy(priority = it))})
                    }
                    HorizontalDivider(
                        modifier = modifier.padding(horizontal = 8.dp),
                        color = MaterialTheme.colorScheme.outlineVariant
                    )
                    Row(
                        modifier = modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The value is read straight from workOrder.poNumber, so every keystroke
                        // sends a copy to onUpdate. The text only changes when the caller passes
                        // back the updated order.
                        OutlinedTextField(
                            value = workOrder.poNumber,
                            onValueChange = { onUpdate(workOrder.copy(poNumber = it)) },
                            modifier = equalSpaceModifier(),
                            enabled = (!isSelected.isSelectedState() || (user != null && user.workorderEnabled)) && workOrder.status != 3,
                            label = { Text(text = stringResource(R.string.po_number)) },
                            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                            singleLine = true
                        )
                        // The invoice field is only shown when workOrderId is non-empty.
                        if(workOrder.workOrderId.isNotEmpty()){
                            OutlinedTextField(
                                value = workOrder.invoiceNumber,
                                onValueChange = { onUpdate(workOrder.copy(invoiceNumber = it)) },
                                modifier = equalSpaceModifier(),
                                label = { Text(text = stringResource(R.string.invoice_number)) },
                                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                                singleLine = true
                            )
                        }
                    }
                    Row(
                        modifier = modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checkbox is ticked only for type 0. Ticking it sends type 0, and
                        // unticking sends type 1.
                        val disabled = workOrder.type == 0 //conventional work order is checked
                        val isPickerShown = isSelected.isSelectedState()
                        // editable only while no reminder created this work order
                        val enabled =
                            (!isPickerShown || (user != null && user.workorderEnabled)) && workOrder.status != 3 && workOrder.reminderName.isNullOrEmpty()

                        Checkbox(
                            checked = disabled,
                            onCheckedChange = { onUpdate(workOrder.copy(type = if (it) 0 else 1)) },
                            enabled = enabled
                        )

                        Text(
                            text = stringResource(R.string.conventional_work_order_instruction),
                            modifier = Modifier.composed {
                                // composed lets remember keep one interaction source for this text
                                // across recompositions, and indication = null means a tap shows
                                // no visual feedback. The enabled expression is the same as the
                                // enabled value above, so the label and the checkbox are locked
                                // together.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = (!isSelected.isSelectedState() || (user != null && user.workorderEnabled)) && workOrder.status != 3 && workOrder.reminderName.isNullOrEmpty()
                                ) {
                                    // Tapping the label toggles the type: 0 becomes 1, and any
                                    // other value becomes 0. For example, type 2 becomes 0 rather
                                    // than 3.
                                    onUpdate(workOrder.copy(type = if (workOrder.type == 0) 1 else 0))
                                }
                            },
                            color = if (enabled) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.outline.copy(alpha = 0.38f)
                        )
                    }
                    // This block only appears when reminderName is non-null and non-empty. In
                    // exactly that case the enabled condition above is false, so whenever the
                    // reminder details show, the type checkbox and label cannot change.
                    if(workOrder.reminderName?.isNotEmpty()==true){
                        Row(
                            modifier = modifier,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text=stringResource(R.string.reminder_info),
                                modifier = equalSpaceModifier(),
                                style=MaterialTheme.typography.titleSmall
                            )
                        }
                        Row(
                            modifier = modifier,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The null check on the enclosing if guarantees reminderName holds
                            // text here.
                            VerticalLabel(
                                modifier = equalSpaceModifier(),
                                labelId = R.string.name,
                                text = workOrder.reminderName
                            )
                        }
                        Row(
                            modifier = modifier,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            VerticalLabel(
                                modifier = equalSpaceModifier(),
                                labelId = R.string.instruction,
                                text = workOrder.reminderInstruction
                            )
                        }
                    }
                    // The final 8dp spacer takes contentModifier instead of modifier, so the
                    // caller can style the card's bottom gap separately from the rows.
                    Spacer(modifier = contentModifier.height(8.dp))
                }
            }
        )
    }
}
