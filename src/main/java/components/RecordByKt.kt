/*
 * Shows a read-only, single-line outlined text field with a resource label, and when enabled adds
 * a trailing text button that calls changeUser instead of letting the user type.
 */
package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.format.ComposeUtils

@Composable
internal fun RecordBy(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    labelRes: Int,
    // string resource id of the button text
    buttonTextRes: Int = 2131755200,
    value: String,
    changeUser: () -> Unit,
) {
    val colors = ComposeUtils.outlinedTextFieldColors(enabled)
    // The field itself is always disabled and ignores edits; the enabled flag only picks the
    // colors and decides whether the button appears.
    OutlinedTextField(
        value = value,
        onValueChange = {},
        modifier = modifier,
        enabled = false,
        readOnly = true,
        trailingIcon = if (enabled) {
            {
                TextButton(
                    onClick = changeUser,
                    shape = MaterialTheme.shapes.small,
                ) {
                    // The button content's RowScope receiver is passed to RecordByLabel, which
                    // draws the buttonTextRes string.
                    RecordByLabel(buttonTextRes).draw(this)
                }
            }
        } else null,
        singleLine = true,
        colors = colors,
        label = {
            Text(stringResource(labelRes), maxLines = 1)
        },
    )
}
