/*
 * Runs the screen for entering a new fill-up for the active vehicle. It reads state from several
 * view models and fills the form with the current user, the detected location name and the latest
 * odometer, then hands everything to FillUpCompose. Form edits go back through
 * fillupViewModel.setFillUpItem, and the check action submits the current item. Results arriving
 * on setIntent show a snackbar and, on success, leave the screen through handleFillUpRedirection.
 * fillUpItemState is the one shared form value that every effect and callback reads at the moment
 * it runs.
 */
package app.fillup.compose

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.LocationOn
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
import app.config2.VehicleListContract
import app.document.source.AttachmentPicker
import app.document.source.ImageSource
import app.document.file.describeFile
import app.fillup2.FillUpViewModel
import app.format.DateTimeUtils
import theme.iconTint
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import app.format.printLog
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import components.UserSelectionBottomSheet
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.common.locationHelper.LocationHelper
import ixdavel.andriod.lanteza.core.common.locationHelper.LocationState
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.rememberPreference
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import java.io.File
import kotlinx.coroutines.flow.collectLatest

/**
 * handleFillUpRedirection receives null when the user backs out or dismisses the no-vehicle
 * dialog, and receives the saved reference only after a successful submission.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddTripFillUpCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    fillupViewModel: FillUpViewModel,
    userSelectionViewModel: VehicleListContract,
    goToBilling: () -> Unit,
    handleFillUpRedirection: (FillupEntityVehicleOrganisationRef?) -> Unit = {}
) {
    val context = LocalContext.current

    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val fillupBaseUrl by fillupViewModel.baseUrl.collectAsState()
    val paymentItem by mainActivityViewModel.paymentItem.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val vehicleItems = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()

    // Get Active Vehicle
    val activeVehicleInfo by commonViewModel.activeVehicle.collectAsState()
    val vehicleDetails by commonViewModel.vehicleDetails.collectAsState()
    val organisation by commonViewModel.orgState.collectAsState()
    // Kept as a State object rather than a delegated value, so that the lambdas below read .value
    // when they run instead of capturing an older item.
    val fillUpItemState = fillupViewModel.state.collectAsState()

    // Get Current User
    val userState by mainActivityViewModel.userState.collectAsState()

    // Snapshot list of receipt file names shown by the form. It is rebuilt from receiptImgName
    // whenever the item changes, and the picker and removeReceipt both update it and then write a
    // copy back to the item.
    val imageList = remember { mutableStateListOf<String>() }

    // The dialog's callback leaves the screen through the same null redirection as the back
    // button.
    NoActiveVehicleDialog(activeVehicleInfo) {
        handleFillUpRedirection(null)
    }

    // Remembered so the helper and its client are created and initialised once, not on every
    // recomposition.
    val locationHelper = remember {
        LocationHelper().apply { initClient(context) }
    }

    val deviceSettingLauncher = locationHelper.getDeviceSettingLauncher()

    // Runs on each userState change but fills filledBy only while no one has been chosen, so a
    // user picked from the sheet is never replaced by the signed-in user; a copy is passed rather
    // than the same instance.
    LaunchedEffect(userState) {
        val fillUpItem = fillUpItemState.value
        if (fillUpItem.filledByInfo == null) {
            fillUpItem.filledBy = userState?.userId
            fillUpItem.filledByInfo = userState?.toUserListItem()
            fillupViewModel.setFillUpItem(fillUpItem.copy())
        }
    }

    // Saveable, so an open user sheet stays open after a configuration change.
    var showUserSheet by rememberSaveable { mutableStateOf(value = false) }
    val sheetState = rememberModalBottomSheetState()
    // Read a second time as state: while it reports loading, the check button is disabled and
    // greyed and LoaderOverlay is shown.
    val repoEvent by fillupViewModel.setIntent.collectAsState()

    // collectLatest drops unfinished handling of an older event when a new one arrives. Only a
    // success whose data is a FillupEntityVehicleOrganisationRef navigates; any other success is
    // ignored, and errors only show a snackbar.
    LaunchedEffect(Unit) {
        fillupViewModel.setIntent.collectLatest { event ->
            if (event is RepoSuccessWithData<*> && event.data is FillupEntityVehicleOrganisationRef) {
                val message = event.message
                val ref = event.data
                mainActivityViewModel.showSnackBarDefault(message)
                handleFillUpRedirection(ref)
            }
            event.onError { mainActivityViewModel.showSnackBarDefault(it) }
        }
    }

    // The system back action goes through the caller's redirection with null instead of the
    // default back behaviour.
    BackHandler {
        handleFillUpRedirection(null)
    }

    val title = context.getString(2131755047)
    // Before submitFillUp, the check action writes the active vehicle's vehId and primaryMeter
    // onto the current item, so the submission always uses the active vehicle.
    AppBarConfiguration(
        AppBarState(
            title = title,
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                val isEnabled = !repoEvent.isLoading()
                IconButton(
                    onClick = {
                        fillUpItemState.value.vehId = activeVehicleInfo.vehicleEntity.vehId
                        fillUpItemState.value.primaryMeter =
                            activeVehicleInfo.vehicleEntity.primaryMeter
                        fillupViewModel.submitFillUp(fillUpItemState.value)
                    },
                    enabled = isEnabled
                ) {
                    Icon(
                        Icons.Filled.Check,
                        contentDescription = null,
                        tint = iconTint(!repoEvent.isLoading())
                    )
                }
            }
        )
    )

    // Keyed on Unit, so the floating action button is hidden once when the screen enters
    // composition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    LaunchedEffect(fillUpItemState.value) {
        imageList.clear()
        imageList.addAll(fillUpItemState.value.receiptImgName)
    }

    // Re-runs whenever the fill-up date changes, asking for the odometer and vehicle data at that
    // date. The date is divided by 1000, so 1,700,000,000,000 becomes 1,700,000,000.
    LaunchedEffect(fillUpItemState.value.fillupDate) {
        commonViewModel.updateOdometerAndVehicle(
            fillUpItemState.value.fillupDate / 1000,
            fillUpItemState.value.vehId
        )
    }

    val locationPermissionLauncher = locationHelper.getLocationPermissionLauncher {
        mainActivityViewModel.showSnackBarDefault(it)
    }
    // Persisted flag that starts as true and is cleared the first time the permission request is
    // launched.
    var isFirstTimeLocation by rememberPreference(
        booleanPreferencesKey(LocationHelper.FIRST_TIME_LOCATION_SP),
        true
    )
    // Set once a location result (success or failure) has been handled
    var locationHandled by rememberSaveable { mutableStateOf(false) }

    // Both outcomes set locationHandled. A success copies the location's display name into
    // fillingStation, and a failure shows its error. In either case shouldFetchLocation turns
    // false, so no further fetch is started.
    LaunchedEffect(locationHelper.locationState) {
        if (locationHelper.locationState is LocationState.LocationSuccess) {
            locationHandled = true
            val fillUpItem = fillUpItemState.value
            fillupViewModel.setFillUpItem(
                fillUpItem.copy(
                    fillingStation = (locationHelper.locationState as LocationState.LocationSuccess).location.displayName
                )
            )
        } else if (locationHelper.locationState is LocationState.LocationFailure) {
            locationHandled = true
            mainActivityViewModel.showSnackBarDefault(
                (locationHelper.locationState as LocationState.LocationFailure).error
            )
        }
    }

    // True only while the station is null or empty and no result has been handled. For example, an
    // empty station with handled false starts a fetch; once a result sets handled to true, the
    // value stays false even if the user later clears the station.
    val shouldFetchLocation by remember(locationHandled) {
        derivedStateOf {
            fillUpItemState.value.fillingStation.isNullOrEmpty() && !locationHandled
        }
    }

    // fetchLocation receives three callbacks. The first launches the permission request, the
    // second offers an Enable button that opens the device settings intent, and the third shows a
    // plain message.
    LaunchedEffect(shouldFetchLocation) {
        if (shouldFetchLocation) {
            locationHelper.fetchLocation(
                isFirstTimeLocation,
                context,
                {
                    // Cleared before launching, so every later fetchLocation call receives false.
                    isFirstTimeLocation = false
                    locationPermissionLauncher.launch(LocationHelper.permission.toTypedArray())
                },
                {
                    mainActivityViewModel.showSnackBarDefault(
                        message = context.getString(2131756319),
                        action = {
                            TextButton(onClick = {
                                deviceSettingLauncher.launch(locationHelper.getDeviceSettingIntent())
                            }) {
                                Text(text = "Enable")
                            }
                        },
                        icon = {
                            Icon(Icons.Filled.LocationOn, contentDescription = null)
                        }
                    )
                },
                {
                    mainActivityViewModel.showSnackBarDefault(context.getString(2131756320))
                }
            )
        }
    }

    // Restored through its Saver after recreation; its isProcessing state also controls
    // canAddReceipt.
    val attachmentPicker = rememberSaveable(saver = AttachmentPicker.Saver) { AttachmentPicker() }
    // The first callback only logs a description of the file. The second copies the file into the
    // fill-up receipt folder and records only its name.
    val receiptLauncher = attachmentPicker.rememberLauncher(
        { file -> printLog(describeFile(file)) },
        { file ->
            val receiptFolderPath =
                LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)
            // The name is userId_millis.extension, for example 42_1700000000000.jpg. userState
            // must be loaded here because it is dereferenced with !!.
            val cacheFile = File(
                receiptFolderPath,
                "${userState!!.userId}_${System.currentTimeMillis()}.${file.extension}"
            )
            // With overwrite set to false, copyTo throws if a file with that name already exists.
            file.copyTo(cacheFile, false)
            imageList.add(cacheFile.name)
            fillUpItemState.value.receiptImgName = imageList.toList()
        }
    )

    // Removes only the name from the list and from receiptImgName; this code does not delete the
    // copied file on disk.
    val removeReceipt: (String) -> Unit = { fileName ->
        imageList.remove(fileName)
        fillUpItemState.value.receiptImgName = imageList.toList()
    }

    // Applies latestOdo only while isDetailsLoading is false, then sets it to true. This guard
    // stops later runs of the effect with the same details from overwriting an odometer the user
    // typed. For example, a latestOdo of 12345 sets odo to 12345 and odoDisp to its string form.
    LaunchedEffect(vehicleDetails, fillUpItemState.value) {
        val latestOdometer = vehicleDetails?.latestOdo
        if (latestOdometer != null && !commonViewModel.isDetailsLoading) {
            val fillUpItem = fillUpItemState.value
            fillUpItem.copy(
                odo = latestOdometer,
                odoDisp = DateTimeUtils.toStringOrEmpty(latestOdometer)
            ).let { fillupViewModel.setFillUpItem(it) }
            commonViewModel.isDetailsLoading = true
        }
    }

    // Vehicle selection is disabled here. Tapping a receipt removes it, and the receipt texts are
    // the fill-up base URL and the local receipt folder path.
    FillUpCompose(
        paymentItem = paymentItem,
        onAddReceipt = goToBilling,
        user = userState,
        vehicleSelectionEnabled = false,
        vehicleBaseUrl = baseUrl,
        vehicleList = vehicleItems,
        vehicleDetails = vehicleDetails,
        activeVehicleInfo = activeVehicleInfo,
        organisation = organisation,
        onVehicleSelect = { vehicle ->
            fillUpItemState.value.vehId = vehicle.vehId
            fillupViewModel.setFillUpItem(fillUpItemState.value)
            commonViewModel.updateActiveVehicle(vehicle)
            commonViewModel.updateVehicleId(vehicle.vehId)
        },
        fillUpItem = fillUpItemState.value,
        onFillUpItemChanged = { fillupViewModel.setFillUpItem(it) },
        onVehicleSearch = { vehicleGroupListingViewModel.onVehicleNameSearch(it) },
        imageLoader = vehicleGroupListingViewModel.coilImageLoader,
        receiptPrimaryText = { fillupBaseUrl },
        receiptSecondaryText = {
            LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)
        },
        onFilledByClick = { showUserSheet = true },
        receiptsSnapshot = imageList,
        canAddReceipt = { !attachmentPicker.isProcessing() },
        onScanReceipt = {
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
        onReceiptSelect = removeReceipt
    )

    // Picking a user replaces filledBy and filledByInfo through a copy of the item; dismissing the
    // sheet only hides it.
    UserSelectionBottomSheet(
        userSelectionViewModel,
        isVisible = showUserSheet,
        sheetState = sheetState,
        onDismiss = { showUserSheet = false },
        onItemSelected = { userItem ->
            fillupViewModel.setFillUpItem(
                fillUpItemState.value.copy(
                    filledBy = userItem.userId,
                    filledByInfo = userItem
                )
            )
        }
    )

    // Loading overlay
    LoaderOverlay(repoEvent)
}
