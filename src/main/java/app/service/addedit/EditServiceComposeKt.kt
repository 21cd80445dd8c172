/*
 * Edits an existing service record for the active vehicle by combining state from four view models
 * into one Compose screen. The current service item comes from ServiceViewModel; UI callbacks
 * either change it in place or replace it through updateServiceItem. The Done action sends
 * editService and the confirmed Delete action sends deleteService. Results come back on idealFlow,
 * where success shows a snackbar and closes the screen with true. Saveable boolean flags control
 * the delete dialog and the user sheet, and a local receipt list is copied back into the item's
 * receiptImgName after each change.
 */
package app.service.addedit

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.VehicleListContract
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.format.compressImage
import app.service.viewmodel.ServiceViewModel
import app.ui.main.VisibilityState
import theme.appBarIconColor
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.DeleteRecordDialog
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * onDismiss gets true only after a successful idealFlow result that handleSuccess lets through,
 * and false for back presses or the no-active-vehicle dialog; its default does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditServiceCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    serviceViewModel: ServiceViewModel,
    userSelectionViewModel: VehicleListContract,
    addTask: (List<ServiceTaskInfo>, String) -> Unit,
    goToBilling: () -> Unit,
    onDismiss: (Boolean) -> Unit = ::onNoOp
) {

    val context = LocalContext.current
    // Each collected State is read through a small read helper, so lambdas that run later see the
    // latest value rather than the value at capture time.
    val baseUrl = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val selectedVehicleCount = mainActivityViewModel.paymentItem.collectAsState()
    val baseUrl2 = serviceViewModel.baseUrl.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val gridItems: LazyPagingItems<VehicleListItem> =
        vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicleInfo = commonViewModel.activeVehicle.collectAsState()
    val organisationEntity = commonViewModel.orgState.collectAsState()
    val userItem = mainActivityViewModel.currentUser.collectAsState()
    val idealFlow = serviceViewModel.idealFlow.collectAsState()
    val serviceItem = serviceViewModel.serviceItemFlow.collectAsState()

    // When this dialog is dismissed, the screen closes with false, the same as a back press.
    NoActiveVehicleDialog(readActiveVehicleInfo(activeVehicleInfo)) { invokeDismiss(onDismiss) }

    // Despite its name, this flag only controls whether the user selection bottom sheet is
    // visible; onCostClick sets it and the sheet's dismiss clears it.
    val pendingDelete = rememberSaveable { createPendingState() }
    // handleSuccess reads this flag and always clears it after each success event.
    val pendingDialog = rememberSaveable { createDialogState() }

    // Controls the delete confirmation dialog; the Delete app bar button sets it and dismissing
    // the dialog clears it.
    val showDialog = rememberSaveable { createSubmitState() }
    // With skipPartiallyExpanded false, the sheet can rest half open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Done copies vehId and primaryMeter from the active vehicle into the current item, changing
    // it in place before editService runs. Both buttons are disabled while idealFlow is loading.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.service),
            isTopDestination = false,
            isDrawerEnabled = false,
            actions = {
                IconButton(
                    onClick = {
                        readServiceItem(serviceItem).vehId =
                            readActiveVehicleInfo(activeVehicleInfo).vehicleEntity.vehId
                        readServiceItem(serviceItem).primaryMeter =
                            readActiveVehicleInfo(activeVehicleInfo).vehicleEntity.primaryMeter
                        serviceViewModel.editService(readServiceItem(serviceItem))
                    },
                    enabled = !readRepoEvent(idealFlow).isLoading(),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Done,
                            tint = appBarIconColor(!readRepoEvent(idealFlow).isLoading()),
                            contentDescription = null
                        )
                    }
                )
                IconButton(
                    onClick = {
                        writeSubmitState(showDialog, true)
                    },
                    enabled = !readRepoEvent(idealFlow).isLoading(),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            tint = appBarIconColor(!readRepoEvent(idealFlow).isLoading()),
                            contentDescription = null
                        )
                    }
                )
            }
        )
    )

    // Confirming this dialog calls saveServiceItem, which sends deleteService for the current
    // item.
    DeleteRecordDialog(
        messageRes = R.string.msg_submit,
        showDialog = readSubmitState(showDialog),
        onDelete = {
           saveServiceItem(serviceViewModel, serviceItem)
        },
        onDismiss = { dismissSubmitDialog(showDialog) }
    )

    // Runs once when the screen enters composition, so the floating action button stays hidden
    // while editing.
    LaunchedEffect(Unit) { mainActivityViewModel.setFabVisible(VisibilityState.Hidden) }

    // Keyed on Unit, this collector starts once and lasts as long as the screen; collectLatest
    // drops a handler that is still running when a newer event arrives.
    LaunchedEffect(key1 = Unit) {
        serviceViewModel.idealFlow.collectLatest { event ->
            event.onSuccess {
                // The success payload string is passed on as the snackbar text.
                handleSuccess(mainActivityViewModel, onDismiss, pendingDialog, it)
            }.onError {
                // On failure the screen stays open and only shows the error text.
                handleError(mainActivityViewModel, it)
            }
        }
    }

    // Register handler to dismiss
    BackHandler {notifyDismissed(onDismiss)}

    // When the service date changes, refresh odometer data for the vehicle
    LaunchedEffect(readServiceItem(serviceItem).serviceDate) {
        // serviceDate is in milliseconds, and dividing by 1000 gives seconds; for example 5000
        // becomes 5. The effect runs again each time the date changes.
        commonViewModel.updateOdometerAndVehicle(
            readServiceItem(serviceItem).serviceDate / 1000L,
            readServiceItem(serviceItem).vehId
        )
    }

    // Local state for receipt images
    val receiptList = remember { mutableStateListOf<String>() }
    // Keyed on the item value, this reloads receiptList from receiptImgName whenever a different
    // item is emitted, so local receipt changes are replaced by the stored list.
    LaunchedEffect(readServiceItem(serviceItem)) {
        receiptList.clear()
        receiptList.addAll(readServiceItem(serviceItem).receiptImgName)
    }

    // Camera/Photo Picker Launcher
    val photoPicker = rememberSaveable(saver = AttachmentPicker.Saver) { createPhotoPicker() }
    // Each picked file is compressed by transform before onPicked copies it into the receipt
    // folder.
    val pickerLauncher = photoPicker.rememberLauncher(
        transform = { it.compressImage() },
        onPicked = { file ->
            saveReceiptFile(context, receiptList, userItem, serviceItem, file)
        }
    )

    // Keep the user selection in sync with the active vehicle
    LaunchedEffect(readActiveVehicleInfo(activeVehicleInfo)) {
        // Converts the active vehicle entity to a list item so the selection view model shows the
        // same vehicle whenever the active vehicle changes.
        userSelectionViewModel.showVehicle(readActiveVehicleInfo(activeVehicleInfo).vehicleEntity.toVehicleListItem())
    }

    // Some callbacks do not match their parameter names: onOdoChange runs the vehicle name search,
    // onCostClick opens the user sheet, onNoteChange removes a receipt, and headerText reads
    // serviceViewModel.baseUrl.
    ServiceCompose(
        paymentItem = readPaymentItem(selectedVehicleCount),
        onPaymentClick = goToBilling,
        userItem = readUserItem(userItem),
        vehicleBaseUrl = readStringState(baseUrl),
        vehicleList = gridItems,
        activeVehicleInfo = readActiveVehicleInfo(activeVehicleInfo),
        organisation = readOrganisation(organisationEntity),
        onVehicleSelect = { onVehicleSelected(serviceViewModel, commonViewModel, serviceItem, it) },
        serviceItem = readServiceItem(serviceItem),
        onItemChange = { onServiceSelected(serviceViewModel, it) },
        onOdoChange = { onGroupQueryChanged(vehicleGroupListingViewModel, it) },
        imageLoader = commonViewModel.coilImageLoader,
        headerText = { readSelectedName(baseUrl2) },
        footerText = { getReceiptDirectory(context) },
        onCostClick = { showDialog(pendingDelete) },
        onAddTask = {
            invokeAddTask(addTask, serviceItem, activeVehicleInfo)
        },
        receiptsSnapshot = receiptList,
        isHidden = { photoPicker.isProcessing() },
        onReceiptClick = {
            photoPicker.launch(
                context,
                listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF),
                pickerLauncher
            )
        },
        onNoteChange = {
            removeReceiptName(receiptList, serviceItem, it)
        },
    )

    // Picking a user writes servicedBy and servicedByInfo into a copy of the item; the sheet stays
    // visible until its onDismiss clears the flag.
    UserSelectionBottomSheet(
        userViewModel = userSelectionViewModel,
        isVisible = readPendingState(pendingDelete),
        onDismiss = {
            hideDialog(pendingDelete)
        },
        onItemSelected = { onUserSelected(serviceViewModel, serviceItem, it) },
        sheetState = sheetState
    )

    // Gets the current RepoEvent so the overlay can react to the loading state.
    LoaderOverlay(readRepoEvent(idealFlow))
}

