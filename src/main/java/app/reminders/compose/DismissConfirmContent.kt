/*
 * Supplies a confirm button as a reusable content lambda. A press while flag reads false only sets
 * dialogFlag to true; once flag reads true, a press calls onConfirm instead.
 */
package app.reminders.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Confirm button: opens the dialog while the flag is unset, otherwise confirms. */
@Suppress("ktlint")
internal class DismissConfirmContent(
    private val flag: androidx.compose.runtime.State<Boolean>,
    private val dialogFlag: androidx.compose.runtime.MutableState<Boolean>,
    private val onConfirm: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        androidx.compose.material3.TextButton(
            onClick = {
                if (!flag.value) {
                    // flag is read inside onClick, so each press uses its value at click time
                    // rather than at composition.
                    dialogFlag.value = true
                } else onConfirm()
            },
            shape = MaterialTheme.shapes.extraLarge,
            content = ReminderComposeSingletons.confirmButtonLabel,
        )
    }
}
