/*
 * Shows a modal alert dialog with a priority-tinted icon, a title, a message and one or two
 * buttons. The caller gives each text either as a string or as a resource id. When validate is
 * true, a missing pair throws before anything is drawn; when it is false, nothing is rendered at
 * all. Back press and outside taps cannot close the dialog, so it goes away only when a button
 * calls onDismiss and the caller stops composing it.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import theme.palette.getIconColor

/**
 * The modifier styles the dialog box and containerModifier the inner column. The confirm button is
 * always shown, while a null cancelRes removes the cancel button and centres the confirm button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoAlertDialog(
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    titleRes: Int? = null,
    title: String? = null,
    messageRes: Int? = null,
    message: String? = null,
    confirmRes: Int = 2131755292,
    cancelRes: Int? = 2131755289,
    alertLevel: Priority,
    validate: Boolean,
    onDismiss : () -> Unit,
    onConfirm: () -> Unit = {},
    size: DialogSize? = null,
) {
    // A check fails only when both the string and its resource are missing. For example, title =
    // "" with titleRes = null throws, but title = "" with titleRes set passes and the resource
    // text is shown.
    if (validate) {
        if (title.isNullOrEmpty() && titleRes == null) {
            throw IllegalArgumentException("Provide title message or title res")
        }
        if (message.isNullOrEmpty() && messageRes == null) {
            throw IllegalArgumentException("Provide message or message res")
        }
    }

    // Drawing is gated by the same flag, so with validate false the function emits no UI.
    if (validate) {
        val dialogModifier = modifier
            .fillMaxWidth(0.9f)
            // A size takes that share of the screen's height; without one the dialog wraps its content.
            .then(size?.let { Modifier.fillMaxHeight(it.heightFraction) } ?: Modifier.wrapContentHeight())
            .border(1.dp, MaterialTheme.colorScheme.outline.copy(0.3f), MaterialTheme.shapes.medium)
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.medium
            )
            .padding(horizontal = 14.dp, vertical = 20.dp)

        // usePlatformDefaultWidth is off so that the 0.9 width fraction above applies instead of
        // the platform's default dialog width. Because back press and outside taps are disabled,
        // the buttons below are the user's way to close the dialog.
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = dialogModifier,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            Column(
                modifier = containerModifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = "Error Icon",
                    modifier = Modifier
                        .size(40.dp),
                    tint = when (alertLevel) {
                        // HIGH uses the theme error colour, MEDIUM a colour resource, and LOW the
                        // palette's icon colour.
                        Priority.HIGH -> MaterialTheme.colorScheme.error
                        Priority.MEDIUM -> colorResource(id = 2131100176)
                        Priority.LOW -> MaterialTheme.colorScheme.getIconColor()
                    }
                )
                // A title string takes priority over titleRes; the resource is read only when
                // title is null or empty.
                Text(
                    text = title?.takeIf { it.isNotEmpty() } ?: stringResource(titleRes!!),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                // Unlike the title, an empty message is shown as it is. messageRes is read only
                // when message is null, so message = "" with messageRes set draws an empty line.
                Text(
                    text = message ?: stringResource(messageRes!!),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Row(modifier = Modifier.padding(top = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (cancelRes != null) {
                        // Cancel calls only onDismiss and never onConfirm.
                        OutlinedButton(
                            onClick =onDismiss,
                            shape = MaterialTheme.shapes.medium,
                        ) {
                            Text(text = stringResource(cancelRes))
                        }
                        // The weighted spacer takes all the leftover width, which pushes cancel
                        // and confirm to opposite ends of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        // onConfirm runs before onDismiss, so the confirm action starts before the
                        // caller is asked to close the dialog.
                        Button(
                            onClick = {
                                onConfirm()
                                onDismiss.invoke()
                            },
                            shape = MaterialTheme.shapes.medium,
                        ) { Text(text = stringResource(confirmRes)) }
                    } else {
                        // Keeps the confirm button centred when there is no cancel button
                        Spacer(modifier = Modifier.weight(1f))
                        // The button and both spacers each weigh 1f, so each takes a third of the
                        // row and the button sits in the middle third.
                        Button(
                            onClick = {
                                onConfirm()
                                onDismiss.invoke()
                            }, modifier = Modifier.weight(1f),
                            shape = MaterialTheme.shapes.medium
                        ) { Text(text = stringResource(confirmRes)) }
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
