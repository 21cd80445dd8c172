/*
 * Shows a modal error dialog whose body text is the message of the most recent failed sync. A
 * saveable state variable holds that message. An effect updates it whenever the sync result passed
 * in is an error. The caller decides when the dialog appears through visible and must hide it
 * itself in onDismiss, because the dialog never changes its own visibility.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

/**
 * The outer modifier styles the dialog box itself (border, background, padding), while
 * contentModifier goes only on the inner column. onDismiss is passed both as the dismiss request
 * and as the OK button's action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UrgentErrorDialog(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    syncResult: SyncResult,
    visible: Boolean,
    onDismiss: () -> Unit
) {
    // The message is saved across configuration changes and starts empty. If the first result is
    // not an error, the body text is blank.
    var errorMessage by rememberSaveable {
        mutableStateOf("")
    }

    // Show the message of the latest failed sync
    LaunchedEffect(syncResult) {
        // Any non-error result leaves the previous message in place, so a later success does not
        // clear the text of an earlier failure.
        if (syncResult is SyncError) {
            errorMessage = syncResult.message
        }
    }

    // Nothing is composed while visible is false, but errorMessage keeps updating, so the dialog
    // opens with the latest error.
    if (visible) {
        // Back press and outside taps are turned off, so the user can only close the dialog with
        // the OK button. Turning off the platform default width lets fillMaxWidth(0.9f) take
        // effect, making the dialog 90% of the screen width.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                    MaterialTheme.shapes.medium
                )
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = contentModifier
            ) {
                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = "Error Icon",
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.error
                )

                // The title comes from a string resource, but the icon description and button
                // label are fixed English strings.
                Text(
                    text = stringResource(R.string.error),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )

                Text(
                    text = errorMessage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )

                Row(
                    modifier = Modifier
                        .padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The two spacers and the button each have weight 1f, which splits the row
                    // into thirds and puts the button in the middle third.
                    Spacer(modifier = Modifier.weight(1f))
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f),
                        shape = MaterialTheme.shapes.medium
                    ) {
                        Text("OK")
                    }
                    Spacer(modifier = Modifier.weight(1f))

                }
            }
        }
    }
}
