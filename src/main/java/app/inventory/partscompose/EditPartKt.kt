/*
 * Renders the part-editing screen. It collects the part, repository event, base URL, category and
 * selected vehicles from PartDetailViewModel, and the payment item and user from
 * DashboardViewModel, then draws PartsCompose and sends its callbacks back into those view models.
 * Boolean flags held in remember or rememberSaveable decide which of the two dialogs, the two
 * bottom sheets and the add-category dialog are requested. A successful repository event shows a
 * snackbar and pops back with true. Picked images are fixed, compressed, copied into the local
 * inventory folder and stored on the part by file name.
 */
package app.inventory.partscompose

import androidx.activity.compose.BackHandler
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.assignvehicle.AssignVehicleBottomSheet
import app.ui.main.VisibilityState
import app.format.compressImage
import app.format.fixOrientation
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.inventory.batch.PartDetailViewModel
import app.inventory.batch.PartsCategoryViewModel
import app.auth.ui.DashboardViewModel
import app.vehicle.ui.VehicleListViewModel
import components.LoaderOverlay
import components.GenericDialog
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsCategoryItem
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import java.io.File

/**
 * popBack receives true only from the repoFlow success handler. Cancel, the system back press and
 * the app bar back all pass false.
 */
@Composable
fun EditPart(
    addEditPartViewModel: PartDetailViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    popBack: (Boolean) -> Unit,
    onScanClick: () -> Unit,
    goToBilling: () -> Unit
) {
    val context = LocalContext.current
    val partItemFlow = addEditPartViewModel.partItemFlow.collectAsState()
    val partItem: PartItem = partItemFlow.value
    val repoFlow = addEditPartViewModel.repoFlow.collectAsState()
    val repoEvent: RepoEvent = repoFlow.value
    val baseUrl = addEditPartViewModel.baseUrl.collectAsState().value
    val selectedVehicleCompose = mainActivityViewModel.paymentItem.collectAsState()
    val franchiseFlow = mainActivityViewModel.currentUser.collectAsState()
    val categoryFlow = addEditPartViewModel.categoryFlow.collectAsState()

    val selectedVehiclesFlow = addEditPartViewModel.selectedVehiclesFlow.collectAsState()

    val partsCategoryViewModel = hiltViewModel<PartsCategoryViewModel>()

    // The vehicle-assignment sheet flag is set by the onDelete callback of PartsCompose and
    // cleared by the sheet's onDismiss.
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }
    val showPickerBottomSheet = rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val pickerSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val showAddCategoryDialog = rememberSaveable { mutableStateOf(false) }

    val showSaveDialog = rememberSaveable { mutableStateOf(false) }
    // Unlike the other flags, this one uses plain remember, so it resets to false when the
    // activity is recreated.
    val showCancelDialog = remember { mutableStateOf(false) }

    // Attachment picker saver
    val attachmentPickerSaver = AttachmentPicker.Saver
    // Restoring the picker through its Saver lets its state outlive recreation, so a pick started
    // before a rotation can still be delivered.
    val attachmentPicker = rememberSaveable(saver = attachmentPickerSaver) { AttachmentPicker() }

    // Keying remember on the current value rebuilds the derived state whenever the payment item
    // changes. A null item yields false.
    val isActive by remember(selectedVehicleCompose.value) {
        derivedStateOf {
            selectedVehicleCompose.value?.isPaid() == true
        }
    }

    // Only roleId 1 or 2 makes the user editable. A null user gives false, which switches both
    // dialogs to the error message with a no-op confirm.
    val isEditable by remember(franchiseFlow.value) {
        derivedStateOf {
            val user = franchiseFlow.value
            user?.roleId == 1 || user?.roleId == 2
        }
    }

    // Keyed on Unit, this collector starts once while the screen is in composition and is not
    // restarted on recomposition. collectLatest cancels handling of an older event when a newer
    // one arrives.
    LaunchedEffect(Unit) {
        addEditPartViewModel.repoFlow.collectLatest {
            it.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                popBack(true)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    // The FAB is replaced with a spacer and hidden once when the screen enters composition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabState(FabItem.SpacerItem())
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // transform runs on the picked file before onPicked, so the copy already has its orientation
    // fixed and is compressed. The name uses the current millisecond time, for example
    // part_1700000000000.jpg. copyTo with overwrite false throws if that name already exists. The
    // part is copied from partItemFlow.value at callback time, so edits made while picking are
    // kept, and only the file name is stored.
    val imageLauncher = attachmentPicker.rememberLauncher(
        transform = { file ->
            file.fixOrientation().compressImage()
        },
        onPicked = { file ->
            // Copy the picked file into the local inventory folder and attach it to the part
            val localDir = LocalPathHelper.getInventoryLocalPath(context)
            val fileName = "part_${System.currentTimeMillis()}.jpg"
            val destinationFile = File(localDir, fileName)
            file.copyTo(destinationFile, overwrite = false)
            addEditPartViewModel.updatePartItem(partItemFlow.value.copy(image = destinationFile.name))

        }
    )

    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.need_to_be_described),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = EditPartComposableSingletons.lambda1,
            onBackPress = {
                popBack(false)
            }
        )
    )

    BackHandler {
        popBack(false)
    }

    // With baseUrl "b/" and partId 7, the thumbnail base becomes "b/7/".
    val thumbnailUrl = baseUrl + partItem.partId + "/"


    // The show flag is passed as dismissOnBackPress and cleared in onDismiss. It is set by
    // importImage when the payment item is not paid.
    GenericDialog(
        dismissOnBackPress = showSaveDialog.value,
        titleRes = R.string.save,
        message = stringResource(if (isEditable) R.string.saving else R.string.saving_error),
        buttonRes = if (isEditable) R.string.yes else R.string.ok,
        dismissRes = R.string.no,
        onConfirm = {
            if (isEditable) goToBilling()
        },
        onDismiss = {
            showSaveDialog.value = false
        }
    )

    // This dialog is raised by onScanClick when the payment item is not advanced. It routes to
    // billing only for editable users.
    GenericDialog(
        dismissOnBackPress = showCancelDialog.value,
        titleRes = R.string.save,
        message = stringResource(if (isEditable) R.string.adding else R.string.saving_error),
        buttonRes = if (isEditable) R.string.yes else R.string.ok,
        dismissRes = R.string.no,
        onConfirm = {
            if (isEditable) goToBilling()
        },
        onDismiss = {
            showCancelDialog.value = false
        }
    )

    val partsCategoryItem: PartsCategoryItem? = categoryFlow.value
    val listWrapper: ListWrapper<VehicleListItem> = selectedVehiclesFlow.value
    PartsCompose(
        partItem = partItem,
        baseUrl = thumbnailUrl,
        importingImage = {
            attachmentPicker.isProcessing()
        },
        importImage = {
            if (isActive) {
                // The picker offers camera and gallery only when isActive. Otherwise the save
                // dialog is requested instead.
                attachmentPicker.launch(
                    context,
                    listOf(ImageSource.CAMERA, ImageSource.GALLERY),
                    imageLauncher
                )
            } else showSaveDialog.value = true
        },
        updateData = {
            addEditPartViewModel.updatePartItem(it)
        },
        imageLoader = addEditPartViewModel.coilImageLoader,
        onSave = {
            addEditPartViewModel.editPart2(partItemFlow.value)
        },
        onCancel = {
            popBack(false)
        },
        onScanClick = {
            if (selectedVehicleCompose.value?.isAdvanced() == true)
                onScanClick()
            else
                showCancelDialog.value = true
        },
        onDelete = {
            showBottomSheet.value = true
        },
        partsList = listWrapper.data,
        partsCategoryItem = partsCategoryItem,
        onCategoryClick = {
            showPickerBottomSheet.value = true
        }
    )

    // Each selection toggle is forwarded with its selected flag to setVehicleAssigned on the part
    // view model.
    AssignVehicleBottomSheet(
        vehicleGroupListingViewModel,
        listWrapper,
        onVehicleSelect = { it, isSelected ->
            addEditPartViewModel.setVehicleAssigned(it, isSelected)
        },
        showSheet = showBottomSheet.value,
        sheetState = sheetState,
        onDismiss = {
            showBottomSheet.value = false
        },
    )

    // onAdd closes the picker sheet before raising the add-category dialog, so the two are never
    // requested together.
    PartsCategorySelectionBottomSheet(
        partsCategoryViewModel = partsCategoryViewModel,
        show = showPickerBottomSheet.value,
        sheetState = pickerSheetState,
        onDismiss = {
            showPickerBottomSheet.value = false
        },
        onSelect = {
            addEditPartViewModel.setCategory(it)
        },
        onAdd = {
            showPickerBottomSheet.value = false
            showAddCategoryDialog.value = true
        }
    )

    // The category returned by createCategory is set on the part at once, and the dialog flag is
    // cleared after that.
    AddCategoryDialog(
        show = showAddCategoryDialog.value,
        onDismiss = { showAddCategoryDialog.value = false },
        onSave = { name ->
            addEditPartViewModel.setCategory(partsCategoryViewModel.createCategory(name))
            showAddCategoryDialog.value = false
        }
    )

    // The overlay is given the current repository event, the same value the snackbar collector
    // reacts to.
    LoaderOverlay(repoEvent)

}
