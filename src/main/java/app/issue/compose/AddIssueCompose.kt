/*
 * Builds the screen for creating a new issue on the active vehicle. It collects state from five
 * view models, works out which fields the user may edit, and passes everything to
 * AddEditIssueScreen along with callbacks that write changes back through
 * issueViewModel.updateIssue. The check action stamps the active vehicle onto the issue and calls
 * addIssue. The outcome arrives on issueViewModel.ideal: success shows a snackbar and closes with
 * true, and failure only shows the snackbar. Picked receipts are copied into a local receipt
 * folder and mirrored into the issue's receiptsList.
 */
package app.issue.compose

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import app.auth.ui.DashboardViewModel
import app.format.DateTimeUtils
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import app.issue.viewmodel.IssueViewModel
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.common.issueHelper.IssueLocationHelper
import ixdavel.andriod.lanteza.core.common.locationHelper.LocationHelper
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.data.rememberPreference
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueUIStatus
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import app.config2.UserSelectionViewModel
import theme.iconTint
import app.format.printLog
import app.format.compressImage
import app.vehicle.ui.VehicleViewModel
import app.vehicle.ui.VehicleListViewModel
import app.ui.main.VisibilityState

/**
 * The onClose Boolean is true only from the success branch of the save result; back, the
 * no-vehicle dialog and every other close path pass false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddIssueCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    issueViewModel: IssueViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    goToBilling: () -> Unit,
    onClose: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val issueBaseUrl by issueViewModel.baseUrl.collectAsState()
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicleInfo by commonViewModel.activeVehicle.collectAsState()
    val vehicleDetails by commonViewModel.vehicleDetails.collectAsState()
    val issueItem by issueViewModel.issue.collectAsState()
    val userItem by mainActivityViewModel.currentUser.collectAsState()
    // Holds the receipt file names shown on screen, separate from issueItem.receiptsList. Every
    // add or remove copies it back into the issue, because the list is rebuilt from the issue
    // whenever issueItem changes.
    val receipts = remember { mutableStateListOf<String>() }
    val issueLocationHelper = remember { IssueLocationHelper() }
    val deviceSettingLauncher = issueLocationHelper.getDeviceSettingLauncher()

    NoActiveVehicleDialog(activeVehicleInfo) { onClose(false) }

    // Which fields may be edited depends on the user's role, work-order access and the issue status
    val issueUIStatus = remember(issueItem, userItem) {
        // Roles 1 and 2 count as full access. Roles 3 and 4 are limited, which only matters while
        // the issue status is 0 or below.
        val hasFullAccess = userItem?.roleId == 1 || userItem?.roleId == 2
        val hasWorkOrderAccess = userItem?.workorderEnabled == true
        val hasLimitedAccess = userItem?.roleId == 3 || userItem?.roleId == 4
        // Example: roleId 3 without work-order access on status 0 gets true only for the
        // limited-access flags; on status 1 every flag is false. Status 2 makes every flag false
        // except the eighth, which still holds for full or work-order access. The tenth flag is
        // always false, and the eleventh needs full access.
        IssueUIStatus(
            issueItem.status != 2 && (hasFullAccess || hasWorkOrderAccess),
            issueItem.status != 2 && (hasFullAccess || hasWorkOrderAccess || issueItem.status <= 0 && hasLimitedAccess),
            issueItem.status != 2 && (hasFullAccess || hasWorkOrderAccess),
            issueItem.status != 2 && (hasFullAccess || hasWorkOrderAccess || issueItem.status <= 0 && hasLimitedAccess),
            issueItem.status != 2 && (hasFullAccess || hasWorkOrderAccess || issueItem.status <= 0 && hasLimitedAccess),
            issueItem.status != 2 && (hasFullAccess || hasWorkOrderAccess),
            issueItem.status != 2 && (hasFullAccess || hasWorkOrderAccess),
            hasFullAccess || hasWorkOrderAccess || issueItem.status <= 0 && hasLimitedAccess,
            issueItem.status != 2 && (hasFullAccess || hasWorkOrderAccess || issueItem.status <= 0 && hasLimitedAccess),
            false,
            issueItem.status != 2 && hasFullAccess,
        )
    }

    var showUserSheet by rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    // Runs again whenever the user changes, but only fills the reporter while none is set, so a
    // reporter picked from the sheet is kept. The fields are set on the current issue and then a
    // copy is pushed through updateIssue.
    LaunchedEffect(userItem) {
        if (issueItem.reportedByInfo == null) {
            issueItem.reportedBy = userItem?.userId
            issueItem.reportedByInfo = userItem?.toUserListItem()
            issueViewModel.updateIssue(issueItem.copy())
        }
    }

    // Drives the check button's enabled state and the loader overlay. The effect below collects
    // the same flow separately so it can react to results.
    val repoEvent by issueViewModel.ideal.collectAsState()

    LaunchedEffect(Unit) {
        // collectLatest runs on every value of ideal for as long as this screen stays composed.
        issueViewModel.ideal.collectLatest { event ->
            event.onSuccess { message ->
                mainActivityViewModel.showSnackBarDefault(message)
                onClose(true)
            }.onError { message ->
                mainActivityViewModel.showSnackBarDefault(message)
            }
        }
    }

    // Back leaves without saving, the same as the no-vehicle dialog.
    BackHandler { onClose(false) }

    val title = context.getString(2131755056)
    // The check button is disabled while repoEvent is loading, so a second addIssue cannot start
    // until the first one finishes.
    AppBarConfiguration(
        AppBarState(
            title = title,
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        issueItem.vehId = activeVehicleInfo.vehicleEntity.vehId
                        issueItem.primaryMeter = activeVehicleInfo.vehicleEntity.primaryMeter
                        issueViewModel.addIssue(issueItem)
                    },
                    enabled = !repoEvent.isLoading(),
                ) {
                    // The tint uses the same loading check, so the icon looks disabled exactly
                    // when the button is.
                    Icon(
                        Icons.Filled.Check,
                        contentDescription = null,
                        tint = iconTint(!repoEvent.isLoading()),
                    )
                }
            },
        ),
    )

    LaunchedEffect(Unit) {
        // Hides the floating action button once, when the screen enters composition.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    LaunchedEffect(issueItem) {
        // Rebuilds the receipt list on each new issueItem value. Picker additions survive this
        // only because they are also written into issueItem.receiptsList.
        receipts.clear()
        receipts.addAll(issueItem.receiptsList)
    }

    // The reported date is kept in milliseconds; the common view model takes seconds
    LaunchedEffect(issueItem.reportedDate) {
        // Integer division truncates, so 1700000000999 becomes 1700000000.
        commonViewModel.updateOdometer(issueItem.reportedDate / 1000)
    }

    LaunchedEffect(activeVehicleInfo) {
        // Passes the active vehicle to the user-selection view model each time it changes.
        userSelectionViewModel.showVehicle(activeVehicleInfo.vehicleEntity.toVehicleListItem())
    }

    // The Saver keeps the picker across activity recreation, so a pick that finishes after
    // rotation still reaches these callbacks.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    // The first callback compresses each picked file and logs its name. The second stores the file
    // as an issue receipt.
    val attachmentLauncher = attachmentPicker.rememberLauncher(
        { file -> file.compressImage(); printLog(file.name) },
        { file ->
            val receiptLocalPath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ISSUE)
            // Names look like "42_1700000000000.jpg" for user 42. The !! means a picked file needs
            // a loaded user.
            val fileName = "${userItem!!.userId}_${System.currentTimeMillis()}.${file.extension}"
            val receiptFile = File(receiptLocalPath, fileName)
            // copyTo does not overwrite an existing file, so the millisecond timestamp is what
            // keeps each target name free.
            file.copyTo(receiptFile)
            // Only the bare file name is stored. The screen resolves it against the folder from
            // getReceiptLocalPath.
            receipts.add(receiptFile.name)
            issueItem.receiptsList = receipts.toList()
        },
    )

    // Removes the entry by its exact string and updates the issue. The copied file stays on disk.
    val onRemoveReceipt: (String) -> Unit = { path ->
        receipts.remove(path)
        issueItem.receiptsList = receipts.toList()
    }

    // Takes three callbacks: one shows a snackbar message, one fills the address from the device
    // location, and one sets the default location text.
    val locationPermissionLauncher = issueLocationHelper.getLocationPermissionLauncher(
        { mainActivityViewModel.showSnackBarDefault(it) },
        { issueViewModel.fillAddressFromLocation() },
        { issueViewModel.setDefaultLocationText() },
    )

    // Persisted in DataStore with a default of true. It is cleared just before the first
    // permission request is launched.
    var isFirstTimeLocation by rememberPreference(
        booleanPreferencesKey(LocationHelper.FIRST_TIME_LOCATION_SP),
        true,
    )

    // Prefill the odometer once from the vehicle's latest reading
    var isOdoAutoFilled by rememberSaveable { mutableStateOf(false) }
    // The effect is keyed on both values, but the saveable flag makes only the first non-null
    // latestOdo overwrite the odometer. A later edit, even after rotation, is therefore not
    // replaced.
    LaunchedEffect(vehicleDetails, issueItem) {
        val latestOdo = vehicleDetails?.latestOdo
        if (latestOdo != null) {
            if (!isOdoAutoFilled) {
                issueViewModel.updateIssue(
                    issueItem.copy(odo = latestOdo, odoDisp = DateTimeUtils.toStringOrEmpty(latestOdo)),
                )
                isOdoAutoFilled = true
            }
        }
    }

    // onVehicleSelected first writes the new vehicle id and out-of-service flag into the issue,
    // then makes that vehicle active in commonViewModel.
    AddEditIssueScreen(
        userItem = userItem,
        paymentItem = paymentItem,
        baseUrl = vehicleBaseUrl,
        goToBilling = goToBilling,
        vehicleList = vehicleList,
        vehicleDetails = vehicleDetails,
        activeVehicleInfo = activeVehicleInfo,
        issueItem = issueItem,
        issueUIStatus = issueUIStatus,
        imageLoader = commonViewModel.coilImageLoader,
        onVehicleSelected = { item ->
            issueItem.vehId = item.vehId
            issueItem.vehicleOOS = item.vehOOS
            issueViewModel.updateIssue(issueItem.copy())
            commonViewModel.updateActiveVehicle(item)
            commonViewModel.updateVehicleId(item.vehId)
        },
        onIssueChange = { issueViewModel.updateIssue(it) },
        onVehicleSearch = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        getIssueBaseUrl = { issueBaseUrl },
        getReceiptLocalPath = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ISSUE) },
        onReportedByClick = { showUserSheet = true },
        onLocationClick = {
            issueLocationHelper.checkPermission(
                isFirstTimeLocation,
                context,
                {
                    // Clears the first-time flag before launching the request, so the next tap
                    // follows checkPermission's other paths.
                    isFirstTimeLocation = false
                    locationPermissionLauncher.launch(LocationHelper.permission.toTypedArray())
                },
                {
                    // Explains why location is needed and offers a Settings action that opens the
                    // device settings through deviceSettingLauncher.
                    mainActivityViewModel.showSnackBarDefault(
                        context.getString(R.string.issue_map_permission_message),
                        action = {
                            TextButton(
                                onClick = {
                                    deviceSettingLauncher.launch(issueLocationHelper.getDeviceSettingIntent())
                                },
                            ) {
                                // This label is a literal, unlike the other texts, which come from
                                // string resources.
                                Text(text = "Settings")
                            }
                        },
                        icon = {
                            Icon(Icons.Filled.Settings, contentDescription = null)
                        },
                    )
                },
                { issueViewModel.fillAddressFromLocation() },
                { issueViewModel.setDefaultLocationText() },
                {
                    // The fifth callback reports a denied storage permission.
                    mainActivityViewModel.showSnackBarDefault(
                        context.getString(R.string.issue_storage_permission_denied_message),
                    )
                },
            )
        },
        receipts = receipts,
        onReceiptClick = {},
        isAttachmentPickerReady = { !attachmentPicker.isProcessing() },
        onAddReceipt = {
            attachmentPicker.launch(
                context,
                listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF),
                attachmentLauncher,
            )
        },
        onRemoveReceipt = onRemoveReceipt,
    )

    // Picking a user writes the reporter id and its info together in one copy. The sheet itself
    // closes only through onDismiss resetting showUserSheet.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = showUserSheet,
        sheetState = sheetState,
        onDismiss = { showUserSheet = false },
        onItemSelected = { user ->
            issueViewModel.updateIssue(issueItem.copy(reportedBy = user.userId, reportedByInfo = user))
            issueViewModel.setShowDialog(false)
        },
    )

    // Drawn last, so the overlay sits above the screen and the sheet while repoEvent is loading.
    LoaderOverlay(repoEvent)
}
