/*
 * Builds the screen for adding a service reminder to a vehicle by wiring several view models to
 * one reminder request state. Input from the form, the vehicle picker and three bottom sheets is
 * merged into a copy of the request and pushed back through updateReminderState. The Done action
 * fills in vehicle data and calls addReminder. A collector on the same save-event flow shows the
 * result as a snackbar and closes the screen on success. Side effects refresh the odometer, load
 * max odometer and service tasks for the active vehicle, and recompute the first reminder when the
 * max odometer arrives.
 */
package app.reminders.compose

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import components.GenericDialog
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import app.auth.ui.DashboardViewModel
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import app.reminder.list.ReminderViewModel2
import theme.iconTint
import components.UserSelectionBottomSheet
import app.config2.UserSelectionViewModel
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel

/**
 * onDismiss receives true only after a successful save, and false for back presses or a missing
 * active vehicle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddReminderServiceCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    reminderServiceViewModel: ReminderViewModel2,
    technicianUserSelectionViewModel: UserSelectionViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    goToBilling: () -> Unit,
    onDismiss: (Boolean) -> Unit = {},
) {

    val context = LocalContext.current
    val mainActivityState by mainActivityViewModel.paymentItem.collectAsState()
    val uriState by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val selectedVehicleListItem: LazyPagingItems<VehicleListItem> =
        vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicleState by commonViewModel.activeVehicle.collectAsState()
    val reminderServiceReqState by reminderServiceViewModel.getReminderFlow().collectAsState()
    val serviceTaskListState by reminderServiceViewModel.getServiceTasksFlow().collectAsState()
    val vehicleMaxOdoState by reminderServiceViewModel.getMaxOdoFlow().collectAsState()
    val organisationEntity by commonViewModel.orgState.collectAsState()
    var showBillingDialog by rememberSaveable { mutableStateOf(false) }

    // Confirming calls goToBilling and dismissing resets showBillingDialog; that flag is set
    // through showProDialog below and passed here as dismissOnBackPress.
    GenericDialog(
        dismissOnBackPress = showBillingDialog,
        title = stringResource(2131756244),
        message = stringResource(2131756034),
        buttonRes = 2131755581,
        dismissRes = 2131755289,
        onConfirm = {
            goToBilling()
        },
        onDismiss = { showBillingDialog = false }
    )

    NoActiveVehicleDialog(activeVehicleState, onPopBack = {
        onDismiss.invoke(false)
    })

    // Each rememberSaveable flag keeps its value across configuration changes: showDeleteDialog
    // drives the technician sheet, showSaveDialog drives the email sheet and showEmailDialog
    // drives the service task sheet.
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
    val technicianSelectionState = rememberModalBottomSheetState()
    var showEmailDialog by rememberSaveable { mutableStateOf(false) }
    val serviceTaskSelectionState = rememberModalBottomSheetState()
    var showSaveDialog by rememberSaveable { mutableStateOf<Boolean>(false) }
    val emailSelectionState = rememberModalBottomSheetState()
    // This state comes from the same flow handled below, and its isLoading() disables the Done
    // button, dims its tint and feeds LoaderOverlay.
    val reminderServiceRepoEvent by reminderServiceViewModel.getIdealFlow().collectAsState()

    // Report the save result and close the screen once it succeeds
    LaunchedEffect(Unit) {
        // collectLatest cancels handling of an older event when a newer one arrives; an error only
        // shows its message, so the screen stays open for another attempt.
        reminderServiceViewModel.getIdealFlow().collectLatest { event ->
            event
                .onSuccess {
                    mainActivityViewModel.showSnackBarDefault(it)
                    onDismiss.invoke(true)
                }
                .onError {
                    mainActivityViewModel.showSnackBarDefault(it)
                }
        }
    }

    // A back press closes the screen with false without saving.
    BackHandler {
        onDismiss.invoke(false)
    }

    // The Done action writes the active vehicle's vehId and primaryMeter into the request before
    // addReminder, so the saved reminder always targets the active vehicle, even when the form
    // held another id.
    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(2131755066),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(onClick = {
                    reminderServiceReqState.vehId = activeVehicleState.vehicleEntity.vehId
                    reminderServiceReqState.primaryMeter = activeVehicleState.vehicleEntity.primaryMeter
                    reminderServiceViewModel.addReminder(reminderServiceReqState)
                }, enabled = !reminderServiceRepoEvent.isLoading()) {
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = null,
                        tint = iconTint(reminderServiceRepoEvent.isLoading().not())
                    )
                }
            }
        ))

    LaunchedEffect(Unit) {
        // Integer division turns milliseconds into whole seconds, for example 1234567 ms becomes
        // 1234.
        commonViewModel.updateOdometer(System.currentTimeMillis() / 1000)
    }

    // Runs again on every change of the active vehicle, and skips loading while its vehId is
    // empty.
    LaunchedEffect(key1 = activeVehicleState, block = {
        if(activeVehicleState.vehicleEntity.vehId.isNotEmpty()){
            reminderServiceViewModel.loadMaxOdo(activeVehicleState.vehicleEntity.vehId)

            reminderServiceViewModel.loadServiceTasks(activeVehicleState.vehicleEntity.vehId, null)
        }
    })

    // Null at either level skips the update; the first reminder is calculated on a copy, which is
    // then pushed as the new request state.
    LaunchedEffect(key1 = vehicleMaxOdoState, block = {
        vehicleMaxOdoState?.let {
            it.maxOdo?.let {
                val item = reminderServiceReqState.copy()
                item.calculateFirstReminder(it)
                reminderServiceViewModel.updateReminderState(item)
            }
        }

    })


    // Picking a vehicle first stores its id in the request, then reloads max odometer (which
    // refires the effect above), and finally updates the active vehicle, which refires the loading
    // effect too.
    ReminderServiceCompose(
        paymentItem = mainActivityState, goToBilling = goToBilling,
        showProDialog = { showBillingDialog = true },
        vehicleBaseUrl = uriState, vehicleList = selectedVehicleListItem,
        activeVehicleInfo = activeVehicleState, vehicleMaxOdoEntity = vehicleMaxOdoState,
        onVehicleSelect = {
            reminderServiceReqState.vehId = it.vehId
            reminderServiceViewModel.updateReminderState(reminderServiceReqState)
            reminderServiceViewModel.loadMaxOdo(it.vehId)
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        reminderServiceItem = reminderServiceReqState,
        updateData = {
            reminderServiceViewModel.updateReminderState(it)
        }, searchVehicle = {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)

        }, imageLoader = commonViewModel.coilImageLoader,
        showTechnicianSelectionSheet = {
            showDeleteDialog = true
        },
        showEmailRecipientSheet = {
            showSaveDialog = true
        },
        selectTask = {
            showEmailDialog = true
        }
    )

    // A picked technician replaces both technicianId and technicianInfo in a copy of the request.
    UserSelectionBottomSheet(
        technicianUserSelectionViewModel,
        isVisible = showDeleteDialog,
        sheetState = technicianSelectionState,
        onDismiss = {
            showDeleteDialog = false
        },
        onItemSelected = {
            reminderServiceViewModel.updateReminderState(reminderServiceReqState.copy(technicianId = it.userId, technicianInfo = it))
        })

    // A newly added task is created for the active vehicle's id, while selecting an existing task
    // goes straight to selectServiceTask.
    serviceTasksBottomSheet(serviceTaskListState, showEmailDialog, serviceTaskSelectionState,
        onWorkOrderEditTechnicianSelectionNegativeClick = {
            showEmailDialog = false
        },
        onItemAddedClick = {
            reminderServiceViewModel.addServiceTask(activeVehicleState.vehicleEntity.vehId, it)
        },
        onItemSelected = {
            reminderServiceViewModel.selectServiceTask(it)
        })

    EmailRecipientsSheet(userSelectionViewModel = userSelectionViewModel,
        emailList = reminderServiceReqState.email,
        isVisible = showSaveDialog,
        sheetState = emailSelectionState,
        onDismiss = {
            showSaveDialog = false
        },
        onEmailToggled = { item, isChecked ->
            val emails = reminderServiceReqState.email.toMutableList()
            if (isChecked) {
                // Checking an address already present leaves the list unchanged, and unchecking
                // removes its first match, so [a, b] unchecking a gives [b].
                if (emails.none { it == item }) {
                    // The list is changed on a new list, and a copy() of the request holding it is
                    // then pushed below so the view model receives a fresh item.
                    emails += item
                }
            } else {
                emails -= item
            }
            reminderServiceViewModel.updateReminderState(reminderServiceReqState.copy(email = emails))
        })

    // The overlay gets the whole save event, so its display follows the same state as the Done
    // button.
    LoaderOverlay(reminderServiceRepoEvent)
}
