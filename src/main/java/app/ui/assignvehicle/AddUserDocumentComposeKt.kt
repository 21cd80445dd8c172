/*
 * Builds a screen where the user names a document, captures its pages with the camera scanner, and
 * then saves or discards it. The user and the document come from two view-model flows. A file
 * helper is built from the user's local document path and a name derived from the current
 * document, then shared by the scanner, the save action and both back paths. The scanner's state
 * decides what appears below the name field. The check action is enabled only after a successful
 * scan. Either back path deletes the helper's document before calling onDelete.
 */
package app.ui.assignvehicle

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import ixdavel.andriod.lanteza.core.common.documentHelper.UserDocumentFileHelper
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import app.userlist.UserViewModel
import app.userlist.DocumentViewModel
import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState
import app.ui.main.findActivity
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import scanner.ScannerState
import app.document.source.SourceType
import scanner.launchScanner
import scanner.rememberDocumentScanner
import components.CameraPermissionDialog
import theme.iconTint
import app.format.dashedBorder
import utils.processImage
import utils.readImage

/**
 * Screen for adding a document to a user: a field for the document name, the app bar,
 * and the document scanner whose state decides what the rest of the screen shows.
 */
@Composable
fun AddUserDocumentCompose(
    mainActivityViewModel: DashboardViewModel,
    userViewModel: UserViewModel,
    userDocumentViewModel: DocumentViewModel,
    onDelete: () -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The `as` cast throws ClassCastException unless the hosting activity is a
    // MainActivityCompose.
    val activity = context.findActivity() as MainActivityCompose

    // Both are read through `.value` inside callbacks and effects, so those always see the latest
    // emitted user and document rather than the values from when the lambda was created.
    val userDocumentState = userViewModel.getUserItemFlow().collectAsState()
    val documentState = userDocumentViewModel.document.collectAsState()
    // Holds the text of the document-name field. rememberSaveable keeps it across recreation. It
    // starts empty and is never prefilled from the document.
    var dateValue by rememberSaveable { mutableStateOf("") }

    Column(modifier = Modifier) {
            // Each keystroke also writes the name straight into the current document object, when
            // documentState already holds a document.
            OutlinedTextField(
                value = dateValue,
                onValueChange = { newDate ->
                    dateValue = newDate
                    documentState.value?.documentName = newDate
                },
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .fillMaxWidth(),
                label = { Text(text = context.getString(R.string.document_name)) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                singleLine = true
            )


        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val configuration = LocalConfiguration.current
            // remember has no keys, so the pixel size of the first composition's constraints is
            // captured once and later constraint changes are ignored while this composition lives.
            val screenSize = remember { IntSize(constraints.maxWidth, constraints.maxHeight) }
            // The Saver lets the helper survive recreation. Its initializer runs only on first
            // creation, so the path and name are fixed from the userId and whatever documentState
            // holds at that moment, even if the flows later emit new values.
            val documentFileHelper by rememberSaveable(stateSaver = UserDocumentFileHelper.Saver) {
                mutableStateOf(
                    UserDocumentFileHelper(
                        LocalPathHelper.getUserDocumentLocalPath(context, userDocumentState.value.userId),
                        UserDocumentFileHelper.createDocumentName(documentState.value)
                    )
                )
            }
            // The scanner takes pages from the camera. Its `state` field drives the enabled check
            // action, the error snackbar and the `when` below.
            val documentScanner = rememberDocumentScanner(SourceType.Camera())

            // The check action passes the user, the document, the typed name and the file helper
            // to saveUserDocument, then calls onDelete. The `!!` throws if no document is loaded.
            // App-bar back deletes the helper's document before onDelete, the same order as the
            // system BackHandler.
            AppBarConfiguration(
                AppBarState(
                    title = context.getString(R.string.upload_document),
                    isDrawerEnabled = false,
                    isTopDestination = false,
                    actions = {
                        IconButton(
                            onClick = {
                                userViewModel.saveUserDocument(
                                    userDocumentState.value,
                                    documentState.value!!,
                                    dateValue,
                                    documentFileHelper
                                )
                                onDelete()
                            },
                            enabled = documentScanner.state == ScannerState.Success
                        ) {
                            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                        }
                    },
                    onBackPress = {
                        documentFileHelper.deleteDocument()
                        onDelete()
                    }
                )
            )

            // With a Unit key this runs once each time the screen enters composition, hiding the
            // main FAB while the screen is open.
            LaunchedEffect(Unit) {
                mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
            }

            // System back does the same as app-bar back: it removes the scanned file, then leaves.
            // Doing it in the other order would run onDelete before the file is removed.
            BackHandler {
                documentFileHelper.deleteDocument()
                onDelete()
            }

            // Each file returned by the scan launcher is read as an image and handed to
            // processImage. The callback does not use processImage's return value.
            val scanLauncher = documentScanner.rememberScanLauncher { file ->
                processImage(readImage(file))
            }

            // Starts processing once, and only if a document is already loaded. It passes the
            // effect's own coroutine scope, which is cancelled if the screen leaves composition,
            // along with the captured size, a portrait flag and the file helper.
            LaunchedEffect(Unit) {
                if (documentState.value != null) {
                    documentScanner.processDocument(
                        context,
                        this,
                        screenSize,
                        configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
                        documentFileHelper
                    )
                }
            }

            // Keyed on the state, so it runs again on every state change and shows a snackbar each
            // time the state becomes an Error. A null message would appear as the text "null".
            LaunchedEffect(documentScanner.state) {
                val state = documentScanner.state
                if (state is ScannerState.Error) {
                    mainActivityViewModel.showSnackBarDefault(state.message.toString())
                }
            }

            // Plain remember, so the dialog flag is lost on recreation. It is set by the add tile
            // and the preview's add action when the camera permission is missing. Confirm launches
            // the scanner, and dismiss hides the dialog.
            var showPermissionDialog by remember { mutableStateOf(false) }
            CameraPermissionDialog(
                showPermissionDialog,
                onConfirm = { launchScanner(documentScanner, context, launcher = scanLauncher) },
                onDismiss = { showPermissionDialog = false }
            )

            // Idle and Error are matched with `is`, while Loading, Success and Processing are
            // matched by equality.
            when (documentScanner.state) {
                is ScannerState.Idle -> {
                    Box(
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxSize()
                            .dashedBorder(2.dp, MaterialTheme.colorScheme.outline, 5.dp)
                    ) {
                        Image(
                            imageVector = Icons.Filled.Add,
                            contentDescription = "Import Document",
                            modifier = Modifier
                                .size(100.dp)
                                .align(Alignment.Center)
                                .clip(MaterialTheme.shapes.small)
                                .clickable {
                                    // The scanner needs the camera; without the permission its dialog is shown
                                    if (PermissionUtil.isPermissionGranted(context, "android.permission.CAMERA")) {
                                        // The launcher's callback above processes each captured
                                        // file.
                                        launchScanner(documentScanner, context, launcher = scanLauncher)
                                    } else {
                                        showPermissionDialog = true
                                    }
                                },
                            colorFilter = ColorFilter.tint(iconTint(true))
                        )
                    }
                }

                is ScannerState.Error -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = context.getString(R.string.error_something_went_wrong),
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                        // Retry runs in the composition-wide scope, so the job keeps running even
                        // after the state leaves Error. Unlike the first run, it passes null
                        // instead of the file helper.
                        Button(
                            onClick = {
                                coroutineScope.launch {
                                    documentScanner.processDocument(
                                        context,
                                        this,
                                        screenSize,
                                        configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
                                        null
                                    )
                                }
                            },
                            shape = MaterialTheme.shapes.small
                        ) {
                            Text(text = context.getString(R.string.error_retry))
                        }
                    }
                }

                // Loading and Processing show the same spinner and text.
                ScannerState.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                        Text(
                            text = context.getString(R.string.loading),
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }
                }

                ScannerState.Success -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The dialog flag lives inside the Success branch, so it resets to false
                        // whenever the state leaves Success and returns.
                        var showDocumentFields by rememberSaveable { mutableStateOf(false) }
                        // weight(1f) gives the preview the column's remaining height. The third
                        // argument is the add-page action, which repeats the camera-permission
                        // check before launching the scanner.
                        ScannedPagesPreview(
                            Modifier.weight(1f),
                            documentScanner,
                            {
                                if (PermissionUtil.isPermissionGranted(context, "android.permission.CAMERA")) {
                                    launchScanner(documentScanner, context, launcher = scanLauncher)
                                } else {
                                    showPermissionDialog = true
                                }
                            }
                        )
                        // The count leaves out items titled "Updated date". For example, items
                        // titled Name, Number and Updated date give "2 fields added", and a single
                        // other item gives "1 field added". Zero gives "0 field added", because
                        // the plural "s" needs a count above 1. `!!` throws if the document is
                        // null.
                        TextButton(
                            onClick = { showDocumentFields = true },
                            modifier = Modifier.padding(vertical = 10.dp),
                            shape = MaterialTheme.shapes.small
                        ) {
                            // The "Updated date" item is not counted as a field
                            Text(
                                text = documentState.value!!.items.filter { it.title != "Updated date" }.size.toString() +
                                    " field" +
                                    (if (documentState.value!!.items.filter { it.title != "Updated date" }.size > 1) "s" else "") +
                                    " added",
                                textDecoration = TextDecoration.Underline
                            )
                        }
                        // Shows the loaded document's fields while the flag is true, and its
                        // dismiss callback clears the flag.
                        UserDocumentFieldsDialog(
                            showDocumentFields,
                            { showDocumentFields = false },
                            documentState.value!!
                        )
                    }
                }

                // Matches the Loading view, so the user sees no difference between the two states.
                ScannerState.Processing -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                        Text(
                            text = context.getString(R.string.loading),
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }
                }
            }
        }
    }
}
