/*
 * Screen for editing an existing parts batch. It reads the batch, its locations, the user,
 * organisation and payment state from three view models and renders them through BatchesCompose,
 * sending field edits back with updateBatchItem. The app bar's done action calls editBatch and its
 * delete action opens a confirmation dialog that calls deleteBatch. Results arriving on repoEvent
 * become a snackbar and, on success, a pop with true, while back navigation pops with false. The
 * local images list mirrors the batch's image file names and is written back into the batch item
 * after every pick or removal.
 */
package app.ui.batches

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import theme.appBarIconColor
import app.format.compressImage
import app.inventory.batch.PartsBatchViewModel
import app.vehicle.ui.VehicleViewModel
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import components.DeleteRecordDialog
import components.LoaderOverlay
import app.format.fixOrientation

@Composable
fun EditBatchCompose(
    addEditBatchViewModel: PartsBatchViewModel,
    mainActivityViewModel: DashboardViewModel,
    commonViewModel: VehicleViewModel,
    goToBilling: () -> Unit,
    popBack: (Boolean) -> Unit
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val vehicleState = mainActivityViewModel.currentUser.collectAsState()
    val selectedVehicle = mainActivityViewModel.paymentItem.collectAsState()
    val organisation = commonViewModel.orgState.collectAsState()
    val baseUrl = addEditBatchViewModel.baseUrl.collectAsState()
    val imageLoader = commonViewModel.coilImageLoader

    // Snapshot list, so BatchesCompose recomposes when a name is added or removed; it is refilled
    // from the batch item by the effect further down.
    val images = remember {
        mutableStateListOf<String>()
    }

    val itemEventState = addEditBatchViewModel.repoEvent.collectAsState()
    val batchItemState = addEditBatchViewModel.batchItem.collectAsState()
    val batchList = addEditBatchViewModel.batchLocations.collectAsState()

    // Keyed on Unit, so one collector runs for the life of this composable; popBack(true) tells
    // the caller the data changed, and errors only show a snackbar and keep the screen open.
    LaunchedEffect(key1 = Unit) {
        addEditBatchViewModel.repoEvent.collectLatest {
            it.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                popBack(true)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    // Holds whether the delete dialog is shown; rememberSaveable keeps the dialog open across
    // configuration changes.
    var loadingState by rememberSaveable {
        mutableStateOf(false)
    }

    BackHandler {
        popBack(false)
    }

    // Both actions are disabled while the current event reports loading, so a second edit or
    // delete cannot be sent during a request.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.edit_batch_title),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        addEditBatchViewModel.editBatch(batchItemState.value)
                    },
                    enabled = (itemEventState.value.isLoading().not()),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Done,
                            contentDescription = null,
                            tint = appBarIconColor(itemEventState.value.isLoading().not())
                        )
                    }
                )

                IconButton(
                    onClick = {
                        loadingState = true
                    },
                    enabled = itemEventState.value.isLoading().not(),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = null,
                            tint = appBarIconColor(itemEventState.value.isLoading().not())
                        )
                    }
                )
            }
        )
    )

    DeleteRecordDialog(
        showDialog = loadingState,
        onDelete = { addEditBatchViewModel.deleteBatch(batchItemState.value) },
        onDismiss = { loadingState = false }
    )

    // Reruns whenever a new batch item arrives; clearing first keeps names from being duplicated
    // when the list is refilled.
    LaunchedEffect(key1 = batchItemState.value) {
        images.clear()
        images.addAll(batchItemState.value.images)

    }

    // AttachmentPicker.Saver lets the picker's state be restored after recreation instead of
    // starting fresh.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) {
        AttachmentPicker()
    }
    // transform fixes orientation and then compresses each picked image before onPicked receives
    // the file. onPicked copies it into the batch receipt directory as userId_millis.extension,
    // for example user 42 at 1700000000000 with jpg gives 42_1700000000000.jpg, or null_… when no
    // user is loaded. Only the bare file name is stored, and a copy of the list is assigned into
    // the current batch item directly rather than through updateBatchItem.
    val imagePickerLauncher =
        attachmentPicker.rememberLauncher(
            transform = { image ->
            image.fixOrientation().compressImage()
        },
            onPicked = { file ->
                val receiptDirectory =
                    LocalPathHelper.getReceiptLocalPath(context, ReceiptType.BATCH)
                val destinationFile =
                    File(receiptDirectory, "${vehicleState.value?.userId}_${System.currentTimeMillis()}.${file.extension}")
                file.copyTo(destinationFile)
                val filePath = destinationFile.name
                images.add(filePath)
                batchItemState.value.images = images.toList()
            })

    // userText and paymentText pass the base URL and the local receipt directory as lambdas, so
    // they are read only when BatchesCompose calls them. isVisible is false while the picker is
    // processing. onValueChange removes one stored name and writes the shortened copy back into
    // the batch item.
    BatchesCompose(
        item = batchItemState.value,
        locations = batchList.value,
        organisation = organisation.value,
        updateData = { addEditBatchViewModel.updateBatchItem(it) },
        user = vehicleState.value,
        payment = selectedVehicle.value,
        onUserClick = goToBilling,
        userText = {baseUrl.value},
        paymentText = {LocalPathHelper.getReceiptLocalPath(context, ReceiptType.BATCH)},
        receiptsSnapshot = images,
        isVisible = {!attachmentPicker.isProcessing()},
        imageLoader = imageLoader,
        onAction = {
            attachmentPicker.launch(
                context,
                options = listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF),
                launcher = imagePickerLauncher
            )
        },
        onValueChange = {
            images.remove(it)
            batchItemState.value.images = images.toList()
        }
    )

    // Placed last so it draws above the rest of the screen.
    LoaderOverlay(itemEventState.value)
}
