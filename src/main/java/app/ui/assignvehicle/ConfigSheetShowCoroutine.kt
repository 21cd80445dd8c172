/*
 * Runs the picker's document processing with the given context, scope and limit, and a callback
 * that configSheetShowLoader builds from the text state and the three document states; the
 * portrait flag comes from the current configuration.
 */
package app.ui.assignvehicle

import android.content.Context
import android.content.res.Configuration
import app.document.source.DocumentPickerLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser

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
    // The flag is true only for ORIENTATION_PORTRAIT, so landscape and undefined both give false.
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
