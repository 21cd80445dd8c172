/*
 * Renders the add-batch screen by reading state from three view models and passing the batch item,
 * locations, user and receipt callbacks into BatchesCompose. The app bar check action submits the
 * current batch item. Picked files are copied into the batch receipt directory, and their names
 * are kept in a local snapshot list that is written back onto the item's images. A collector on
 * the repository event stream shows a snackbar for each result and pops back with true only after
 * a success. The check button's enabled state and the loader overlay both follow whether that
 * event is loading.
 */
package app.ui.batches

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.inventory.batch.PartsBatchViewModel
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.format.compressImage
import theme.appBarIconColor
import app.vehicle.ui.VehicleViewModel
import components.LoaderOverlay
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess

@Composable
fun AddBatchCompose(
    addEditBatchViewModel: PartsBatchViewModel,
    mainActivityViewModel: DashboardViewModel,
    commonViewModel: VehicleViewModel,
    goToBilling: () -> Unit,
    popBack: (isSuccess: Boolean) -> Unit
) {
    val context = LocalContext.current
    val selectedVehicle = mainActivityViewModel.paymentItem.collectAsState()
    val currentUser = mainActivityViewModel.currentUser.collectAsState()
    val organisation = commonViewModel.orgState.collectAsState()
    val localPathHelper = LocalPathHelper
    val fuelImages = remember { mutableStateListOf<String>() }
    val url = addEditBatchViewModel.baseUrl.collectAsState()

    val event = addEditBatchViewModel.repoEvent.collectAsState()

    val batchItemState = addEditBatchViewModel.batchItem.collectAsState()

    val batchList = addEditBatchViewModel.batchLocations.collectAsState()

    // Keyed on Unit, so the collector starts once when the screen enters composition and stays
    // active while it remains. An error only shows the message and stays on the screen.
    LaunchedEffect(Unit) {
        addEditBatchViewModel.repoEvent.collectLatest {
            it.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                popBack(true)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.add_batch),
            actions = {
                IconButton(
                    onClick = {
                        addEditBatchViewModel.addBatch(batchItemState.value)
                    },
                    enabled = !(event.value).isLoading(),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            tint = appBarIconColor(!(event.value).isLoading())
                        )
                    }
                )
            },
            isAppBarVisible = true,
            isTopDestination = false
        )
    )

    // System back always reports false, so the caller sees true only from the success path above.
    BackHandler {
        popBack(false)
    }

    // Rekeyed on the batch item, so each new item from the view model rebuilds the snapshot from
    // that item's images. Names added locally but missing from the new item are dropped.
    LaunchedEffect(batchItemState.value) {
        fuelImages.clear()
        fuelImages.addAll(batchItemState.value.images)
    }

    fun createImagePicker(): AttachmentPicker =
        AttachmentPicker()

    // Restored through the picker's Saver across activity recreation instead of being rebuilt each
    // time.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { createImagePicker() }

    fun addReceiptImage(file: File) {
        // The name is userId, a millisecond timestamp and the source extension, so user 42 at
        // millis 5000 with a jpg gives "42_5000.jpg". A null user yields a "null_" prefix.
        val receiptDestinationFile = File(
            localPathHelper.getReceiptLocalPath(context, ReceiptType.BATCH),
            "${currentUser.value?.userId}_${System.currentTimeMillis()}.${file.extension}"
        )
        // With overwrite set to false, copyTo throws if a file with that name already exists.
        file.copyTo(receiptDestinationFile, overwrite = false)
        fuelImages.add(receiptDestinationFile.name)
        // toList stores a copy, so the item does not share the mutable state list.
        batchItemState.value.images = fuelImages.toList()
    }

    // the first callback processes each picked file, the second stores it as a receipt image
    val imageLauncher = attachmentPicker.rememberLauncher(
        { file -> file.compressImage() },
        { addReceiptImage(it) }
    )

    fun removeImage(it: String) {
        // remove drops only the first matching name, and the copied file stays on disk.
        fuelImages.remove(it)
        batchItemState.value.images = fuelImages.toList()
    }

    BatchesCompose(
        item = batchItemState.value,
        locations = batchList.value,
        organisation = organisation.value,
        updateData = {
            addEditBatchViewModel.updateBatchItem(it)
        },
        user = currentUser.value,
        payment = selectedVehicle.value,
        onUserClick = goToBilling,
        userText = { url.value },
        paymentText = { localPathHelper.getReceiptLocalPath(context, ReceiptType.BATCH) },
        receiptsSnapshot = fuelImages,
        // A receipt can be added while the picker is idle (the edit form passes the same).
        isVisible = { !attachmentPicker.isProcessing() },
        imageLoader = commonViewModel.coilImageLoader,
        onAction = {
            attachmentPicker.launch(
                context,
                listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF),
                imageLauncher
            )
        },
        onValueChange = {
            removeImage(it)
        },
    )

    // Drawn last so it sits above the form, driven by the same event that disables the check
    // button.
    LoaderOverlay(event.value)
}
