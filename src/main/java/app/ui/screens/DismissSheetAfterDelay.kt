/*
 * Hides the sheet, suspending until done, then runs onDismiss.
 */
package app.ui.screens

import androidx.compose.material3.SheetState

suspend fun dismissSheetAfterDelay(
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    sheetState.hide()
    onDismiss()
}
