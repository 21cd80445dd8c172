/*
 * Builds the screen for adding a fill-up record. It collects flows from four view models into
 * Compose State and reads them through small accessor functions, so effects and callbacks see the
 * current value at the moment they run. The form itself is drawn by FillUpCompose, and every edit
 * goes back through fillupViewModel.setFillUpItem. Side effects fill in the default filler, the
 * previous fill-up, the latest odometer and the filling station from the device location. Receipt
 * names live in a snapshot list that is copied into the fill-up item. The save action submits the
 * item, and a successful submit event closes the screen with onDismiss(true).
 */
package app.fillup.compose

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.VehicleListContract
import app.document.file.describeFile
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.fillup2.FillUpViewModel
import theme.appBarIconColor
import app.format.DateTimeUtils
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import app.format.printLog
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleViewModel
import app.vehicle.ui.VehicleListViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.common.locationHelper.LocationHelper
import ixdavel.andriod.lanteza.core.common.locationHelper.LocationState
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.data.rememberPreference
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
import java.io.File

/**
 * Starts as false so the user-selection sheet is hidden until the filled-by field is tapped.
 */
private fun newLoadingState(): MutableState<Boolean> =
    mutableStateOf(false)

/**
 * Used inside the current-user effect to copy the user's id and list form into the fill-up item.
 */
fun currentUser(state: State<UserItem?>): UserItem? = readUser(state)

private fun readSavingFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Sets the user-sheet visibility flag; enableFlag and disableFlag call it with true and false.
 */
