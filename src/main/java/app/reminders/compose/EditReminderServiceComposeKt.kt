/*
 * Builds the screen for editing an existing reminder and connects it to several view models, whose
 * flows are read as Compose state so any emission recomposes the screen. User edits made in
 * ReminderServiceCompose and the technician, service-task and email sheets go back through
 * updateReminderState, and the view model's reminder flow then feeds the new values back to the
 * screen. The top bar's Done action calls editReminder and its Delete action opens a confirmation
 * that calls deleteReminder. Events from getIdealFlow show a snackbar and close the screen on
 * success. Each dialog and sheet is shown or hidden by its own rememberSaveable flag, so open
 * panels survive configuration changes.
 */
package app.reminders.compose

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import app.auth.ui.DashboardViewModel
import app.reminder.list.ReminderViewModel2
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import components.DeleteRecordDialog
import components.GenericDialog
import components.NoActiveVehicleDialog
import androidx.compose.ui.res.stringResource
import components.LoaderOverlay
import app.ui.main.VisibilityState
import theme.iconTint
import app.config2.UserSelectionViewModel
import components.UserSelectionBottomSheet
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done

@Composable
fun EditReminderServiceCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    reminderServiceViewModel: ReminderViewModel2,
    technicianUserSelectionViewModel: UserSelectionViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    goToBilling: () -> Unit,
    onDismiss: (Boolean) -> Unit = { },
) {
    val context = LocalContext.current
    val selectedVehicle by mainActivityViewModel.paymentItem.collectAsState()
    val reminderBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val pagingData = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicleInfoState by commonViewModel.activeVehicle.collectAsState()
    val reminderItemState by reminderServiceViewModel.getReminderFlow().collectAsState()
    val serviceTaskListItemList by reminderServiceViewModel.getServiceTasksFlow()
        .collectAsState()
    val vehicleMaxOdoEntity by reminderServiceViewModel.getMaxOdoFlow().collectAsState()
    val organizationState by commonViewModel.orgState.collectAsState()
    // Set to true only by showProDialog from ReminderServiceCompose and cleared by the dialog's
    // onDismiss.
    var billingDialogState by rememberSaveable { mutableStateOf(false) }

    GenericDialog(
        dismissOnBackPress = billingDialogState,
        title = stringResource(2131756244),
        message = stringResource(2131756034),
        buttonRes = 2131755581,
        dismissRes = 2131755289,
        onConfirm = {
            goToBilling()
        },
        onDismiss = {
            billingDialogState = false
        }
    )

    // Closing from this dialog passes false, the same value the back handler uses, so the caller
    // can tell it apart from a successful save.
    NoActiveVehicleDialog(activeVehicleInfoState) {
        onDismiss(false)
    }

    var userSelectionDialogState by rememberSaveable { mutableStateOf(false) }
    val userSelectionSheetState =
        androidx.compose.material3.rememberModalBottomSheetState()
    var servicePickerState by rememberSaveable { mutableStateOf(false) }
    val servicePickerSheetState =
        androidx.compose.material3.rememberModalBottomSheetState()
    var userEmailDialogState by rememberSaveable { mutableStateOf(false) }
    val userEmailSheetState =
        androidx.compose.material3.rememberModalBottomSheetState()
    // Reads the same flow that the effect below collects; its current value enables the top-bar
    // actions and drives the loader overlay.
    val maxFlow = reminderServiceViewModel.getIdealFlow().collectAsState()

    // Shows the result message and closes the screen on success
    LaunchedEffect(key1 = Unit, block = {
        reminderServiceViewModel.getIdealFlow().collectLatest { event ->
            event.onSuccess { message ->
                mainActivityViewModel.showSnackBarDefault(message)
                // Only a success event passes true to onDismiss; every other exit on this screen
                // passes false.
                onDismiss(true)
            }.onError { error ->
                mainActivityViewModel.showSnackBarDefault(error)
            }
        }
    })

    BackHandler {
        onDismiss(false)
    }

    var deleteDialogState by rememberSaveable { mutableStateOf(false) }

    // Both actions are disabled and shown with a disabled tint while maxFlow's value reports
    // loading.
    AppBarConfiguration(AppBarState(
        title = context.getString(R.string.title_reminder_edit),
        isDrawerEnabled = false,
        isTopDestination = false,
        actions = {
            IconButton(
                enabled = !maxFlow.value.isLoading(),
                onClick = {
                    reminderItemState.vehId = activeVehicleInfoState.vehicleEntity.vehId
                    reminderItemState.primaryMeter = activeVehicleInfoState.vehicleEntity.primaryMeter
                    reminderServiceViewModel.editReminder(reminderItemState)
                },
            ) {
                Icon(
                    imageVector = Icons.Filled.Done,
                    contentDescription = null,
                    tint = iconTint(!maxFlow.value.isLoading())
                )
            }
            IconButton(
                enabled = !maxFlow.value.isLoading(),
                onClick = {
                    deleteDialogState = true
                },
            ) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = null,
                    tint = iconTint(!maxFlow.value.isLoading())
                )
            }
        },
    ))

    DeleteRecordDialog(
        showDialog = deleteDialogState,
        onDelete = {
            reminderServiceViewModel.deleteReminder(reminderItemState)
        },
        onDismiss = {
            deleteDialogState = false
        }
    )

    // Keyed on Unit, so the FAB is hidden once when this screen enters composition and not again
    // on recomposition.
    LaunchedEffect(Unit, block = {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    })

    // Runs once with the current time in whole seconds, for example 12_345 ms becomes 12 s. It
    // uses the reminder's vehId as read on the first composition.
    LaunchedEffect(Unit, block = {
        commonViewModel.updateOdometerAndVehicle(
            System.currentTimeMillis() / 1000,
            reminderItemState.vehId
        )
    })

    // Re-runs each time the active vehicle state changes. It skips an empty vehId, so no
    // max-odometer load starts before a vehicle is known.
    LaunchedEffect(key1 = activeVehicleInfoState, block = {
        if (activeVehicleInfoState.vehicleEntity.vehId.isNotEmpty()) {
            reminderServiceViewModel.loadMaxOdo(activeVehicleInfoState.vehicleEntity.vehId)
        }

    })
    // Runs when a new max-odometer entity arrives, but only if it has a non-null maxOdo. The
    // first-reminder calculation is applied to a copy, and that copy is pushed as the new state.
    LaunchedEffect(key1 = vehicleMaxOdoEntity, block = {
        vehicleMaxOdoEntity?.let {
            it.maxOdo?.let {
                val data = reminderItemState.copy()
                data.calculateFirstReminder(it)
                reminderServiceViewModel.updateReminderState(data)
            }
        }
    })

    ReminderServiceCompose(
        paymentItem = selectedVehicle,
        goToBilling = goToBilling,
        showProDialog = {
            billingDialogState = true
        },
        vehicleBaseUrl = reminderBaseUrl,
        vehicleList = pagingData,
        activeVehicleInfo = activeVehicleInfoState,
        vehicleMaxOdoEntity = vehicleMaxOdoEntity,
        onVehicleSelect = { selectedVehicle ->
            reminderServiceViewModel.updateReminderState(reminderItemState.also {
                it.vehId = selectedVehicle.vehId
            })
            reminderServiceViewModel.reconcileServiceTasks(selectedVehicle.vehId)
            reminderServiceViewModel.loadMaxOdo(selectedVehicle.vehId)
            commonViewModel.updateActiveVehicle(selectedVehicle)
            commonViewModel.updateVehicleId(selectedVehicle.vehId)
        },
        reminderServiceItem = reminderItemState,
        updateData = { item ->
            reminderServiceViewModel.updateReminderState(item)
        },
        searchVehicle = { value ->
            vehicleGroupListingViewModel.onVehicleNameSearch(value)
        },
        imageLoader = commonViewModel.coilImageLoader,
        showTechnicianSelectionSheet = {
            userSelectionDialogState = true
        },
        showEmailRecipientSheet = {
            userEmailDialogState = true
        },
        selectTask = {
            servicePickerState = true
        }
    )

    // Choosing a user stores both its id and the full user object on a copy of the reminder.
    UserSelectionBottomSheet(
        technicianUserSelectionViewModel,
        isVisible = userSelectionDialogState,
        sheetState = userSelectionSheetState,
        onDismiss = {
            userSelectionDialogState = false
        },
        onItemSelected = { user ->
            reminderServiceViewModel.updateReminderState(
                reminderItemState.copy(
                    technicianId = user.userId,
                    technicianInfo = user
                )
            )
        }
    )

    // New task names are added under the active vehicle's id, read when the callback runs.
    // Selecting an existing task is handled entirely by selectServiceTask.
    serviceTasksBottomSheet(
        serviceTasks = serviceTaskListItemList,
        isVisible = servicePickerState,
        sheetState = servicePickerSheetState,
        onWorkOrderEditTechnicianSelectionNegativeClick = {
            servicePickerState = false
        },
        onItemAddedClick = { name ->
            reminderServiceViewModel.addServiceTask(
                activeVehicleInfoState.vehicleEntity.vehId,
                name
            )
        },
        onItemSelected = { serviceTask ->
            reminderServiceViewModel.selectServiceTask(serviceTask)
        }
    )

    // The toggle builds a new email list and pushes a copy of the reminder holding it, so the
    // view model receives a new object and the one it already holds stays unchanged.
    EmailRecipientsSheet(
        userSelectionViewModel = userSelectionViewModel,
        emailList = reminderItemState.email,
        onEmailToggled = { value, selected ->
            var emails = reminderItemState.email
            if (selected) {
                // Adds the value only if it is not already present. With [a, b], turning a on
                // leaves the list unchanged, and turning c on gives [a, b, c].
                if (emails.find { existingEmail -> existingEmail == value } == null)
                    emails += value
            } else {
                // The minus operator drops the first matching entry, so [a, b] with b turned off
                // becomes [a]. Turning off a value that is not in the list leaves it unchanged.
                emails -= value
            }
            reminderServiceViewModel.updateReminderState(
                reminderItemState.copy(email = emails)
            )
        },
        isVisible = userEmailDialogState,
        sheetState = userEmailSheetState,
        onDismiss = {
            userEmailDialogState = false
        }
    )

    // Receives the whole current value of maxFlow rather than only its loading flag.
    LoaderOverlay(maxFlow.value)

}
