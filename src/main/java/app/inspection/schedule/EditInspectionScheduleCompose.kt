/*
 * Runs the screen for editing an existing inspection schedule. It collects the view models' flows
 * as Compose state and renders the edit form, a form-picker sheet and an email-recipient sheet.
 * Schedule edits from these go back through InspectionScheduleViewModel.updateScheduleState, so
 * scheduleFlow holds the one shared copy of the schedule that the helpers below read through
 * State. Save and delete go to the view model, and their outcome arrives on repoIdealFlow, where
 * handleRepoEvent shows a message and calls onNotify(true) on success. Back navigation and the
 * no-active-vehicle dialog raise onNotify(false).
 */
package app.inspection.schedule

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarState
import app.appbar.AppBarConfiguration
import app.auth.ui.DashboardViewModel
import app.config2.UserSelectionViewModel
import app.inspection.schedule2.InspectionScheduleViewModel
import app.ui.main.VisibilityState
import app.reminders.compose.EmailRecipientsSheet
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.DeleteRecordDialog
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditInspectionScheduleCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    inspectionScheduleViewModel: InspectionScheduleViewModel,
    userSelectionViewModel: UserSelectionViewModel,
    goToBilling: () -> Unit,
    onNotify: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current

    val paymentItemState = mainActivityViewModel.paymentItem.collectAsState()
    val baseUrlState = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val groupsState = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()

    val activeVehicleState = commonViewModel.activeVehicle.collectAsState()

    val scheduleState = inspectionScheduleViewModel.scheduleFlow.collectAsState()
    val formsState = inspectionScheduleViewModel.formsFlow.collectAsState()
    val maxOdoState = inspectionScheduleViewModel.maxOdoFlow.collectAsState()

    // The sheet and dialog flags use rememberSaveable, so an open picker or delete dialog stays
    // open across a configuration change.
    var isFormDialogShown by rememberSaveable {
        mutableStateOf(
            false
        )
    }
    val formSheetState = rememberModalBottomSheetState()

    var isEmailPickerDialogShown by rememberSaveable { mutableStateOf(false) }
    val emailSheetState = rememberModalBottomSheetState()

    // This one state drives the enabled flag and tint of both app bar buttons and the
    // LoaderOverlay at the end.
    val repoEventState = inspectionScheduleViewModel.repoIdealFlow.collectAsState()

    NoActiveVehicleDialog(activeVehicleState.value) { onNotify(false) }

    // A Unit key starts this collector once for the screen's lifetime. With collectLatest, a newer
    // event cancels a handler still running for the previous one.
    LaunchedEffect(Unit) {
        inspectionScheduleViewModel.repoIdealFlow.collectLatest { event ->
            handleRepoEvent(event, mainActivityViewModel, onNotify)
        }
    }

    // System back is intercepted here, so leaving the screen is reported as onNotify(false).
    BackHandler { onNotify(false) }

    var isDeleteDialogShown by rememberSaveable { mutableStateOf(false) }

    // Both actions stay disabled while an operation is loading, so a save or delete cannot be sent
    // twice. Save writes the active vehicle's id and primary meter into the schedule before
    // calling editSchedule.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(2131755347),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        // Save the schedule against the currently active vehicle and its meter
                        scheduleState.value.vehId = activeVehicleState.value.vehicleEntity.vehId
                        scheduleState.value.primaryMeter = activeVehicleState.value.vehicleEntity.primaryMeter
                        inspectionScheduleViewModel.editSchedule(scheduleState.value)
                    },
                    enabled = !repoEventState.value.isLoading(),
                ) {
                    PrimaryActionIcon(repoEventState)
                }
                IconButton(
                    onClick = { isDeleteDialogShown = true },
                    enabled = !repoEventState.value.isLoading(),
                ) {
                    SecondaryActionIcon(repoEventState)
                }
            },
        )
    )

    // Confirming sends the current schedule to deleteSchedule, and the result comes back on
    // repoIdealFlow.
    DeleteRecordDialog(
        showDialog = isDeleteDialogShown,
        onDelete = { deleteInspectionSchedule(inspectionScheduleViewModel, scheduleState) },
        onDismiss = { isDeleteDialogShown = false },
    )

    // Runs once on entry, so the floating action button stays hidden on this screen.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    LaunchedEffect(Unit) {
        // The timestamp is in whole seconds by integer division, so 12_345 ms becomes 12. The
        // vehicle id is read from the schedule as it stands at first composition.
        commonViewModel.updateOdometerAndVehicle(System.currentTimeMillis() / 1000, scheduleState.value.vehId)
    }

    // The key restarts this effect each time the active vehicle changes. An empty vehicle id skips
    // the odometer load.
    LaunchedEffect(activeVehicleState.value) {
        if (activeVehicleState.value.vehicleEntity.vehId.isNotEmpty()) {
            inspectionScheduleViewModel.loadMaxOdo(activeVehicleState.value.vehicleEntity.vehId)
        }
    }

    // A null result or a null maxOdo does nothing. Otherwise the first reminder is computed on a
    // copy of the schedule, and that copy is pushed back as the new state.
    LaunchedEffect(maxOdoState.value) {
        maxOdoState.value?.maxOdo?.let { maxOdo ->
            val item = scheduleState.value.copy()
            item.calculateFirstReminder(maxOdo)
            inspectionScheduleViewModel.updateScheduleState(item)
        }
    }

    // Every callback here goes through a helper below, so this screen and the view model stay the
    // only places that change state.
    AddEditInspectionScheduleContent(
        paymentItem = paymentItemState.value,
        goToBilling = goToBilling,
        baseUrl = baseUrlState.value,
        vehicles = groupsState,
        activeVehicleInfo = activeVehicleState.value,
        maxOdo = maxOdoState.value,
        onVehicleSelected = {
            onVehicleSelected(inspectionScheduleViewModel, commonViewModel, scheduleState, it)
        },
        schedule = scheduleState.value,
        onScheduleChanged = { onScheduleChanged(inspectionScheduleViewModel, it) },
        onGroupSelected = { onGroupSelected(vehicleGroupListingViewModel, it) },
        imageLoader = commonViewModel.coilImageLoader,
        onSelectEmails = { isEmailPickerDialogShown = true },
        onSelectForm = { isFormDialogShown = true },
    )

    // Searches are scoped to the active vehicle. Picking a form asks the view model to build the
    // schedule from it.
    InspectionFormSelectionBottomSheet(
        formsState.value,
        isVisible = isFormDialogShown,
        sheetState = formSheetState,
        onDismiss = { isFormDialogShown = false },
        search = { onFormSearched(inspectionScheduleViewModel, activeVehicleState, it) },
        onClick = { onFormItemChanged(inspectionScheduleViewModel, it) },
    )

    // The checked recipients come from the schedule's email list, and each toggle rebuilds that
    // list in onEmailToggled.
    EmailRecipientsSheet(
        userSelectionViewModel,
        scheduleState.value.email,
        { email, isChecked ->
            onEmailToggled(inspectionScheduleViewModel, scheduleState, email, isChecked)
        },
        isEmailPickerDialogShown,
        emailSheetState,
        { isEmailPickerDialogShown = false }
    )

    // The overlay follows the same repo event that disables the app bar actions.
    LoaderOverlay(repoEventState.value)
}

