/*
 * Builds the app's dialogs in two layers: BaseAlertDialog draws a bordered, rounded surface sized
 * by width and height fractions around any content, and GenericDialog fills that surface with the
 * app logo, a title, an optional message and one or two buttons. GenericDialog passes its
 * DialogProperties and the optional height fraction from dialogSize down to BaseAlertDialog. Every
 * button click and every dismiss request goes through the caller's onDismiss, so the caller owns
 * the visibility state, since nothing here hides the dialog by itself.
 */
package components

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * Width is 90% of the available width unless widthFraction says otherwise. Height is either the given fraction (0.5f gives
 * half) or the content's own height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseAlertDialog(
    onDismiss: () -> Unit,
    properties: DialogProperties,
    heightFraction: Float? = null,
    widthFraction: Float = 0.9f,
    content: @Composable () -> Unit
) {
    // Without a height fraction the dialog wraps its content height
    val heightModifier = heightFraction?.let { Modifier.fillMaxHeight(it) } ?: Modifier.wrapContentHeight()

    // Order matters in this chain: border and background are drawn on the sized box first and
    // padding comes last, so the 14dp/20dp inset sits inside the border. Both use the same small
    // shape, so the fill follows the outline's corners. A back press or outside tap, when the
    // properties allow it, calls onDismiss.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .then(heightModifier)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                shape = MaterialTheme.shapes.small
            )
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = MaterialTheme.shapes.small
            )
            .padding(horizontal = 14.dp, vertical = 20.dp),
        properties = properties,
        content = content
    )
}

/**
 * The default properties turn off usePlatformDefaultWidth, which lets BaseAlertDialog's 90% width
 * apply instead of the platform's default dialog width.
 */
@Composable
fun GenericDialog(
    dismissOnBackPress : Boolean,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    iconRes: Int = R.string.generic_dialog,
    title: String? = null,
    titleRes: Int? = null,
    message: String? = null,
    messageAlign: TextAlign = TextAlign.Center,
    buttonRes: Int = R.string.ok,
    dismissRes: Int? = R.string.cancel,
    onConfirm: () -> Unit = { },
    onOther: () -> Unit = { },
    onDismiss: () -> Unit,
    showDivider: Boolean = false,
    dialogSize: DialogSize? = null
) {

    // The flag gates the whole dialog: when it is false, GenericDialog emits nothing at all.
    if (dismissOnBackPress) {
        // When dialogSize is null the height fraction is null too, so the dialog wraps its
        // content.
        BaseAlertDialog(
            onDismiss = onDismiss,
            properties = properties,
            heightFraction = dialogSize?.heightFraction
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.app_logo),
                    contentDescription = "App Logo",
                    modifier = Modifier.size(80.dp)
                )
                // A caller-supplied title wins; otherwise the string resource iconRes is shown,
                // which defaults to R.string.generic_dialog.
                Text(
                    text = title ?: stringResource(id = iconRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center
                )
                // The body appears when either source is present, and message takes precedence:
                // with message "Saved" and titleRes set, only "Saved" is shown, because titleRes
                // is read only when message is null.
                if (message != null || titleRes != null) {
                    Text(
                        text = message ?: titleRes?.let { stringResource(id = it) } ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = messageAlign
                    )
                }
                // showDivider picks the layout: true stacks full-width buttons with confirm on
                // top, false puts them side by side with cancel on the left.
                if (showDivider) {
                    Column(
                        modifier = Modifier.padding(top = 20.dp)
                    ) {
                        // In this stacked layout onDismiss runs before onConfirm, while the
                        // side-by-side confirm button calls onConfirm first, so a callback that
                        // reads dialog-related state sees it at a different point in each layout.
                        Button(
                            onClick = {
                                onDismiss()
                                onConfirm()
                            },
                            modifier = Modifier.fillMaxWidth(),
                            shape = MaterialTheme.shapes.small
                        ) {
                            Text(text = stringResource(id = buttonRes))
                        }
                        // A null dismissRes removes the secondary button, leaving only the confirm
                        // button.
                        dismissRes?.let {
                            OutlinedButton(
                                onClick = {
                                    onDismiss()
                                    onOther()
                                },
                                modifier = Modifier.fillMaxWidth(),
                                shape = MaterialTheme.shapes.small
                            ) {
                                Text(text = stringResource(id = it))
                            }
                        }
                    }
                } else {
                    Row(
                        modifier = Modifier.padding(top = 20.dp)
                    ) {
                        // Show Cancel button only if dismissRes is not null
                        dismissRes?.let {
                            // Both buttons carry weight 1f, so with the cancel button present each
                            // takes half of the row width left after the 8dp spacer; without it
                            // the confirm button fills the whole row.
                            OutlinedButton(
                                onClick = {
                                    onDismiss()
                                    onOther()
                                },
                                modifier = Modifier.weight(1f),
                                shape = MaterialTheme.shapes.small
                            ) {
                                Text(text = stringResource(id = it))
                            }
                            // The spacer sits inside the let block, so no gap is left when there
                            // is no cancel button.
                            Spacer(modifier = Modifier.width(8.dp))
                        }

                        // Show OK button regardless
                        Button(
                            onClick = {
                                onConfirm()
                                onDismiss()
                            },
                            modifier = Modifier.weight(1f),
                            shape = MaterialTheme.shapes.small
                        ) {
                            Text(text = stringResource(id = buttonRes))
                        }
                    }
                }
            }
        }
    }
}
