package app.workorder.compose

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showWorkOrderPauseDialog(
    visible: Boolean,
    dialogProperties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    onPositiveClick: (String) -> Unit,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit
) {

    // Saved with rememberSaveable so a typed reason survives configuration changes; it is declared
    // outside the visible check, so it stays held while the dialog is hidden.
    var pauseReasonTextState = rememberSaveable { mutableStateOf("") }

    if (visible) {
        // Keyed on onDismiss and the state holder, so the dismiss lambda is rebuilt only when
        // either changes.
        val onDialogDismiss = remember(onDismiss, pauseReasonTextState) {
            { onClearClick(onDismiss, pauseReasonTextState) }
        }
        BasicAlertDialog(
            onDismissRequest = onDialogDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.onSurface.copy(alpha = .3f),
                    shape = MaterialTheme.shapes.small
                )
                .background(
                    MaterialTheme.colorScheme.surface,
                    MaterialTheme.shapes.small
                )
                .padding(vertical = 20.dp, horizontal = 14.dp),
            properties = dialogProperties
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painterResource(id = R.drawable.workorder_icon),
                    "App Logo",
                    modifier = Modifier.size(80.dp)
                )

                Text(
                    stringResource(R.string.associated_pauses),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                TextField(
                    value = getTextValue2(pauseReasonTextState),
                    onValueChange = { setTextValue2(pauseReasonTextState, it) },
                    label = WorkOrderComposableSingletons.instance.lambda13,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 3
                )
                Row(
                    Modifier
                        .padding(top = 20.dp)
                ) {
                    OutlinedButton(
                        onClick = {
                            onDismiss()
                            onConfirm()
                        },
                        shape = MaterialTheme.shapes.small,
                        content = WorkOrderComposableSingletons.instance.outlinedButton
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Button(
                        onClick = {
                            onDismiss()
                            onPositiveClick(getTextValue2(pauseReasonTextState))
                        },
                        enabled = getTextValue2(pauseReasonTextState).trim().isNotEmpty(),
                        shape = MaterialTheme.shapes.small,
                        content = WorkOrderComposableSingletons.instance.button
                    )
                }
            }
        }
    }
}

/**
 * Dismisses first, then reports an empty reason.
 */
private fun onClearAndDismiss(onDismiss: () -> Unit, onPositiveClick: (String) -> Unit) {
    onDismiss()
    onPositiveClick("")

}
