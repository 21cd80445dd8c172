/*
 * Renders a save button and decides what its click does. If the state flag is false, the click
 * only sets dialogVisible to true. Otherwise it calls onConfirm. Both values are read when the
 * click happens, not when the button is composed.
 */
package app.reminder.expense

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.State
import ixdavel.andriod.lanteza.R

class ReminderExpenseButtonContent(
    private val state: State<Boolean>,
    private val dialogVisible: MutableState<Boolean>,
    private val onConfirm: () -> Unit) {
    @Composable
    fun renderContent() {
        TextButton(onClick = {
            onConfirmClick(onConfirm, state, dialogVisible)
        }, shape = MaterialTheme.shapes.extraLarge) {
            Text(text = stringResource(id = R.string.reminder_save))
        }
    }

    private fun onConfirmClick(
        onConfirm: () -> Unit,
        dueOdoChanged: State<Boolean>,
        dialogVisible: MutableState<Boolean>
    ) {
        // While the flag is false, the click shows the dialog and onConfirm is not called.
        // Changing the flag is therefore required before a save can go through.
        if (!dueOdoChanged.value) {
            dialogVisible.value = true
        } else {
            onConfirm()
        }
    }
}
