package components

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

/**
 * A question with a confirm and (when [showDismissButton]) a dismiss button, shown while
 * [showDialog] is true, with the [message] (or [messageText]) under the title when given (written from its callers).
 * Each button calls only its own callback; [onDismissRequest] is what a back press or an outside
 * tap calls, where [properties] allow them.
 */
@Composable
fun ConfirmationDialog(
    showDialog: Boolean,
    properties: DialogProperties = DialogProperties(),
    @StringRes title: Int,
    @StringRes message: Int? = null,
    messageText: String? = null,
    @StringRes confirmText: Int,
    @StringRes dismissText: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit = onDismiss,
    showDismissButton: Boolean = true,
) {
    if (!showDialog) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
        title = { Text(stringResource(title)) },
        text = (messageText ?: message?.let { stringResource(it) })?.let { { Text(it) } },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(confirmText)) } },
        dismissButton = if (showDismissButton) {
            { TextButton(onClick = onDismiss) { Text(stringResource(dismissText)) } }
        } else null,
    )
}
