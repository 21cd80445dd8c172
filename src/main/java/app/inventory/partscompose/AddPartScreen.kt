/*
 * Composes the add-part screen: the part being edited flows from the detail view model into
 * PartsCompose, and edits, category choice, vehicle assignment and image picks are written back
 * through that view model's setters. Saving calls addPart2, and the result comes back through
 * repoFlow, where one effect turns success into a snackbar and then either the batch dialog or a
 * reloading pop. Plan and role flags from the dashboard view model gate image attachment, scanning
 * and the billing link behind upgrade dialogs. Flags saved with rememberSaveable decide which
 * sheet or dialog is shown.
 */
package app.inventory.partscompose

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.ui.DashboardViewModel
import app.document.file.describeFile
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.inventory.batch.PartDetailViewModel
import app.inventory.batch.PartsCategoryViewModel
import app.ui.assignvehicle.AssignVehicleBottomSheet
import app.ui.main.VisibilityState
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.format.printLog
import app.vehicle.ui.VehicleListViewModel
import components.LoaderOverlay
import components.GenericDialog
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.mainActivity.FabItem
import java.io.File

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddPartContent(
    addEditPartViewModel: PartDetailViewModel,
    mainActivityViewModel: DashboardViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    navigateToAddBatch: (partId: String) -> Unit,
    popBack: (reload: Boolean) -> Unit,
    onScanClick: () -> Unit,
    goToBilling: () -> Unit
) {
    val context = LocalContext.current
    val part by addEditPartViewModel.partItemFlow.collectAsState()
    val repoEvent by addEditPartViewModel.repoFlow.collectAsState()
    val baseUrl by addEditPartViewModel.baseUrl.collectAsState()
    val batchPrompt by addEditPartViewModel.snackBarEvent.collectAsState()
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    val currentUser by mainActivityViewModel.currentUser.collectAsState()
    val selectedCategory by addEditPartViewModel.categoryFlow.collectAsState()
    // Obtained here rather than passed in, so the category sheet and the add-category dialog share
    // this one instance.
    val partsCategoryViewModel: PartsCategoryViewModel = hiltViewModel()
    val vehicleList by addEditPartViewModel.selectedVehiclesFlow.collectAsState()

    var showVehicleSheet by rememberSaveable { mutableStateOf(false) }
    val vehicleSheetState = rememberModalBottomSheetState()
    var showCategorySheet by rememberSaveable { mutableStateOf(false) }
    val categorySheetState = rememberModalBottomSheetState()
    var showAddCategoryDialog by rememberSaveable { mutableStateOf(false) }
    // Written by the save handler and read only by the batch dialog's confirm; it survives
    // recreation, and if it is still null, confirming does nothing.
    var savedPartId by rememberSaveable { mutableStateOf<String?>(null) }
    var showAddBatchDialog by rememberSaveable { mutableStateOf(false) }

    // A success carrying the saved part's id shows the message, keeps the id and either
    // offers to add a batch (advanced plan) or goes back. Errors are shown as a snackbar.
    LaunchedEffect(Unit) {
        // paymentItem is read through its state delegate, so the plan check uses the value current
        // when the event arrives, not the one at launch; collectLatest drops handling of an older
        // event once a newer one arrives.
        addEditPartViewModel.repoFlow.collectLatest { event ->
            if (event is RepoSuccessWithData<*> && event.data is String) {
                val message = event.message
                val partId = event.data
                mainActivityViewModel.showSnackBarDefault(message)
                savedPartId = partId
                if (paymentItem?.isAdvanced() == true) showAddBatchDialog = true else popBack(true)
            }
            event.onError { mainActivityViewModel.showSnackBarDefault(it) }
        }
    }

    // The three positional flags are dismissOnBackPress, dismissOnClickOutside and
    // usePlatformDefaultWidth, so the user must choose an action. Declining pops with reload true,
    // because the part is already saved.
    GenericDialog(
        dismissOnBackPress = showAddBatchDialog,
        properties = DialogProperties(false, false, false),
        message = stringResource(2131756050),
        onConfirm = { savedPartId?.let { navigateToAddBatch(it) } },
        onOther = { popBack(true) },
        onDismiss = { showAddBatchDialog = false }
    )

    // Shown while batchPrompt is non-null. Confirming, cancelling or dismissing clears the
    // prompt; cancelling also leaves the screen.
    GenericDialog(
        dismissOnBackPress = batchPrompt != null,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        message = stringResource(2131755151, batchPrompt?.partName ?: ""),
        onConfirm = {
            batchPrompt?.partId?.let { navigateToAddBatch(it) }
            addEditPartViewModel.snackBarEvent.value = null
        },
        onOther = { popBack(true) },
        onDismiss = { addEditPartViewModel.snackBarEvent.value = null }
    )

    // Back from the app bar, like the system back below, pops with reload false, so leaving
    // without saving asks the caller not to refresh.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(2131756277),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {},
            onBackPress = { popBack(false) }
        )
    )

    BackHandler { popBack(false) }

    LaunchedEffect(Unit) {
        // Entering the screen hides the shared FAB and replaces it with a spacer item; nothing
        // here restores it on exit.
        mainActivityViewModel.setFabState(FabItem.SpacerItem())
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    val launcher = attachmentPicker.rememberLauncher(
        { file: File -> printLog(describeFile(file)) },
        { file: File ->
            // Keep a copy of the picked image in the inventory folder and attach it to the part
            val imageFile = File(
                LocalPathHelper.getInventoryLocalPath(context),
                "part_" + System.currentTimeMillis() + ".jpg"
            )
            // copyTo does not overwrite by default and throws if the target exists; the
            // millisecond timestamp in the name, such as part_123.jpg, makes a clash unlikely.
            // Only the file name is stored on the part, not the full path.
            file.copyTo(imageFile)
            addEditPartViewModel.updatePartItem(part.copy(image = imageFile.name))
        }
    )

    // Keyed on paymentItem, so a new plan object rebuilds the derived flag; a null plan counts as
    // unpaid.
    val isPaid by remember(paymentItem) { derivedStateOf { paymentItem?.isPaid() == true } }
    // Role ids 1 and 2 count as admin; a null user or any other id gives false, so that user gets
    // the non-admin texts and buttons.
    val isAdmin by remember(currentUser) {
        derivedStateOf { currentUser?.roleId == 1 || currentUser?.roleId == 2 }
    }

    var showUpgradeDialog by rememberSaveable { mutableStateOf(false) }
    // Unlike the upgrade flag, this one uses plain remember, so the advanced-plan dialog does not
    // come back after recreation.
    var showAdvancedDialog by remember { mutableStateOf(false) }

    // Admins get a button that goes to billing; for others the confirm button does nothing beyond
    // what the dialog itself does.
    GenericDialog(
        dismissOnBackPress = showUpgradeDialog,
        titleRes = 2131756244,
        message = stringResource(if (isAdmin) 2131756034 else 2131756037),
        buttonRes = if (isAdmin) 2131755581 else 2131755292,
        dismissRes = 2131755289,
        onConfirm = { if (isAdmin) goToBilling() },
        onDismiss = { showUpgradeDialog = false }
    )

    GenericDialog(
        dismissOnBackPress = showAdvancedDialog,
        titleRes = 2131756244,
        message = stringResource(if (isAdmin) 2131756032 else 2131756037),
        buttonRes = if (isAdmin) 2131755581 else 2131755292,
        dismissRes = 2131755289,
        onConfirm = { if (isAdmin) goToBilling() },
        onDismiss = { showAdvancedDialog = false }
    )

    // The image base is the shared base URL plus the part id and a slash, so base b/ and id 42
    // give b/42/.
    PartsCompose(
        part,
        baseUrl + part.partId + "/",
        { attachmentPicker.isProcessing() },
        {
            // Image attachment needs a paid plan; otherwise the upgrade dialog opens instead of
            // the picker.
            if (isPaid) {
                attachmentPicker.launch(context, listOf(ImageSource.CAMERA, ImageSource.GALLERY), launcher)
            } else {
                showUpgradeDialog = true
            }
        },
        { addEditPartViewModel.updatePartItem(it) },
        addEditPartViewModel.coilImageLoader,
        { addEditPartViewModel.addPart2(part) },
        { popBack(false) },
        {
            // Scanning needs the advanced plan, the same check that decides whether the batch
            // dialog appears after saving.
            if (paymentItem?.isAdvanced() == true) onScanClick() else showAdvancedDialog = true
        },
        { showVehicleSheet = true },
        vehicleList.data,
        partsCategoryItem = selectedCategory,
        onCategoryClick = { showCategorySheet = true }
    )

    // Each toggle in the sheet goes straight to setVehicleAssigned, and the sheet reads the
    // assigned list back from vehicleList.
    AssignVehicleBottomSheet(
        vehicleGroupListingViewModel,
        vehicleList,
        { vehicle, isAssigned -> addEditPartViewModel.setVehicleAssigned(vehicle, isAssigned) },
        showVehicleSheet,
        vehicleSheetState
    ) { showVehicleSheet = false }

    PartsCategorySelectionBottomSheet(
        partsCategoryViewModel,
        showCategorySheet,
        categorySheetState,
        { showCategorySheet = false },
        { category -> addEditPartViewModel.setCategory(category) },
        {
            // The sheet is closed before the dialog opens, so both are never shown at once.
            showCategorySheet = false
            showAddCategoryDialog = true
        }
    )

    AddCategoryDialog(
        showAddCategoryDialog,
        { showAddCategoryDialog = false },
        { categoryName ->
            addEditPartViewModel.setCategory(partsCategoryViewModel.createCategory(categoryName))
            showAddCategoryDialog = false
        }
    )

    // The overlay follows the latest repo event, so it reflects whatever addPart2 reports.
    LoaderOverlay(repoEvent)
}
