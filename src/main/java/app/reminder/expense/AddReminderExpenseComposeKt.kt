/*
 * Builds the add-reminder screen by collecting state from four view models and pushing every form
 * edit back into ReminderViewModel. It renders the form, a task picker sheet, an email recipient
 * sheet and a loader overlay. The save action in the app bar writes the active vehicle's id and
 * primary meter into the item, then calls save. The result comes back through idealState, which
 * shows a snackbar and, on success only, dismisses with true. Entry effects hide the FAB and
 * refresh the odometer; tasks and maximum odometer reload whenever the active vehicle changes, and
 * the first reminder is recomputed when a maximum odometer arrives.
 */
package app.reminder.expense

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import ixdavel.andriod.lanteza.R
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.VehicleListContract
import app.ui.main.VisibilityState
import theme.appBarIconColor
import app.reminder.list.ReminderViewModel
import app.reminders.compose.EmailRecipientsSheet
import app.vehicle.ui.VehicleViewModel
import app.vehicle.ui.VehicleListViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import kotlinx.coroutines.flow.collectLatest

/**
 * save defaults to addReminder, so the same screen can edit by passing another function. onDismiss
 * gets true only after a successful save, and false from the back handler or the no-vehicle
 * dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddReminderExpenseCompose(
    commonViewModel : VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    reminderExpenseViewModel : ReminderViewModel,
    userSelectionViewModel: VehicleListContract,
    goToBilling : () -> Unit,
    onDismiss : (Boolean) -> Unit = {},
    titleRes: Int = 2131755067,
    save: (ReminderExpenseItem) -> Unit = reminderExpenseViewModel::addReminder
){

    val context = LocalContext.current
    // Each collectAsState subscribes for the life of this composition, and any emission recomposes
    // the screen with the new value.
    val appModel by mainActivityViewModel.paymentItem.collectAsState()
    val groupModel by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val model = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicleInfo = commonViewModel.activeVehicle.collectAsState();
    val reminderExpenseItem = reminderExpenseViewModel.reminderItem.collectAsState()
    val reminderLists = reminderExpenseViewModel.expenseTasks.collectAsState()
    val vehicleInfoState = reminderExpenseViewModel.maxOdo2.collectAsState()

    // rememberSaveable keeps the sheet visibility flags across configuration changes; the sheet
    // states themselves are plain remembered values.
    val showTaskPicker = rememberSaveable { mutableStateOf<Boolean>(false) }
    val taskSheetState = rememberModalBottomSheetState()

    val showEmailPicker = rememberSaveable { mutableStateOf<Boolean>(false) }
    val emailSheetState = rememberModalBottomSheetState()

    // This one state both disables the save button while loading and feeds the loader overlay; the
    // LaunchedEffect below collects the same flow separately to react to results.
    val repoEvent = reminderExpenseViewModel.idealState.collectAsState()

    fun showTaskPicker(){
        showTaskPicker.apply {
            value = true
        }
    }

    fun hideTaskPicker(){
        showTaskPicker.apply {
            value = false
        }
    }

    fun showEmailPicker(){
        showEmailPicker.value = true
    }

    fun hideEmailPicker(){
        showEmailPicker.apply {
            value = false
        }
    }

    fun onGroupSelected(input : String){
        vehicleGroupListingViewModel.onVehicleNameSearch(input)
    }

    // Writes the chosen vehicle id into the current reminder item, pushes it, and loads that
    // vehicle's tasks. It then makes the vehicle active; if that changes activeVehicle, the effect
    // keyed on it loads tasks and maximum odometer again.
    fun onVehicleSelected(input : VehicleListItem){

        val currentReminderExpenseItem = reminderExpenseItem.value
        currentReminderExpenseItem.vehId = input.vehId
        reminderExpenseViewModel.updateReminderItem(currentReminderExpenseItem)
        reminderExpenseViewModel.loadExpenseTasks(input.vehId)

        commonViewModel.updateActiveVehicle(input)
        commonViewModel.updateVehicleId(input.vehId)

    }

    fun onReminderChanged(input : ReminderExpenseItem){
        reminderExpenseViewModel.updateReminderItem(input)
    }

    fun onExpenseTaskChanged(input : ExpenseTaskItem){
        reminderExpenseViewModel.selectExpenseTask(input)
    }

    // Builds a new email list from the current one. For example, ["a"] with "b" checked gives
    // ["a","b"], and checking "a" again leaves it unchanged because of the none check. Unchecking
    // removes the address, and an absent address leaves the list as it is.
    fun onEmailToggled(input : String, isChecked: Boolean){
        val current = reminderExpenseItem.value
        var emails = current.email
        if (isChecked){
            // add email
            if (emails.none{ it == input}){
                emails = emails + input
            }
        } else{
            // remove email
            emails = emails - input
        }
        // A copy holding the new list is passed, so the view model receives a new instance and
        // the object it already holds stays unchanged.
        reminderExpenseViewModel.updateReminderItem(current.copy(email = emails))
    }

    // Filters tasks by the active vehicle's id, not by the vehId stored in the reminder item.
    fun onTaskSearch(input : String){
        reminderExpenseViewModel.loadExpenseTasksFiltered(activeVehicleInfo.value.vehicleEntity.vehId, input)
    }


    // The dialog is driven by the active vehicle state; its callback leaves the screen without a
    // saved result.
    NoActiveVehicleDialog(activeVehicleInfo.value) {
        onDismiss(false)
    }

    // Report the save result and close the screen once it succeeded
    LaunchedEffect(Unit, block ={
        reminderExpenseViewModel.idealState.collectLatest { event ->
            event.onSuccess {
                // The success payload is shown as a snackbar before the screen is dismissed, so
                // the message is queued on the dashboard, which outlives this screen.
                mainActivityViewModel.showSnackBarDefault(it)
                onDismiss(true)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    } )

    // Intercepts system back so leaving always reports false through onDismiss.
    BackHandler {
        onDismiss(false)
    }

    // The title comes from titleRes, so the edit variant only has to pass a different string
    // resource.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(titleRes),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        reminderExpenseItem.value.vehId = activeVehicleInfo.value.vehicleEntity.vehId
                        reminderExpenseItem.value.primaryMeter = activeVehicleInfo.value.vehicleEntity.primaryMeter
                        save(reminderExpenseItem.value)
                    },
                    enabled = !repoEvent.value.isLoading()
                ) {
                    // The icon tint follows the same loading check as enabled, so the icon looks
                    // disabled while a save is in flight.
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = null,
                        tint = appBarIconColor(!repoEvent.value.isLoading())
                    )
                }
            }
        )
    )

    // Keyed on Unit, so the FAB is hidden once when the screen enters composition.
    LaunchedEffect(Unit, block ={
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    } )
    // Passes the current time in seconds, for example 5_000 ms becomes 5.
    LaunchedEffect(Unit, block ={
        val now = System.currentTimeMillis() / 1000
        commonViewModel.updateOdometer(now)
    } )

    // Restarts whenever the active vehicle value changes. An empty vehId skips both loads, so
    // nothing is requested before a vehicle is known.
    LaunchedEffect(activeVehicleInfo.value, block ={
        if (activeVehicleInfo.value.vehicleEntity.vehId.length > 0){
            reminderExpenseViewModel.loadExpenseTasks(activeVehicleInfo.value.vehicleEntity.vehId)
            reminderExpenseViewModel.loadMaxOdo(activeVehicleInfo.value.vehicleEntity.vehId )
        }
    } )

    // Restarts on each new maximum odometer state and does nothing while it is null. The item is
    // copied before calculateFirstReminder runs, so the computation changes the copy, which is
    // then pushed to the view model.
    LaunchedEffect(vehicleInfoState.value, block ={
        val maxOdo = vehicleInfoState.value?.maxOdo
        if (maxOdo != null){
            val currentReminder = reminderExpenseItem.value.copy()
            currentReminder.calculateFirstReminder(maxOdo)
            reminderExpenseViewModel.updateReminderItem(currentReminder)
        }
    } )


    // The form only receives state and callbacks. Opening the email or task sheet just sets a
    // visibility flag, and vehicle search goes to the list view model's name search.
    ReminderExpenseCompose(
        paymentItem = appModel,
        goToBilling = goToBilling,
        vehicleBaseUrl = groupModel,
        vehicleList = model,
        activeVehicleInfo = activeVehicleInfo.value,
        vehicleMaxOdo = vehicleInfoState.value,
        onVehicleSelect = {
            onVehicleSelected(it)
        },
        reminderExpenseItem = reminderExpenseItem.value,
        updateData = {
            onReminderChanged(it)
        },
        searchVehicle = {
            onGroupSelected(it)
        },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        showEmailRecipientSheet = {
            showEmailPicker()
        },
        selectTask = {
            showTaskPicker()
        }
    )

    // Visibility comes only from showTaskPicker; the onDismiss callback clears it. A chosen task
    // goes to selectExpenseTask.
    ExpenseTaskSelectionBottomSheet(
        expenseTasks = reminderLists.value,
        isVisible = showTaskPicker.value,
        sheetState = taskSheetState,
        onDismiss = { hideTaskPicker() },
        search = { onTaskSearch(it) },
        onTaskSelect = { onExpenseTaskChanged(it) }
    )

    // The email list is read from the current reminder item, so the sheet's checked entries
    // reflect each toggle after the view model re-emits.
    EmailRecipientsSheet(
        userSelectionViewModel = userSelectionViewModel,
        emailList = reminderExpenseItem.value.email,
        onEmailToggled = { email, isChecked -> onEmailToggled(email, isChecked) },
        isVisible = showEmailPicker.value,
        sheetState = emailSheetState,
        onDismiss = { hideEmailPicker() }
    )

    // Gets the same save state as the app bar button, so the overlay appears exactly while the
    // button is disabled.
    LoaderOverlay(repoEvent.value)
}

/** The same form for an existing reminder (loaded by [ReminderViewModel] from the route's id); saving edits it. */
@Composable
fun EditReminderExpenseCompose(
    commonViewModel : VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    reminderExpenseViewModel : ReminderViewModel,
    userSelectionViewModel: VehicleListContract,
    goToBilling : () -> Unit,
    onDismiss : (Boolean) -> Unit = {}
) = AddReminderExpenseCompose(
    commonViewModel, vehicleGroupListingViewModel, mainActivityViewModel, reminderExpenseViewModel,
    userSelectionViewModel, goToBilling, onDismiss, R.string.edit_expense_reminder_title,
    reminderExpenseViewModel::editReminder
)
