/*
 * Builds the add-service screen. It collects state from the vehicle, vehicle-list, dashboard and
 * service view models and passes it into ServiceCompose, and it sends edits back through
 * serviceViewModel.updateServiceItem. Saving starts from the app bar check button, which copies
 * the active vehicle's id and primary meter into the item before calling addService. The result
 * arrives on idealFlow: success shows a snackbar and calls onResult(true), and an error only shows
 * a snackbar. Receipt names are kept in a snapshot list that is rebuilt whenever the item changes,
 * and a bottom sheet picks the serviced-by user.
 */
package app.service.addedit

import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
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
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import app.config2.VehicleListContract
import app.document.file.describeFile
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.ui.main.VisibilityState
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.service.viewmodel.ServiceViewModel
import theme.appBarIconColor
import app.format.printLog
import app.format.DateTimeUtils
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * onResult(false) is sent on system back and from the no-active-vehicle dialog, and onResult(true)
 * only after a successful save. addTask receives the current task list together with the active
 * vehicle id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddServiceCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    serviceViewModel: ServiceViewModel,
    userSelectionViewModel: VehicleListContract,
    addTask: (List<ServiceTaskInfo>, String) -> Unit,
    goToBilling: () -> Unit,
    onResult: (Boolean) -> Unit = {},
    navigateToAI: () -> Unit,
) {
    val context = LocalContext.current
    val noteId by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val vehicle by mainActivityViewModel.paymentItem.collectAsState()
    val baseUrl by serviceViewModel.baseUrl.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val organizationList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicle by commonViewModel.activeVehicle.collectAsState()
    val vehicleDetails by commonViewModel.vehicleDetails.collectAsState()
    val orgState by commonViewModel.orgState.collectAsState()
    val serviceItem by serviceViewModel.serviceItemFlow.collectAsState()
    val franchise by mainActivityViewModel.currentUser.collectAsState()
    // A snapshot copy of serviceItem.receiptImgName, so ServiceCompose recomposes when a name is
    // added or removed. Each handler that edits it writes a plain List back into the item with
    // toList().
    val receiptImages = remember { mutableStateListOf<String>() }
    NoActiveVehicleDialog(activeVehicle) { onResult(false) }

    // Default the serviced-by user to the current user
    LaunchedEffect(franchise) {
        // Runs when the current user changes, and only fills in the serviced-by fields while none
        // are set, so a user already chosen in the bottom sheet is kept. The fields are set on the
        // current item, and then a copy is passed to updateServiceItem.
        if (serviceItem.servicedByInfo == null) {
            serviceItem.servicedBy = franchise?.userId
            serviceItem.servicedByInfo = franchise?.toUserListItem()
            serviceViewModel.updateServiceItem(serviceItem.copy())
        }
    }

    // Controls the serviced-by bottom sheet: onCostClick sets it to true and dismissing sets it to
    // false. rememberSaveable keeps the value across configuration changes.
    var vehicleSaveAction by rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    // The latest request event. It drives the save button's enabled state, its tint and the loader
    // overlay.
    val repoEvent by serviceViewModel.idealFlow.collectAsState()

    BackHandler { onResult(false) }

    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(R.string.enter_service_details),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(onClick = navigateToAI) {
                    Icon(imageVector = Icons.Filled.Star, contentDescription = null)
                }
                // Save button, disabled while a request is loading
                val loading = repoEvent.isLoading()
                IconButton(onClick = {
                    serviceItem.vehId = activeVehicle.vehicleEntity.vehId
                    serviceItem.primaryMeter = activeVehicle.vehicleEntity.primaryMeter
                    serviceViewModel.addService(serviceItem)
                }, enabled = !loading) {
                    // The tint uses the same isLoading check that disables the button, so the two
                    // always agree.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = appBarIconColor(!repoEvent.isLoading())
                    )
                }
            }
        )
    )
    // Collects idealFlow for as long as the screen is shown. collectLatest cancels the handling of
    // an older event when a new one arrives. Success closes the screen, while an error leaves the
    // form open.
    LaunchedEffect(Unit) {
        serviceViewModel.idealFlow.collectLatest { event ->
            event.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                onResult(true)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Hides the dashboard FAB once, when the screen is entered.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    LaunchedEffect(serviceItem.serviceDate) {
        // Runs again whenever the service date changes. The value is divided by 1000, so a
        // serviceDate of 5000 reaches updateOdometer as 5.
        commonViewModel.updateOdometer(serviceItem.serviceDate / 1000)
    }
    LaunchedEffect(activeVehicle) {
        // An empty vehId means there is no active vehicle yet, so showVehicle is skipped until one
        // exists.
        if (activeVehicle.vehicleEntity.vehId.isNotEmpty()) {
            userSelectionViewModel.showVehicle(activeVehicle.vehicleEntity.toVehicleListItem())
        }
    }
    LaunchedEffect(vehicleDetails) {
        vehicleDetails?.latestOdo?.let {
            // isDetailsLoading works as a one-shot guard. The latest odometer, along with its
            // display text from DateTimeUtils.toStringOrEmpty, is copied into the item only while
            // the flag is false. The flag is then set, so later vehicleDetails emissions do not
            // replace the item's odometer again.
            if (!commonViewModel.isDetailsLoading) {
                serviceViewModel.updateServiceItem(
                    serviceItem.copy(
                        odo = it,
                        odoDisp = DateTimeUtils.toStringOrEmpty(it)
                    )
                )
                commonViewModel.isDetailsLoading = true
            }
        }
    }

    LaunchedEffect(serviceItem) {
        // Clearing before addAll rebuilds the list from the item on every change, so names from an
        // earlier sync are neither kept nor duplicated.
        receiptImages.clear()
        receiptImages.addAll(serviceItem.receiptImgName)
    }

    // rememberSaveable with AttachmentPicker.Saver restores the picker's state after the activity
    // is recreated.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }

    // The first callback only logs a description of the file. The second copies the picked file
    // into the service receipt folder.
    val dialog = attachmentPicker.rememberLauncher(
        { printLog(describeFile(it)) },
        { file: File ->
            // Copy the picked file into the service receipts folder under a unique name
            val receiptPath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE)
            // The name is the user id, the current time in milliseconds and the original
            // extension. For example, user 42 picking a.jpg at 1000 ms gives 42_1000.jpg. copyTo
            // throws if the target already exists, so distinct timestamps keep the copies apart.
            val fileName = "${franchise!!.userId}_${System.currentTimeMillis()}.${file.extension}"
            val target = File(receiptPath, fileName)
            file.copyTo(target)
            // Only the file name is stored. The folder comes from getReceiptLocalPath, which
            // ServiceCompose also receives as footerText.
            receiptImages.add(target.name)
            serviceItem.receiptImgName = receiptImages.toList()
        }
    )

    val coil3 = commonViewModel.coilImageLoader

    // Selecting a vehicle writes its vehId into the current item and publishes the item. It then
    // updates both the active vehicle and the vehicle id in commonViewModel.
    val userSelectionVehicle: (VehicleListItem) -> Unit = {
        serviceItem.vehId = it.vehId
        serviceViewModel.updateServiceItem(serviceItem)
        commonViewModel.updateActiveVehicle(it)
        commonViewModel.updateVehicleId(it.vehId)
    }


    // onOdoChange text is forwarded to onVehicleNameSearch. headerText and footerText are lambdas
    // that read the service base URL and the receipt folder. onNoteChange receives a receipt name
    // and removes it from both the list and the item.
    ServiceCompose(
        paymentItem = vehicle,
        onPaymentClick = goToBilling,
        userItem = franchise,
        vehicleBaseUrl = noteId,
        vehicleList = organizationList,
        vehicleDetails = vehicleDetails,
        activeVehicleInfo = activeVehicle,
        organisation = orgState,
        onVehicleSelect = userSelectionVehicle,
        serviceItem = serviceItem,
        onItemChange = { serviceViewModel.updateServiceItem(it) },
        onOdoChange = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        imageLoader = coil3,
        headerText = { baseUrl },
        footerText = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE) },
        onCostClick = { vehicleSaveAction = true },
        onAddTask = { addTask(serviceItem.serviceTaskInfos, activeVehicle.vehicleEntity.vehId) },
        receiptsSnapshot = receiptImages,
        isHidden = { attachmentPicker.isProcessing() },
        onReceiptClick = { attachmentPicker.launch(context, listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF), dialog) },
        onNoteChange = {
            receiptImages.remove(it)
            serviceItem.receiptImgName = receiptImages.toList()
        }
    )
    // Choosing a user stores both the servicedBy id and the full servicedByInfo in a copy of the
    // item. Because servicedByInfo is then non-null, the default-user effect above no longer
    // overwrites the choice.
    UserSelectionBottomSheet(
        userViewModel = userSelectionViewModel,
        sheetState = sheetState,
        isVisible = vehicleSaveAction,
        onDismiss = { vehicleSaveAction = false },
        onItemSelected = {
            serviceViewModel.updateServiceItem(serviceItem.copy(servicedBy = it.userId, servicedByInfo = it))
        }
    )
    // Receives repoEvent directly and decides from it when to cover the screen.
    LoaderOverlay(repoEvent)
}
