package app.workorder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import java.util.concurrent.TimeUnit

/**
 * Dialog for editing the total time of a work order, split into days, hours and minutes.
 * The new total is passed to [onPositiveClick] in milliseconds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditTotalWOTimeDialog(
    showDialog: Boolean,
    workOrderItem: WorkOrderItem,
    onPositiveClick: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    // While showDialog is false nothing here is composed, so unsaved field text is dropped and
    // reopening reads totalTime again.
    if (showDialog) {
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                    MaterialTheme.shapes.medium
                )
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Keyed on workOrderItem, so the fields reset when a different item is passed but
                // keep typed text across recreation. For example, totalTime 93,780,000 ms gives
                // days "1".
                var days by rememberSaveable(workOrderItem) {
                    mutableStateOf(TimeUnit.MILLISECONDS.toDays(workOrderItem.totalTime).toString())
                }
                // Only the hours not already counted in days. For 93,780,000 ms, toHours is 26, so
                // this shows "2".
                var hours by rememberSaveable(workOrderItem) {
                    mutableStateOf((TimeUnit.MILLISECONDS.toHours(workOrderItem.totalTime) % 24).toString())
                }
                // Only the minutes past the whole hours. For 93,780,000 ms, toMinutes is 1563, so
                // this shows "3". Seconds and milliseconds are not shown, so pressing OK without
                // edits drops them.
                var minutes by rememberSaveable(workOrderItem) {
                    mutableStateOf((TimeUnit.MILLISECONDS.toMinutes(workOrderItem.totalTime) % 60).toString())
                }

                Text(
                    text = stringResource(2131756555),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )

                Row(
                    modifier = Modifier.padding(top = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Input is stored as raw text with no filtering. It is only parsed when OK is
                    // pressed.
                    OutlinedTextField(
                        value = days,
                        onValueChange = { days = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.days)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        )
                    )
                    OutlinedTextField(
                        value = hours,
                        onValueChange = { hours = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.hours)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        )
                    )
                    OutlinedTextField(
                        value = minutes,
                        onValueChange = { minutes = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.minutes)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        )
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextButton(
                        onClick = { onDismiss() },
                        shape = MaterialTheme.shapes.medium
                    ) {
                        Text(stringResource(R.string.cancel))
                    }
                    Spacer(Modifier.weight(1f))
                    // The dialog is dismissed before the total is computed from the field text.
                    // For example, "1", "2" and "3" give 93,780,000 ms. Values are not limited to
                    // their unit, so 90 minutes adds 5,400,000 ms.
                    Button(
                        onClick = {
                            onDismiss()
                            // Fields that are not numbers count as zero
                            val daysMillis = (days.toIntOrNull() ?: 0) * 86400 * 1000L
                            val hoursMillis = (hours.toIntOrNull() ?: 0) * 3600 * 1000L
                            onPositiveClick(daysMillis + hoursMillis + (minutes.toIntOrNull() ?: 0) * 60 * 1000L)
                        },
                        shape = MaterialTheme.shapes.medium
                    ) {
                        Text(stringResource(R.string.ok))
                    }
                }
            }
        }
    }
}
