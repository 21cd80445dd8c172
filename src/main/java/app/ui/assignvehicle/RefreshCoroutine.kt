/*
 * Asks the picker to refresh its items and nothing more.
 */
package app.ui.assignvehicle

import app.document.source.DocumentPickerLauncher

suspend fun refreshCoroutine(picker: DocumentPickerLauncher) {
    picker.refreshItems()
}
