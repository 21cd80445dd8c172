/*
 * Builds the screen for adding a service record: it reads state from five view models, passes it
 * to ServiceCompose and sends each edit back through serviceViewModel.updateServiceItem. The
 * service item in serviceItemFlow is the shared state. Several handlers change its fields in
 * place, and receiptImages mirrors its receipt names. The Done action sends the item to
 * addService. The result then comes back through idealFlow, which shows a snackbar and closes the
 * screen once the save succeeds. Side effects keyed on user, vehicle, date and item keep the
 * item's default user, odometer and receipts in line with the latest data.
 */
package app.service.addedit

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
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.VehicleListContract
import app.document.file.describeFile
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import theme.appBarIconColor
import app.ui.main.VisibilityState
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import app.format.DateTimeUtils
import app.format.printLog
import app.service.viewmodel.ServiceViewModel
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import androidx.compose.material.icons.filled.Done

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddReminderServiceCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    serviceViewModel: ServiceViewModel,
    userSelectionViewModel: VehicleListContract,
    addTask: (List<ServiceTaskInfo>, String) -> Unit,
    goToBilling: () -> Unit,
    onDismiss: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    // Passed on as vehicleBaseUrl, while baseUrl from serviceViewModel becomes the header text.
    val levelOfNoAuth by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val dataItem by mainActivityViewModel.paymentItem.collectAsState()

    val baseUrl by serviceViewModel.baseUrl.collectAsState()

    @Suppress("UNCHECKED_CAST")
    val vehicleListItem = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()

    val vehicleDetails by commonViewModel.vehicleDetails.collectAsState()

    val activeVehicleInfo by commonViewModel.activeVehicle.collectAsState()

    val organisationEntity by commonViewModel.orgState.collectAsState()

    val item by serviceViewModel.serviceItemFlow.collectAsState()

    val userItem by mainActivityViewModel.currentUser.collectAsState()

    // Local mirror of item.receiptImgName for the receipt list. Each handler that changes it
    // writes the new list back to the item at once, so the reload below does not lose entries.
    val receiptImages = remember {
        mutableStateListOf<String>()
    }

    NoActiveVehicleDialog(
        activeVehicleInfo = activeVehicleInfo,
        onPopBack = { onDismiss(false) }
    )

    // Default the "serviced by" user to the signed-in user when none is set yet
    LaunchedEffect(key1 = userItem) {
        // Only fills the user when none is set, so a user already picked from the sheet survives
        // later changes to the signed-in user.
        if (item.servicedByInfo == null) {
            item.servicedBy = userItem?.userId
            item.servicedByInfo = userItem?.toUserListItem()
            serviceViewModel.updateServiceItem(item.copy())
        }
    }

    // Controls whether the user selection sheet is shown. It is set by onCostClick and cleared
    // when the sheet is dismissed, and it survives configuration changes.
    var mRootScrollMode by rememberSaveable {
        mutableStateOf(false)
    }

    val sheetState = rememberModalBottomSheetState()

    // Set once a save result has been handled, so it is not shown again
    var mutableStateList by rememberSaveable {
        mutableStateOf(false)
    }

    // Also drives the Done button's enabled state and the loader overlay.
    val result by serviceViewModel.idealFlow.collectAsState()

    // Starts one collector for the whole life of the composable. An error shows a snackbar every
    // time and leaves the flag unset, so a later retry that succeeds can still close the screen.
    LaunchedEffect(key1 = Unit) {
        serviceViewModel.idealFlow.collectLatest { event ->
            event.onSuccess { message ->
                if (!mutableStateList) {
                    mainActivityViewModel.showSnackBarDefault(message)
                    onDismiss(true)
                }
                // The flag is set once a success has been handled, so the same result is not
                // handled again.
                mutableStateList = true
            }.onError { message ->
                mainActivityViewModel.showSnackBarDefault(message)
            }
        }
    }

    // Back press closes the screen with false, the same as the no-active-vehicle dialog does.
    BackHandler {
        onDismiss(false)
    }

    // Done copies vehId and primaryMeter from the active vehicle into the item right before
    // addService. The button is disabled while the result is loading, so a second tap cannot
    // submit the same item twice.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(2131755069),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        item.vehId = activeVehicleInfo.vehicleEntity.vehId
                        item.primaryMeter = activeVehicleInfo.vehicleEntity.primaryMeter
                        serviceViewModel.addService(item)
                    },
                    enabled = !result.isLoading()
                ) {
                    Icon(
                        Icons.Filled.Done,
                        null,
                        tint = appBarIconColor(!result.isLoading())
                    )
                }
            }
        )
    )

    // Runs once when the screen enters composition.
    LaunchedEffect(key1 = Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // Reruns whenever the item's date or vehicle changes. The date is divided by 1000 before it is
    // passed, so 1700000123456 becomes 1700000123 when it is an integer.
    LaunchedEffect(
        key1 = item.serviceDate,
        key2 = item.vehId
    ) {
        commonViewModel.updateOdometerAndVehicle(item.serviceDate / 1000, item.vehId)
    }

    LaunchedEffect(key1 = activeVehicleInfo) {
        // An empty vehId means no active vehicle yet, so nothing is shown in the selector.
        if (activeVehicleInfo.vehicleEntity.vehId.isNotEmpty()) {
            userSelectionViewModel.showVehicle(activeVehicleInfo.vehicleEntity.toVehicleListItem())
        }
    }

    // Any new item value rebuilds the mirror from the item's own list, dropping local entries it
    // does not hold.
    LaunchedEffect(key1 = item) {
        receiptImages.clear()
        receiptImages.addAll(item.receiptImgName)
    }

    // The picker is kept through AttachmentPicker.Saver, so it survives configuration changes.
    val rememberMultiplePermissionsState = rememberSaveable(saver = AttachmentPicker.Saver) {
        AttachmentPicker()
    }

    // Copies the picked file into the service receipt folder under a unique name
    val odometer = { file: File ->
        val receiptDir = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE)
        val fileName = "${userItem!!.userId}_${System.currentTimeMillis()}.${file.extension}"
        val destinationFile = File(receiptDir, fileName)
        file.copyTo(destinationFile)
        val name = destinationFile.name
        receiptImages.add(name)
        item.receiptImgName = receiptImages.toList()
    }

    // The first callback only logs a description of the file. The second one copies the file into
    // the receipt folder and records its name.
    val launcher = rememberMultiplePermissionsState.rememberLauncher(
        { file -> printLog(describeFile(file)) },
        odometer
    )

    // Removes the first entry equal to name, then writes the shorter list back to the item.
    val removeReceiptImage = { name: String ->
        receiptImages.remove(name)
        item.receiptImgName = receiptImages.toList()
    }

    // Prefill the odometer with the vehicle's latest reading once
    LaunchedEffect(key1 = vehicleDetails) {
        // Runs only while isDetailsLoading is false, then sets it to true. Later vehicleDetails
        // emissions therefore cannot overwrite an odometer the user has typed. For example,
        // latestOdo 12345 gives odo 12345, and odoDisp is formatted by toStringOrEmpty.
        val latestOdo = vehicleDetails?.latestOdo
        if (latestOdo != null && !commonViewModel.isDetailsLoading) {
            serviceViewModel.updateServiceItem(
                item.copy(
                    odo = latestOdo,
                    odoDisp = DateTimeUtils.toStringOrEmpty(latestOdo)
                )
            )
            commonViewModel.isDetailsLoading = true
        }
    }

    // Selecting a vehicle changes vehId on the current item in place, then updates the active
    // vehicle and its id. The header shows baseUrl and the footer shows the service receipt folder
    // path. onNoteChange removes a receipt, and the receipt button offers gallery, camera and PDF
    // sources through the picker.
    ServiceCompose(
        paymentItem = dataItem,
        onPaymentClick = goToBilling,
        userItem = userItem,
        enabled = false,
        vehicleBaseUrl = levelOfNoAuth,
        vehicleList = vehicleListItem,
        vehicleDetails = vehicleDetails,
        activeVehicleInfo = activeVehicleInfo,
        organisation = organisationEntity,
        onVehicleSelect = {
            item.vehId = it.vehId
            serviceViewModel.updateServiceItem(item)
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        serviceItem = item,
        onItemChange = { serviceViewModel.updateServiceItem(it) },
        onOdoChange = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        imageLoader = commonViewModel.coilImageLoader,
        headerText = { baseUrl },
        footerText = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE) },
        onCostClick = { mRootScrollMode = true },
        onAddTask = {
            addTask(
                item.serviceTaskInfos,
                activeVehicleInfo.vehicleEntity.vehId
            )
        },
        receiptsSnapshot = receiptImages,
        isHidden = { rememberMultiplePermissionsState.isProcessing() },
        onReceiptClick = {
            rememberMultiplePermissionsState.launch(
                context,
                listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF),
                launcher
            )
        },
        onNoteChange = removeReceiptImage
    )

    // The selected user replaces both servicedBy and servicedByInfo in a copy of the item, so the
    // id and the info stay the same person.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = mRootScrollMode,
        sheetState = sheetState,
        onDismiss = { mRootScrollMode = false },
        onItemSelected = {
            serviceViewModel.updateServiceItem(
                item.copy(
                    servicedBy = it.userId,
                    servicedByInfo = it
                )
            )
        }
    )

    // Shows the loader for the current save result.
    LoaderOverlay(result)
}
