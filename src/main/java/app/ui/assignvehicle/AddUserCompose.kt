/*
 * A Compose screen for creating a new user. It reads the draft user, vehicles, organisation,
 * payment and signed-in user from the passed view models as Compose state, and every edit goes
 * back through userViewModel.updateUserItem with a copy of the current draft. Saving through the
 * form or the floating button is gated on the payment status, while the app bar check calls
 * addUser directly. The event flow from getIdealFlowState drives the loader, the check button and
 * a success dialog. Leaving the screen deletes locally stored license and document files, and
 * picked profile images are copied into the user's profile folder.
 */
package app.ui.assignvehicle

import android.content.Context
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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import components.GenericDialog
import components.LoaderOverlay
import components.UserSelectionBottomSheet
import app.auth.ui.DashboardViewModel
import theme.appBarIconColor
import app.format.compressImage
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.UserDocumentFileHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.UserLicenseFileHelper
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.userlist.UserViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.screens.user.addEditUser.UserCompose
import app.config2.VehicleListContract
import app.ui.main.VisibilityState
import java.io.File

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddUserCompose(
    mainActivityViewModel: DashboardViewModel,
    commonViewModel: VehicleViewModel,
    userListViewModel: VehicleListContract,
    userViewModel: UserViewModel,
    onIgnoreUser: (Int, DocumentUser) -> Unit = { id, user -> },
    onSave: () -> Unit = {},
    onBack: () -> Unit = {},
    goToBilling: () -> Unit,
    onDismiss: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current

    val franchise = mainActivityViewModel.currentUser.collectAsState()
    val payment = mainActivityViewModel.paymentItem.collectAsState()

    var counter by remember { mutableStateOf(0) }
    // counter holds the page index reported by UserCompose.onPageChanged and starts at 0, so
    // isFirst is true only on the page with index 1. For example, paging 0 → 1 → 2 gives false,
    // true, false.
    val isFirst by remember(counter) { derivedStateOf { counter == 1 } }

    val org = commonViewModel.orgState.collectAsState()
    val userItem = userViewModel.getUserItemFlow().collectAsState()
    val vehicleList = userViewModel.getVehicleListFlow().collectAsState()
    val baseUrl = userViewModel.baseUrl.collectAsState()

    // A null payment or any status other than the exact string "paid" counts as unpaid.
    val isPaid = remember(payment.value) {
        derivedStateOf {
            payment.value?.status == "paid"
        }
    }
    var showBillingDialog by rememberSaveable { mutableStateOf(false) }
    GenericDialog(
        dismissOnBackPress = showBillingDialog,
        title = context.getString(R.string.premium_required),
        message = context.getString(R.string.add_user_requires_premium),
        buttonRes = R.string.start_free_trial,
        dismissRes = R.string.cancel,
        onConfirm = goToBilling,
        onDismiss = {
            showBillingDialog = false
        }
    )
    // The FAB item is rebuilt whenever isPaid flips so its click listener reads the current value.
    // Unpaid opens the billing dialog and paid calls onBack.
    val spacerItem = remember(isPaid.value) {
        FabItem.SpacerItem().apply {
            setClickListener {
                if (!isPaid.value) {
                    showBillingDialog = true
                } else {
                    onBack()
                }
            }
        }
    }

    // Without a manager, managers and drivers default to the signed-in user as their manager
    LaunchedEffect(franchise.value) {
        // Both conditions read the draft as it is when the effect runs, so a manager chosen before
        // the signed-in user loads is left alone.
        if (userItem.value.roleId == 3 || userItem.value.roleId == 2) {
            // A managerId of "-1" is treated the same as no manager.
            if (userItem.value.managerId.isNullOrEmpty()
                || userItem.value.managerId == "-1"
            ) {
                // If the signed-in user is still null, all three manager fields are set to null.
                // The effect runs again when it arrives.
                userViewModel.updateUserItem(
                    userItem.value.copy(
                        managerId = franchise.value?.userId,
                        managerInfo = franchise.value?.toUserListItem(),
                        managerName = franchise.value?.userName
                    )
                )
            }
        }
    }

    // Controls UserSelectionBottomSheet below, which writes the chosen user into the draft's
    // manager fields.
    val showVehiclePickerSheet = rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val showAddUserSheet = rememberSaveable { mutableStateOf(false) }
    // The same flow is read twice: here as state for the loader, the check button and the success
    // message, and below as a stream of events.
    val repoEvent = userViewModel.getIdealFlowState().collectAsState()

    // Keyed on Unit, so one collector lives for the whole composition. A success event opens the
    // "user added" dialog and an error goes to the snackbar. collectLatest cancels handling of an
    // older event when a newer one arrives.
    LaunchedEffect(Unit) {
        userViewModel.getIdealFlowState().collectLatest { event ->
            event.onSuccess { message ->
                showAddUserSheet.value = true
            }.onError { error ->
                mainActivityViewModel.showSnackBarDefault(error)
            }
        }
    }

    // Confirm and dismiss both end here, closing the dialog and reporting true to the caller.
    val closeAddedDialog = {
        showAddUserSheet.value = false
        onDismiss(true)
    }
    // The message is null whenever the current event is not a RepoSuccess.
    GenericDialog(
        dismissOnBackPress = showAddUserSheet.value,
        titleRes = R.string.user_added,
        message = (repoEvent.value as? RepoSuccess)?.message,
        dismissRes = null,
        onConfirm = closeAddedDialog,
        onDismiss = closeAddedDialog
    )

    // The check action is disabled and tinted as inactive while the event is loading. It sends the
    // current draft to addUser without consulting isPaid.
    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(R.string.add_user),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                val isEnabled = !repoEvent.value.isLoading()
                IconButton(
                    onClick = {
                        userViewModel.addUser(userItem.value)
                    },
                    enabled = isEnabled,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            tint = appBarIconColor(!(repoEvent.value.isLoading()))
                        )
                    }
                )
            },
            onBackPress = {
                deleteDocuments(context, onDismiss, userItem)
            }
        )
    )

    // The system back press runs the same file clean-up as the app bar back action. Both end with
    // onDismiss(false).
    BackHandler {
        deleteDocumentFiles(context, onDismiss, userItem)
    }

    // The picker survives configuration changes through its Saver, so an in-progress pick is not
    // lost on rotation.
    val imagePicker = rememberSaveable(saver = AttachmentPicker.Saver) {
        AttachmentPicker()
    }
    // Each picked file is compressed first, and the compressed file is then copied by
    // saveProfileImage.
    val launcher =
        imagePicker.rememberLauncher(transform = {
            it.compressImage()
        },
            onPicked = {
                saveProfileImage(
                    context = context,
                    userViewModel = userViewModel,
                    user = userItem,
                    file = it
                )
            }
        )

    // Republishes the FAB item each time it is rebuilt, so the activity always holds the listener
    // that matches the payment state.
    LaunchedEffect(spacerItem) {
        mainActivityViewModel.setFabState(spacerItem)
    }

    // The floating button is shown only on the page with index 1 and hidden on all others.
    // onDispose does nothing, so the last visibility stays set after the screen leaves.
    DisposableEffect(isFirst) {
        if (isFirst) {
            mainActivityViewModel.setFabVisible(VisibilityState.Visible)
        } else {
            mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
        }
        onDispose {
        }
    }

    // Role ids 1 and 2 request vehicle list [1], while 3 and 4 request [1, 2]. Any other id makes
    // no call, so the previous list stays.
    LaunchedEffect(userItem.value.roleId) {
        when (userItem.value.roleId) {
            1, 2 -> {
                userListViewModel.showVehicles(listOf(1))
            }

            3, 4 -> {
                userListViewModel.showVehicles(listOf(1, 2))
            }

            else -> {
            }
        }
    }

    // Used as UserCompose.closeDialog: unpaid shows the billing dialog, paid calls onSave.
    fun onSaveClick() {
        if (!isPaid.value) {
            showBillingDialog = true
        } else {
            onSave()
        }
    }

    UserCompose(
        payment = payment.value,
        goToBilling = goToBilling,
        item = userItem.value,
        originalUser = franchise.value,
        entity = org.value,
        assignedVehicles = vehicleList.value.data,
        isAddUser = true,
        openDocumentScreenClicked = onIgnoreUser,
        closeDialog = { onSaveClick() },
        changeUserValue = {
            if (franchise.value?.roleId == 2 && it.roleId == 1) {
                // A signed-in user with role 2 cannot give the draft role 1 or 2. The edit is
                // dropped and the snackbar names the blocked role.
                mainActivityViewModel.showSnackBarDefault(
                    context.getString(
                        R.string.role_high_level_exception_add_user_exception,
                        "Admin"
                    )
                )
            } else if (franchise.value?.roleId == 2 && it.roleId == 2) {
                mainActivityViewModel.showSnackBarDefault(
                    context.getString(
                        R.string.role_high_level_exception_add_user_exception,
                        "Manager"
                    )
                )
            } else {
                // This path is also taken when the signed-in user is null, because the role checks
                // then compare null with 2.
                userViewModel.updateUserItem(it)
            }
        },
        onDriverClick = {
            showVehiclePickerSheet.value = true
        },
        onAssignVehiclesClick = {
        },
        isImageUploading = {
            imagePicker.isProcessing()
        },
        openCamera = {
            imagePicker.launch(
                context, listOf(
                    ImageSource.CAMERA,
                    ImageSource.GALLERY
                ), launcher
            )
        },
        userBaseUrl = baseUrl.value.orEmpty(),
        imageLoader = userViewModel.coilImageLoader,
        onPageChanged = { counter = it }
    )

    // Selecting a user copies its id, item and name into the draft's manager fields, starting from
    // the latest draft value.
    UserSelectionBottomSheet(
        userViewModel = userListViewModel,
        isVisible = showVehiclePickerSheet.value,
        sheetState = sheetState,
        onDismiss = {
            showVehiclePickerSheet.value = false
        },
        onItemSelected = {
            userViewModel.updateUserItem(
                userItem.value.copy(
                    managerId = it.userId,
                    managerInfo = it,
                    managerName = it.userName
                )
            )
        }
    )

    // The overlay follows the current repo event, the same state that disables the check action.
    LoaderOverlay(repoEvent.value)
}

