/*
 * Builds the edit-trip screen by collecting trip, vehicle, user, payment and organisation state
 * from several view models and handing it to EditTripContent, whose callbacks go back into those
 * view models or to the navigation lambdas. The trip record from TripViewModel is the shared
 * object. Callbacks either change its fields in place (vehId, receiptImgName, primaryMeter) or
 * pass it to updateTripItem, and saving sends it to saveTrip. Save and delete results come back as
 * event flows, collected once per composition, that navigate away or show a snackbar. Dialogs and
 * bottom sheets around the content are driven by saveable booleans, alongside receipt picking and
 * a GPS-tracking preference that depends on paid status and location permission.
 */
package app.trip.addedit

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.AssignedOperatorsViewModel
import app.format.compressImage
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import androidx.compose.material.icons.outlined.LocationOn
import app.vehicle.ui.VehicleViewModel
import app.vehicle.ui.VehicleListViewModel
import app.income.TripStatus
import app.income.TripViewModel
import app.ui.main.VisibilityState
import components.ConfirmationDialog
import components.DeleteRecordDialog
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.Priority
import components.UserSelectionBottomSheet
import components.InfoAlertDialog
import ixdavel.andriod.lanteza.screens.trip.addEditTrip.ExpenseSelectionBottomSheet
import ixdavel.andriod.lanteza.screens.trip.addEditTrip.FillUpSelectionBottomSheet
import ixdavel.andriod.lanteza.screens.trip.addEditTrip.IncomeSelectionBottomSheet
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.common.locationHelper.LocationHelper
import ixdavel.andriod.lanteza.core.common.tripHelper.TripLocationHelper
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.rememberPreference
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import java.io.File

