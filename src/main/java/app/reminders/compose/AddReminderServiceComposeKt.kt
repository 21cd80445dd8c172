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
import dalsaLor.GenericDialog
import dalsaLor.LoaderOverlay2
import dalsaLor.NoActiveVehicleDialog
import app.auth.ui.DashboardViewModel
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import navigation.ScreenState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import app.reminder.list.ReminderViewModel2
import theme.iconTint
import usersheet.NodShopOwnerSelectionDialog
import app.config2.UserSelectionViewModel
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel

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
    val uriState by vehicleGroupListingViewModel.getBaseUrl().collectAsState()
    val selectedVehicleListItem: LazyPagingItems<VehicleListItem> =
        vehicleGroupListingViewModel.vehicles().collectAsLazyPagingItems()
    val activeVehicleState by commonViewModel.activeVehicleInfo().collectAsState()
    val reminderServiceReqState by reminderServiceViewModel.reminderServiceItem().collectAsState()
    val serviceTaskListState by reminderServiceViewModel.serviceTasks().collectAsState()
    val vehicleMaxOdoState by reminderServiceViewModel.vehicleMaxOdo().collectAsState()
    val organisationEntity by commonViewModel.organisation().collectAsState()
    // rememberSaveable keeps the dialog flags across configuration changes.
    var showBillingDialog by rememberSaveable { mutableStateOf(false) }

    GenericDialog(
        isSubscriptionChecked = showBillingDialog,
        titleRes = 2131756244,
        messageRes = 2131756034,
        confirmButtonLabelText = 2131755581,
        dismissButtonLabelText = 2131755289,
        onConfirmButtonCallBack = {
            goToBilling()
        },
        onDismissRequest = { showBillingDialog = false }
    )

    // Confirming this dialog closes the screen with false.
    NoActiveVehicleDialog(activeVehicleState, onConfirmCallBack = {
        onDismiss.invoke(false)
    })

    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
    val technicianSelectionState = rememberModalBottomSheetState()
    var showEmailDialog by rememberSaveable { mutableStateOf(false) }
    val serviceTaskSelectionState = rememberModalBottomSheetState()
    var showSaveDialog by rememberSaveable { mutableStateOf<Boolean>(false) }
    val emailSelectionState = rememberModalBottomSheetState()
    val reminderServiceRepoEvent by reminderServiceViewModel.repoEvent().collectAsState()

    // Report the save result and close the screen once it succeeds
    LaunchedEffect(Unit) {
        // collectLatest drops any unfinished handling of an older event when a newer one arrives.
        // Only success closes the screen, with true; an error keeps the form open.
        reminderServiceViewModel.repoEvent().collectLatest { event ->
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

    // Back reports false, meaning nothing was saved.
    BackHandler {
        onDismiss.invoke(false)
    }

    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(2131755066),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(onClick = {
                    reminderServiceReqState.vehId = activeVehicleState.vehicleEntity.vehId
                    reminderServiceReqState.primaryMeter = activeVehicleState.vehicleEntity.primaryMeter
                    reminderServiceViewModel.saveReminderService(reminderServiceReqState)
                }, enabled = !reminderServiceRepoEvent.isLoading()) {
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = null,
                        tint = iconTint(reminderServiceRepoEvent.isLoading().not())
                    )
                }
            }
        ))

    // Unit keys run these effects only once, on the first composition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setScreenState(ScreenState.Default)
    }

    LaunchedEffect(Unit) {
        // Seconds since the epoch. Integer division truncates, so 5_999 ms becomes 5 s.
        commonViewModel.setCurrentTime(System.currentTimeMillis() / 1000)
    }

    // Reruns whenever the active vehicle changes. An empty vehId means there is no vehicle yet, so
    // no odometer or task load is started.
    LaunchedEffect(key1 = activeVehicleState, block = {
        if(activeVehicleState.vehicleEntity.vehId.isNotEmpty()){
            reminderServiceViewModel.loadVehicleMaxOdo(activeVehicleState.vehicleEntity.vehId)

            reminderServiceViewModel.loadServiceTasks(activeVehicleState.vehicleEntity.vehId)
        }
    })

    // Reruns only when vehicleMaxOdoState changes, and does nothing while it or its maxOdo is
    // null.
    LaunchedEffect(key1 = vehicleMaxOdoState, block = {
        vehicleMaxOdoState?.let {
            it.maxOdo?.let {
                // calculateFirstReminder runs on a copy() of the current request, and the result
                // only reaches the screen through updateReminderServiceItem.
                val item = reminderServiceReqState.copy()
                item.calculateFirstReminder(it)
                reminderServiceViewModel.updateReminderServiceItem(item)
            }
        }

    })


    // Selecting a vehicle writes its vehId into the request, reloads max odometer, and then makes
    // it active, which runs the activeVehicleState effect again.
    ReminderServiceComposeContent(
        paymentItem = mainActivityState, goToBillingActivity = goToBilling,
        showDialog = { showBillingDialog = true },
        selectedString = uriState, selectedVehicleListItem = selectedVehicleListItem,
        activeVehicleInfo = activeVehicleState, vehicleMaxOdoEntity = vehicleMaxOdoState,
        onVehicleSelected = {
            reminderServiceReqState.vehId = it.vehId
            reminderServiceViewModel.updateReminderServiceItem(reminderServiceReqState)
            reminderServiceViewModel.loadVehicleMaxOdo(it.vehId)
            commonViewModel.setSelectedVehicle(it)
            commonViewModel.setActiveVehicle(it.vehId)
        },
        reminderServiceRequestEntity = reminderServiceReqState,
        onReminderServiceModify = {
            reminderServiceViewModel.updateReminderServiceItem(it)
        }, onGroupSelected = {
            vehicleGroupListingViewModel.setGroup(it)

        }, client = commonViewModel.client(),
        onDeleteClick = {
            showDeleteDialog = true
        },
        onEmailRecipientsClick = {
            showSaveDialog = true
        },
        onServiceTaskClick = {
            showEmailDialog = true
        }
    )

    // This technician sheet is shown by showDeleteDialog, which onDeleteClick sets. The service
    // task sheet uses showEmailDialog, and the email sheet uses showSaveDialog.
    NodShopOwnerSelectionDialog(
        vehicleListViewModel = technicianUserSelectionViewModel,
        organisationEntity,
        workOrderEditShowUserOFTechnicianSelection = showDeleteDialog,
        rememberModalBottomSheetState = technicianSelectionState,
        onWorkOrderEditTechnicianSelectionNegativeClick = {
            showDeleteDialog = false
        },
        onOkItemSelect = {
            reminderServiceViewModel.updateReminderServiceItem(reminderServiceReqState.copy(userId = it.userId, user = it))
        })

    serviceTasksBottomSheet(serviceTaskListState, showEmailDialog, serviceTaskSelectionState,
        onWorkOrderEditTechnicianSelectionNegativeClick = {
            showEmailDialog = false
        },
        onItemAddedClick = {
            reminderServiceViewModel.addServiceTask(activeVehicleState.vehicleEntity.vehId, it)
        },
        onItemSelected = {
            reminderServiceViewModel.toggleServiceTask(it)
        })

    emailBottomSheet(vehicleListViewModel = userSelectionViewModel,
        selectedIds = reminderServiceReqState.email,
        workOrderEditShowUserOFTechnicianSelection = showSaveDialog,
        rememberModalBottomSheetState = emailSelectionState,
        onWorkOrderEditTechnicianSelectionNegativeClick = {
            showSaveDialog = false
        },
        onItemSelected = { item, isChecked ->
            if (isChecked) {
                // Keeps email free of duplicates when a recipient is checked again.
                if (reminderServiceReqState.email.none { it == item }) {
                    // The list is changed on the current request, and a copy() of it is then
                    // pushed below so the view model receives a fresh item.
                    reminderServiceReqState.email += item
                }
            } else {
                reminderServiceReqState.email -= item
            }
            reminderServiceViewModel.updateReminderServiceItem(reminderServiceReqState.copy())
        })

    LoaderOverlay2(reminderServiceRepoEvent)
}
