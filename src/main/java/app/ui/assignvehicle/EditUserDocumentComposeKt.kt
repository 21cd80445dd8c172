/*
 * Shows a user's uploaded document in a paged PDF reader where permitted users can add pages by
 * import, share, rotate and edit the document's title/author fields, then save the document back
 * into the user or delete it. The view models supply the user, base URL, document and uploaded
 * flag as collected state. A saveable file helper resolves which file to show, and the reader
 * pulls it through a suspend lambda when it loads. The reader's load state then picks the error,
 * progress or loaded layout. The fields dialog writes its edits straight into the shared
 * `DocumentUser`, so the app bar's Save puts that same object back at
 * `userDocumentViewModel.parsedId`.
 */
package app.ui.assignvehicle

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.RotateLeft
import androidx.compose.material.icons.automirrored.filled.RotateRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.pratikk.jetpdfvue.HorizontalVueReader
import com.pratikk.jetpdfvue.state.HorizontalVueReaderState
import com.pratikk.jetpdfvue.state.VueLoadState
import com.pratikk.jetpdfvue.state.VueResourceType
import com.pratikk.jetpdfvue.state.rememberHorizontalVueReaderState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import java.io.File
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.PermissionUtil
import ixdavel.andriod.lanteza.core.common.documentHelper.UserDocumentFileHelper
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.data.user.model.Item
import app.userlist.UserViewModel
import app.userlist.DocumentViewModel
import app.auth.ui.DashboardViewModel
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import components.CameraPermissionDialog

/**
 * Dialog for editing the title/value fields of a user document. The list is
 * capped at 60% of the screen height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserDocumentFieldsDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    document: DocumentUser,
) {
    // Working copy of the fields. Each edit replaces an element or resizes the list, then hands
    // the list to `document.items`, so the document sees every change without a separate confirm
    // step.
    val documentItems = remember { mutableStateListOf<Item>() }

    // Runs once, when the dialog composable enters composition, not each time `visible` turns
    // true. Because of that, edits stay in the list between openings. Clearing first keeps the
    // list equal to `document.items` instead of appending to it.
    LaunchedEffect(Unit) {
        documentItems.clear()
        documentItems.addAll(document.items)
    }

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // 60% of the screen height, converted to pixels, truncated to an int and converted back to dp.
    // For example, 800 dp at density 2.75 gives 2200 px, then 1320 px, then 480 dp. The value is
    // taken from the configuration and density of the first composition.
    val dialogHeight by remember {
        derivedStateOf {
            with(density) { (configuration.screenHeightDp.dp.toPx() * 0.6).toInt().toDp() }
        }
    }

    if (visible) {
        // Turning off the platform default width lets `fillMaxWidth(0.9f)` set the dialog width to
        // 90% of the window.
        BasicAlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Column {
                Text(
                    text = stringResource(2131755313),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Column headers are shown only when there is a field other than "Updated date".
                if (documentItems.any { it.title != "Updated date" }) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(2131755311),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = stringResource(2131755312),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // An invisible, inert delete button reserves the same width as each row's
                        // real delete button, so the two header labels line up above the two text
                        // fields.
                        IconButton(onClick = { }) {
                            Icon(Icons.Filled.Delete, contentDescription = null, tint = Color.Transparent)
                        }
                    }
                }
                // Rows past the capped height scroll inside the list instead of growing the
                // dialog.
                LazyColumn(
                    modifier = Modifier
                        .heightIn(max = dialogHeight)
                        .padding(vertical = 8.dp),
                ) {
                    // Rows are addressed by position. Each row's callbacks capture the index and
                    // item from the composition that drew them.
                    items(documentItems.size) { index ->
                        val item = documentItems[index]
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The `Item` at this index is replaced with a new one that keeps the
                            // other column's value. Putting a new element in the state list is
                            // what triggers recomposition of the row.
                            OutlinedTextField(
                                value = item.title,
                                onValueChange = {
                                    documentItems[index] = Item(it, item.author)
                                    document.items = documentItems
                                },
                                modifier = Modifier.weight(1f),
                            )
                            Spacer(Modifier.width(10.dp))
                            // The second column edits `author`, keeping the row's current title.
                            OutlinedTextField(
                                value = item.author,
                                onValueChange = {
                                    documentItems[index] = Item(item.title, it)
                                    document.items = documentItems
                                },
                                modifier = Modifier.weight(1f),
                            )
                            // Removing shifts every later row up by one index. The list re-reads
                            // by index, so the next row takes this row's place.
                            IconButton(onClick = {
                                documentItems.removeAt(index)
                                document.items = documentItems
                            }) {
                                Icon(Icons.Filled.Delete, contentDescription = null)
                            }
                        }
                    }
                }
                Button(
                    onClick = {
                        // Only one empty field may exist at a time.
                        if (documentItems.none { it.title.isEmpty() && it.author.isEmpty() }) {
                            // Appends a blank row. If a row with both fields empty already exists,
                            // pressing Add does nothing.
                            documentItems.add(Item("", ""))
                            document.items = documentItems
                        }
                    },
                    shape = MaterialTheme.shapes.small,
                ) {
                    Text(text = "Add")
                }
            }
        }
    }
}

/**
 * Screen for viewing and editing a user's document and its fields.
 */
