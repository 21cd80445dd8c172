/*
 * Composes the add-vehicle form on top of three view models. It reads vehicle, user, payment and
 * integration state from their flows, passes that state into VehicleCompose, and turns the form's
 * callbacks back into view-model calls. Save and load results arrive as events collected in
 * launched effects, which show a snackbar and may close the screen through popBack. The same event
 * flows also drive the loader overlays and the Done button's enabled state. The screen publishes a
 * FAB and an access mode to the dashboard view model, and on app-bar or system back it deletes the
 * locally stored documents of the vehicle before popping.
 */
package app.ui.screens

import access.AccessMode
import android.content.Context
import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import app.auth.ui.DashboardViewModel
import app.vehicle.ui.VehicleViewModel
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import components.ConfirmationDialog
import components.LoaderOverlay
import app.format.fixOrientation
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.documentHelper.VehicleDocumentFileHelper
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.mainActivity.FabItem
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import ui.vehicle.viewmodel.VehicleDetailViewModel
import ixdavel.andriod.lanteza.screens.vehicle.addEditVehicle.GroupSelectionBottomSheet
import ixdavel.andriod.lanteza.screens.vehicle.addEditVehicle.UserAssignBottomSheet
import app.config2.VehicleUserSelectionViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import theme.appBarIconColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddVehicleCompose(
    mainActivityViewModel: DashboardViewModel,
    commonViewModel: VehicleViewModel,
    vehicleViewModel: VehicleDetailViewModel,
    onDocumentIgnored: (Int, DocumentVehicle) -> Unit = { _, _ -> },
    onFabClick: () -> Unit = {},
    goToBilling: () -> Unit,
    popBack: (Boolean, VehicleEntity?) -> Unit,
    onBack: () -> Unit = {},
    userSelectionViewModel: VehicleUserSelectionViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val user by mainActivityViewModel.currentUser.collectAsState()
    val payment by mainActivityViewModel.paymentItem.collectAsState()
    val isLater = remember { mutableStateOf(0) }
    // The key restarts the derivation when the selected tab changes, while user is read inside
    // derivedStateOf so role changes are tracked too. For example, tab 2 with roleId 1 gives true,
    // tab 2 with roleId 3 gives false, and any other tab gives false whatever the role.
    val isEditable by remember(isLater.value) {
        derivedStateOf {
            isLater.value == 2 &&
                    ((user?.roleId == 1) ||
                            (user?.roleId == 2))
        }
    }
    val organisationRes by commonViewModel.orgState.collectAsState()
    val vehicleRes by vehicleViewModel.vehicleFlow.collectAsState()
    val baseUrl by vehicleViewModel.baseUrl.collectAsState()
    val vehicleDetails by commonViewModel.vehicleDetails.collectAsState()
    val activeInfo by commonViewModel.activeVehicle.collectAsState()
    // The result is true only for the exact status string "paid"; a null payment or any other
    // status leaves it false.
    val payMentSuccessState by remember(payment) {
        derivedStateOf { payment?.status == "paid" }
    }
    val users by vehicleViewModel.usersFlow.collectAsState()
    val integrationInfo by vehicleViewModel.integrationInfoFlow.collectAsState()
    val showPaymentDialog = rememberSaveable { mutableStateOf(false) }
    val isSavingClick = remember { mutableStateOf(true) }

    // shown when the FAB is used without a paid plan
    ConfirmationDialog(
        showDialog = showPaymentDialog.value,
        title = 2131756244,
        message = 2131756033,
        confirmText = 2131755581,
        dismissText = 2131755289,
        onConfirm = goToBilling,
        onDismiss = {
            showPaymentDialog.value = false
        }
    )

    // Keying on the payment flag rebuilds the FAB item so its listener sees the current value.
    // Unpaid clicks open the billing dialog above, and paid clicks call onFabClick.
    val fabAction = remember(payMentSuccessState) {
        FabItem.IconItem().apply {
            setClickListener {
                if (!payMentSuccessState) {
                    showPaymentDialog.value = true
                } else {
                    onFabClick()
                }
            }
        }
    }

    val isConfirmDialog = rememberSaveable { mutableStateOf(false) }
    val showUserSheet = rememberSaveable { mutableStateOf(false) }
    val userSheetState = rememberModalBottomSheetState()
    val assignedUsers by vehicleViewModel.vehicleListFlow.collectAsState()
    val sheetState = rememberModalBottomSheetState()
    val vehicleSaveRes by vehicleViewModel.addEvents.collectAsState()
    // Keyed on Unit, this collector lives as long as the screen is composed. collectLatest drops
    // the handling of an earlier event once a newer one arrives.
    LaunchedEffect(key1 = Unit) {
        vehicleViewModel.addEvents.collectLatest { event ->
            if (event is RepoSuccessWithData<*> && event.data is VehicleEntity) {
                val message = event.message
                val entity = event.data
                mainActivityViewModel.showSnackBarDefault(message)
                // The saved entity is handed back only while isSavingClick is true. It starts true
                // and is passed to VehicleCompose as a mutable state; otherwise the caller
                // receives null.
                popBack(true, if (isSavingClick.value) entity else null)
            }
            // An edit or a delete answers without data: the form closes the same way.
            if (event is RepoSuccess) {
                mainActivityViewModel.showSnackBarDefault(event.message)
                popBack(true, null)
            }
            event.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    // This flow is collected twice: as state for the loader and Done button, and in the effect
    // below to push a returned VehicleItem into the view model.
    val vehicleLoadRes by vehicleViewModel.deleteEvents.collectAsState()
    LaunchedEffect(key1 = Unit) {
        vehicleViewModel.deleteEvents.collectLatest { event ->
            if (event is RepoSuccessWithData<*> && event.data is VehicleItem) {
                val message = event.message
                vehicleViewModel.setVehicle(event.data)
                mainActivityViewModel.showSnackBarDefault(message)
            }
            event.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    val title = context.getString(R.string.add_vehicle_title)
    AppBarConfiguration(
        AppBarState(
            title = title,
            isAppBarVisible = false,
            isDrawerEnabled = false,
            actions = {
                IconButton(
                    onClick = {
                        vehicleViewModel.saveVehicle(vehicleRes)
                    },
                    enabled = !vehicleSaveRes.isLoading() && !vehicleLoadRes.isLoading()
                ) {
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = null,
                        tint = appBarIconColor(!vehicleSaveRes.isLoading() && !vehicleLoadRes.isLoading())
                    )
                }
            },
            onBackPress = {
                deleteVehicleDocuments(vehicleRes, context)
                popBack(false, null)
            }
        )
    )

    BackHandler {
        deleteVehicleDocuments(vehicleRes, context)
        popBack(false, null)
    }

    // The Saver lets the picker survive configuration changes, so a pick in progress is not lost.
    val imagePicker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }

    val galleryLauncher = imagePicker.rememberLauncher(
        transform = { it.fixOrientation() },
        onPicked = { file ->
            val destination = File(
                LocalPathHelper.getVehicleProfileLocalPathWithFileName(
                    context,
                    vehicleRes.vehId,
                    "vehicle_" + System.currentTimeMillis() + ".jpg"
                )
            )
            file.copyTo(destination)
            vehicleViewModel.setVehicle(vehicleRes.copy(vehImg = destination.name))
        },
    )

    // Republishes the FAB to the dashboard whenever a new item is built for a changed payment
    // state.
    LaunchedEffect(fabAction) {
        mainActivityViewModel.setFabState(fabAction)
    }

    // Sets the dashboard-wide access mode from isEditable on every change. The empty onDispose
    // means leaving the screen does not change the mode here.
    DisposableEffect(isEditable) {
        if (isEditable) {
            mainActivityViewModel.setAccessMode(AccessMode.Editable)
        } else {
            mainActivityViewModel.setAccessMode(AccessMode.ReadOnly)
        }
        onDispose { }
    }

    // The tab callback feeds isLater, which is the input to isEditable above.
    VehicleCompose(
        vehicle = vehicleRes,
        info = integrationInfo,
        user = user,
        isEditable = true,
        isSavingClick = isSavingClick,
        usersList = users,
        groups = listOf(),
        organisation = organisationRes,
        onDocumentPick = {
            vehicleViewModel.setVehicle(it)
        },
        onNoop = {},
        onCancel = {
            isConfirmDialog.value = true
        },
        onDocumentIgnored = onDocumentIgnored,
        isImageProcessing = {
            imagePicker.isProcessing()
        },
        onImage = {
            imagePicker.launch(context, listOf(ImageSource.CAMERA, ImageSource.GALLERY), galleryLauncher)
        },
        baseUrl = baseUrl,
        imageLoader = vehicleViewModel.coilImageLoader,
        onTabSelected = {
            isLater.value = it
        },
        onSave = {
            vehicleViewModel.saveVehicle(vehicleRes)
            focusManager.clearFocus()
        },
        details = vehicleDetails,
        activeInfo = activeInfo,
        onDelete = onBack,
        isNew = !vehicleViewModel.isExisting,
        assignedUsers = assignedUsers.data,
        onAssignUsers = { showUserSheet.value = true }
    )

    // Toggling a user goes straight to the view model; the sheet reads the assigned users from the
    // same flow that VehicleCompose shows.
    UserAssignBottomSheet(
        userViewModel = userSelectionViewModel,
        assignedUsers = assignedUsers,
        onToggle = { user, selected -> vehicleViewModel.toggleUserSelection(user, selected) },
        showSheet = showUserSheet.value,
        sheetState = userSheetState,
        onDismiss = { showUserSheet.value = false }
    )

    GroupSelectionBottomSheet(
        vehicleViewModel = vehicleViewModel,
        showSheet = isConfirmDialog.value,
        sheetState = sheetState,
        onDismiss = {
            isConfirmDialog.value = false
        },
        onSelect = {
            vehicleViewModel.setVehicle(
                vehicleRes.copy(
                    groupId = it.groupId,
                    groupInfo = it,
                    groupName = it.groupName
                )
            )
        }
    )

    // One overlay per event flow, so a pending save and a pending load each show their own loader.
    LoaderOverlay(
        repoEvent = vehicleSaveRes
    )

    LoaderOverlay(
        repoEvent = vehicleLoadRes
    )
}

// Removes the locally stored additional documents of the vehicle being added
private fun deleteVehicleDocuments(vehicleRes: VehicleItem, context: Context) {
    // Each file is found by the name createDocumentName builds for the document, inside the
    // vehicle's local document folder. If the list is empty, nothing is deleted.
    for (document in vehicleRes.additionalDocuments) {
        VehicleDocumentFileHelper(
            LocalPathHelper.getVehicleDocumentLocalPath(context, vehicleRes.vehId),
            VehicleDocumentFileHelper.createDocumentName(document)
        ).deleteDocument()
    }
}
