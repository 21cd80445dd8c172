/*
 * Draws the reminder part of an expense entry in one of two forms, chosen by showForm. When
 * showForm is true, it shows a header row with an edit button that opens EditDueOnDialog, then the
 * item's first reminder, then each upcoming reminder. When it is false, it shows only an
 * add-reminder prompt. The dialog's visibility is a local saveable flag: the edit button sets it
 * and the dialog's onDismiss clears it. The item, the vehicle info and the update callback go
 * unchanged to the dialog and the reminder rows.
 */
package app.reminder.expense

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import components.equalSpaceModifier
import app.reminders.compose.upcomingReminderItem

class ReminderExpenseAnimatedContent(
    private val item: ReminderExpenseItem,
    private val info: ActiveVehicleInfo,
    private val function: (ReminderExpenseItem) -> Unit) {
    @Composable
    fun renderContent(animatedContentScope: AnimatedVisibilityScope, showForm: Boolean) {
        if (showForm) {
            Column(modifier = Modifier.padding(bottom = 10.dp)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // rememberSaveable keeps the flag across configuration changes such as
                    // rotation. Because the flag is declared inside the showForm branch, it is
                    // dropped when that branch leaves composition, so switching showForm off and
                    // on starts with the dialog closed.
                    var showDialog by rememberSaveable { mutableStateOf(false) }
                    Text(
                        text = stringResource(id = R.string.upcoming_reminders),
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.labelSmall
                    )

                    IconButton(onClick = { showDialog = true }) {
                        Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                    }
                    // The dialog is composed on every pass and gets its visibility as a plain
                    // flag. Here onDismiss is the only path that sets showDialog back to false.
                    EditDueOnDialog(
                        isVisible = showDialog,
                        reminderExpenseItem = item,
                        vehicle = info,
                        updateData = function,
                        onDismiss = { showDialog = false })
                }
                // firstReminder is drawn before the list, so it always comes first, followed by
                // upcomingReminders in list order. If that list is empty, only the first row
                // appears.
                upcomingReminderItem(Modifier.padding(top = 4.dp).padding(horizontal = 8.dp), item.firstReminder, info)
                item.upcomingReminders.forEach {
                    upcomingReminderItem(Modifier.padding(top = 4.dp).padding(horizontal = 8.dp), it, info)
                }
            }
        }
        else{
            // This is the prompt shown instead of the reminder list when showForm is false. The
            // bottom padding of 20 dp is larger than the 10 dp used by the form column.
            Row(
                modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.add_reminder),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
