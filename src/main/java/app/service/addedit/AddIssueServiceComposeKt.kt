/*
 * Builds the screen that creates a service record for an issue, then saves or updates that issue
 * with the new service's id. It reads state from several view models as Compose state and hands
 * the current service item to ServiceCompose, whose edits go back through
 * serviceViewModel.updateServiceItem. The app-bar Done button starts the save with
 * addServiceForIssue2. Its result arrives on idealFlow and leads to the issue being added or
 * updated, and a success on the issue view model's ideal flow then calls onDismiss. Receipt file
 * names live in a local snapshot list that is mirrored into the item's receiptImgName.
 */
package app.service.addedit

import app.config2.VehicleListContract
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.format.DateTimeUtils
import app.vehicle.ui.VehicleViewModel
import app.vehicle.ui.VehicleListViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import app.auth.ui.DashboardViewModel
import app.document.file.describeFile
import app.issue.viewmodel.IssueViewModel
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import app.ui.main.VisibilityState
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.service.viewmodel.ServiceViewModel
import androidx.compose.material.icons.filled.Done
import app.config2.UserSelectionViewModel
import app.format.printLog
import theme.iconTint
import java.io.File

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddIssueServiceCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    issueViewModel: IssueViewModel,
    mainActivityViewModel: DashboardViewModel,
    serviceViewModel: ServiceViewModel,


    userSelectionViewModel: VehicleListContract,
    addTask: (List<ServiceTaskInfo>, String) -> Unit,
    goToBilling:()->Unit,

    onBackPress: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {

    val context = LocalContext.current

    val baseUrlFromSettings = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val paymentItem = mainActivityViewModel.paymentItem.collectAsState()
    val baseUrlFromSettings2 = serviceViewModel.baseUrl.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val vehicles = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val vehicleDetails = commonViewModel.vehicleDetails.collectAsState()
    val activeVehicle = commonViewModel.activeVehicle.collectAsState()
    val organisation = commonViewModel.orgState.collectAsState()
    val curServiceItem = serviceViewModel.serviceItemFlow.collectAsState()
    val issueItem = issueViewModel.issue.collectAsState()
    val userItem = mainActivityViewModel.currentUser.collectAsState()
    // Holds receipt file names only, not full paths; the receipts folder is resolved again from
    // LocalPathHelper when needed.
    val receiptPicture = remember { mutableStateListOf<String>() }

    NoActiveVehicleDialog(activeVehicle.value) { onBackPress() }

    // Defaults "serviced by" to the current user when nobody is set yet
    LaunchedEffect(userItem.value) {
        // The check on servicedByInfo means a user already chosen in the bottom sheet is kept when
        // currentUser emits again.
        if (curServiceItem.value.servicedByInfo == null) {
            curServiceItem.value.servicedBy =
                userItem.value?.userId

            curServiceItem.value.servicedByInfo =
                userItem.value?.toUserListItem()

            serviceViewModel.updateServiceItem(curServiceItem.value.copy())
        }
    }

    var showBottomSheet by rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    var isSaving by rememberSaveable { mutableStateOf(false) }
    // This save state drives the Done button's enabled flag and tint and the LoaderOverlay, so the
    // button cannot be pressed again while a save is loading.
    val saveServiceEvent = serviceViewModel.idealFlow.collectAsState()

    LaunchedEffect(Unit) {
        // With collectLatest, a new event cancels any unfinished handling of the previous one.
        // Only events carrying a ServiceVehicleOrganisationRef go through the issue branch; every
        // event still reaches onSuccess and onError below.
        serviceViewModel.idealFlow.collectLatest { event ->

            if (event is RepoSuccessWithData<*> && event.data is ServiceVehicleOrganisationRef) {

                val message = event.message
                val data = event.data
                mainActivityViewModel.showSnackBarDefault(message)

                // When vehicleOOS is false a new issue is added and the screen waits for
                // issueViewModel.ideal to close it. When it is true the existing issue is updated,
                // a dialog is requested and the screen leaves at once.
                if (!issueItem.value.vehicleOOS) {
                    issueViewModel.addIssue(issueItem.value.copy(
                        serviceId = data.entity.serviceId))
                } else {
                    issueViewModel.updateIssue(issueItem.value.copy(
                        serviceId = data.entity.serviceId))
                    issueViewModel.setShowDialog(true)
                    onBackPress()
                }
            }

            event.onSuccess {
                isSaving = false
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Only success is handled here, and it closes the screen through onDismiss; errors from
        // the issue calls are not acted on in this screen.
        issueViewModel.ideal.collectLatest { event ->
            event.onSuccess { onDismiss() }
        }
    }

    BackHandler { onBackPress() }

    val title = context.getString(2131755069)
    // The Done action writes the active vehicle's vehId and primaryMeter into the current item in
    // place before saving. As a result the saved service always uses the active vehicle, even if
    // the item held another vehId.
    AppBarConfiguration(
        AppBarState(
            title = title,
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        curServiceItem.value.vehId = activeVehicle.value.vehicleEntity.vehId
                        curServiceItem.value.primaryMeter = activeVehicle.value.vehicleEntity.primaryMeter
                        serviceViewModel.addServiceForIssue2(curServiceItem.value)
                    },
                    enabled = !saveServiceEvent.value.isLoading()
                ) {
                    Icon(
                        Icons.Filled.Done,
                        contentDescription = null,
                        tint = iconTint(!saveServiceEvent.value.isLoading())
                    )
                }
            }
        )
    )

    LaunchedEffect(Unit) {
        // Hides the FAB once when the screen enters composition; nothing in this screen shows it
        // again.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    LaunchedEffect(curServiceItem.value.serviceDate) {
        // Re-runs each time the service date changes, passing the date divided by 1000; for
        // example, 1_700_000_000_000 becomes 1_700_000_000.
        commonViewModel.updateOdometerAndVehicle(curServiceItem.value.serviceDate / 1000,
            curServiceItem.value.vehId)
    }

    LaunchedEffect(activeVehicle.value) {
        // An empty vehId means no vehicle is active, so nothing is pushed to the selection view
        // model in that case.
        if (activeVehicle.value.vehicleEntity.vehId.isNotEmpty()) {
            userSelectionViewModel.showVehicle(activeVehicle.value.vehicleEntity.toVehicleListItem())
        }
    }

    LaunchedEffect(curServiceItem.value) {

        // Clearing before addAll keeps the snapshot an exact copy of the item's list, with no
        // leftover or duplicate names.
        receiptPicture.clear()

        receiptPicture.addAll(curServiceItem.value.receiptImgName)
    }

    // The AttachmentPicker.Saver lets the picker's state survive recreation, for example while the
    // camera or gallery is in front.
    val picker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    val launcher = picker.rememberLauncher(
        { file -> printLog(describeFile(file)) },
        { file ->
            // Copy the picked file into the receipts folder under a unique name
            val receiptDirectory = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE)
            // The name joins the user id, the current millis and the picked file's extension, for
            // example "u42_1700000000000.jpg". A current user must be loaded, or the !! throws.
            val fileName = "${userItem.value!!.userId}_${System.currentTimeMillis()}.${file.extension}"
            val receiptFile = File(receiptDirectory, fileName)
            // Kotlin's copyTo does not overwrite by default, so it throws if a file with this name
            // already exists.
            file.copyTo(receiptFile)
            receiptPicture.add(receiptFile.name)
            // The item's list is replaced in place here rather than pushed through
            // updateServiceItem.
            curServiceItem.value.receiptImgName = receiptPicture.toList()
        }
    )

    // Removes the entry only from the snapshot and the item; the copied file stays in the receipts
    // folder.
    val removeReceipt = { name: String ->
        receiptPicture.remove(name)
        curServiceItem.value.receiptImgName = receiptPicture.toList()
    }

    // Prefills the odometer once with the vehicle's latest reading
    LaunchedEffect(vehicleDetails.value) {
        val latestOdo = vehicleDetails.value?.latestOdo
        if (latestOdo != null) {
            // isDetailsLoading acts as a once-only flag. After the first prefill it is set true,
            // so later vehicleDetails emissions leave a typed odometer alone. For example, a
            // latestOdo of 12345 sets odo to 12345 and odoDisp to its text form.
            if (!commonViewModel.isDetailsLoading) {
                serviceViewModel.updateServiceItem(
                    curServiceItem.value.copy(
                        odo = latestOdo,
                        odoDisp = DateTimeUtils.toStringOrEmpty(latestOdo)
                    )
                )
                commonViewModel.isDetailsLoading = true
            }
        }
    }

    // Main Content
    ServiceCompose(
        paymentItem = paymentItem.value,
        onPaymentClick = goToBilling,
        userItem = userItem.value,
        enabled = false,
        vehicleBaseUrl = baseUrlFromSettings.value,
        vehicleList = vehicles,
        vehicleDetails = vehicleDetails.value,
        activeVehicleInfo = activeVehicle.value,
        organisation = organisation.value,
        onVehicleSelect = { vehicle: VehicleListItem ->
            curServiceItem.value.vehId = vehicle.vehId
            serviceViewModel.updateServiceItem(curServiceItem.value)
            commonViewModel.updateActiveVehicle(vehicle)
            commonViewModel.updateVehicleId(vehicle.vehId)
        },
        serviceItem = curServiceItem.value,
        onItemChange = { item: ServiceItem -> serviceViewModel.updateServiceItem(item) },
        onOdoChange = { query: String -> vehicleGroupListingViewModel.onVehicleNameSearch(query) },
        imageLoader = commonViewModel.coilImageLoader,
        headerText = { baseUrlFromSettings2.value },
        footerText = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE) },
        onCostClick = { showBottomSheet = true },
        onAddTask = { addTask(curServiceItem.value.serviceTaskInfos, activeVehicle.value.vehicleEntity.vehId) },
        receiptsSnapshot = receiptPicture,
        isHidden = { picker.isProcessing() },
        onReceiptClick = {
            picker.launch(context, listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF), launcher)
        },
        onNoteChange = removeReceipt
    )

    // onCostClick opens this sheet. Picking a user sets servicedBy and servicedByInfo together, so
    // the current-user default above no longer applies. Only onDismiss hides the sheet.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = showBottomSheet,
        sheetState = sheetState,
        onDismiss = {
            showBottomSheet = false
        },
        onItemSelected = { user: UserListItem ->
            serviceViewModel.updateServiceItem(curServiceItem.value.copy(
                servicedBy = user.userId,
                servicedByInfo = user))
        }
    )

    // Shows a loading overlay driven by the same save state that disables the Done button.
    LoaderOverlay(saveServiceEvent.value)
}
