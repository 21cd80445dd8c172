package app.ui.assignvehicle

import android.content.Context
import android.content.res.Configuration
import app.document.source.DocumentPickerLauncher
import C0.MutableState
import C0.State
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import y6.CoroutineScope

/**
 * Passes the portrait flag and a configSheetLoader, built from the text state and three document
 * states, to the picker.
 */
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
    // The boolean is true only in portrait orientation; landscape and undefined orientation pass
    // false.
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
