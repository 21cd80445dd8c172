package app.ui.assignvehicle

import android.content.Context
import android.content.res.Configuration
import app.document.source.DocumentPickerLauncher
import C0.MutableState
import C0.State
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import y6.CoroutineScope

/**
 * Same as configSheetLoadCoroutine, but hands the picker a configSheetShowLoader instead.
 */
suspend fun configSheetShowCoroutine(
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
    picker.processDocument(
        context,
        scope,
        limit,
        configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
        configSheetShowLoader(
            textState,
            firstDocumentState,
            secondDocumentState,
            thirdDocumentState
        )
    );
}
