package app.workorder.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R

/**
 * Asks the user to confirm closing a work order and passes the checkbox choice to onPositiveClick.
 * Both buttons call onDismiss, so the caller must clear visible there or the dialog stays on
 * screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseWorkOrderDialog(
    visible: Boolean,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    checkBoxText: String,
    onPositiveClick: (Boolean) -> Unit,
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // Nothing is composed while visible is false.
    if (visible) {
        // The default properties turn off the platform default width, so fillMaxWidth(0.9f) is
        // honoured. A caller who passes other properties may get a narrower dialog. Tapping
        // outside or pressing back goes only to onDismiss, never to onCancel.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.G.copy(alpha = 0.3f),
                    MaterialTheme.shapes.e
                )
                .background(
                    color = MaterialTheme.colorScheme.R,
                    shape = MaterialTheme.shapes.e
                )
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = properties
        ) {
            Column(
                horizontalAlignment = Alignment.g
            ) {
                Image(
                    modifier = Modifier.size(80.dp),
                    painter = painterResource(id = R.drawable.mechanic_bordered),
                    contentDescription = "App Logo"
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    text = stringResource(id = R.string.app_name),
                    textAlign = TextAlign.a,
                    style = MaterialTheme.typography.n
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    text = stringResource(R.string.are_you_sure_you_want_to_close_the_work_order),
                    textAlign = TextAlign.a,
                    style = MaterialTheme.typography.c
                )

                // rememberSaveable keeps the choice across configuration changes. Because it sits
                // inside the visible branch, the state is dropped when the dialog hides, so every
                // reopening starts checked again.
                val checked = rememberSaveable {
                    mutableStateOf(true)
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    verticalAlignment = Alignment.i
                ) {
                    Checkbox(
                        checked = checked.value,
                        onCheckedChange = {
                            checked.value = it
                        })
                    Text(
                        // Tapping the label toggles the checkbox without a ripple
                        modifier = Modifier.composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { checked.value = !checked.value }
                        },
                        text = checkBoxText
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 20.dp)
                ) {
                    // Cancel closes the dialog first and then calls onCancel, so onCancel runs
                    // after onDismiss has already been handled.
                    y0.b(
                        onClick = {
                            onDismiss()
                            onCancel()
                        }, shape = MaterialTheme.shapes.e
                    ) {
                        Text(
                            text = stringResource(id = R.string.cancel)
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))

                    // The dialog closes before onPositiveClick runs. The callback receives the
                    // checkbox value as it stands at the moment of the tap.
                    y0.a(
                        onClick = {
                            onDismiss()
                            onPositiveClick(checked.value)
                        }, shape = MaterialTheme.shapes.e
                    ) {
                        Text(
                            text = stringResource(id = R.string.confirm)
                        )
                    }
                }
            }
        }
    }
}
