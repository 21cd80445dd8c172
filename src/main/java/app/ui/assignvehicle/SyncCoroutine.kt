/*
 * Asks the picker to sync its items and nothing more.
 */
package app.ui.assignvehicle

import app.document.source.DocumentPickerLauncher

suspend fun syncCoroutine(picker: DocumentPickerLauncher) {
    picker.syncItems()
}
