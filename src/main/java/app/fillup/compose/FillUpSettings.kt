/*
 * Shows a modal bottom sheet of fill-up settings backed by two boolean values, each read and
 * written through rememberPreference under a DataStore boolean key. The sheet is composed only
 * while showSettings is true, and dismissal is passed to the caller through onDismiss. Two radio
 * buttons present one boolean as a pair of mutually exclusive choices. A switch below the divider
 * flips the second boolean.
 */
package app.fillup.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import components.GenericModalBottomSheet
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.rememberPreference

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FillUpSettings(
    showSettings: Boolean = false,
    sheetState: SheetState,
    onDismiss: () -> Unit = {}
) {
    // Defaults to true, so the odometer-at-record-time option is selected until another value is
    // stored.
    var fillUpOdoInput by rememberPreference(
        booleanPreferencesKey("FILLUP_ODO_INPUT"),
        true
    )
    // Defaults to false, so the switch starts unchecked.
    var copyPreviousFillUp by rememberPreference(
        booleanPreferencesKey("COPY_PREVIOUS_FILLUP"),
        false
    )

    // Show bottom sheet
    if (showSettings) {
        // The sheet only leaves the screen when the caller sets showSettings to false, typically
        // from onDismiss.
        GenericModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState
        ) {

            Text(
                text = stringResource(R.string.zero_odo_input),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 12.dp)
            )
            Row(modifier = Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // Selected when fillUpOdoInput is true. The guard writes only on a real change, so
                // tapping the already-selected option stores nothing.
                RadioButton(
                    selected = fillUpOdoInput,
                    onClick = {
                        if (!fillUpOdoInput) {
                            fillUpOdoInput = true
                        }
                    }
                )
                Text(stringResource(R.string.odo_input_at_time_of_record))
            }

            Row(modifier = Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // Mirror of the first radio button: selected when fillUpOdoInput is false, and it
                // writes false only when the value is currently true.
                RadioButton(
                    selected = !fillUpOdoInput,
                    onClick = {
                        if (fillUpOdoInput) {
                            fillUpOdoInput = false
                        }
                    }
                )
                Text(stringResource(R.string.copy_current_odo))
            }

            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
            Row(modifier = Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // Inverts the stored value rather than using the lambda's argument. Because
                // checked reflects that value, both give the same result.
                Switch(
                    checked = copyPreviousFillUp,
                    onCheckedChange = {
                        copyPreviousFillUp = !copyPreviousFillUp
                    }
                )
                Text(stringResource(R.string.copy_previous_fillup_values))
            }

            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
