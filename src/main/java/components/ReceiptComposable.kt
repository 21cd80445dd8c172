/*
 * Shows a horizontal strip of payment receipts, where each thumbnail opens a dialog for viewing,
 * sharing and, when allowed, deleting. ReceiptList walks the names in receipts and sends names
 * ending in "pdf" to ReceiptItemPdf and all others to ReceiptItemImage. Both item types look for a
 * local copy under dir before falling back to the remote path. Image items open
 * ReceiptDialogImage, which keeps the decoded drawable so saveBitmapToCache can write it out for
 * shareFile. PDF items wait for FileDownloader's callback and then open ReceiptPDFViewer on the
 * local file, while a trailing add tile opens either a plan dialog or the image picker depending
 * on payment state.
 */
package components

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.FileProvider
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.rizzi.bouquet.ResourceType
import com.rizzi.bouquet.VerticalPDFReader
import com.rizzi.bouquet.rememberVerticalPdfReaderState
import app.ui.main.findActivity
import java.io.File
import java.io.FileOutputStream
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import app.theme.iconColor as iconTint
import androidx.compose.ui.res.stringResource
import utils.FileDownloader
import app.format.zoomable

/**
 * Image viewer dialog that loads path at original size so the zoomable modifier has full
 * resolution to work with. Share only acts once onSuccess has stored the drawable. Delete is shown
 * only when isAdmin is true. onDelete does not close the dialog by itself, so the caller must hide
 * it, as ReceiptItemImage does.
 */
@Composable
fun ReceiptDialogImage(
    imageLoader: ImageLoader,
    isAdmin:Boolean = true,
    path: Any?,
    displayName: String = "",
    onDismissRequest: () -> Unit,
    onDelete: () -> Unit,
) {
    val context = LocalContext.current


    // usePlatformDefaultWidth = false lets the box below take 90% of the window width and 85% of
    // its height instead of the platform dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.85f)
                .background(Color.Black, MaterialTheme.shapes.medium)
                .border(2.dp, MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
        ) {
            // Stays null while loading or after an error, so Share does nothing until then. It is
            // remembered inside the dialog, so it starts empty again each time the dialog opens.
            var drawable by remember { mutableStateOf<Drawable?>(null) }

            // Image Preview
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(path)
                    .crossfade(true)
                    .size(Size.ORIGINAL)
                    .build(),
                contentDescription = "Receipt",
                imageLoader = imageLoader,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .matchParentSize()
                    .zoomable(),
                loading = {
                },
                error = {
                },
                onSuccess = {
                    // This gives you access to the Drawable
                    drawable = it.result.drawable
                }
            )

            // Declared after the image, so the Box draws the button row on top of it in the
            // top-right corner.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 12.dp, end = 8.dp)
                    .align(Alignment.TopEnd)
            ) {
                val buttonColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.75f)
                // Built once and remembered, so the 75% alpha primary colour is read from the
                // theme at first composition and then reused by all three buttons.
                val buttonModifier by remember {
                    mutableStateOf(Modifier.background(buttonColor, RoundedCornerShape(4.dp)))
                }
                val buttonTint = MaterialTheme.colorScheme.surface

                IconButton(
                    onClick = {
                        val image = drawable
                        if (image != null) {
                            // Writes the drawable to the cache as a JPEG named displayName, then
                            // opens the share chooser for that file.
                            context.shareFile(saveBitmapToCache(context, image, displayName))
                        }
                    },
                    modifier = buttonModifier
                ) {
                    Icon(Icons.Default.Share, contentDescription = "Share", tint = buttonTint)
                }

                if (isAdmin) {
                    IconButton(
                        onClick = { onDelete() },
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .then(buttonModifier)
                    ) {
                        Icon(Icons.Default.Delete, contentDescription = "Delete", tint = buttonTint)
                    }

                } else {

                    // Non-admins get a spacer in place of Delete, which keeps a gap between Share
                    // and Close.
                    Spacer(modifier = Modifier.padding(horizontal = 6.dp))
                }

                IconButton(
                    onClick = { onDismissRequest() },
                    modifier = buttonModifier
                ) {
                    Icon(Icons.Default.Close, contentDescription = "Close", tint = buttonTint)
                }
            }

        }
    }
}