private fun createPendingState() = mutableStateOf(false)

private fun readPendingState(state: MutableState<Boolean>) = state.value

private fun hideDialog(state: MutableState<Boolean>) {
    state.value = false
}

private fun createDialogState() = mutableStateOf(false)

private fun readDialogState(state: MutableState<Boolean>) = state.value

private fun writeDialogState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readRepoEvent(state: State<RepoEvent>) = state.value

private fun createSubmitState() = mutableStateOf(false)

private fun readSubmitState(state: MutableState<Boolean>) = state.value

private fun writeSubmitState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Sends deleteService, even though the name suggests saving.
 */
private fun saveServiceItem(serviceViewModel: ServiceViewModel, serviceItem: State<ServiceItem>) {
    serviceViewModel.deleteService(readServiceItem(serviceItem))
}

private fun dismissSubmitDialog(state: MutableState<Boolean>) {
    writeSubmitState(state, false)
}

private fun readPaymentItem(state: State<PaymentItem?>) = state.value

private fun notifyDismissed(onDismiss: (Boolean) -> Unit) {
    onDismiss(false)
}

private fun readServiceItem(state: State<ServiceItem>) = state.value

private fun readUserItem(state: State<UserItem?>) = state.value

private fun readActiveVehicleInfo(state: State<ActiveVehicleInfo>) = state.value

