package servicetaskdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem

/**
 * The dialog that adds a service task (written from its caller, the service-task listing): a name,
 * whether it recurs and comments. Add hands [onConfirm] a new entity with no id and no vehicle (the
 * caller fills in the active vehicle); an empty name adds nothing. The inputs start empty each time
 * the dialog opens.
 */
@Composable
fun renderAddServiceTaskDialog(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (ServiceTaskEntity) -> Unit,
) {
    var name by rememberSaveable { mutableStateOf("") }
    var recurring by rememberSaveable { mutableStateOf(true) }
    var comments by rememberSaveable { mutableStateOf("") }
    if (!isVisible) {
        name = ""; recurring = true; comments = ""
        return
    }
    ServiceTaskDialog(name, { name = it }, recurring, { recurring = it }, comments, { comments = it }, onDismiss,
        confirm = { TextButton(onClick = { onConfirm(ServiceTaskEntity(serviceTaskName = name.trim(), recurring = if (recurring) 1 else 0, comments = comments)) },
            enabled = name.isNotBlank()) { Text(stringResource(R.string.add)) } },
        dismiss = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } })
}

/**
 * The dialog that edits or deletes the service task [item] picked in the listing: Save hands
 * [onUpdate] the task with the edited name, recurrence and comments, Delete hands it to [onDelete].
 */
@Composable
fun EditServiceTaskDialog(
    item: ServiceTaskListItem?,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onDelete: (ServiceTaskEntity) -> Unit,
    onUpdate: (ServiceTaskEntity) -> Unit,
) {
    var name by rememberSaveable { mutableStateOf("") }
    var recurring by rememberSaveable { mutableStateOf(false) }
    var comments by rememberSaveable { mutableStateOf("") }
    // The fields are filled from the item each time another item is picked.
    LaunchedEffect(item) {
        if (item != null) {
            name = item.serviceTaskName; recurring = item.isRecurring == 1; comments = item.comments
        }
    }
    if (!isVisible || item == null) return
    fun entity(taskName: String) = ServiceTaskEntity(serviceTaskId = item.serviceTaskId, serviceTaskName = taskName,
        recurring = if (recurring) 1 else 0, comments = comments)
    ServiceTaskDialog(name, { name = it }, recurring, { recurring = it }, comments, { comments = it }, onDismiss,
        confirm = { TextButton(onClick = { onUpdate(entity(name.trim())) }, enabled = name.isNotBlank()) { Text(stringResource(R.string.save)) } },
        dismiss = { TextButton(onClick = { onDelete(entity(item.serviceTaskName)) }) { Text(stringResource(R.string.delete)) } })
}

@Composable
private fun ServiceTaskDialog(
    name: String, onName: (String) -> Unit,
    recurring: Boolean, onRecurring: (Boolean) -> Unit,
    comments: String, onComments: (String) -> Unit,
    onDismiss: () -> Unit,
    confirm: @Composable () -> Unit,
    dismiss: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.service_tasks)) },
        text = {
            Column {
                OutlinedTextField(value = name, onValueChange = onName, modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.enter_task_name)) }, singleLine = true)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = recurring, onCheckedChange = onRecurring)
                    Text(stringResource(R.string.common_recurring))
                }
                OutlinedTextField(value = comments, onValueChange = onComments, modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.comments)) }, maxLines = 2)
            }
        },
        confirmButton = confirm,
        dismissButton = dismiss,
        // Not the platform's default width, as the expense-task dialog: with it, a text field here
        // re-measured the dialog's window on every frame under Robolectric, and Compose never idled.
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