/**
 * The group id is passed as the search text for the paged vehicle list.
 */
private fun onGroupSelected(
    vehicleGroupListingViewModel: VehicleListViewModel,
    groupId: String,
) {
    vehicleGroupListingViewModel.onVehicleNameSearch(groupId)
}

private fun onFormItemChanged(
    inspectionScheduleViewModel: InspectionScheduleViewModel,
    formItem: InspectionFormItem,
) {
    inspectionScheduleViewModel.createScheduleFromForm(formItem)
}

/**
 * The form search uses the vehicle id from the active vehicle, not the one stored in the schedule.
 */
private fun onFormSearched(
    inspectionScheduleViewModel: InspectionScheduleViewModel,
    activeVehicleState: State<ActiveVehicleInfo>,
    query: String,
) {
    inspectionScheduleViewModel.searchForms(activeVehicleState.value.vehicleEntity.vehId, query)
}

/**
 * Checking an email already in the list leaves the list unchanged, so there are no duplicates. For
 * example, ["a"] with "b" checked becomes ["a","b"], while unchecking an address that isn't there
 * changes nothing.
 */
private fun onEmailToggled(
    inspectionScheduleViewModel: InspectionScheduleViewModel,
    scheduleState: State<InspectionScheduleItem>,
    email: String,
    isChecked: Boolean,
) {
    val value = scheduleState.value
    var emails = value.email
    if (isChecked) {
        if (!emails.contains(email)) {
            emails += email
        }
    } else {
        emails -= email
    }
    // The edited schedule is passed on as a copy holding the new list.
    inspectionScheduleViewModel.updateScheduleState(value.copy(email = emails))
}

private fun deleteInspectionSchedule(
    inspectionScheduleViewModel: InspectionScheduleViewModel,
    scheduleState: State<InspectionScheduleItem>,
) {
    inspectionScheduleViewModel.deleteSchedule(scheduleState.value)
}

private fun onScheduleChanged(
    inspectionScheduleViewModel: InspectionScheduleViewModel,
    scheduleItem: InspectionScheduleItem,
) {
    inspectionScheduleViewModel.updateScheduleState(scheduleItem)
}

/**
 * The schedule takes the new vehicle id first, then forms and max odometer are reloaded for that
 * vehicle. The shared vehicle state is updated last.
 */
private fun onVehicleSelected(
    inspectionScheduleViewModel: InspectionScheduleViewModel,
    commonViewModel: VehicleViewModel,
    scheduleState: State<InspectionScheduleItem>,
    vehicle: VehicleListItem,
) {
    scheduleState.value.vehId = vehicle.vehId
    inspectionScheduleViewModel.updateScheduleState(scheduleState.value)
    inspectionScheduleViewModel.loadForms(vehicle.vehId)
    inspectionScheduleViewModel.loadMaxOdo(vehicle.vehId)
    commonViewModel.updateActiveVehicle(vehicle)
    commonViewModel.updateVehicleId(vehicle.vehId)
}
