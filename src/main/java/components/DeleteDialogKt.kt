/*
 * Shows a confirmation dialog for deleting a record, and draws it only while the caller's
 * showDialog flag is true. The caller owns that flag and must clear it in onDismiss, since both
 * buttons and any outside dismissal route through that callback. Delete runs onDelete and then
 * onDismiss, while Cancel runs onDismiss and then onCancel. Title, message and button labels are
 * string resources with defaults that callers can override.
 */
package components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R

/**
 * showDialog, onDelete and onDismiss have no defaults, so every caller must supply them; onCancel
 * falls back to noOp, so Cancel then only dismisses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteRecordDialog(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    @StringRes titleRes: Int = R.string.delete_item_dialog_title,
    @StringRes messageRes: Int = R.string.o_delete_dialog_message,
    @StringRes cancelRes: Int = R.string.o_delete_dialog_cancel,
    @StringRes deleteRes: Int = R.string.o_delete_dialog_delete,
    showDialog: Boolean,
    onDelete: () -> Unit,
    onCancel: () -> Unit = ::noOp,
    onDismiss: () -> Unit
) {
    // When the flag is false nothing is composed at all, so hiding the dialog depends entirely on
    // the caller updating showDialog.
    if (showDialog) {
        // The order of the modifiers matters: the padding comes after the border and background,
        // so the 14dp and 20dp spacing sits inside the drawn surface. Turning off
        // usePlatformDefaultWidth lets fillMaxWidth(0.9f) take effect, so a 400dp-wide window
        // gives a 360dp dialog.
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(1.dp, MaterialTheme.colorScheme.error.copy(0.3f), MaterialTheme.shapes.medium)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            ),
            content = {
                Column(
                    modifier = contentModifier,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon tint comes from a color resource rather than the theme's error
                    // color, which is used only for the border.
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = "Delete Icon",
                        modifier = Modifier.size(40.dp),
                        tint = colorResource(id = R.color.red)
                    )
                    Text(
                        text = stringResource(id = titleRes),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )

                    Text(
                        text = stringResource(id = messageRes), modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )

                    // The buttons sit in a Row with no fillMaxWidth, so the Column's horizontal
                    // centering positions the pair as one block.
                    Row(
                        modifier = Modifier.padding(top = 20.dp)
                    ) {
                        // Cancel dismisses first and then notifies onCancel, so onCancel runs
                        // after the caller has been told to hide the dialog.
                        OutlinedButton(
                            onClick = {
                                onDismiss()
                                onCancel()
                            },
                            shape = MaterialTheme.shapes.medium
                        ) {
                            Text(text = stringResource(id = cancelRes))
                        }
                        Spacer(modifier = Modifier.width(12.dp))
                        // onDelete runs before onDismiss; if onDelete throws, onDismiss is never
                        // reached and the dialog stays shown.
                        Button(
                            onClick = {
                                onDelete()
                                onDismiss()
                            },
                            shape = MaterialTheme.shapes.medium
                        ) {
                            Text(text = stringResource(id = deleteRes))
                        }
                    }
                }
            }
        )
    }
}

/**
 * Empty default for onCancel, so a caller that only needs dismissal can omit it.
 */
private fun noOp() {}
