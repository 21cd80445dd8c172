/*
 * Adds a click handler with no ripple or other indication, built inside composed so each place
 * that uses it remembers its own interaction source.
 */
package app.reminders.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem

// Click without ripple: toggles the work order flag when allowed, otherwise calls onConfirm
internal fun Modifier.noRippleClickable(
    item: ReminderServiceItem,
    createWorkOrderFirstEditableService: State<Boolean>,
    onItemChange: (ReminderServiceItem) -> Unit,
    onConfirm: () -> Unit
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null
    ) {
        // The flag is read when the click happens, so a change made after composition still
        // decides the branch.
        if (createWorkOrderFirstEditableService.value) {
            // The flip is applied to a copy, leaving the caller's item as it is until onItemChange
            // delivers the new one.
            val updatedItem = item.copy()
            updatedItem.createWorkOrder = !updatedItem.createWorkOrder
            onItemChange(updatedItem)
        } else {
            onConfirm()
        }
    }
}
