package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R

/**
 * A bottom sheet holding a date picker on the caller's [state], shown while [showBottomSheet]
 * (written from its caller, the work order's due-on field): OK hands the picked day (null when none
 * is picked) to [onConfirm], Cancel and a swipe call [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerSheet(
    state: DatePickerState,
    showBottomSheet: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (Long?) -> Unit,
) {
    if (!showBottomSheet) return
    GenericModalBottomSheet(onDismissRequest = onDismiss) {
        DatePicker(state = state)
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
            TextButton(onClick = { onConfirm(state.selectedDateMillis) }) { Text(stringResource(R.string.ok)) }
        }
    }
}
