package app.service.serviceparts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo

/**
 * One task of a service on its task screen (written from its caller, ServiceTaskItemContent): the
 * task's name and total cost in [currency]; a tap opens the task's parts ([onTaskStatusUnChecked]),
 * the scan button scans them ([onTaskStatusChecked]; both ask for the upgrade first where the plan
 * lacks it), and delete removes the task ([removeTaskReference], by id). The row changes no cost
 * itself, so it hands nothing to [onTaskSelected], which the parts screen's edits reach instead.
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
    ListItem(
        modifier = Modifier.clickable(enabled = enabled, onClick = onTaskStatusUnChecked),
        headlineContent = { Text(serviceTaskInfo.taskName) },
        supportingContent = { Text("${DateTimeUtils.toStringOrZeroDefault(serviceTaskInfo.totalCost)} $currency") },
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
