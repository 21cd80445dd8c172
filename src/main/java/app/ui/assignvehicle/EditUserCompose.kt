/*
 * Shows the edit screen for one user and wires it to the shared dashboard, vehicle, user and
 * user-selection view models. The edited user comes from UserViewModel's item flow. Every edit,
 * whether a role change, a picked photo, a default manager or a chosen manager, goes back through
 * updateUserItem as a copy of that item. The check action calls editUser, and the result arrives
 * on getIdealFlowState: success shows a snackbar and exits, or opens the odometer dialog, and an
 * error shows a snackbar. Both back paths delete the license and document edit folders before
 * calling onExit(false), and the FAB and the add-document action open the billing dialog while the
 * payment is unpaid.
 */
package app.ui.assignvehicle

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import app.auth.ui.DashboardViewModel
import app.vehicle.ui.VehicleViewModel
import app.vehicle.ui.VehicleListViewModel
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.ui.main.VisibilityState
import app.document.file.describeFile
import app.userlist.UserViewModel
import app.config2.UserSelectionViewModel
import theme.iconTint
import app.format.printLog
import components.DialogSize
import components.GenericDialog
import components.ConfirmationDialog
import components.LoaderOverlay
import components.UserSelectionBottomSheet
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.UserDocumentFileHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.UserLicenseFileHelper
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import ixdavel.andriod.lanteza.screens.user.addEditUser.UserCompose

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditUserCompose(
    mainActivityViewModel: DashboardViewModel,
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    userListViewModel: UserSelectionViewModel,
    userViewModel: UserViewModel,
    onDocumentClick: (Int, DocumentUser) -> Unit = { _, _ -> },
    onAddDocumentClick: () -> Unit = {},
    onFabClick: () -> Unit = {},
    goToBilling: () -> Unit,
    onExit: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    val loggedUser by mainActivityViewModel.currentUser.collectAsState()
    var selectedTab by remember { mutableStateOf(0) }
    val organisation by commonViewModel.orgState.collectAsState()
    // The edited user; reading it through the state delegate inside lambdas and effects always
    // gives the latest emitted copy.
    val user by userViewModel.getUserItemFlow().collectAsState()

    // The FAB is shown on the second tab to the user himself, admins and managers
    val showFab by remember(selectedTab) {
        derivedStateOf {
            // For example, with selectedTab 1 and loggedUser roleId 2 this is true, while on tab 0
            // it is false whatever the roles are.
            selectedTab == 1 && (user.currentUser || loggedUser?.roleId == 1 || loggedUser?.roleId == 2)
        }
    }
    val vehicleList by userViewModel.getVehicleListFlow().collectAsState()
    val baseUrl by userViewModel.baseUrl.collectAsState()
    val isPaid by remember(paymentItem) {
        // Only the exact status string "paid" counts; a null paymentItem gives false, so the
        // billing dialog is shown.
        derivedStateOf { paymentItem?.status == "paid" }
    }

    // Saveable, so an open billing dialog stays open after the activity is recreated.
    var showBillingDialog by rememberSaveable { mutableStateOf(false) }
    ConfirmationDialog(
        showDialog = showBillingDialog,
        title = 2131756244,
        message = 2131756033,
        confirmText = 2131755581,
        dismissText = 2131755289,
        onConfirm = goToBilling,
        onDismiss = { showBillingDialog = false },
    )

    // Keyed on isPaid so the click listener captures the current paid state.
    val fabItem = remember(isPaid) {
        FabItem.SpacerItem().apply {
            setClickListener {
                // While unpaid, a FAB click opens the billing dialog and onFabClick is not called.
                if (!isPaid) {
                    showBillingDialog = true
                    return@setClickListener
                }
                onFabClick()
            }
        }
    }

    // if manager id empty assign current manager
    LaunchedEffect(loggedUser) {
        // Only applies when the edited user is not the logged-in user and has roleId 3 or 2; it
        // runs again each time loggedUser changes.
        if (!user.currentUser && (user.roleId == 3 || user.roleId == 2)) {
            // A null, empty or "-1" managerId all count as no manager.
            if (user.managerId.isNullOrEmpty() || user.managerId == "-1") {
                userViewModel.updateUserItem(
                    user.copy(
                        managerId = loggedUser?.userId,
                        managerInfo = loggedUser?.toUserListItem(),
                        managerName = loggedUser?.userName,
                    )
                )
            }
        }
    }

    var showAssignVehicleSheet by rememberSaveable { mutableStateOf(false) }
    val vehicleSheetState = rememberModalBottomSheetState()
    var showManagerSheet by rememberSaveable { mutableStateOf(false) }
    val managerSheetState = rememberModalBottomSheetState()
    val saveEvent by userViewModel.getIdealFlowState().collectAsState()
    var showOdoValidationDialog by rememberSaveable { mutableStateOf(false) }

    // Collects save results for as long as the screen is composed; collectLatest drops the
    // handling of an older event when a newer one arrives.
    LaunchedEffect(Unit) {
        userViewModel.getIdealFlowState().collectLatest { event ->
            event.onSuccess { message ->
                if (user.syncStatus == SyncStatus.OdoValidationFailed) {
                    showOdoValidationDialog = true
                } else {
                    mainActivityViewModel.showSnackBarDefault(message)
                    // onExit(true) tells the caller the user was saved, whereas the back paths
                    // pass false.
                    onExit(true)
                }
            }.onError { message ->
                mainActivityViewModel.showSnackBarDefault(message)
            }
        }
    }

    val title = context.getString(2131756285)

    /** Set the App Bar configuration */
    AppBarConfiguration(
        AppBarState(
            title = title,
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                // Drivers may only save their own profile
                val canSave by remember(user, loggedUser) {
                    // For example, loggedUser roleId 4 editing another user gives false and hides
                    // the check. Editing oneself, or a null loggedUser (null != 4), gives true.
                    derivedStateOf { user.currentUser || loggedUser?.roleId != 4 }
                }
                if (canSave) {
                    IconButton(
                        onClick = { userViewModel.editUser(user) },
                        enabled = !saveEvent.isLoading(),
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            tint = iconTint(!saveEvent.isLoading()),
                        )
                    }
                }
            },
            onBackPress = {
                // Discard unsaved license and document edits before leaving
                if (!user.licenseImg.isNullOrEmpty()) {
                    // Helpers are built from the user's document folder plus the license image
                    // name, or the derived document name, so they point at the same edit folders
                    // the document screens use.
                    UserLicenseFileHelper(
                        LocalPathHelper.getUserDocumentLocalPath(context, user.userId),
                        user.licenseImg!!,
                    ).deleteEditFolder()
                }
                for (documentUser in user.additionalDocumentUsers) {
                    UserDocumentFileHelper(
                        LocalPathHelper.getUserDocumentLocalPath(context, user.userId),
                        UserDocumentFileHelper.createDocumentName(documentUser),
                    ).deleteEditFolder()
                }
                onExit(false)
            },
        )
    )

    OdoValidationFailedDialog(
        event = saveEvent,
        show = showOdoValidationDialog,
        onDismiss = {
            showOdoValidationDialog = false
            onExit(true)
        },
    )

    // The system back button repeats the app bar's back cleanup; the two blocks must be changed
    // together or one back path will leave edit folders behind.
    BackHandler {
        // Discard unsaved license and document edits before leaving
        if (!user.licenseImg.isNullOrEmpty()) {
            UserLicenseFileHelper(
                LocalPathHelper.getUserDocumentLocalPath(context, user.userId),
                user.licenseImg!!,
            ).deleteEditFolder()
        }
        for (documentUser in user.additionalDocumentUsers) {
            UserDocumentFileHelper(
                LocalPathHelper.getUserDocumentLocalPath(context, user.userId),
                UserDocumentFileHelper.createDocumentName(documentUser),
            ).deleteEditFolder()
        }
        onExit(false)
    }

    // The picker is restored with its Saver, so a pick still in progress survives recreation.
    val picker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    val launcher = picker.rememberLauncher(
        { file -> printLog(describeFile(file)) },
        { file ->
            // Copy the picked image into the user's profile folder under a unique name
            val profileFile = File(
                LocalPathHelper.getUserProfileLocalPathWithFileName(
                    context,
                    user.userId,
                    "profile_" + System.currentTimeMillis() + ".jpg",
                )
            )
            // copyTo does not overwrite and throws if the target exists; the millisecond timestamp
            // in the name makes such a clash unlikely.
            file.copyTo(profileFile)
            // Only the file name is stored on the user, not the full path.
            userViewModel.updateUserItem(user.copy(userImg = profileFile.name))
        },
    )

    LaunchedEffect(Unit) {
        // The FAB item is handed to the dashboard once, when the screen first enters composition.
        mainActivityViewModel.setFabState(fabItem)
    }

    // Re-runs each time showFab flips and pushes Visible or Hidden to the shared FAB.
    DisposableEffect(showFab) {
        if (showFab) {
            mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        } else {
            mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
        }
        onDispose { }
    }

    // Limit the selectable managers to the roles above the edited user
    LaunchedEffect(user.roleId) {
        // For example, roleId 3 passes listOf(1, 2). Any roleId other than 1 to 4 makes no call
        // and keeps the previous filter.
        when (user.roleId) {
            1, 2 -> userListViewModel.showVehicles(listOf(1))
            3, 4 -> userListViewModel.showVehicles(listOf(1, 2))
        }
    }

    UserCompose(
        payment = paymentItem,
        goToBilling = goToBilling,
        item = user,
        originalUser = loggedUser,
        entity = organisation,
        assignedVehicles = vehicleList.data,
        openDocumentScreenClicked = onDocumentClick,
        closeDialog = {
            if (!isPaid) {
                showBillingDialog = true
            } else {
                onAddDocumentClick()
            }
        },
        changeUserValue = {
            // Managers may not promote a user to admin or manager
            if (!user.currentUser && loggedUser?.roleId == 2 && it.roleId == 1) {
                mainActivityViewModel.showSnackBarDefault(context.getString(2131755425, "Admin"))
            } else if (!user.currentUser) {
                if (loggedUser?.roleId == 2 && it.roleId == 2) {
                    mainActivityViewModel.showSnackBarDefault(context.getString(2131755425, "Manager"))
                } else {
                    userViewModel.updateUserItem(it)
                }
            } else {
                userViewModel.updateUserItem(it)
            }
        },
        onDriverClick = { showManagerSheet = true },
        onAssignVehiclesClick = { showAssignVehicleSheet = true },
        isImageUploading = { picker.isProcessing() },
        openCamera = {
            picker.launch(context, listOf(ImageSource.CAMERA, ImageSource.GALLERY), launcher)
        },
        userBaseUrl = baseUrl.orEmpty(),
        imageLoader = userViewModel.coilImageLoader,
        onPageChanged = { selectedTab = it },
    )

    // Selecting a vehicle goes straight to userViewModel.selectVehicle, and the sheet is disabled
    // while a save is loading.
    AssignVehicleBottomSheet(
        vehicleGroupListingViewModel,
        vehicleList,
        userViewModel::selectVehicle,
        showAssignVehicleSheet,
        vehicleSheetState,
        saveEvent.isLoading(),
        { showAssignVehicleSheet = false },
    )

    // Vehicle waiting for removal confirmation; the dialog below acts on it.
    val pendingVehicle by userViewModel.getSelectedVehicleFlow().collectAsState()
    // Confirm removes the pending vehicle and then clears it, while dismiss only clears it, so the
    // vehicle stays assigned.
    GenericDialog(
        title = context.getString(2131755299),
        message = context.getString(2131756419),
        buttonRes = 2131755293,
        dialogSize = DialogSize.MEDIUM,
        dismissOnBackPress = pendingVehicle != null,
        onConfirm = {
            userViewModel.removeSelectedVehicle()
            userViewModel.clearSelectedVehicle()
        },
        onDismiss = { userViewModel.clearSelectedVehicle() },
    )

    UserSelectionBottomSheet(
        userListViewModel,
        user.userId,
        showManagerSheet,
        managerSheetState,
        { showManagerSheet = false },
        {
            // Writes managerId, managerInfo and managerName together, the same three fields the
            // default-manager effect fills, so they stay consistent.
            userViewModel.updateUserItem(
                user.copy(
                    managerId = it.userId,
                    managerInfo = it,
                    managerName = it.userName,
                )
            )
        },
    )

    // The overlay is drawn last, so it covers the screen content while the save event is loading.
    LoaderOverlay(saveEvent)
}
