/*
 * Suspends until the sheet's hide finishes and only then calls onDone; if hide is cancelled,
 * onDone does not run.
 */
package app.reminders.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Hides the sheet, then calls onDone. */
@OptIn(ExperimentalMaterial3Api::class)
class ServiceTaskUpdateCoroutine(
    private val sheetState: SheetState,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke() {
        sheetState.hide()
        onDone()
    }
}