/**
 * Thumbnail for one image receipt, loaded at the pixel size that ReceiptList computes. It becomes
 * clickable only after a successful load and then opens ReceiptDialogImage on the same source.
 * Delete from the dialog first closes it, then passes fileName rather than the full path to
 * deleteFile.
 */
@Composable
private fun ReceiptItemImage(
    modifier: Modifier=Modifier,
    isAdmin: Boolean = true,
    isClickable: Boolean = true,
    size: Size,
    path: String = "",
    dir: String = "",
    fileName: String = "",
    imageLoader: ImageLoader,
    deleteFile: (path:String) -> Unit = {}

) {
    val context = LocalContext.current
    // If dir/fileName exists, its absolute path is loaded; otherwise path + fileName is used with
    // no separator added, so path "receipts/" and fileName "a.jpg" give "receipts/a.jpg". The
    // check and mkdirs run during composition, on every recomposition.
    val receiptFile = java.io.File(dir, fileName)


    // Ensure parent directories exist
    if (receiptFile.parentFile?.exists() == false) {
        receiptFile.parentFile?.mkdirs()
    }

    // Prefer the local copy, fall back to the remote location
    val imagePath = if (receiptFile.exists()) receiptFile.absolutePath else path + fileName

    // Both flags survive configuration changes. isLoaded is set only by onSuccess.
    var showDialog by rememberSaveable { mutableStateOf(false) }
    var isLoaded by rememberSaveable { mutableStateOf(false) }
    // Tapping the error icon increments this counter, which changes the request parameter and so
    // produces a new request. It uses remember, so it returns to 0 when the item leaves
    // composition.
    var imageCount by remember { mutableStateOf(0) }

    // A changed retry_hash makes the request reload after an error
    val request = ImageRequest.Builder(context)
        .data(imagePath)
        .crossfade(true)
        .size(size)
        .setParameter("retry_hash", imageCount)
        .build()

    // While nothing has loaded yet, or when isClickable is false, no click handler is attached, so
    // a loading or failed thumbnail cannot open the dialog.
    val clickModifier = if (isLoaded && isClickable) {
        Modifier.clickable { showDialog = true }
    } else {
        Modifier
    }


    // The empty loading slot leaves the item blank while fetching, and the error slot replaces the
    // image with a tappable warning icon.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = "Receipt",
        imageLoader = imageLoader,
        modifier = modifier
            .then(clickModifier)
            .clip(MaterialTheme.shapes.large),
        loading = {
        },
        error = {
            // Show composable on error
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = "Error Image",
                modifier = Modifier.clickable { imageCount++ },
                tint = MaterialTheme.colorScheme.iconTint
            )
        },
        onSuccess = {
            isLoaded = true
        }
    )

    if (showDialog) {
        // Gets imagePath, the same source as the thumbnail, but the dialog builds its own request
        // at original size.
        ReceiptDialogImage(
            imageLoader = imageLoader,
            isAdmin = isAdmin,
            path = imagePath,
            displayName = fileName,
            onDismissRequest = { showDialog = false },
            onDelete = {
                showDialog = false
                deleteFile(fileName)
            }
        )
    }


}



/**
 * Thumbnail for one PDF receipt. FileDownloader receives the local target file, the remote path
 * and the name, and its callback clears showLoading; until then nothing is drawn for this item.
 * Afterwards a PDF icon opens ReceiptPDFViewer on the local file, and Delete is shown only when
 * isAdmin is true.
 */
@Composable
private fun ReceiptItemPdf(
    modifier: Modifier =Modifier,
    isAdmin: Boolean = true,
    isClickable: Boolean = true,
    path: String = "",
    dir: String = "",
    displayName: String = "",
    deleteFile: (path:String) -> Unit = {}

) {


    // The local copy lives at dir/displayName. Its parent directories are created if missing
    // before the file is handed to FileDownloader.
    val receiptFile = java.io.File(dir, displayName)

    // Ensure parent directories exist
    if (receiptFile.parentFile?.exists() == false) {
        receiptFile.parentFile?.mkdirs()
    }


    // showLoading uses remember, so after a configuration change it is true again until the
    // callback clears it. showEditDialog uses rememberSaveable and survives the change.
    var showLoading by remember { mutableStateOf(true) }
    var showEditDialog by rememberSaveable { mutableStateOf(false) }

    FileDownloader(receiptFile, path, displayName) {
        showLoading = false
    }

    if (!showLoading) {
        if (showEditDialog) {


            // The viewer closes itself before calling onDelete with file.name, and that name goes
            // straight to deleteFile.
            ReceiptPDFViewer(
                file = receiptFile,
                showDelete = isAdmin,
                onDismissRequest = {

                    showEditDialog = false


                },
                onDelete = deleteFile
            )


        }

        // noRippleClickable opens the viewer without a ripple. With isClickable false, the icon is
        // static.
        Image(
            painter = painterResource(R.drawable.ic_pdf),
            contentDescription = "Receipt",
            modifier = modifier.then(
                if (isClickable) Modifier.noRippleClickable { showEditDialog = true } else Modifier
            ),
            contentScale = ContentScale.Crop
        )
    }


}