/**
 * Removes the draft's locally stored files under the folder for its userId. The license is removed
 * only when licenseImg is non-null and non-empty. Each additional document is removed by the name
 * createDocumentName builds, so an empty list skips that loop. Afterwards the caller always
 * receives false.
 */
private fun deleteDocuments(
    context: Context,
    onDeleteComplete: (Boolean) -> Unit, user: State<UserItem>,
) {
    if (!user.value.licenseImg.isNullOrEmpty()) {
        UserLicenseFileHelper(
            basePath = LocalPathHelper.getUserDocumentLocalPath(
                context,
                user.value.userId,
            ),
            licenseName = user.value.licenseImg!!
        ).deleteLicense()
    }

    for (document in user.value.additionalDocumentUsers) {
        UserDocumentFileHelper(
            basePath = LocalPathHelper.getUserDocumentLocalPath(
                context,
                user.value.userId,
            ),
            documentName = UserDocumentFileHelper.createDocumentName(document)
        ).deleteDocument()
    }
    onDeleteComplete(false)
}

/**
 * Same steps as deleteDocuments, used by the system back handler instead of the app bar.
 */
private fun deleteDocumentFiles(
    context: Context,
    onDeleteComplete: (Boolean) -> Unit, user: State<UserItem>,
) {
    if (!user.value.licenseImg.isNullOrEmpty()) {
        UserLicenseFileHelper(
            basePath = LocalPathHelper.getUserDocumentLocalPath(
                context,
                user.value.userId,
            ),
            licenseName = user.value.licenseImg!!
        ).deleteLicense()
    }

    for (document in user.value.additionalDocumentUsers) {
        UserDocumentFileHelper(
            basePath = LocalPathHelper.getUserDocumentLocalPath(
                context,
                user.value.userId
            ),
            documentName = UserDocumentFileHelper.createDocumentName(document)
        ).deleteDocument()
    }
    onDeleteComplete(false)
}

/**
 * Copies a picked image into the user's profile folder and records only its file name in the
 * draft.
 */
private fun saveProfileImage(
    context: Context,
    userViewModel: UserViewModel,
    user: State<UserItem>,
    file: File
) {
    // The name includes the current time in milliseconds, such as profile_<millis>.jpg, so
    // repeated picks get distinct names.
    val targetFile =
        File(
            LocalPathHelper.getUserProfileLocalPathWithFileName(
                context, user.value.userId,
                "profile_${System.currentTimeMillis()}.jpg"
            )
        )
    // With overwrite = false, Kotlin's copyTo throws FileAlreadyExistsException if the target
    // exists. The draft is then not updated.
    file.copyTo(targetFile, overwrite = false)

    // userImg receives only the bare file name, not the full path. It is read from user.value at
    // call time.
    userViewModel.updateUserItem(
        user.value.copy(
            userImg = targetFile.name
        )
    )
}
