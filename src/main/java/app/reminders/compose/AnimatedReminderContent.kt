/*
 * Renders the body of an expandable reminder card, switching on the Boolean that AnimatedContent
 * passes in. Because the class implements the composable function type with an
 * AnimatedContentScope receiver, an instance can be given directly as the content lambda. When
 * expanded, it shows a due-on label with an edit button, then the first reminder and each upcoming
 * one. When collapsed, it shows only a hint text. The edit button and editDueOnDialog share one
 * saved flag: the button raises it, and the dialog's trailing callback lowers it, while onEdit is
 * passed through to the dialog.
 */
package app.reminders.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import modifiers.rowChildModifier

/** Content of the reminder's AnimatedContent: expanded details or a collapsed hint. */
@Suppress("ktlint")
internal class AnimatedReminderContent(
    private val item: ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem,
    private val info: ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo,
    private val onEdit: (ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem) -> Unit,
) : @Composable AnimatedContentScope.(Boolean) -> Unit {
    /**
     * The function type's receiver arrives here as the first parameter, scope, and expand is the
     * target state of the AnimatedContent.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, expand: Boolean) {
        if (expand) {
            Column(
                modifier = Modifier.padding(bottom = 10.dp),
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The flag is created inside the expanded branch, so collapsing removes it
                    // from composition and a later expand starts with the dialog closed.
                    // rememberSaveable keeps it across configuration changes while the branch is
                    // shown.
                    var openDueOnDialog by rememberSaveable { mutableStateOf(false) }
                    Text(
                        text = androidx.compose.ui.res.stringResource(ixdavel.andriod.lanteza.R.string.reminder_due_on),
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // The button only sets the flag; whether the dialog shows is decided on the
                    // next line from that flag.
                    androidx.compose.material3.IconButton(
                        onClick = { openDueOnDialog = true },
                        content = ReminderComposeSingletons.editIconContent,
                    )
                    // This is called on every recomposition with the current flag; the trailing
                    // lambda sets it back to false so the dialog can close.
                    editDueOnDialog(openDueOnDialog, item, info, onEdit) { openDueOnDialog = false }
                }

                // firstReminder is drawn before the upcoming list with the same padding, so all
                // rows line up and it always sits at the top.
                upcomingReminderItem(
                    modifier = Modifier.padding(top = 4.dp).padding(horizontal = 8.dp),
                    reminder = item.firstReminder,
                    info = info,
                )

                // With an empty upcomingReminders list, only firstReminder appears.
                item.upcomingReminders.forEach { upcoming ->
                    upcomingReminderItem(
                        modifier = Modifier.padding(top = 4.dp).padding(horizontal = 8.dp),
                        reminder = upcoming,
                        info = info,
                    )
                }
            }
        } else {
            Row(
                modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = androidx.compose.ui.res.stringResource(ixdavel.andriod.lanteza.R.string.reminder_go_to_add_mode),
                    modifier = rowChildModifier(),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