/**
 * Dialog that renders a local PDF with the bouquet vertical reader, taking 90% of the window width
 * and 85% of its height. Share, an optional Delete and Close are overlaid at the top right. Delete
 * dismisses first and then reports only file.name, not the full path.
 */
@Composable
fun ReceiptPDFViewer(
    file: File,
    showDelete: Boolean = true,
    onDismissRequest: () -> Unit,
    onDelete: (String) -> Unit,

    ) {

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {

        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        val configuration = LocalConfiguration.current

        // The reader reads the file through a file Uri, and ReceiptItemPdf opens this viewer only
        // after its download callback has run.
        val pdfState = rememberVerticalPdfReaderState(
            resource = ResourceType.Local(Uri.fromFile(file))
        )
        // Stacks the button row over the reader, and clip keeps the rendered pages inside the
        // rounded shape.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.85f)
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.large)
                .border(2.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.large)
                .clip(MaterialTheme.shapes.large)

        ) {

            VerticalPDFReader(
                state = pdfState,
                modifier = Modifier.fillMaxSize()
            )

            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 8.dp)
            ) {
                // Shares the local PDF directly. shareFile returns without doing anything if the
                // file does not exist.
                IconButton(onClick = { context.shareFile(file) }) {
                    Icon(Icons.Default.Share, contentDescription = "Share")
                }

                if (showDelete) {
                    IconButton(
                        onClick = {
                            onDismissRequest()
                            onDelete(file.name)
                        }
                    ) {
                        Icon(Icons.Default.Delete, contentDescription = "Delete")
                    }
                }

                IconButton(onClick = { onDismissRequest() }) {
                    Icon(Icons.Default.Close, contentDescription = "Close")
                }
            }

        }


    }

}


/**
 * Horizontal list of receipts, followed by a progress slot and an add tile. adminEdit controls the
 * Delete button inside each item's dialog, and showDelete controls whether the add tile is shown
 * at all.
 */
