package app.reminders.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.format.DateTimeUtils
import app.format.UnitConversions
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.reminder.model.UpcomingReminder

// The form widgets that the inspection-schedule, expense-reminder and service-reminder pieces share
// and that the tree held nowhere (written from those callers).

/** One estimated due point of a reminder: its date and / or odometer (in the vehicle's unit). */
@Composable
fun upcomingReminderItem(modifier: Modifier = Modifier, reminder: UpcomingReminder?, info: ActiveVehicleInfo) {
    val parts = listOfNotNull(
        reminder?.reminderDate?.let { DateTimeUtils.formatDateMedium(it) },
        reminder?.reminderOdo?.let { it.toPlainString() + " " + UnitConversions.distanceUnitLabel(info.vehicleEntity.primaryMeter) },
    )
    if (parts.isNotEmpty()) Text(parts.joinToString(" / "), modifier = modifier, style = MaterialTheme.typography.bodyMedium)
}

/**
 * A number of days, weeks, months or years ([unit] 0-3, as the items count dueDaysUnit): the
 * number as typed ([onDaysChange], null when empty) and the unit picked from a menu ([onUnitChange]).
 */
@Composable
fun DaysIntervalField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    days: Int?,
    unit: Int,
    onDaysChange: (Int?) -> Unit,
    onUnitChange: (Int) -> Unit,
) {
    val units = listOf(stringResource(R.string.days), "Weeks", stringResource(R.string.month), stringResource(R.string.year))
    var open by remember { mutableStateOf(false) }
    OutlinedTextField(
        value = days?.takeIf { it != 0 }?.toString().orEmpty(),
        onValueChange = { text -> if (text.length < 5 && text.all(Char::isDigit)) onDaysChange(text.toIntOrNull()) },
        modifier = modifier,
        enabled = enabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        trailingIcon = {
            Box {
                TextButton(onClick = { open = true }, enabled = enabled) { Text(units.getOrElse(unit) { units[0] }) }
                DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                    units.forEachIndexed { index, label ->
                        DropdownMenuItem(text = { Text(label) }, onClick = { open = false; onUnitChange(index) })
                    }
                }
            }
        },
    )
}

/** A card around one row of a form (its header). */
@Composable
fun SectionCard(content: @Composable RowScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, content = content)
    }
}

/** The reminder's service task, or the way to pick one ([onSelect]); empty while none is picked. */
@Composable
fun ServiceTaskSelector(isTaskEmpty: Boolean, item: ReminderServiceItem, onSelect: () -> Unit) {
    Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (!isTaskEmpty) {
            Text(item.serviceTaskListItem?.serviceTaskName.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        }
        Button(onClick = onSelect, shape = MaterialTheme.shapes.small) { Text(stringResource(R.string.select_task)) }
    }
}

/** The label of a form's e-mail recipients field. */
@Composable
fun EmailFieldLabel() = Text(stringResource(R.string.email))

/** The label of a form's comments field. */
@Composable
fun CommentsFieldLabel() = Text(stringResource(R.string.comments))