@Composable
fun EditUserDocumentCompose(
    mainActivityViewModel: DashboardViewModel,
    userViewModel: UserViewModel,
    userDocumentViewModel: DocumentViewModel,
    onDismiss: () -> Unit = { },
) {
    val context = LocalContext.current
    // The signed-in user. Its `roleId` decides, together with `user.currentUser`, whether edit
    // actions are offered.
    val franchise by mainActivityViewModel.currentUser.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val user by userViewModel.getUserItemFlow().collectAsState()
    val baseUrl by userViewModel.baseUrl.collectAsState()
    val document by userDocumentViewModel.document.collectAsState()
    val uploaded by userDocumentViewModel.uploaded.collectAsState()

    // Nothing is composed until the view model reports the document as uploaded.
    if (uploaded) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val configuration = LocalConfiguration.current
            // The size is fixed from the first constraints and given to every load below as the
            // render area for pages.
            val containerSize = remember { IntSize(constraints.maxWidth, constraints.maxHeight) }
            // The helper survives configuration changes through its `Saver`. It is built from the
            // user's local document folder and a file name derived from the document.
            val fileHelperState = rememberSaveable(stateSaver = UserDocumentFileHelper.Saver) {
                mutableStateOf(
                    UserDocumentFileHelper(
                        LocalPathHelper.getUserDocumentLocalPath(context, user.userId),
                        UserDocumentFileHelper.createDocumentName(document),
                    )
                )
            }
            // The reader shows the file that documentFile hands to its load in the effect below.
            val horizontalVueReaderState = rememberHorizontalVueReaderState(VueResourceType.Custom)
            // The document the file helper holds: its edit copy, else its upload copy, else the server's
            val documentFile: suspend CoroutineScope.() -> File? = {
                fileHelperState.value.getDocument(baseUrl.orEmpty().replace("xxx", user.userId), document, false)
            }

            // The system back gesture dismisses the screen, the same as the app bar's back.
            BackHandler { onDismiss() }

            AppBarConfiguration(
                AppBarState(
                    title = document.documentName,
                    isDrawerEnabled = false,
                    isTopDestination = false,
                    actions = {
                        // As the licence screen's: Save puts the document, its fields edited, back at its
                        // place in the user; Delete takes it out and removes its files. The user's save
                        // stores either.
                        if (user.currentUser || franchise?.roleId != 4) {
                            // Position of this document in `user.additionalDocumentUsers`. When it
                            // is null, neither Save nor Delete changes the user, but both still
                            // dismiss, and Delete still removes the files.
                            val index = userDocumentViewModel.parsedId
                            // With `parsedId` 1 and documents [a, b, c], Save yields [a, document,
                            // c].
                            IconButton(onClick = {
                                if (index != null) userViewModel.updateUserItem(user.copy(additionalDocumentUsers =
                                    user.additionalDocumentUsers.mapIndexed { i, old -> if (i == index) document else old }))
                                onDismiss()
                            }) { Icon(Icons.Filled.Check, contentDescription = "Save") }
                            // With `parsedId` 1 and documents [a, b, c], Delete yields [a, c]. The
                            // helper's files are removed whether or not the index is known.
                            IconButton(onClick = {
                                if (index != null) userViewModel.updateUserItem(user.copy(additionalDocumentUsers =
                                    user.additionalDocumentUsers.filterIndexed { i, _ -> i != index }))
                                fileHelperState.value.deleteDocument()
                                onDismiss()
                            }) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
                        }
                    },
                    onBackPress = { onDismiss() },
                )
            )

            // Requested once, when this content first composes.
            LaunchedEffect(Unit) {
                mainActivityViewModel.setFullScreen(true)
            }

            // The same launcher serves both the add-page button and the camera permission dialog's
            // confirm.
            val importLauncher = horizontalVueReaderState.getImportLauncher { }

            // Loads once, using the effect's own scope, so the load is cancelled if this content
            // leaves composition. Orientation is read at the moment the load starts.
            LaunchedEffect(Unit) {
                horizontalVueReaderState.load(
                    context = context,
                    coroutineScope = this,
                    containerSize = containerSize,
                    isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
                    customResource = documentFile,
                )
            }

            LaunchedEffect(horizontalVueReaderState.vueLoadState) { }

            // Each reader load state gets its own full-screen layout. `NoDocument` draws nothing.
            when (horizontalVueReaderState.vueLoadState) {
                is VueLoadState.NoDocument -> Unit
                is VueLoadState.DocumentError -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = context.getString(2131755389),
                            modifier = Modifier.padding(vertical = 10.dp),
                        )
                        Button(
                            onClick = {
                                coroutineScope.launch {
                                    // Retry runs the same load as the first attempt, but inside a
                                    // coroutine from the screen's remembered scope, because a
                                    // click handler cannot suspend.
                                    horizontalVueReaderState.load(
                                        context = context,
                                        coroutineScope = this,
                                        containerSize = containerSize,
                                        isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
                                        customResource = documentFile,
                                    )
                                }
                            },
                            shape = MaterialTheme.shapes.small,
                        ) {
                            Text(text = "Retry")
                        }
                    }
                }
                VueLoadState.DocumentImporting -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator()
                        Text(
                            text = context.getString(2131755798),
                            modifier = Modifier.padding(vertical = 10.dp),
                        )
                    }
                }
                VueLoadState.DocumentLoaded -> {
                    // Editing is blocked when another user's document is opened by a role 4 user.
                    val canEdit by remember(user, franchise) {
                        derivedStateOf {
                            user.currentUser || franchise?.roleId != 4
                        }
                    }
                    // Set when the camera permission is missing. The dialog's confirm launches the
                    // import directly and its dismiss hides the dialog.
                    var showPermissionDialog by remember { mutableStateOf(false) }
                    CameraPermissionDialog(
                        showPermissionDialog,
                        onConfirm = {
                            horizontalVueReaderState.launchImportIntent(
                                context = context,
                                launcher = importLauncher,
                            )
                        },
                        onDismiss = { showPermissionDialog = false },
                    )
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Saveable, so an open fields dialog stays open across rotation.
                        var showFieldsDialog by rememberSaveable { mutableStateOf(false) }
                        PDFViewer(
                            modifier = Modifier.weight(1f),
                            horizontalVueReaderState = horizontalVueReaderState,
                            onAddPage = if (canEdit) {
                                {
                                    // With the camera permission granted, the import starts at
                                    // once; otherwise the permission dialog is shown first.
                                    if (PermissionUtil.isPermissionGranted(context, "android.permission.CAMERA")) {
                                        horizontalVueReaderState.launchImportIntent(
                                            context = context,
                                            launcher = importLauncher,
                                        )
                                    } else {
                                        showPermissionDialog = true
                                    }
                                }
                            } else {
                                null
                            },
                        )
                        FilledTonalButton(
                            onClick = { showFieldsDialog = true },
                            modifier = Modifier.padding(vertical = 10.dp),
                            enabled = canEdit,
                            shape = MaterialTheme.shapes.small,
                        ) {
                            // For example, a document with three fields shows "Fields (3)".
                            Text(text = "Fields (${document.items.size})")
                        }
                        // Always composed, with `visible` only toggling display, so the dialog's
                        // working list is kept between openings.
                        UserDocumentFieldsDialog(
                            visible = showFieldsDialog,
                            onDismiss = { showFieldsDialog = false },
                            document = document,
                        )
                    }
                }
                VueLoadState.DocumentLoading -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator()
                        Text(
                            text = context.getString(2131755800),
                            modifier = Modifier.padding(vertical = 10.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * PDF pager with page counter, add/share actions at the top and
 * previous/rotate/next controls at the bottom.
 */
@Composable
fun PDFViewer(
    modifier: Modifier = Modifier,
    horizontalVueReaderState: HorizontalVueReaderState,
    onAddPage: (() -> Unit)?,
) {
    // The reader fills the box, and the two control rows are drawn over it at the top and bottom
    // edges.
    Box(modifier = modifier.background(MaterialTheme.colorScheme.onBackground)) {
        val scope = rememberCoroutineScope()
        val buttonBackground = MaterialTheme.colorScheme.background.copy(alpha = 0.75f)
        // The translucent button background is captured from the theme at first composition and
        // shared by the counter and every icon button.
        val iconButtonModifier by remember {
            mutableStateOf(Modifier.background(buttonBackground, RoundedCornerShape(4.dp)))
        }
        val iconTint = MaterialTheme.colorScheme.onBackground

        HorizontalVueReader(
            modifier = Modifier.fillMaxSize(),
            contentModifier = Modifier.fillMaxSize(),
            horizontalVueReaderState = horizontalVueReaderState,
        )

        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 8.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows, for example, "2 of 5" on the second page of a five-page document.
            Text(
                text = "${horizontalVueReaderState.currentPage} of ${horizontalVueReaderState.pdfPageCount}",
                modifier = Modifier
                    .then(iconButtonModifier)
                    .padding(10.dp),
            )
            // A weighted spacer pushes the add/share group to the right edge.
            Spacer(Modifier.weight(1f).fillMaxWidth())
            Row {
                val context = LocalContext.current
                if (onAddPage != null) {
                    IconButton(onClick = onAddPage, modifier = iconButtonModifier) {
                        Icon(Icons.Filled.Add, contentDescription = "Add Page", tint = iconTint)
                    }
                    Spacer(Modifier.width(5.dp))
                }
                IconButton(
                    onClick = { horizontalVueReaderState.sharePDF(context) },
                    modifier = iconButtonModifier,
                ) {
                    Icon(Icons.Filled.Share, contentDescription = "Share", tint = iconTint)
                }
            }
        }

        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 8.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Derived values recompose the row only when a flag flips. On page 1 of 5, Previous is
            // hidden and Next is shown. On a one-page document both are hidden.
            val showPrevious by remember { derivedStateOf { horizontalVueReaderState.currentPage != 1 } }
            val showNext by remember {
                derivedStateOf { horizontalVueReaderState.currentPage != horizontalVueReaderState.pdfPageCount }
            }
            if (showPrevious) {
                IconButton(
                    onClick = { scope.launch { horizontalVueReaderState.prevPage() } },
                    modifier = iconButtonModifier,
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Previous", tint = iconTint)
                }
            } else {
                // A 48 dp blank matches the default icon button size, keeping the rotate buttons
                // in the same place whether or not Previous is shown.
                Spacer(Modifier.size(48.dp).background(Color.Transparent))
            }
            Spacer(Modifier.weight(1f).fillMaxWidth())
            IconButton(
                onClick = { horizontalVueReaderState.rotate(-90f) },
                modifier = iconButtonModifier,
            ) {
                Icon(Icons.AutoMirrored.Filled.RotateLeft, contentDescription = "Rotate Left", tint = iconTint)
            }
            Spacer(Modifier.width(5.dp))
            IconButton(
                onClick = { horizontalVueReaderState.rotate(90f) },
                modifier = iconButtonModifier,
            ) {
                Icon(Icons.AutoMirrored.Filled.RotateRight, contentDescription = "Rotate Right", tint = iconTint)
            }
            Spacer(Modifier.weight(1f).fillMaxWidth())
            if (showNext) {
                IconButton(
                    onClick = { scope.launch { horizontalVueReaderState.nextPage() } },
                    modifier = iconButtonModifier,
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "Next", tint = iconTint)
                }
            } else {
                // Same placeholder on the right when the last page is showing.
                Spacer(Modifier.size(48.dp).background(Color.Transparent))
            }
        }
    }
}
