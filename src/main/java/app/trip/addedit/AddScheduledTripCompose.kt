/*
 * Builds the screen for starting a scheduled trip. It gathers state from five view models, passes
 * it to the shared trip form with isScheduledTrip set, and turns the form's callbacks into
 * view-model calls. Effects keep the trip record in step: they default its owner, prefill the
 * departure odometer, refresh odometer queries when dates change and mirror receipt names into a
 * local list. Paid status gates the location features, and GPS tracking or automatic departure
 * lookup only switch on through the permission helper. Saving posts the trip as started, and a
 * collector on the save flow reports the result and leaves via onTripSaved, while back leaves with
 * null.
 */
package app.trip.addedit

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LocationOn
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.AssignedOperatorsViewModel
import app.document.file.describeFile
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.format.printLog
import app.format.DateTimeUtils.toStringOrEmpty
import app.income.TripStatus
import app.income.TripViewModel
import components.ConfirmationDialog
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.common.locationHelper.LocationHelper
import ixdavel.andriod.lanteza.core.common.tripHelper.TripLocationHelper
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.rememberPreference
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * The opt-in is needed because rememberModalBottomSheetState, used for both sheets below, is an
 * experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddScheduledTripCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    tripViewModel: TripViewModel,
    userSelectionViewModel: AssignedOperatorsViewModel,
    goToBilling: () -> Unit,
    onTripSaved: (TripItem?) -> Unit = {}
) {
    // Context serves the string lookups, the receipt folder path and the permission checks below.
    val context = LocalContext.current
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val tripBaseUrl by tripViewModel.baseUrl.collectAsState()
    val payment by mainActivityViewModel.paymentItem.collectAsState()
    // Paged vehicles for the picker inside the form, collected as lazy paging items so the list
    // pages in as it scrolls.
    val vehicles = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val vehicleDetails by commonViewModel.vehicleDetails.collectAsState()
    val activeVehicleInfo by commonViewModel.activeVehicle.collectAsState()
    val tripVehicleInfo by tripViewModel.activeVehicle.collectAsState()
    val organisation by commonViewModel.orgState.collectAsState()
    // Some callbacks below write fields straight into this record and then pass it, or a copy of
    // it, to updateTripItem.
    val tripItem by tripViewModel.tripRecord.collectAsState()
    val tripStatus by tripViewModel.tripStatus.collectAsState()
    val user by mainActivityViewModel.currentUser.collectAsState()

    // A null payment gives false, and any status string other than exactly "paid" also gives
    // false.
    val isPaid by remember(payment) { derivedStateOf { payment?.status == "paid" } }
    // Role ids 1 and 2 may open billing
    val isAdminUser by remember(user) { derivedStateOf { user?.roleId == 1 || user?.roleId == 2 } }

    // rememberSaveable keeps the upgrade dialog open across configuration changes, and only
    // onDismiss sets it back to false.
    var showUpgradeDialog by rememberSaveable { mutableStateOf(false) }
    // Its callback leaves the screen the same way back does, with no saved trip.
    NoActiveVehicleDialog(activeVehicleInfo) { onTripSaved(null) }
    // Message and confirm text depend on admin status, and onConfirm only acts for admins by
    // opening billing.
    ConfirmationDialog(
        showDialog = showUpgradeDialog,
        title = 2131756244,
        message = if (isAdminUser) 2131756034 else 2131756037,
        confirmText = if (isAdminUser) 2131755581 else 2131755292,
        dismissText = 2131755289,
        onConfirm = {
            if (isAdminUser) {
                goToBilling()
            }
        },
        onDismiss = { showUpgradeDialog = false }
    )

    // Both preferences are persisted under fixed keys with a default of false; autoDetectLocation
    // is a var because the paid-status effect below writes it.
    val autoPopulateOdometer by rememberPreference(booleanPreferencesKey("TRIP_AUTO_POPULATE_ODO"), false)
    var autoDetectLocation by rememberPreference(booleanPreferencesKey("TRIP_AUTO_DETECT_LOC"), false)

    // Sheet visibility flags survive recreation through rememberSaveable, while the sheet states
    // themselves are plain remembered objects.
    var showUserSelection by rememberSaveable { mutableStateOf(false) }
    val userSheetState = rememberModalBottomSheetState()
    var showInfoSheet by rememberSaveable { mutableStateOf(false) }
    val infoSheetState = rememberModalBottomSheetState()

    // Default the trip owner to the signed-in user
    LaunchedEffect(user) {
        // Only an empty owner is filled, so an owner chosen in the user sheet or loaded with the
        // record is kept when the user flow emits again.
        if (tripItem.tripByInfo == null) {
            tripItem.tripBy = user?.userId
            tripItem.tripByInfo = user?.toUserListItem()
            tripViewModel.updateTripItem(tripItem.copy())
        }
    }

    // The save flow feeds both isLoading and the result collector below.
    val saveTripEvent by tripViewModel.idealFlow1.collectAsState()
    val loadingEvent by tripViewModel.idealFlow2.collectAsState()
    // True while either flow reports loading; the form receives it as isLoading.
    val isLoading by remember(saveTripEvent, loadingEvent) {
        derivedStateOf { saveTripEvent.isLoading() || loadingEvent.isLoading() }
    }

    // The info action only sets showInfoSheet, which TripSettings at the end of this function
    // reads.
    AppBarConfiguration(
        AppBarState(
            title = context.getString(2131756278),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(onClick = { showInfoSheet = true }) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            }
        )
    )

    LaunchedEffect(Unit) {
        // Runs once on entering composition; nothing in this function shows the button again.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }
    LaunchedEffect(Unit) {
        // Runs for the life of the composition; collectLatest abandons handling of an older event
        // when a newer one arrives.
        tripViewModel.idealFlow1.collectLatest { event ->
            if (event is RepoSuccessWithData<*> && event.data is TripItem) {
                val message = event.message
                val savedTrip = event.data
                mainActivityViewModel.showSnackBarDefault(message)
                onTripSaved(savedTrip)
            }
            // Error events are shown as a snackbar and the screen stays open.
            event.onError { mainActivityViewModel.showSnackBarDefault(it) }
        }
    }

    // System back reports an exit with null, matching the no-vehicle dialog.
    BackHandler { onTripSaved(null) }

    // Keyed only on the departure date, so a vehicle change alone does not rerun this query.
    LaunchedEffect(tripItem.depDate) {
        // Milliseconds become seconds by integer division, so 90500 becomes 90.
        commonViewModel.updateOdometerAndVehicle(tripItem.depDate / 1000, tripItem.vehId)
    }
    LaunchedEffect(tripItem.arrDate) {
        // A null arrival date passes null instead of dividing.
        tripViewModel.updateOdoQuery(tripItem.arrDate?.let { it / 1000 }, tripItem.vehId)
    }

    // The list the form shows is rebuilt from tripItem.receiptImgName every time the record
    // changes, so the record decides its contents.
    val receiptImgList = remember { mutableStateListOf<String>() }
    LaunchedEffect(tripItem) {
        receiptImgList.clear()
        receiptImgList.addAll(tripItem.receiptImgName)
    }

    // The Saver lets the picker's state survive activity recreation.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    val receiptLauncher = attachmentPicker.rememberLauncher(
        { file -> printLog(describeFile(file)) },
        { file ->
            // Copy the picked file into the trip receipt folder under a unique name
            val receiptPath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.TRIP)
            // For user 42 and a jpg file this gives 42_ followed by the current milliseconds and
            // .jpg; the user is assumed non-null here.
            val fileName = "${user!!.userId}_${System.currentTimeMillis()}.${file.extension}"
            val destFile = File(receiptPath, fileName)
            // copyTo without overwrite throws if the target already exists, which the millisecond
            // stamp makes unlikely.
            file.copyTo(destFile)
            // Only the file name is stored; getReceiptPath supplies the folder when the form needs
            // it.
            receiptImgList.add(destFile.name)
            // The names are written into the record directly, without calling updateTripItem.
            tripItem.receiptImgName = receiptImgList.toList()
        }
    )

    LaunchedEffect(activeVehicleInfo) {
        // Each change of active vehicle is passed to the operator selection view model as a
        // vehicle list item.
        userSelectionViewModel.showVehicle(activeVehicleInfo.vehicleEntity.toVehicleListItem())
    }

    var trackViaGps by rememberPreference(booleanPreferencesKey("TRIP_TRACK_VIA_GPS"), false)
    // Location features need a paid plan
    LaunchedEffect(isPaid) {
        // Unpaid turns both location preferences off, while paid turns only auto-detect on and
        // leaves GPS tracking for the toggle.
        if (!isPaid) {
            autoDetectLocation = false
            trackViaGps = false
        } else {
            autoDetectLocation = true
        }
    }

    // Remembered so the launchers taken from it stay tied to one helper across recompositions.
    val locationHelper = remember { TripLocationHelper() }
    val deviceSettingLauncher = locationHelper.getDeviceSettingLauncher()
    // When its request succeeds, this launcher turns GPS tracking on; its other callback shows a
    // message.
    val locationPermissionLauncher = locationHelper.getLocationPermissionLauncher(
        { mainActivityViewModel.showSnackBarDefault(it) },
        { trackViaGps = true }
    )
    // This launcher fetches the current address when its request succeeds, filling the departure
    // location.
    val departureLocationLauncher = locationHelper.getLocationPermissionDepartureLauncher(
        { mainActivityViewModel.showSnackBarDefault(it) },
        { tripViewModel.fetchCurrentAddress() }
    )
    // Starts true and is cleared when the first permission request is launched; checkPermission
    // receives it on every call.
    var firstTimeLocation by rememberPreference(
        booleanPreferencesKey(LocationHelper.FIRST_TIME_LOCATION_SP),
        true
    )

    LaunchedEffect(autoDetectLocation) {
        // Runs on the first composition and whenever auto-detect changes, and only when no
        // departure location has been entered.
        if (tripItem.depLoc.isEmpty() && autoDetectLocation) {
            locationHelper.checkPermission(
                firstTimeLocation,
                context,
                {
                    // The four callbacks passed to checkPermission, in order, request permission,
                    // offer device settings, fetch the address and show a message.
                    firstTimeLocation = false
                    departureLocationLauncher.launch(LocationHelper.permission.toTypedArray())
                },
                {
                    mainActivityViewModel.showSnackBarDefault(
                        context.getString(2131755806),
                        action = {
                            TextButton(onClick = {
                                deviceSettingLauncher.launch(locationHelper.getDeviceSettingIntent())
                            }) {
                                Text(text = "Settings")
                            }
                        },
                        icon = { Icon(imageVector = Icons.Outlined.LocationOn, contentDescription = null) }
                    )
                },
                { tripViewModel.fetchCurrentAddress() },
                { mainActivityViewModel.showSnackBarDefault(context.getString(2131756319)) }
            )
        }
    }

    LaunchedEffect(autoPopulateOdometer, activeVehicleInfo) {
        // The departure odometer is prefilled only when the preference is on, the field is still
        // empty and the vehicle's max odometer isn't zero, at any scale.
        if (autoPopulateOdometer && tripItem.depOdoDisp.isEmpty() &&
            activeVehicleInfo.maxOdo?.compareTo(BigDecimal.ZERO) != 0
        ) {
            // A null maxOdo still enters this branch because null differs from 0, so depOdo is set
            // to null.
            val trip = tripItem.copy()
            trip.depOdo = activeVehicleInfo.maxOdo
            trip.depOdoDisp = toStringOrEmpty(activeVehicleInfo.maxOdo)
            tripViewModel.updateTripItem(trip)
        }
    }

    LaunchedEffect(vehicleDetails, tripItem) {
        // The view model's latest odometer overrides depOdo only while isDetailsLoading is false.
        val latestOdo = vehicleDetails?.latestOdo
        if (latestOdo != null) {
            if (!commonViewModel.isDetailsLoading) {
                tripViewModel.updateTripItem(
                    tripItem.copy(depOdo = latestOdo, depOdoDisp = toStringOrEmpty(latestOdo))
                )
                // Setting the flag makes later runs, which happen on every record change, leave
                // the user's edits alone.
                commonViewModel.isDetailsLoading = true
            }
        }
    }

    // The form is shared with other trip screens; isScheduledTrip selects this variant.
    AddEditTripContent(
        paymentItem = payment,
        goToBilling = goToBilling,
        user = user,
        isLoading = isLoading,
        isScheduledTrip = true,
        baseUrl = vehicleBaseUrl,
        vehicles = vehicles,
        vehicleDetails = vehicleDetails,
        activeVehicleInfo = activeVehicleInfo,
        tripVehicleInfo = tripVehicleInfo,
        organisation = organisation,
        onVehicleSelected = { item ->
            tripItem.vehId = item.vehId
            tripViewModel.updateTripItem(tripItem)
            commonViewModel.updateActiveVehicle(item)
            commonViewModel.updateVehicleId(item.vehId)
        },
        trip = tripItem,
        tripStatus = tripStatus,
        onTripItemChange = { tripViewModel.updateTripItem(it) },
        onSave = {
            tripItem.vehId = activeVehicleInfo.vehicleEntity.vehId
            tripItem.primaryMeter = activeVehicleInfo.vehicleEntity.primaryMeter
            // Saved as started now: the scheduled record (same id) becomes the ongoing trip.
            tripViewModel.addTrip(tripItem.copy(onGoingTrip = true, tripStatus = TripStatus.STARTED.value,
                depDate = System.currentTimeMillis()))
        },
        onVehicleSearch = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        imageLoader = commonViewModel.coilImageLoader,
        getTripBaseUrl = { tripBaseUrl },
        getReceiptPath = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.TRIP) },
        onSelectUser = { showUserSelection = true },
        onReload = {},
        onUseAsNext = {},
        onReceiptClick = {},
        trackingEnabled = trackViaGps,
        onTrackingChange = { enabled ->
            if (!isPaid) {
                // Without a paid plan both switching on and switching off open the upgrade dialog,
                // and the tracking preference is left unchanged.
                showUpgradeDialog = true
            } else if (enabled) {
                // Switching on uses the same permission flow as departure auto-detect, but success
                // sets trackViaGps instead of fetching an address.
                locationHelper.checkPermission(
                    firstTimeLocation,
                    context,
                    {
                        firstTimeLocation = false
                        // Clearing firstTimeLocation first keeps later calls from treating the
                        // next request as the first.
                        locationPermissionLauncher.launch(LocationHelper.permission.toTypedArray())
                    },
                    {
                        // Shown when the helper sends the user to device settings; the action
                        // opens the settings screen through its launcher.
                        mainActivityViewModel.showSnackBarDefault(
                            context.getString(2131755805),
                            action = {
                                TextButton(onClick = {
                                    deviceSettingLauncher.launch(locationHelper.getDeviceSettingIntent())
                                }) {
                                    Text(text = "Settings")
                                }
                            },
                            icon = { Icon(imageVector = Icons.Outlined.LocationOn, contentDescription = null) }
                        )
                    },
                    { trackViaGps = true },
                    { mainActivityViewModel.showSnackBarDefault(context.getString(2131756320)) }
                )
            } else {
                // Switching off needs no permission check.
                trackViaGps = false
            }
        },
        mTripImgList = receiptImgList,
        isImageSheetOpen = { attachmentPicker.isProcessing() },
        onPickReceipt = {
            attachmentPicker.launch(
                context,
                listOf(
                    ImageSource.GALLERY,
                    ImageSource.CAMERA,
                    ImageSource.PDF
                ),
                receiptLauncher
            )
        },
        onRemoveReceipt = { name ->
            receiptImgList.remove(name)
            tripItem.receiptImgName = receiptImgList.toList()
        }
    )

    // Choosing a user replaces the owner through a copy, and the defaulting effect above will not
    // undo it because it only fills a null owner.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = showUserSelection,
        sheetState = userSheetState,
        onDismiss = { showUserSelection = false },
        onItemSelected = { selected ->
            tripViewModel.updateTripItem(tripItem.copy(tripBy = selected.userId, tripByInfo = selected))
        }
    )

    // Its upgrade callback opens the same dialog as the tracking toggle, and it receives the
    // payment so it can show plan-dependent settings.
    TripSettings(
        showInfoSheet,
        payment,
        { showUpgradeDialog = true },
        infoSheetState,
        { showInfoSheet = false }
    )
}