/**
 * goBack gets true only after a successful save and false for the back button or the no-vehicle
 * dialog. Each navigateTo lambda gets null to add a new item, or the item's id to edit it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditTripCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    tripViewModel: TripViewModel,
    userSelectionViewModel: AssignedOperatorsViewModel,
    goToBilling: () -> Unit,
    navigateToFillUp: (String?) -> Unit,
    navigateToExpense: (String?) -> Unit,
    navigateToIncome: (String?) -> Unit,
    goBack: (Boolean) -> Unit = {},
    onTripDeleted: () -> Unit = {}
){

    val localContext = LocalContext.current

    val vehicleGroupBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val tripBaseUrl by tripViewModel.baseUrl.collectAsState()
    val paymentState by mainActivityViewModel.paymentItem.collectAsState()

    // Lazy paging items for vehicle groups; the list is narrowed through onVehicleNameSearch when
    // a group is chosen in the content.
    val vehicleGroupItems = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()

    // State: vehicle details fetched from ViewModel
    val vehicleDetails by commonViewModel.vehicleDetails.collectAsState()

    // State: active vehicle fetched from ViewModel
    val activeVehicle by commonViewModel.activeVehicle.collectAsState()

    // This is the trip view model's own vehicle state, separate from
    // commonViewModel.activeVehicle; the content receives both.
    val tripVehicleInfo by tripViewModel.activeVehicle.collectAsState()

    //Organization data
    val orgData by commonViewModel.orgState.collectAsState()

    // Callbacks below read this value when they run and often change its fields directly before
    // passing it on, so they act on whichever object the flow currently holds.
    val trip by tripViewModel.tripRecord.collectAsState()
    val tripStatus by tripViewModel.tripStatus.collectAsState()
    val userDetailsState by mainActivityViewModel.currentUser.collectAsState()
    // True only when the status string equals "paid"; a null payment item yields false. Keying
    // remember on paymentState rebuilds the derived state when the object changes.
    val isPaid by remember(paymentState) { derivedStateOf { paymentState?.status == "paid" } }

    // A roleId of 1 or 2 counts as admin, and a null user is not admin. The flag picks the dialog
    // texts and decides whether confirming leads to billing.
    val isAdmin by remember(userDetailsState) {
        derivedStateOf { userDetailsState?.roleId == 1 || userDetailsState?.roleId == 2 }
    }

    // --- UI STATE ---
    val isShowAlert = rememberSaveable { mutableStateOf(false) }
    // Set when a vehicle metered in hours is picked
    val isHourMeterAlert = rememberSaveable { mutableStateOf(false) }

    //Alert Dialog
    ConfirmationDialog(
        showDialog = isShowAlert.value,
        title = R.string.both_odometer_used_is_not_done,
        message = if (isAdmin) 2131756034 else 2131756037,
        confirmText = if (isAdmin) 2131755581 else 2131755292,
        dismissText = 2131755289,
        onConfirm = {
            if (isAdmin) {
                // For non-admins the confirm callback does nothing itself; only onDismiss clears
                // the flag.
                goToBilling()
            }
        },
        onDismiss = { isShowAlert.value = false }
    )

    //No Active Vehicle Dialog
    NoActiveVehicleDialog(activeVehicle) { goBack(false) }

    // Each sheet has a saveable visibility flag and its own sheet state. The flags survive
    // configuration changes, while the sheet states come from rememberModalBottomSheetState.
    val isUserSheetVisible = rememberSaveable { mutableStateOf(false) }
    val userSheetState = rememberModalBottomSheetState()
    var isEditingFillUps = rememberSaveable { mutableStateOf(false) }
    val fillUpSheetState = rememberModalBottomSheetState()
    var isEditingExpense = rememberSaveable { mutableStateOf(false) }
    val expenseSheetState = rememberModalBottomSheetState()
    var isEditingIncomes = rememberSaveable { mutableStateOf(false) }
    val incomeSheetState = rememberModalBottomSheetState()

    // Both event flows are read here as state for the loading flag and collected again below for
    // one-shot reactions.
    val updateEvent by tripViewModel.updateTripEvent.collectAsState()
    val deleteEvent by tripViewModel.deleteTripEvent.collectAsState()
    // True while either a save or a delete is in progress. It disables the share and delete
    // buttons.
    val isLoading by remember(updateEvent, deleteEvent) {
        derivedStateOf { updateEvent.isLoading() || deleteEvent.isLoading() }
    }

    val isDeleteNoteMsg = rememberSaveable { mutableStateOf(false) }

    // The share action appears only when the active vehicle's primaryMeter is not "hr"; delete is
    // always shown.
    AppBarConfiguration(
        AppBarState(
            title = localContext.getString(R.string.edit_trip),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                if (activeVehicle.vehicleEntity.primaryMeter != "hr") {
                    IconButton(
                        onClick = { tripViewModel.shareTrip(trip) },
                        enabled = !isLoading
                    ) {
                        Icon(imageVector = Icons.Default.Share, contentDescription = null)
                    }
                }
                IconButton(
                    onClick = { isDeleteNoteMsg.value = true },
                    enabled = !isLoading
                ) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        )
    )

    // Deleting passes the current trip to deleteTrip, and its outcome is handled by the
    // deleteTripEvent collector below.
    DeleteRecordDialog(
        showDialog = isDeleteNoteMsg.value,
        onDelete = { tripViewModel.deleteTrip(trip) },
        onDismiss = { isDeleteNoteMsg.value = false }
    )

    // Keyed on Unit, so the FAB is hidden once when the screen enters composition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    LaunchedEffect(Unit) {
        // On a success carrying data the screen leaves with goBack(true), and an error shows its
        // message. Other states, such as loading, are ignored, and collectLatest drops a reaction
        // that is still running when a newer event arrives.
        tripViewModel.updateTripEvent.collectLatest { event ->
            when (event) {
                is RepoSuccessWithData<*> -> goBack(true)
                is RepoError -> mainActivityViewModel.showSnackBarDefault(event.error)
                else -> Unit
            }
        }
    }
    // A plain RepoSuccess from delete calls onTripDeleted; errors go to the snackbar.
    LaunchedEffect(Unit) {
        tripViewModel.deleteTripEvent.collectLatest { event ->
            when (event) {
                is RepoSuccess -> onTripDeleted()
                is RepoError -> mainActivityViewModel.showSnackBarDefault(event.error)
                else -> Unit
            }
        }
    }

    // System back leaves without a save result, the same as the no-vehicle dialog.
    BackHandler {
        goBack(false)
    }

    // Dates are stored in milliseconds, the view models expect seconds
    LaunchedEffect(trip.depDate) {
        // Reruns whenever depDate changes; for example, 1700000000000 ms becomes 1700000000 s.
        commonViewModel.updateOdometerAndVehicle(trip.depDate / 1000, trip.vehId)
    }

    LaunchedEffect(trip.arrDate) {
        // arrDate may be null, and the let passes null through instead of dividing.
        tripViewModel.updateOdoQuery(trip.arrDate?.let { it / 1000 }, trip.vehId)
    }

    // Observable mirror of the trip's receipt names that the content renders. The picker and
    // removal callbacks update it together with the trip.
    val receiptImgList2 = remember { mutableStateListOf<String>() }

    // Keyed on the trip object, so the list resets when a new trip object arrives but not when
    // fields of the same object are changed in place.
    LaunchedEffect(trip) {
        receiptImgList2.clear()
        receiptImgList2.addAll(trip.receiptImgName)
    }

    // AttachmentPicker.Saver keeps the picker state across configuration changes.
    val imagePickerState = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    // The first lambda compresses the picked file. The second copies it into the trip receipt
    // folder, records the new name and writes the list back into the trip.
    val imagePickerLauncher = imagePickerState.rememberLauncher(
        { file -> file.compressImage() },
        { file ->
            val receiptLocalPath = LocalPathHelper.getReceiptLocalPath(localContext, ReceiptType.TRIP)
            // Receipt files are named <userId>_<timestamp>.<extension>
            val fileName = "${userDetailsState!!.userId}_${System.currentTimeMillis()}.${file.extension}"
            val receiptFile = File(receiptLocalPath, fileName)
            // Kotlin's File.copyTo throws if the target already exists, and the millisecond
            // timestamp in the name keeps consecutive picks apart.
            file.copyTo(receiptFile)
            receiptImgList2.add(receiptFile.name)
            // toList gives the trip its own list, so later changes to receiptImgList2 do not alter
            // it.
            trip.receiptImgName = receiptImgList2.toList()
        }
    )

    // Removes only the name from the list and the trip; the file on disk is not touched here.
    val removeReceipt: (String) -> Unit = { imgName ->
        receiptImgList2.remove(imgName)
        trip.receiptImgName = receiptImgList2.toList()
    }

    LaunchedEffect(activeVehicle) {
        // Runs each time the active vehicle changes, passing it to the user-selection view model
        // as a list item.
        userSelectionViewModel.showVehicle(activeVehicle.vehicleEntity.toVehicleListItem())
    }

    // A persisted boolean under "TRIP_TRACK_VIA_GPS", defaulting to false.
    val trackViaGps = rememberPreference(booleanPreferencesKey("TRIP_TRACK_VIA_GPS"), false)

    // GPS tracking is only available on a paid plan
    LaunchedEffect(isPaid) {
        // Runs at entry and on every change of isPaid, so an unpaid state always switches tracking
        // off.
        if (!isPaid) {
            trackViaGps.value = false
        }
    }

    // Create an instance of the helper class
    val tripLocationHelper = remember { TripLocationHelper() }

    // --- PERMISSION SETUP ---
    val deviceSettingLauncher = tripLocationHelper.getDeviceSettingLauncher()
    // On grant the second lambda switches tracking on, and the first lambda shows any message as a
    // snackbar.
    val locationPermissionLauncher = tripLocationHelper.getLocationPermissionLauncher(
        { message -> mainActivityViewModel.showSnackBarDefault(message) },
        { trackViaGps.value = true }
    )
    // Starts true and is set false just before the first permission request.
    val isFirstTimeLocation = rememberPreference(
        booleanPreferencesKey(LocationHelper.FIRST_TIME_LOCATION_SP),
        true
    )

    LaunchedEffect(vehicleDetails, trip, tripStatus) {
        // Reapplies vehicle details to the trip whenever the details, the trip object or the
        // status changes.
        tripViewModel.applyVehicleDetails(trip, vehicleDetails, tripStatus)
    }

    // Vehicle details reach the content only for a STARTED trip; otherwise null is passed. Saving
    // first copies vehId and primaryMeter from the active vehicle into the trip.
    EditTripContent(
        paymentItem = paymentState,
        goToBilling = goToBilling,
        userItem = userDetailsState,
        isDeleting = deleteEvent.isLoading(),
        vehicleGroupBaseUrl = vehicleGroupBaseUrl,
        vehicleGroups = vehicleGroupItems,
        activeVehicleInfo = activeVehicle,
        vehicleDetails = if (tripStatus == TripStatus.STARTED) vehicleDetails else null,
        tripVehicleInfo = tripVehicleInfo,
        organisation = orgData,
        onVehicleSelected = { vehicleItem ->
            if (vehicleItem.primaryMeter == "Hours") {
                // A vehicle whose primaryMeter is "Hours" is not applied to the trip; only the
                // alert opens.
                isHourMeterAlert.value = true
            } else {
                // The trip gets the new vehId and is pushed to the view model before the common
                // view model switches vehicle. The switch then changes activeVehicle and reruns
                // the effect that feeds user selection.
                trip.vehId = vehicleItem.vehId
                tripViewModel.updateTripItem(trip)
                commonViewModel.updateActiveVehicle(vehicleItem)
                commonViewModel.updateVehicleId(vehicleItem.vehId)
            }
        },
        trip = trip,
        tripStatus = tripStatus,
        onTripChanged = { tripItem -> tripViewModel.updateTripItem(tripItem) },
        onSaveTrip = {
            trip.vehId = activeVehicle.vehicleEntity.vehId
            trip.primaryMeter = activeVehicle.vehicleEntity.primaryMeter
            tripViewModel.saveTrip(trip)
        },
        onVehicleGroupSelected = { vehicleGroupId -> vehicleGroupListingViewModel.onVehicleNameSearch(vehicleGroupId) },
        imageLoader = commonViewModel.coilImageLoader,
        getBaseUrl = { tripBaseUrl },
        getReceiptPath = { LocalPathHelper.getReceiptLocalPath(localContext, ReceiptType.TRIP) },
        onUserClick = { isUserSheetVisible.value = true },
        onFillUpsClick = {
            if (trip.tripFillUps.isNotEmpty()) {
                // With existing fill-ups, a sheet lets the user choose one or add one; with none,
                // the app goes straight to adding.
                isEditingFillUps.value = true
            } else {
                navigateToFillUp(null)
            }
        },
        onExpensesClick = {
            if (trip.tripExpenses.isNotEmpty()) {
                // Same choice for expenses: use the sheet if any exist, otherwise add a new one.
                isEditingExpense.value = true
            } else {
                navigateToExpense(null)
            }
        },
        onIncomeClick = {
            if (trip.tripIncome.isNotEmpty()) {
                // Same choice for income entries.
                isEditingIncomes.value = true
            } else {
                navigateToIncome(null)
            }
        },
        trackViaGps = trackViaGps.value,
        onTrackViaGpsChanged = { isChecked ->
            if (!isPaid) {
                // When unpaid, any toggle only shows the billing alert and leaves the preference
                // unchanged.
                isShowAlert.value = true
            } else if (isChecked) {
                // Of the four callbacks, the first marks the first-time flag and requests
                // permission, and the second offers a snackbar whose button opens device settings.
                // The third switches tracking on, and the fourth shows a message.
                tripLocationHelper.checkPermission(
                    isFirstTimeLocation.value,
                    localContext,
                    {
                        isFirstTimeLocation.value = false
                        locationPermissionLauncher.launch(LocationHelper.permission.toTypedArray())
                    },
                    {
                        mainActivityViewModel.showSnackBarDefault(
                            message = localContext.getString(2131755805),
                            action = {
                                TextButton(onClick = {
                                    deviceSettingLauncher.launch(tripLocationHelper.getDeviceSettingIntent())
                                }) {
                                    Text(text = "Settings")
                                }
                            },
                            icon = { Icon(imageVector = Icons.Outlined.LocationOn, contentDescription = null) }
                        )
                    },
                    { trackViaGps.value = true },
                    { mainActivityViewModel.showSnackBarDefault(localContext.getString(2131756320)) }
                )
            } else {
                // Switching off needs no permission check.
                trackViaGps.value = false
            }
        },
        receiptImages = receiptImgList2,
        isPickerOpen = { imagePickerState.isProcessing() },
        onAddReceipt = {
            imagePickerState.launch(
                localContext,
                listOf(ImageSource.GALLERY, ImageSource.CAMERA, ImageSource.PDF),
                imagePickerLauncher
            )
        },
        onRemoveReceipt = removeReceipt
    )

    // The choice produces a copy of the trip with tripBy and tripByInfo set and passes that copy
    // to updateTripItem, leaving the current object unchanged.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = isUserSheetVisible.value,
        sheetState = userSheetState,
        onDismiss = { isUserSheetVisible.value = false },
        onItemSelected = { selectedUser ->
            tripViewModel.updateTripItem(trip.copy(tripBy = selectedUser.userId, tripByInfo = selectedUser))
        }
    )

    // The arguments are the list, open an item by its id, add a new one, the visibility flag, the
    // sheet state, and dismiss, which clears the flag.
    FillUpSelectionBottomSheet(
        trip.tripFillUps,
        { item -> navigateToFillUp(item.fillupId) },
        { navigateToFillUp(null) },
        isEditingFillUps.value,
        fillUpSheetState,
        { isEditingFillUps.value = false }
    )

    ExpenseSelectionBottomSheet(
        trip.tripExpenses,
        { item -> navigateToExpense(item.expenseId) },
        { navigateToExpense(null) },
        isEditingExpense.value,
        expenseSheetState,
        { isEditingExpense.value = false }
    )

    IncomeSelectionBottomSheet(
        trip.tripIncome,
        { item -> navigateToIncome(item.incomeId) },
        { navigateToIncome(null) },
        isEditingIncomes.value,
        incomeSheetState,
        { isEditingIncomes.value = false }
    )

    // Shown while isHourMeterAlert is set, which happens when an hour-metered vehicle is picked;
    // dismissing clears it.
    InfoAlertDialog(
        titleRes = R.string.do_you_want_to_consider_fill_up_dialog_title,
        messageRes = R.string.do_you_want_to_consider_fill_up_dialog_text,
        alertLevel = Priority.MEDIUM,
        validate = isHourMeterAlert.value,
        onDismiss = { isHourMeterAlert.value = false }
    )

    // The overlay follows only the save event; delete progress reaches the content through
    // isDeleting.
    LoaderOverlay(repoEvent = updateEvent)
}
