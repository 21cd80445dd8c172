/*
 * Builds the add-inspection-schedule screen by reading vehicle, payment, schedule, form and
 * odometer state from several view models, rendering the shared add/edit content and two bottom
 * sheets, and sending every edit back through updateScheduleState. The app-bar save icon stamps
 * the active vehicle's id and primary meter onto the schedule and calls addSchedule. The outcome
 * arrives on repoIdealFlow: success shows a snackbar and reports onSaved(true), while an error
 * only shows a snackbar. A change of active vehicle starts form and max-odometer loads, and each
 * new max odometer recomputes the first reminder.
 */
package app.inspection.schedule

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.VehicleListContract
import theme.appBarIconColor
import app.inspection.schedule2.InspectionScheduleViewModel
import app.reminders.compose.EmailRecipientsSheet
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess

/**
 * onSaved gets true after a successful save, and false from back navigation or from the callback
 * given to NoActiveVehicleDialog. Its default does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddInspectionScheduleCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    inspectionScheduleViewModel: InspectionScheduleViewModel,
    userSelectionViewModel: VehicleListContract,
    goToBilling: () -> Unit,
    onSaved: (Boolean) -> Unit = {}
) {
    val context: Context = LocalContext.current

    // The payment item and base URL are only forwarded to the content composable.
    val selectedVehState = mainActivityViewModel.paymentItem.collectAsState()
    val baseUrlState = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val pagedData = vehicleGroupListingViewModel.pagingData
    // These lazy paging items back the vehicle list shown in the content.
    var pagesData = pagedData.collectAsLazyPagingItems()

    val activeVehicleState = commonViewModel.activeVehicle.collectAsState()

    val scheduleState = inspectionScheduleViewModel.scheduleFlow.collectAsState()
    val formsState = inspectionScheduleViewModel.formsFlow.collectAsState()
    val maxOdoState = inspectionScheduleViewModel.maxOdoFlow.collectAsState()

    // rememberSaveable keeps each sheet's open flag across configuration changes. The flags decide
    // visibility, and the sheet states are passed along with them.
    val formBottomSheetFlag = rememberSaveable { mutableStateOf(false) }
    val formSheetState = rememberModalBottomSheetState()
    val recipientBottomSheetFlag = rememberSaveable { mutableStateOf(false) }
    val recipientSheetState = rememberModalBottomSheetState()

    val repoEventModelState =
        inspectionScheduleViewModel.repoIdealFlow.collectAsState()

    // These helpers read .value when they are called, so click and toggle lambdas see the state
    // current at that moment rather than the value captured at composition.
    fun extractRepoEvent() = repoEventModelState.value
    fun getVehicleInfo() = activeVehicleState.value
    fun getSchedule() = scheduleState.value
    fun getMaxOdo() = maxOdoState.value

    fun handleApprovalError() {
        onSaved(false)
    }

    NoActiveVehicleDialog(getVehicleInfo()) {
        handleApprovalError()
    }

    // repoIdealFlow is collected here for its side effects, and also at the top as state for the
    // loading checks. collectLatest cancels an unfinished handler when a newer value arrives.
    LaunchedEffect(Unit) {
        // Observe the StateFlow from the ViewModel
        inspectionScheduleViewModel.repoIdealFlow.collectLatest {
            it.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                onSaved(true)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    BackHandler {
        handleApprovalError()
    }

    // Save writes vehId and primaryMeter directly into the schedule object held in state, then
    // hands that same object to addSchedule. The button and its tint stay disabled while the repo
    // event is loading.
    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(R.string.title_activity_add_inspection_schedule_screen),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        getSchedule().vehId = getVehicleInfo().vehicleEntity.vehId
                        getSchedule().primaryMeter = getVehicleInfo().vehicleEntity.primaryMeter
                        inspectionScheduleViewModel.addSchedule(getSchedule())
                    },
                    enabled = !extractRepoEvent().isLoading()
                ) {
                    Icon(
                        imageVector = Icons.Filled.Save,
                        contentDescription = null,
                        tint = appBarIconColor(
                            !extractRepoEvent().isLoading()
                        )
                    )
                }
            }
        )
    )

    LaunchedEffect(Unit) {
        // Hides the floating action button while this screen is shown.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    LaunchedEffect(Unit) {
        // Passes whole epoch seconds, so 5,250 ms becomes 5.
        commonViewModel.updateOdometer(System.currentTimeMillis() / 1000)
    }

    // Keyed on the vehicle value, so it reruns when the active vehicle changes. An empty vehId
    // skips both loads.
    LaunchedEffect(getVehicleInfo()) {
        if (getVehicleInfo().vehicleEntity.vehId.isNotEmpty()) {
            inspectionScheduleViewModel.loadForms(getVehicleInfo().vehicleEntity.vehId)
            inspectionScheduleViewModel.loadMaxOdo(getVehicleInfo().vehicleEntity.vehId)
        }
    }

    // Nothing happens when the max-odometer wrapper or its maxOdo is null. Otherwise the reminder
    // is calculated on a copy of the schedule, and that copy is pushed as the new state.
    LaunchedEffect(getMaxOdo()) {
        val maxOdo = getMaxOdo()
        maxOdo?.maxOdo?.let { maxOdoP ->
            val scheduleP = getSchedule().copy()
            scheduleP.calculateFirstReminder(maxOdoP)
            inspectionScheduleViewModel.updateScheduleState(scheduleP)
        }
    }

    // Selecting a vehicle sets vehId on the current schedule in place, pushes it, reloads forms
    // for that id, and then updates the active vehicle and its id.
    AddEditInspectionScheduleContent(
        paymentItem = selectedVehState.value,
        goToBilling = goToBilling,
        baseUrl = baseUrlState.value,
        vehicles = pagesData,
        activeVehicleInfo = getVehicleInfo(),
        maxOdo = getMaxOdo(),
        onVehicleSelected = {
            getSchedule().vehId = it.vehId
            inspectionScheduleViewModel.updateScheduleState(getSchedule())
            inspectionScheduleViewModel.loadForms(it.vehId)
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        schedule = getSchedule(),
        onScheduleChanged = {
            inspectionScheduleViewModel.updateScheduleState(it)
        },
        onGroupSelected = {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)
        },
        imageLoader = commonViewModel.coilImageLoader,
        onSelectEmails = {
            recipientBottomSheetFlag.value = true
        },
        onSelectForm = {
            formBottomSheetFlag.value = true
        }
    )

    // Form search is scoped to the active vehicle's id. Tapping a form delegates schedule creation
    // to createScheduleFromForm.
    InspectionFormSelectionBottomSheet(
        inspectionForms = formsState.value,
        isVisible = formBottomSheetFlag.value,
        sheetState = formSheetState,
        onDismiss = {
            formBottomSheetFlag.value = false
        },
        search = {
            inspectionScheduleViewModel.searchForms(getVehicleInfo().vehicleEntity.vehId, it)
        },
        onClick = {
            inspectionScheduleViewModel.createScheduleFromForm(it)
        }
    )

    // Toggles rebuild the recipient list and push a copy of the schedule with email replaced, so
    // the object held in state is not changed in place.
    EmailRecipientsSheet(
        userSelectionViewModel = userSelectionViewModel,
        emailList = getSchedule().email,
        onEmailToggled = { item, isSelected ->
            var emails = getSchedule().email
            if (isSelected) {
                // A recipient is added only when absent, so selecting it twice never duplicates
                // it.
                if (emails.find { it == item } == null) {
                    emails = emails + item
                }
            } else {
                // Removing a recipient that is not present leaves the list unchanged. Either way,
                // a copy of the schedule holding the new list is then pushed.
                emails = emails - item
            }
            inspectionScheduleViewModel.updateScheduleState(getSchedule().copy(email = emails))
        },
        isVisible = recipientBottomSheetFlag.value,
        sheetState = recipientSheetState,
        onDismiss = {
            recipientBottomSheetFlag.value = false
        }
    )

    // The overlay follows the same repo event that disables the save button.
    LoaderOverlay(extractRepoEvent())
}
