/*
 * Builds the add-service screen by collecting state from several view models into Compose state
 * and passing it, with callbacks, into ServiceCompose and a user-selection sheet. The form itself
 * is ServiceViewModel's serviceItemFlow. Callbacks either push an item through updateServiceItem
 * or set fields on the current value, and the Done action sends that value to addService. Save
 * results arrive on idealFlow, which drives the loader overlay, the Done button's enabled state
 * and the snackbars. Effects keyed on the user, service date, vehicle and odometer reading keep
 * the form's defaults and the odometer lookup in step.
 */
package app.service.addedit

import app.config2.VehicleListContract
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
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
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleSelectionViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import app.ui.main.VisibilityState
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import app.service.viewmodel.ServiceViewModel
import androidx.compose.material.icons.filled.Done
import app.config2.UserSelectionViewModel
import theme.appBarIconColor
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.format.compressImage
import app.format.DateTimeUtils

/**
 * Entry-point composable for the add AI service flow. Observes the shared [ServiceViewModel],
 * [VehicleSelectionViewModel], [VehicleListViewModel], [DashboardViewModel], and
 * [UserSelectionViewModel], wires them into [ServiceCompose], and handles all one-shot effects
 * (snackbar feedback, the no-active-vehicle dialog, user picker, receipt picker). Navigation to the
 * billing screen is delegated to the caller via [goToBilling]. On success the flow is closed by
 * invoking [onResult] with `true`; on back or when the no-active-vehicle dialog is continued, with `false`.
 *
 * @param commonViewModel Shared ViewModel for the active vehicle, vehicle details and organisation.
 * @param vehicleGroupListingViewModel ViewModel providing the paginated vehicle list.
 * @param mainActivityViewModel Shared ViewModel for activity-level UI state
 *   (snackbars, FAB, current user, payment).
 * @param serviceViewModel Primary ViewModel managing service form state and submissions.
 * @param userSelectionViewModel ViewModel backing the user-selection bottom sheet.
 * @param addTask Invoked with the service tasks and the active vehicle id.
 * @param goToBilling Navigation callback that transitions to the billing screen.
 * @param onResult Invoked with `true` after a successful save, or `false` to abandon the flow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddAIServiceCompose(
    commonViewModel: VehicleSelectionViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    serviceViewModel: ServiceViewModel,
    userSelectionViewModel: VehicleListContract,
    addTask: (List<ServiceTaskInfo>, String) -> Unit,
    goToBilling: () -> Unit,
    onResult: (Boolean) -> Unit = {},
) {
    // Used for string lookups and for resolving the service receipt directory.
    val context: Context = LocalContext.current

    // collectAsState turns each flow into Compose state, so any read of .value below recomposes
    // the screen when that flow emits.
    val baseUrl = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val paymentItem = mainActivityViewModel.paymentItem.collectAsState()
    val serviceBaseUrl = serviceViewModel.baseUrl.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val vehicleListItems = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicle = commonViewModel.activeVehicle.collectAsState()
    val vehicleDetails = commonViewModel.latestOdo.collectAsState()
    val organisation = commonViewModel.organisation.collectAsState()
    val serviceItem = serviceViewModel.serviceItemFlow.collectAsState()
    val currentUser = mainActivityViewModel.currentUser.collectAsState()

    // Local mirror of the item's receipt names, kept so the receipt list updates at once. The
    // effect keyed on the service item refills it whenever the item changes.
    val receiptImages = remember { mutableStateListOf<String>() }

    val activeVehicleRecord: ActiveVehicleInfo = activeVehicle.value
    // Keyed on onResult so the dialog gets the same lambda across recompositions unless the caller
    // passes a new callback.
    val onNoActiveVehicleContinue = remember(onResult) { { onResult(false) } }
    NoActiveVehicleDialog(activeVehicleRecord, onNoActiveVehicleContinue)

    // Default "serviced by" to the current user when none is assigned yet
    LaunchedEffect(currentUser.value) {
        // Reruns whenever the current user changes, but only fills the fields while servicedByInfo
        // is still null, so a user chosen in the sheet is never replaced. If the current user is
        // null, both fields stay null and the branch runs again once a user arrives.
        val item = serviceItem.value
        if (item.servicedByInfo == null) {
            item.servicedBy = currentUser.value?.userId
            item.servicedByInfo = currentUser.value?.toUserListItem()
            serviceViewModel.updateServiceItem(item.copy())
        }
    }

    // Visibility of the user selection bottom sheet
    var showSheetService by rememberSaveable { mutableStateOf(false) }
    // Sheet state for the user picker; showSheetService controls whether the sheet is shown.
    val sheetState = rememberModalBottomSheetState()
    // Read as state so the Done button, the loader overlay and the one-shot error effect all react
    // to the latest save event.
    val serviceEvent = serviceViewModel.idealFlow.collectAsState()

    LaunchedEffect(Unit) {
        // A single collector for the lifetime of the composition. Success shows the message and
        // closes the flow with true. Error only shows the message and leaves the form open, and
        // the last effect may add a long error snackbar the first time.
        serviceViewModel.idealFlow.collectLatest { event ->
            event
                .onSuccess { message ->
                    mainActivityViewModel.showSnackBarDefault(message)
                    onResult(true)
                }
                .onError { message ->
                    mainActivityViewModel.showSnackBarDefault(message)
                }
        }
    }

    // System back leaves without saving and reports false.
    BackHandler { onResult(false) }

    // Configure the AppBar
    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(2131755069),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {

                IconButton(onClick = {
                    serviceItem.value.vehId = activeVehicle.value.vehicleEntity.vehId
                    serviceItem.value.primaryMeter = activeVehicle.value.vehicleEntity.primaryMeter
                    serviceViewModel.addService(serviceItem.value)
                }, enabled = !serviceEvent.value.isLoading(), content = {
                    Icon(Icons.Filled.Done, null, tint = appBarIconColor(!serviceEvent.value.isLoading()))
                })
            }
        )
    )
    // Runs once on entry; this screen only hides the FAB and does not restore it.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    // serviceDate is in milliseconds and is divided by 1000 before the lookup, so 5000 becomes 5.
    // A change to either the date or the vehicle starts a new lookup.
    LaunchedEffect(serviceItem.value.serviceDate, serviceItem.value.vehId) {
        commonViewModel.updateOdoDateAndVehicleId(
            serviceItem.value.serviceDate / 1000,
            serviceItem.value.vehId
        )
    }
    // An empty vehId means there is no active vehicle, and then nothing is forwarded.
    LaunchedEffect(activeVehicleRecord) {
        if (activeVehicle.value.vehicleEntity.vehId.isNotEmpty()) {
            userSelectionViewModel.showVehicle(activeVehicle.value.vehicleEntity.toVehicleListItem())
        }
    }

    // Prefill the odometer once from the latest reading
    LaunchedEffect(vehicleDetails.value) {
        // isRefreshing acts as a once-only guard. After the first non-null reading fills odo, this
        // screen sets it to true, so later readings do not overwrite what the user typed.
        val latest = vehicleDetails.value.latestOdo
        if (latest != null && !commonViewModel.isRefreshing) {
            // The item is copied with both the numeric odo and its display text, so the field
            // shows the prefilled value.
            serviceViewModel.updateServiceItem(
                serviceItem.value.copy(
                    odo = latest,
                    odoDisp = DateTimeUtils.toStringOrEmpty(latest)
                )
            )
            // Set only after the update, so a null reading leaves the guard open for the next
            // emission.
            commonViewModel.isRefreshing = true
        }
    }

    LaunchedEffect(serviceItem.value) {
        // Cleared before refilling so the list matches the item exactly and holds no stale names.
        receiptImages.clear()
        receiptImages.addAll(serviceItem.value.receiptImgName)
    }

    // The custom Saver lets the picker's state survive configuration changes. This matters while
    // the camera or gallery is in front.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }

    // Copies the picked file into the service receipt folder under a new name made from the user
    // id, the current millis and the original extension. For example, user u1 picking scan.jpg at
    // 1234 ms gives u1_1234.jpg. copyTo without overwrite throws if that name already exists.
    val onReceiptAdded: (File) -> Unit = { file ->
        // Get local path where receipt is saved
        val localPath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE)
        val userId = currentUser.value!!.userId
        val imgPath = "${userId}_${System.currentTimeMillis()}.${file.extension}"

        val imageFile = File(localPath, imgPath)
        file.copyTo(imageFile, false)
        // Add the image name to the local state
        receiptImages.add(imageFile.name)

        serviceItem.value.receiptImgName = receiptImages.toList()
    }

    // Registers the launcher with a compression step for picked files and onReceiptAdded as the
    // handler for the result.
    val launcher = attachmentPicker.rememberLauncher(
        { file ->
            file.compressImage()
        },
        onReceiptAdded
    )

    // Most callbacks either push an updated item to the view model or pass a choice to the vehicle
    // view models. Vehicle selection updates the item's vehId, the active vehicle and the selected
    // vehicle id together.
    ServiceCompose(
        paymentItem = paymentItem.value,
        onPaymentClick = goToBilling,
        userItem = currentUser.value,
        vehicleBaseUrl = baseUrl.value,
        vehicleList = vehicleListItems,
        vehicleDetails = vehicleDetails.value,
        activeVehicleInfo = activeVehicle.value,
        organisation = organisation.value,
        onVehicleSelect = { vehicle: VehicleListItem ->
            serviceItem.value.vehId = vehicle.vehId
            serviceViewModel.updateServiceItem(serviceItem.value)

            commonViewModel.updateActiveVehicle(vehicle)
            commonViewModel.setVehicleId(vehicle.vehId)
        },
        serviceItem = serviceItem.value,
        onItemChange = { updatedService ->
            serviceViewModel.updateServiceItem(updatedService)
        },
        onOdoChange = { filterName -> vehicleGroupListingViewModel.onVehicleNameSearch(filterName) },
        imageLoader = commonViewModel.coilImageLoader,
        headerText = { serviceBaseUrl.value },
        footerText = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE) },
        onCostClick = {
            showSheetService = true
        },
        onAddTask = {
            if (activeVehicle.value.vehicleEntity.vehId.isEmpty()) {
                // Without an active vehicle there is no id to attach tasks to, so only a message
                // is shown.
                mainActivityViewModel.showSnackBarDefault(context.getString(2131755382))
            } else {
                // Hands the current task list and the active vehicle's id to the caller's
                // navigation.
                addTask(serviceItem.value.serviceTaskInfos, activeVehicle.value.vehicleEntity.vehId)
            }
        },
        receiptsSnapshot = receiptImages,
        isHidden = { attachmentPicker.isProcessing() },
        onReceiptClick = {
            attachmentPicker.launch(
                context,
                listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF),
                launcher
            )
        },
        onNoteChange = { imageName ->
            receiptImages.remove(imageName)
            serviceItem.value.receiptImgName = receiptImages.toList()
        },
    )

    // User selection bottom sheet
    UserSelectionBottomSheet(
        userViewModel = userSelectionViewModel,
        isVisible = showSheetService,
        sheetState = sheetState,
        onDismiss = { showSheetService = false },
        onItemSelected = { selectedUser ->
            serviceViewModel.updateServiceItem(
                serviceItem.value.copy(
                    servicedBy = selectedUser.userId,
                    servicedByInfo = selectedUser
                )
            )

        },
    )

    // Shows a loading layer while the current save event is loading.
    LoaderOverlay(
        serviceEvent.value,
    )

    // rememberSaveable keeps the flag across recreation, so the long error snackbar appears at
    // most once for this screen.
    var showSnackbarOnce by rememberSaveable { mutableStateOf(false) }

    // One-shot snackbar: the saveable flag keeps it from showing again.
    LaunchedEffect(serviceEvent.value) {
        // After the first error, later error events skip this branch and get only the short
        // message from the idealFlow collector.
        if (!showSnackbarOnce) {
            // The effect reruns on every new event, but only an error event reaches this block.
            serviceEvent.value.onError {
                mainActivityViewModel.showSnackBarDefault(
                    context.getString(R.string.error_saving_service_please_try_again),
                    duration = SnackbarDuration.Long
                )
                // Set inside the error branch, so success and loading events never use up the
                // one-shot message.
                showSnackbarOnce = true
            }
        }
    }
}
