package app.service.serviceparts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.format.DateTimeUtils
import app.format.UnitConversions
import app.format.rememberDecimalInputPattern
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo

/**
 * One task of a service on its task screen (written from its caller, ServiceTaskItemContent): the
 * task's name, its total cost in [currency] and its labor cost, which hands the task with the new
 * labor cost and total to [onTaskSelected] (the parts' cost comes from the parts screen); a tap
 * opens the task's parts ([onTaskStatusUnChecked]), the scan button scans them
 * ([onTaskStatusChecked]; both ask for the upgrade first where the plan lacks it), and delete
 * removes the task ([removeTaskReference], by id).
 */
@Composable
fun ServiceTaskInfoItem(
    serviceTaskInfo: ServiceTaskInfo,
    currency: String,
    enabled: Boolean,
    removeTaskReference: (String) -> Unit,
    onTaskStatusChecked: () -> Unit,
    onTaskSelected: (ServiceTaskInfo) -> Unit,
    onTaskStatusUnChecked: () -> Unit,
) {
    val decimalInputPattern = rememberDecimalInputPattern()
    // the text as typed; the task gets its parsed value
    var laborText by remember(serviceTaskInfo.taskId) { mutableStateOf(DateTimeUtils.toStringOrEmpty(serviceTaskInfo.laborCost)) }
    ListItem(
        modifier = Modifier.clickable(enabled = enabled, onClick = onTaskStatusUnChecked),
        headlineContent = { Text(serviceTaskInfo.taskName) },
        supportingContent = {
            Column {
                Text("${DateTimeUtils.toStringOrZeroDefault(serviceTaskInfo.totalCost)} $currency")
                OutlinedTextField(
                    value = laborText,
                    onValueChange = {
                        if (it.isEmpty() || decimalInputPattern.matches(it)) {
                            laborText = it
                            onTaskSelected(serviceTaskInfo.copy(laborCost = UnitConversions.parseScaledOrZero(it)).apply { updateTotalCost() })
                        }
                    },
                    label = { Text(stringResource(R.string.labor_cost)) },
                    trailingIcon = { Text(currency) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    enabled = enabled,
                )
            }
        },
        trailingContent = {
            Row {
                IconButton(onClick = onTaskStatusChecked, enabled = enabled) {
                    Icon(Icons.Filled.Search, stringResource(R.string.scan))
                }
                IconButton(onClick = { removeTaskReference(serviceTaskInfo.taskId) }, enabled = enabled) {
                    Icon(Icons.Filled.Delete, stringResource(R.string.servise_task_details_delete_task))
                }
            }
        }
    )
}
