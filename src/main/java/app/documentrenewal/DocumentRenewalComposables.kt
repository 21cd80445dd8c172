package app.documentrenewal

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import android.content.Context
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.UserDocumentFileHelper
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.DocumentRenewalListItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.asImageBitmap
import app.document.source.DocumentPickerLauncher
import app.document.source.PageViewState
import app.document.source.PickerState.DoneState
import app.document.source.PickerState.ErrorState
import app.document.source.PickerState.LoadingState
import app.document.source.SourceType

@Composable
fun DocumentRenewalViewer(
    documentRenewalListItem: DocumentRenewalListItem,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current

    // usePlatformDefaultWidth is off so the 0.9 and 0.85 fractions below are measured against the
    // whole window, not the narrower default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // clip comes after background and border because both already draw with the shape. The
        // clip only trims the child content to the rounded corners.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.85f)
                .background(MaterialTheme.colorScheme.background, shape = MaterialTheme.shapes.medium)
                .border(2.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium),
        ) {
            val configuration = LocalConfiguration.current

            // View size taken once from the first measured constraints
            val constraintsSize = remember {
                IntSize(constraints.maxWidth, constraints.maxHeight)
            }

            // With no user attached, an empty id is still passed on and the load goes ahead.
            val userId = documentRenewalListItem.userListItem?.userId ?: ""
            val userDocumentPath =
                LocalPathHelper.getUserDocumentLocalPath(context, userId)
            val documentName =
                UserDocumentFileHelper.createDocumentName(documentRenewalListItem.documentName)
            // The helper is built, and its edit folder cleared, before the load below starts, so
            // the load never sees leftovers from an earlier edit of this document.
            val helper = remember(userDocumentPath, documentName) {
                UserDocumentFileHelper(userDocumentPath, documentName).apply {
                    this.deleteEditFolder()
                }
            }

            val picker = remember { DocumentPickerLauncher(SourceType.Custom) }

            val scope = rememberCoroutineScope()

            // Keyed on Unit, so the first load runs once when this block enters composition. Later
            // loads come only from the retry button.
            LaunchedEffect(Unit) {
                loadDocument(picker, context, scope, constraintsSize, configuration.orientation == ORIENTATION_PORTRAIT) {
                    helper.getDocumentFromUrl(documentRenewalListItem.s3Url)
                }
            }

            // The picker's state picks the content. Any state not listed here shows nothing inside
            // the bordered box.
            when (val state = picker.state) {
                is ErrorState -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            context.getString(R.string.error_message),
                            modifier = Modifier.padding(vertical = 10.dp),
                        )
                        // A null message shows as empty text, so the generic error line is always
                        // present.
                        val message = state.error?.message ?: ""

                        Text(message, modifier = Modifier.padding(vertical = 10.dp))
                        // Retry repeats the first load with the same size, orientation and URL,
                        // launched on the composition's scope, so it is cancelled when the dialog
                        // leaves.
                        Button(
                            onClick = {
                                scope.launch {
                                    loadDocument(picker, context, scope, constraintsSize, configuration.orientation == ORIENTATION_PORTRAIT) {
                                        helper.getDocumentFromUrl(documentRenewalListItem.s3Url)
                                    }
                                }
                            },
                            shape = MaterialTheme.shapes.medium
                        ) {
                            Text(context.getString(R.string.retry))
                        }
                    }
                }

                DoneState -> {
                    LazyColumn(Modifier.fillMaxWidth()) {
                        items(picker.pages) { page ->
                            if (page is PageViewState.LoadedState) Image(page.content.asImageBitmap(), null, Modifier.fillMaxWidth())
                        }
                    }
                }

                LoadingState -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        CircularProgressIndicator()
                        Text(
                            context.getString(R.string.initializing),
                            modifier = Modifier.padding(vertical = 10.dp),
                        )
                    }
                }

                else -> {
                }
            }
        }
    }
}

/** Loads the document that [document] downloads into [picker]; a failed download shows as its error state. */
private suspend fun loadDocument(
    picker: DocumentPickerLauncher,
    context: Context,
    scope: CoroutineScope,
    viewSizes: IntSize,
    portraitMode: Boolean,
    document: suspend () -> File,
) {
    try {
        picker.capture(context, scope, viewSizes, portraitMode, document())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        picker.state = ErrorState(e)
    }
}