private fun writeSavingFlag(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun readVehicleBaseUrl(state: State<String?>): String? = state.value

/**
 * Starts as false so the settings sheet stays closed until the settings icon is tapped.
 */
private fun newSubmitState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun isProgressVisible(state: MutableState<Boolean>): Boolean = state.value

private fun writeBoolean(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun readRepoEvent(state: State<RepoEvent>): RepoEvent = state.value

/**
 * A back press closes the screen with false, telling the caller nothing was saved; only a
 * successful submit passes true.
 */
private fun invokeFalse(function: (Boolean) -> Unit) {
    function(false)
}

private fun readBaseUrl(state: State<String>): String = state.value

/**
 * Forwards messages from the location permission launcher to the dashboard snackbar.
 */
private fun showSnackbar(
    viewModel: DashboardViewModel,
    it: String
) {
    viewModel.showSnackBarDefault(it)
}

private fun readFetchingLocation(state: MutableState<Boolean>): Boolean = state.value

private fun writeDialogVisible(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

/**
 * Starts as false so that the first eligible composition may start a location fetch.
 */
private fun newSwitchState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun readSwitchValue(state: MutableState<Boolean>): Boolean = state.value

private fun writeSwitchValue(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun readPaymentItem(state: State<PaymentItem?>): PaymentItem? = state.value

// The location is only fetched for paid accounts while no filling station is set and no result arrived yet.
private fun shouldFetchLocation(
    fillUpState: State<FillUpItem>,
    locationFetched: MutableState<Boolean>,
    paymentState: State<PaymentItem?>
): Boolean {
    val fillingStation: CharSequence? = readFillUp(fillUpState).fillingStation
    // Example: station empty and flag false passes this check. Once a LocationSuccess or
    // LocationFailure has arrived the flag is true, so a failed fetch is not retried while the
    // saved flag lives.
    if (fillingStation.isNullOrEmpty() && !readSwitchValue(locationFetched)) {
        // A null payment item, or any status other than this literal, gives false.
        if (readPaymentItem(paymentState)?.status == "paid") {
            return true
        }
    }
    return false
}

private fun readLocationRequired(state: State<Boolean>): Boolean = state.value

private fun readOdoInputFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Action button shown in the location rationale snackbar; it launches the device settings intent
 * through the launcher taken from the same LocationHelper.
 */
@Composable
private fun DeviceSettingsButton(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    helper: LocationHelper,
) {
    TextButton(
        onClick = {
            launcher.launch(helper.getDeviceSettingIntent())
        }
    ) {
        Text("Open Settings")
    }
}

private fun readCopyPreviousFlag(state: MutableState<Boolean>): Boolean = state.value

private fun newAttachmentPicker(): AttachmentPicker {
    return AttachmentPicker()
}

private fun readVehicleDetails(state: State<VehicleDetails?>): VehicleDetails? = state.value

/**
 * Copies a picked file into the fill-up receipt folder as userId_millis.extension. For example,
 * user 42 picking a jpg at 1700000000000 ms gives 42_1700000000000.jpg. The name is then appended
 * to the snapshot list, and the whole list is written onto the current item.
 */
private fun saveReceiptFile(
    context: Context,
    receiptImgName: SnapshotStateList<String>,
    userState: State<UserItem?>,
    fillUpState: State<FillUpItem>,
    file: File
) {
    val dir = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)
    // The !! throws if no current user has been loaded when a receipt arrives.
    val userId = readUser(userState)!!.userId
    val timestamp = System.currentTimeMillis()
    val extension = file.extension
    val newFile = File(dir, "${userId}_${timestamp}.$extension")
    // With overwrite = false, copyTo throws if a file of that name already exists, for example
    // when two picks land in the same millisecond.
    file.copyTo(newFile, overwrite = false)
    receiptImgName.add(newFile.name)
    val readFillUp = readFillUp(fillUpState)
    val list = receiptImgName.toList()
    // Assigned directly onto the item held by the state rather than through setFillUpItem.
    readFillUp.receiptImgName = list
}

/**
 * Removes the first matching name from the list and rewrites the item's receipt list to match.
 * Only the names change here; the copied file is left as it is.
 */
private fun removeReceiptFile(
    receiptImgName: SnapshotStateList<String>,
    fillUpState: State<FillUpItem>,
    it: String
) {
    receiptImgName.remove(it)
    val readFillUp = readFillUp(fillUpState)
    val list = receiptImgName.toList()
    readFillUp.receiptImgName = list
}

/**
 * Sets vehId on the current item in place, pushes that item to the view model, then makes the
 * vehicle active. The effect keyed on the active vehicle reacts once activeVehicle emits the new
 * value.
 */
private fun selectVehicle(
    fillupViewModel: FillUpViewModel,
    commonViewModel: VehicleViewModel,
    fillUpState: State<FillUpItem>,
    it: VehicleListItem
) {
    val findVisitor = readFillUp(fillUpState)
    findVisitor.vehId = it.vehId
    fillupViewModel.setFillUpItem(readFillUp(fillUpState))
    commonViewModel.updateActiveVehicle(it)
    commonViewModel.updateVehicleId(it.vehId)
}

private fun saveFillUp(
    fillupViewModel: FillUpViewModel,
    it: FillUpItem
) {
    fillupViewModel.setFillUpItem(it)
}

private fun readActiveVehicle(state: State<ActiveVehicleInfo>): ActiveVehicleInfo = state.value

private fun updateSearchQuery(
    viewModel: VehicleListViewModel,
    it: String
) {
    viewModel.onVehicleNameSearch(it)
}

private fun getFillUpBaseUrl(state: State<String>): String = readBaseUrl(state)

/**
 * The same folder saveReceiptFile copies into, shown as the receipt secondary text.
 */
private fun receiptFolderPath(context: Context): String =
    LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)

/**
 * Closes through onDismiss(false) on back press or from the no-active-vehicle dialog, and through
 * onDismiss(true) only after a successful submit event.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddFillUpCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    fillupViewModel: FillUpViewModel,
    userSelectionViewModel: VehicleListContract,
    goToBilling: () -> Unit,
    onDismiss: (Boolean) -> Unit = {},
    navigateToAI: () -> Unit
) {
    val context = LocalContext.current
    val baseUrl = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val fillUpBaseUrl = fillupViewModel.baseUrl.collectAsState()
    val paymentItem = mainActivityViewModel.paymentItem.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val vehicles = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val vehicleDetails = commonViewModel.vehicleDetails.collectAsState()
    val activeVehicleInfo = commonViewModel.activeVehicle.collectAsState()
    val organisation = commonViewModel.orgState.collectAsState()
    val fillUpState = fillupViewModel.state.collectAsState()
    val userItem = mainActivityViewModel.currentUser.collectAsState()
    // Mirrors the item's receiptImgName: it is rebuilt from the item by the effect keyed on the
    // item, and written back by the save and remove helpers.
    val receiptImgName = remember {
        mutableStateListOf<String>()
    }
    val activeVehicleInfo1 = readActiveVehicle(activeVehicleInfo)

    NoActiveVehicleDialog(activeVehicleInfo1) { onDismiss(false) }
    // Remembered so the location client is set up only once for this composition, not on every
    // recomposition.
    val locationHelper = remember {
        LocationHelper().apply {
            initClient(context)
        }
    }
    val activityLauncher = locationHelper.getDeviceSettingLauncher()
    val currentUserItem = readUser(userItem)
    // Runs when the current user changes. It fills filledBy and filledByInfo only while
    // filledByInfo is null, so a filler already picked in the user sheet is not replaced. The item
    // is changed in place, then a copy is pushed so the view model gets a new instance.
    LaunchedEffect(currentUserItem) {
        if (fillUpOf(fillUpState).filledByInfo == null) {
            fillUpOf(fillUpState).filledBy = currentUser(userItem)?.userId
            fillUpOf(fillUpState).filledByInfo =
                currentUser(userItem)?.toUserListItem()
            fillupViewModel.setFillUpItem(fillUpOf(fillUpState).copy())
        }
    }
    // rememberSaveable keeps the sheet visibility across configuration changes.
    val showUserSheet = rememberSaveable { newLoadingState() }
    val userSheetState = rememberModalBottomSheetState()
    val showSettingsSheet = rememberSaveable { newSubmitState() }
    val settingsSheetState = rememberModalBottomSheetState()
    // The same setIntent flow, read here as state to drive the loader overlay and to disable the
    // save button while loading.
    val repoEvent = fillupViewModel.setIntent.collectAsState()
    // Each event shows its message. Success also closes the screen with true, while an error
    // leaves the form open for another try. collectLatest cancels the handling of an older event
    // when a newer one arrives.
    LaunchedEffect(Unit) {
        fillupViewModel.setIntent.collectLatest { event ->
            event.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
                onDismiss(true)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }
    BackHandler { invokeFalse(onDismiss) }
    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(R.string.str_add_fillup),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(onClick = navigateToAI) {
                    Icon(Icons.Default.Star, contentDescription = null)
                }
                IconButton(onClick = { setLoadingFlag(showSettingsSheet, true) }) {
                    Icon(Icons.Default.Settings, contentDescription = null)
                }
                IconButton(
                    onClick = {
                        fillUpOf(fillUpState).vehId = activeVehicleOf(activeVehicleInfo).vehicleEntity.vehId
                        fillUpOf(fillUpState).primaryMeter =
                            activeVehicleOf(activeVehicleInfo).vehicleEntity.primaryMeter
                        fillupViewModel.submitFillUp(fillUpOf(fillUpState))
                    },
                    enabled = !getRepoEvent(repoEvent).isLoading()
                ) {
                    Icon(
                        imageVector = Icons.Default.Save,
                        contentDescription = null,
                        tint = appBarIconColor(!getRepoEvent(repoEvent).isLoading())
                    )
                }
            }
        )
    )

    // Runs once on entry to hide the dashboard's floating action button on this screen.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }
    // Whenever the item key changes, the receipt list is cleared and refilled from it, so the item
    // decides which receipts are shown.
    LaunchedEffect(readFillUp(fillUpState)) {
        receiptImgName.clear()
        receiptImgName.addAll(fillUpOf(fillUpState).receiptImgName)
    }

    LaunchedEffect(readFillUp(fillUpState).fillupDate) {
        // The date is handed over in seconds.
        commonViewModel.updateOdometer(fillUpOf(fillUpState).fillupDate / 1000)
    }
    val locationPermissionLauncher = locationHelper.getLocationPermissionLauncher {
        showSnackbar(mainActivityViewModel, it)
    }
    // Preference defaulting to true; it is passed into fetchLocation and set to false just before
    // the permission request is launched.
    val firstTimeLocation = rememberPreference(
        booleanPreferencesKey(LocationHelper.FIRST_TIME_LOCATION_SP),
        true
    )
    val locationFetched = rememberSaveable { newSwitchState() }
    val locationState = locationHelper.locationState
    // On success the display name becomes the filling station, written through a copy of the item.
    // On failure the error is shown. Both set locationFetched, which turns shouldFetchLocation
    // false and stops further fetches.
    LaunchedEffect(locationState) {
        when (val status = locationHelper.locationState) {
            is LocationState.LocationSuccess -> {
                setSwitchValue(locationFetched, true)
                fillupViewModel.setFillUpItem(
                    fillUpOf(fillUpState).copy(
                        fillingStation = status.location.displayName
                    )
                )
            }
            is LocationState.LocationFailure -> {
                setSwitchValue(locationFetched, true)
                mainActivityViewModel.showSnackBarDefault(status.error)
            }
            else -> {}
        }
    }

    // The keys recreate the derived state whenever the fetched flag, the item or the payment item
    // changes; derivedStateOf then evaluates shouldFetchLocation against the current values.
    val locationRequired = remember(
        readSwitchValue(locationFetched),
        readFillUp(fillUpState),
        readPaymentItem(paymentItem)
    ) {
        derivedStateOf { shouldFetchLocation(fillUpState, locationFetched, paymentItem) }
    }
    // Keyed on the boolean itself, so a fetch starts only when it becomes true. The first callback
    // requests the permissions, the second shows the rationale with a settings button, and the
    // third shows the denied message.
    LaunchedEffect(readLocationRequired(locationRequired)) {
        if (isLocationRequired(locationRequired)) {
            locationHelper.fetchLocation(
                isFetchingLocation(firstTimeLocation),
                context,
                {
                    setDialogVisible(firstTimeLocation, false)
                    locationPermissionLauncher.launch(LocationHelper.permission.toTypedArray())
                },
                {
                    val locationRationaleMsg =
                        context.getString(R.string.str_location_rationale_msg)
                    mainActivityViewModel.showSnackBarDefault(
                        locationRationaleMsg,
                        action = { DeviceSettingsButton(activityLauncher, locationHelper) },
                        icon = { Icon(Icons.Default.LocationOn, contentDescription = null) }
                    )
                },
                {
                    val locationDeniedMsg = context.getString(R.string.str_location_denied_msg)
                    mainActivityViewModel.showSnackBarDefault(locationDeniedMsg)
                }
            )
        }
    }

    // Defaults to true. When false, FillUpCompose gets null vehicle details and the latest
    // odometer is not written into the item.
    val odoInputValue = rememberPreference(
        booleanPreferencesKey("FILLUP_ODO_INPUT"),
        true
    )
    // Defaults to false; when true, each change of active vehicle asks the view model to prefill
    // from that vehicle's previous fill-up.
    val copyPreviousValue = rememberPreference(
        booleanPreferencesKey("COPY_PREVIOUS_FILLUP"),
        false
    )
    // After the optional prefill, the user-selection view model is told which vehicle is now
    // active.
    LaunchedEffect(readActiveVehicle(activeVehicleInfo)) {
        if (isCopyPreviousEnabled(copyPreviousValue)) {
            fillupViewModel.prefillFromPrevious(activeVehicleOf(activeVehicleInfo).vehicleEntity.vehId)
        }
        userSelectionViewModel.showVehicle(
            activeVehicleOf(activeVehicleInfo).vehicleEntity.toVehicleListItem()
        )
    }

    // Kept with the picker's own Saver so its state survives recreation.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { newAttachmentPicker() }
    // The first callback only logs a description of the file; the second stores it as a receipt
    // through saveReceiptFile.
    val attachmentLauncher = attachmentPicker.rememberLauncher(
        { file -> printLog(describeFile(file)) },
        { file -> saveReceiptFile(context, receiptImgName, userItem, fillUpState, file) }
    )
    val onRemoveReceipt: (String) -> Unit = { removeReceiptFile(receiptImgName, fillUpState, it) }

    // Writes the vehicle's latest odometer into the item, provided odometer input is on and
    // commonViewModel.isDetailsLoading is false. The flag is set to true right after the write, so
    // later item changes re-run this effect without overwriting the entered value. For example,
    // latestOdo 12500 sets odo to 12500 once.
    LaunchedEffect(
        readVehicleDetails(vehicleDetails),
        readFillUp(fillUpState),
        readOdoInputFlag(odoInputValue)
    ) {
        vehicleDetailsOf(vehicleDetails)?.latestOdo?.let { odoValue ->
            if (!commonViewModel.isDetailsLoading && isOdoInputEnabled(odoInputValue)) {
                fillupViewModel.setFillUpItem(
                    fillUpOf(fillUpState).copy(
                        odo = odoValue,
                        odoDisp = DateTimeUtils.toStringOrEmpty(odoValue)
                    )
                )
                commonViewModel.isDetailsLoading = true
            }
        }
    }

    // Receipt add is allowed only while the picker is idle, and tapping a receipt removes its name
    // from the list.
    FillUpCompose(
        paymentItem = readPaymentItem(paymentItem),
        onAddReceipt = goToBilling,
        user = readUser(userItem),
        vehicleBaseUrl = readVehicleBaseUrl(baseUrl) ?: "",
        vehicleList = vehicles,
        vehicleDetails = if (readOdoInputFlag(odoInputValue)) readVehicleDetails(vehicleDetails) else null,
        activeVehicleInfo = readActiveVehicle(activeVehicleInfo),
        organisation = readOrganisation(organisation),
        onVehicleSelect = { selectVehicle(fillupViewModel, commonViewModel, fillUpState, it) },
        fillUpItem = readFillUp(fillUpState),
        onFillUpItemChanged = { saveFillUp(fillupViewModel, it) },
        onVehicleSearch = { updateSearchQuery(vehicleGroupListingViewModel, it) },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        receiptPrimaryText = { getFillUpBaseUrl(fillUpBaseUrl) },
        receiptSecondaryText = { receiptFolderPath(context) },
        onFilledByClick = { enableFlag(showUserSheet) },
        isOdometerMode = readOdoInputFlag(odoInputValue),
        receiptsSnapshot = receiptImgName,
        canAddReceipt = { isPickerReady(attachmentPicker) },
        onScanReceipt = { launchAttachmentPicker(attachmentPicker, context, attachmentLauncher) },
        onReceiptSelect = onRemoveReceipt
    )

    // Picking a user writes both filledBy and filledByInfo through a copy of the current item.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = readSavingFlag(showUserSheet),
        sheetState = userSheetState,
        onDismiss = { disableFlag(showUserSheet) },
        onItemSelected = { assignFilledBy(fillupViewModel, fillUpState, it) }
    )
    // The settings sheet closes by clearing its flag.
    FillUpSettings(isProgressVisible(showSettingsSheet), settingsSheetState) {
        clearFlag(showSettingsSheet)
    }
    // Receives the latest repo event, the same value that disables the save action.
    LoaderOverlay(readRepoEvent(repoEvent))
}

private fun enableFlag(state: MutableState<Boolean>) {
    writeSavingFlag(state, true)
}

/**
 * False while the picker is busy, so a second picker cannot be launched over a running one.
 */
private fun isPickerReady(picker: AttachmentPicker): Boolean = !picker.isProcessing()

private fun readOrganisation(state: State<OrganisationEntity?>): OrganisationEntity? = state.value

/**
 * Offers the gallery, the camera and PDF documents as receipt sources; results arrive through the
 * launcher's callbacks.
 */
private fun launchAttachmentPicker(
    picker: AttachmentPicker,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    picker.launch(context,
        listOf(
            ImageSource.GALLERY,
            ImageSource.CAMERA,
            ImageSource.PDF
        ),
        launcher
    )
}

private fun disableFlag(state: MutableState<Boolean>) {
    writeSavingFlag(state, false)
}

/**
 * Builds a new item with the chosen user rather than changing the current one in place.
 */
private fun assignFilledBy(
    fillupViewModel: FillUpViewModel,
    fillUpState: State<FillUpItem>,
    it: UserListItem
) {
    fillupViewModel.setFillUpItem(
        readFillUp(fillUpState).copy(
            filledBy = it.userId,
            filledByInfo = it
        )
    )
}

private fun clearFlag(state: MutableState<Boolean>) {
    writeBoolean(state, false)
}

/**
 * Reads State.value at call time, so lambdas and effects that call it see the newest item, not the
 * one captured at composition.
 */
private fun readFillUp(state: State<FillUpItem>): FillUpItem = state.value

private fun readUser(state: State<UserItem?>): UserItem? = state.value

fun setLoadingFlag(
    state: MutableState<Boolean>,
    value: Boolean
) {
    writeBoolean(state, value)
}

/**
 * Public wrappers below pass straight through to the private readers and writers above, used by
 * the screen's effects and callbacks.
 */
fun getRepoEvent(state: State<RepoEvent>): RepoEvent = readRepoEvent(state)

fun isFetchingLocation(state: MutableState<Boolean>): Boolean = readFetchingLocation(state)

fun setDialogVisible(
    state: MutableState<Boolean>,
    value: Boolean
) {
    writeDialogVisible(state, value)
}

fun setSwitchValue(
    state: MutableState<Boolean>,
    value: Boolean
) {
    writeSwitchValue(state, value)
}

fun isLocationRequired(state: State<Boolean>): Boolean = readLocationRequired(state)

fun isOdoInputEnabled(state: MutableState<Boolean>): Boolean = readOdoInputFlag(state)

fun isCopyPreviousEnabled(state: MutableState<Boolean>): Boolean = readCopyPreviousFlag(state)

fun vehicleDetailsOf(state: State<VehicleDetails?>): VehicleDetails? = readVehicleDetails(state)

fun activeVehicleOf(state: State<ActiveVehicleInfo>): ActiveVehicleInfo = readActiveVehicle(state)

/**
 * Same as readFillUp: it returns the live item, so changes to its fields act on the object the
 * state currently holds.
 */
fun fillUpOf(state: State<FillUpItem>): FillUpItem = readFillUp(state)