private fun readOrganisation(state: State<OrganisationEntity?>) = state.value

private fun readStringState(state: State<String>) = state.value

private fun onNoOp(value: Boolean) {
}

private fun invokeDismiss(onDismiss: (Boolean) -> Unit) {
    onDismiss(false)
}

/**
 * it is the success message string from the repository event.
 */
private fun handleSuccess(
    dashboardViewModel: DashboardViewModel,
    onDismiss: (Boolean) -> Unit,
    pendingDialog: MutableState<Boolean>,
    it: String
) {
    // A true flag suppresses both the snackbar and the dismissal for this one event.
    if (!readDialogState(pendingDialog)) {
        dashboardViewModel.showSnackBarDefault(it)
        onDismiss(true)
    }
    // Reset on every success, so a true flag affects only the next success event.
    writeDialogState(pendingDialog, false)
}

private fun handleError(dashboardViewModel: DashboardViewModel, it: String) {
    dashboardViewModel.showSnackBarDefault(it)
}

private fun createPhotoPicker() = AttachmentPicker()

/**
 * Copies a picked file into the service receipt folder and records its name in both receiptList
 * and the item.
 */
private fun saveReceiptFile(
    context: Context,
    receiptList: SnapshotStateList<String>,
    userItem: State<UserItem?>,
    serviceItem: State<ServiceItem>,
    file: File
) {
    val receiptPath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE)
    // The name is userId, current milliseconds and the source extension; for user "u7", a .jpg
    // file and time 1000, it becomes "u7_1000.jpg". The !! throws if no user is loaded.
    val name = "${readUserItem(userItem)!!.userId}_${System.currentTimeMillis()}.${file.extension}"
    val localFile = File(receiptPath, name)
    // Kotlin copyTo does not overwrite by default, so it throws if a file with that name already
    // exists.
    file.copyTo(localFile)
    // Only the file name is stored; the folder path is rebuilt from getReceiptDirectory when
    // needed.
    receiptList.add(localFile.name)
    // Writes a fresh list copy into the current item in place, without calling updateServiceItem.
    readServiceItem(serviceItem).receiptImgName = receiptList.toList()
}

private fun removeReceiptName(
    receiptList: SnapshotStateList<String>,
    serviceItem: State<ServiceItem>,
    name: String
) {
    // remove drops only the first matching name, so a duplicate name stays in the list.
    receiptList.remove(name)
    readServiceItem(serviceItem).receiptImgName = receiptList.toList()
}

private fun onVehicleSelected(
    serviceViewModel: ServiceViewModel,
    vehicleViewModel: VehicleViewModel,
    serviceItem: State<ServiceItem>,
    selectedVehicle: VehicleListItem
) {
    // This function is called when vehicle is selected
    readServiceItem(serviceItem).vehId = selectedVehicle.vehId
    // The item is updated with the new vehId before the active vehicle changes, so both view
    // models agree on the selected vehicle.
    serviceViewModel.updateServiceItem(readServiceItem(serviceItem))
    vehicleViewModel.updateActiveVehicle(selectedVehicle)
    vehicleViewModel.updateVehicleId(selectedVehicle.vehId)
}

private fun onServiceSelected(serviceViewModel: ServiceViewModel, service: ServiceItem) {
    // Replaces the whole item with the edited value sent from ServiceCompose.
    serviceViewModel.updateServiceItem(service)
}

private fun onGroupQueryChanged(vehicleListViewModel: VehicleListViewModel, query: String) {
    // The text typed in the odometer callback is used as the vehicle name search query.
    vehicleListViewModel.onVehicleNameSearch(query)
}

private fun readSelectedName(state: State<String>) = readStringState(state)

/**
 * Same folder that saveReceiptFile writes into, so the footer path and stored names resolve
 * together.
 */
private fun getReceiptDirectory(context: Context): String {
    return LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE)
}

private fun showDialog(state: MutableState<Boolean>) {
    writePendingState(state, true)
}

private fun writePendingState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun invokeAddTask(
    addTask: (List<ServiceTaskInfo>, String) -> Unit,
    serviceItem: State<ServiceItem>,
    activeVehicleInfo: State<ActiveVehicleInfo>
) {
    // The vehicle id comes from the active vehicle, not from the item's vehId, so the two can
    // differ after an in-place edit.
    addTask(
        readServiceItem(serviceItem).serviceTaskInfos,
        readActiveVehicleInfo(activeVehicleInfo).vehicleEntity.vehId
    )
}

private fun onUserSelected(
    serviceViewModel: ServiceViewModel,
    serviceItem: State<ServiceItem>,
    user: UserListItem
) {
    // Uses copy instead of changing the item in place, so updateServiceItem gets a new instance.
    serviceViewModel.updateServiceItem(
        readServiceItem(serviceItem).copy(
            servicedBy = user.userId,
            servicedByInfo = user
        )
    )
}
