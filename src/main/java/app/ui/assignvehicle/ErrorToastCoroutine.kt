/*
 * When the picker reports its error state, its message is turned into text and shown as a default
 * snackbar on the dashboard.
 */
package app.ui.assignvehicle

import app.auth.ui.DashboardViewModel
import app.document.source.DocumentPickerLauncher
import app.document.source.PickerState

suspend fun errorToastCoroutine(picker: DocumentPickerLauncher, dashboard: DashboardViewModel) {
    if (picker.getState() is PickerState.ErrorState) {
        dashboard.showSnackBarDefault(
            picker.getState().getMessage().toString()
        )
    }
}
