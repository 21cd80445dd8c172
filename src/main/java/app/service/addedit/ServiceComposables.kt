/*
 * Builds the Compose UI for editing a service. A dialog splits a millisecond duration into day,
 * hour and minute text fields and adds them back into one millisecond total when the user
 * confirms. A task list shows one card per task, then discount, tax and total rows, and an
 * optional edit button. The caller owns all of the data: it passes showDialog and totalMillis into
 * the dialog and gets the new value through onPositiveClick, while the list gets tasks and cost
 * and reports a tap through onEdit. No state is shared between the composables.
 */
package app.service.addedit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import java.util.concurrent.TimeUnit
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTotalCost
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.equalSpaceModifier
import app.format.DateTimeUtils

// Lets the user edit a duration split into days, hours and minutes fields
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditTotalServiceTimeDialog(
    showDialog: Boolean,
    totalMillis: Long,
    onPositiveClick: (Long) -> Unit,
    onDismiss: () -> Unit
){
    // The dialog is only composed while showDialog is true, so the caller must set it back to
    // false from onDismiss or the dialog stays on screen.
    if (showDialog) {
        // Turning off usePlatformDefaultWidth lets fillMaxWidth(0.9f) set the width instead of the
        // platform's dialog width. Border and background come before padding, so the padding
        // insets the content inside the drawn surface.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f), shape = MaterialTheme.shapes.small)
                .background(MaterialTheme.colorScheme.surface, shape = MaterialTheme.shapes.small)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                
                // Each field is keyed on totalMillis, so a new total from the caller resets all
                // three fields, and rememberSaveable keeps typed text across configuration
                // changes. For example, 93,780,000 ms gives 1 day here, 26 % 24 = 2 hours and 1563
                // % 60 = 3 minutes. Seconds and milliseconds below a whole minute are dropped.
                val daysState = rememberSaveable(totalMillis) {
                    val days = TimeUnit.MILLISECONDS.toDays(totalMillis)
                    mutableStateOf(days.toString())
                }
                
                val hoursState = rememberSaveable(totalMillis) {
                    // toHours counts every hour in the total, including those already shown as
                    // days, so % 24 keeps only the hours left over after whole days.
                    val hours = TimeUnit.MILLISECONDS.toHours(totalMillis) % 24
                    mutableStateOf(hours.toString())
                }
                
                val minutesState = rememberSaveable(totalMillis) {
                    // Minutes already covered by the hours field are removed by % 60, in the same
                    // way as hours.
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(totalMillis) % 60
                    mutableStateOf(minutes.toString())
                }
                
                Text(
                    stringResource(R.string.service_edit_total_time), 
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium
                )
                
                Row(
                    modifier = Modifier.padding(top = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The fields accept any text, because the number keyboard is only a hint.
                    // Parsing happens only when OK is pressed.
                    OutlinedTextField(
                        value = daysState.value,
                        onValueChange = { daysState.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Days") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        )
                    )
                    
                    OutlinedTextField(
                        value = hoursState.value,
                        onValueChange = { hoursState.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Hours") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        )
                    )
                    
                    OutlinedTextField(
                        value = minutesState.value,
                        onValueChange = { minutesState.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Minutes") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        )
                    )
                }
                
                Row(
                    modifier = Modifier.padding(top = 20.dp)
                ) {
                    // Cancel only dismisses the dialog, so edited values are thrown away and
                    // onPositiveClick is not called.
                    TextButton(onClick = onDismiss, shape = MaterialTheme.shapes.small) {
                        Text(stringResource(android.R.string.cancel), style = MaterialTheme.typography.labelLarge)
                    }
                    
                    // The weighted spacer pushes the OK button to the far end of the row, away
                    // from Cancel.
                    Spacer(modifier = Modifier.weight(1f))
                    
                    // The dialog is dismissed first and the caller is then given the rebuilt
                    // total. Empty or non-numeric text counts as 0, and hours or minutes are not
                    // limited to 24 or 60, so entering 90 minutes adds 5,400,000 ms. Entering 1, 2
                    // and 3 gives 86,400,000 + 7,200,000 + 180,000 = 93,780,000 ms, which matches
                    // the example used to fill the fields.
                    Button(
                        onClick = {
                            onDismiss()
                            
                            val days = daysState.value.toIntOrNull() ?: 0
                            val daysMillis = days * 24 * 60 * 60 * 1000L
                            
                            val hours = hoursState.value.toIntOrNull() ?: 0
                            val hoursMillis = hours * 60 * 60 * 1000L
                            
                            val minutes = minutesState.value.toIntOrNull() ?: 0
                            val minutesMillis = minutes * 60 * 1000L
                            
                            val newTotalMillis = daysMillis + hoursMillis + minutesMillis
                            onPositiveClick(newTotalMillis)
                        },
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(stringResource(android.R.string.ok), style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
        }
    }
}

/// Edit services, task composables.
///
@Composable
fun ServiceTaskListV3(
    editable : Boolean = true,
    currency : String = "",

    tasks: List<ServiceTaskInfo> = emptyList(),
    cost: ServiceTotalCost = ServiceTotalCost(),
    onEdit: () -> Unit = {}
) {
    // The header row shows the localized services label followed by the task count in brackets,
    // such as "(3)".
    Row(modifier = Modifier
        .background(MaterialTheme.colorScheme.surfaceVariant)
        .fillMaxWidth()
        .padding(vertical = 8.dp)
        .padding(start = 12.dp)) {

        Text(
            stringResource( R.string.services) + " (${tasks.size})",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
    }
    // The currency string is passed as the item's title parameter, and the item prints it after
    // each task's cost.
    tasks.forEach {
        ServiceTaskListItemV3(modifier = Modifier, taskInfo = it, title = currency)
    }
    // The divider and the discount, tax and total rows appear only when there is at least one
    // task. The edit button below is controlled by editable alone.
    if (tasks.isNotEmpty())
    {

        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 3.dp),
            color = MaterialTheme.colorScheme.outlineVariant
        )

        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                stringResource(id = R.string.service_discount),
                modifier = equalSpaceModifier(0.dp),
                style = MaterialTheme.typography.titleSmall
            )
            // The discount value goes through DateTimeUtils.toStringOrZeroDefault before the
            // currency suffix is added, in the same way as tax and the per-task cost.
            Text(
                "${DateTimeUtils.toStringOrZeroDefault(cost.discount)} $currency",
                modifier = equalSpaceModifier(0.dp),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
        }

        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                stringResource(R.string.service_tax),
                modifier = equalSpaceModifier(0.dp),
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                "${DateTimeUtils.toStringOrZeroDefault(cost.tax)} $currency",
                modifier = equalSpaceModifier(0.dp),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
        }

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            color = MaterialTheme.colorScheme.outlineVariant
        )

        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                stringResource(R.string.total),
                modifier = equalSpaceModifier(0.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // The amount shown is cost.total plus tax minus discount; for example, total 100, tax
            // 8 and discount 5 show "103" and the currency. Unlike the discount and tax rows, this
            // value is printed with its own string form rather than through
            // DateTimeUtils.toStringOrZeroDefault.
            Text(
                "${cost.total.plus(cost.tax).minus(cost.discount)} $currency",
                modifier = equalSpaceModifier(0.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

    // When editable is false, the list can only be read, because onEdit is never triggered.
    if (editable) {
        Button(
            onClick = {
                onEdit.invoke()
            },
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            shape = MaterialTheme.shapes.small
        ) {
            Text(
                text = stringResource(id = R.string.service_edit),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Shows one task as a card with its name on the left and its cost plus the title suffix on the
 * right. The given modifier is applied to both the card and the inner row, and the card is created
 * with enabled set to false.
 */
@Composable
fun ServiceTaskListItemV3(modifier: Modifier = Modifier, title : String = "", taskInfo: ServiceTaskInfo = ServiceTaskInfo()) {

    SwitchableCard(
        enabled = false,
        colors = SwitchableCardDefaults.defaultCardColors(),
        modifier = modifier
            .padding(top = 6.dp)
            .padding(horizontal = 8.dp),

        ) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier
            .padding(8.dp)
        ) {
            // With weight(1f) the name takes all the width left after the spacer and the cost
            // text, so the cost stays at the end. A long name is cut to one line ending in an
            // ellipsis.
            Text(
                taskInfo.taskName,
                style = MaterialTheme.typography.titleSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(16.dp))
            Text(
                "${DateTimeUtils.toStringOrZeroDefault(taskInfo.totalCost)} ${title}"
            )
        }
    }

}
