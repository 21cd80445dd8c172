/*
 * Chooses between two layouts for an AnimatedContent transition, based on the boolean target
 * state. When the state is true, it shows a single button. When it is false, it shows a row with
 * the service task name and last-serviced text, plus a button pinned at the end. Both buttons call
 * the same onClick callback, which is held from the constructor along with the reminder item.
 * Their content lambdas come from ReminderComposeSingletons.
 */
package app.reminders.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem

internal class ReminderAnimatedContentLambda(
    private val onClick: () -> Unit,
    private val reminderServiceItem: ReminderServiceItem,
) {
    

    @Composable
    fun AnimatedContentScope.drawAnimatedContent(targetState: Boolean) {
        if (targetState) {
            Button(onClick = onClick,
                shape = MaterialTheme.shapes.small,
                content = ReminderComposeSingletons.lambda1
            )
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A missing serviceTaskListItem or a null name both show an empty string, so
                    // the layout keeps its shape.
                    Text(
                        reminderServiceItem.serviceTaskListItem?.serviceTaskName ?: "",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // As with the name, a null item or a null lastServiced value renders an empty
                    // line.
                    Text(
                        reminderServiceItem.serviceTaskListItem?.lastServiced ?: "",
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Button(
                    onClick = onClick,
                    shape = MaterialTheme.shapes.small,
                    content = ReminderComposeSingletons.lambda2
                )
            }
        }
    }
}