@Composable
fun ReceiptList(
    modifier: Modifier=Modifier,
    item: PaymentItem?,
    user: UserItem?,
    imageSize : Dp = 70.dp,
    path: String = "",
    dir: String = "",
    receipts: SnapshotStateList<String>,
    onTriggerProgress: () -> Boolean = { false },
    adminEdit: Boolean = true,
    showDelete: Boolean = true,
    imageLoader: () -> ImageLoader,
    displayDialog:() -> Unit = {},
    selectImageToDelete: () -> Unit = {},
    deleteFile: (path:String) -> Unit = {}
) {
    val context = LocalContext.current

    // Recomputed when item changes. A null item counts as unpaid.
    val isPaid by remember(item) { derivedStateOf { item?.isPaid() == true } }
    // Set only for roleId 1 or 2; a null user gives false.
    val isAdminOrManager by remember(user) {
        derivedStateOf { user?.roleId == 1 || user?.roleId == 2 }
    }



    var showDialog by rememberSaveable { mutableStateOf(false) }

    // The message and confirm label depend on that flag. onConfirm calls displayDialog only when
    // the flag is set, and for other users it does nothing here.
    val messageRes = if (isAdminOrManager) R.string.receipt_dialog_message_admin else R.string.receipt_dialog_message
    val confirmRes = if (isAdminOrManager) R.string.receipt_dialog_confirm_admin else R.string.receipt_dialog_confirm

    if (showDialog) GenericDialog(
        dismissOnBackPress = true,
        titleRes = R.string.receipt_dialog_title,
        message = stringResource(messageRes),
        buttonRes = confirmRes,
        dismissRes = R.string.cancel,
        onConfirm = {
            if (isAdminOrManager) {
                displayDialog()
            }
        },
        onDismiss = { showDialog = false }
    )

    var showPoPImage by remember { mutableStateOf(false) }

    // SelectImageDialog receives the visibility flag, selectImageToDelete, and a callback that
    // clears the flag.
    SelectImageDialog(showPoPImage, selectImageToDelete, { showPoPImage = false })

    val density = LocalDensity.current
    // Converts imageSize to pixels once, so 70.dp at density 2.0 gives a 140x140 request. The
    // remember has no keys, so a later change to imageSize or density does not change the request
    // size.
    val size = remember { with(density) { Size(imageSize.roundToPx(), imageSize.roundToPx()) } }

    val itemModifier = Modifier
        .size(imageSize)
        .padding(4.dp)


    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Matching is by suffix only, so a name ending in "xpdf" also becomes a PDF item. Items
        // carry no key, so each one is identified by its position in receipts.
        items(receipts) { fileName ->

            if (fileName.endsWith("pdf")) {
                ReceiptItemPdf(
                    modifier = itemModifier,
                    isAdmin = adminEdit,
                    path = path,
                    dir = dir,
                    displayName = fileName,
                    deleteFile = { deleteFile.invoke(it)
                    }
                )
            } else {
                // imageLoader() is invoked once for every image item each time it composes.
                ReceiptItemImage(
                    modifier = itemModifier,
                    isAdmin = adminEdit,
                    size = size,
                    path = path,
                    dir = dir,
                    fileName = fileName,
                    imageLoader = imageLoader(),
                    deleteFile = { deleteFile.invoke(it)
                    }
                )
            }


            Spacer(modifier = Modifier.size(2.dp))

        }

        item {
            // Shows a spinner after the receipts whenever onTriggerProgress returns true while
            // this item composes.
            if (onTriggerProgress()) {
                CircularProgressIndicator()
            }
        }

        item {
            if (showDelete) {
                // An unpaid plan shows the plan dialog, where an admin's confirm goes on to
                // displayDialog. A paid plan opens the image picker dialog.
                Box(
                    modifier = itemModifier.clickable {
                        // An unpaid plan shows the plan dialog (an admin's confirm goes on to
                        // billing); a paid one opens the image picker dialog.
                        if (!isPaid) {
                            showDialog = true
                        } else {
                            showPoPImage = true
                        }
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                }
            }
        }
    }



}

/**
 * Writes the drawable's bitmap into the app cache as a JPEG at quality 100 under fileName,
 * replacing any file with that name, and returns the file. The drawable must be a BitmapDrawable,
 * otherwise the cast throws. The name keeps whatever extension it already had.
 */
fun saveBitmapToCache(
    context: Context,
    drawable: Drawable,
    fileName: String
): File {
    val file = File(context.cacheDir, fileName)

    val bitmap = (drawable as BitmapDrawable).bitmap
    val stream = FileOutputStream(file)
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    stream.close()

    return file
}

/**
 * Opens the system share chooser for a file through a FileProvider content Uri. Returns without
 * sharing when the file is missing or when findActivity finds no activity for this context.
 */
fun Context.shareFile(
    file: File
) {
    if (!file.exists()) return

    val shareIntent = Intent(Intent.ACTION_SEND).apply {

        // Use FileProvider to generate URI
        val fileUri = FileProvider.getUriForFile(
            this@shareFile,
            "ixdavel.andriod.lanteza.provider", // must match the manifest provider
            file
        )

        // Determine MIME type from the file name
        type = when {
            // Only a name ending in "pdf" gets the PDF type; every other file is sent with a
            // generic image type.
            file.name.endsWith("pdf")->"application/pdf"
            else -> "image/*"
        }

        putExtra(Intent.EXTRA_STREAM, fileUri)
        // Grants the receiving app read access to the content Uri, which it could not open
        // otherwise.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // The chooser is started from the activity found for this context, and its title comes from
    // the receiptShareMessage string.
    val activity = findActivity() ?: return
    activity.startActivity(
        Intent.createChooser(
            shareIntent,
            getString(R.string.receiptShareMessage)
        )
    )

}
