/*
 * Starts the picker's document processing with the given context, scope and size limit, passing
 * whether the device is in portrait and a loader that configSheetLoader builds from the text state
 * and the three document states.
 */
package app.ui.assignvehicle

import android.content.Context
import android.content.res.Configuration
import app.document.source.DocumentPickerLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser

suspend fun configSheetLoadCoroutine(
    picker: DocumentPickerLauncher,
    context: Context,
    limit: Long,
    configuration: Configuration,
    textState: MutableState<String>,
    firstDocumentState: State<DocumentUser>,
    secondDocumentState: State<DocumentUser>,
    thirdDocumentState: State<DocumentUser>,
    scope: CoroutineScope
) {
    // Only ORIENTATION_PORTRAIT yields true; landscape and undefined orientations both pass false.
    picker.processDocument(
        context,
        scope,
        limit,
        configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
        configSheetLoader(
            textState,
            firstDocumentState,
            secondDocumentState,
            thirdDocumentState
        )
    )
}
