package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

/**
 * Asks to pick a receipt (written from its caller, ReceiptList's add button): Select closes it and
 * hands on to [onSelect], the form's file picker; Cancel or a tap outside only closes it.
 */
@Composable
fun SelectImageDialog(show: Boolean, onSelect: () -> Unit, onDismiss: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.receipt_dialog_title)) },
        confirmButton = { TextButton(onClick = { onDismiss(); onSelect() }) { Text(stringResource(R.string.select)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
