/*
 * Draws one inspection schedule item's expandable section: a divider, a heading row with a
 * tooltip, and then either the item's reminders or a hint text. The class keeps the modifier,
 * item, vehicle info and callback it is built with, and uses them in a single composable extension
 * on AnimatedVisibilityScope. AnimatedContent chooses between the two bodies by whether
 * item.firstReminder is non-null. The callback is handed unchanged to the edit dialog, whose open
 * state lives only in local saveable state.
 */
package app.inspection.schedule

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.reminders.compose.upcomingReminderItem
import components.Tooltip
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem

/**
 * Holds the inputs for one rendering; nothing here changes them, so a new item needs a new
 * instance.
 */
class InspectionScheduleVisibility(
    private val modifier: Modifier, private val item: InspectionScheduleItem,
    private val info: ActiveVehicleInfo,
    private val function: (InspectionScheduleItem) -> Unit,
) {
    /**
     * Must be called from an AnimatedVisibilityScope receiver, such as inside an
     * AnimatedVisibility content block, because of the extension receiver.
     */
    @Composable
    fun AnimatedVisibilityScope.renderVisibility() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's modifier is applied only to this divider; every other child builds its
            // own Modifier.
            HorizontalDivider(modifier = modifier.fillMaxWidth(), thickness = 1.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.inspection_scheduel_expiring_on),
                    modifier = Modifier.padding(start = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
                // The safe call means a null inspectionFormItem also picks the first-inspection
                // text. For example, a form with lastInspectionOdo = 12000 gets the regular text,
                // while a missing form or odometer gets the first-time text.
                Tooltip(stringResId = if (item.inspectionFormItem?.lastInspectionOdo == null) R.string.inspection_tool_tip_expiring_date_first
                else R.string.inspection_tool_tip_expiring_date,
                    isPersistent = true)
                Spacer(modifier = equalSpaceModifier())

            }


            // The target is a Boolean, so the content animates only when firstReminder switches
            // between null and non-null, not when one reminder is replaced by another.
            AnimatedContent(targetState = item.firstReminder != null, label = "") { visible ->
                if (visible) {
                    Column(
                        modifier = Modifier.padding(bottom = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Whether the edit dialog is shown; survives configuration changes
                            val visibleState = rememberSaveable {
                                mutableStateOf(false)
                            }
                            Text(
                                text = stringResource(id = R.string.estimated),
                                modifier = Modifier
                                    .padding(start = 8.dp),
                                style = MaterialTheme.typography.bodyLarge
                            )
                            // Setting the flag causes a recomposition, and on that pass
                            // editDueOnDialog receives true.
                            IconButton(
                                onClick = {
                                    visibleState.value = true
                                },
                                content = InspectionScheduleComposables.editDueOnLambda,
                            )
                            // This is called on every recomposition with the current flag, so it
                            // decides whether to show itself. The trailing lambda closes it by
                            // resetting the flag, and function is passed through for the dialog to
                            // use.
                            InspectionScheduleComposables.editDueOnDialog(visibleState.value,
                                item,
                                info,
                                function
                            ) { visibleState.value = false }
                        }

                        // The first reminder is drawn before the list and with the same padding,
                        // so it lines up with the others.
                        upcomingReminderItem(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .padding(horizontal = 8.dp), item.firstReminder, info
                        )
                        // Reminders are drawn in list order; an empty list leaves only the first
                        // reminder shown.
                        for (reminder in (item.upcomingReminders)) {
                            upcomingReminderItem(
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .padding(horizontal = 8.dp),
                                reminder,
                                info
                            )
                        }
                    }
                } else {
                    // Shown while the item has no first reminder; the larger bottom padding
                    // separates the hint from whatever follows.
                    Row(
                        modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.inspection_scheduel_expiring_on_hint),
                            modifier = equalSpaceModifier(),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }


}
