/*
 * Edits an existing SEM item by reading state from four view models and showing the shared
 * SEMOperatorCompose form in edit mode. An app-bar Done action writes the active vehicle's id and
 * primary meter onto the current item and passes it to editItem. The save result comes back
 * through repoStateFlow, where a launched effect shows it as a snackbar and reports success with
 * onFlagChanged(true). Other effects hide the FAB, reload odometer and vehicle data when the
 * item's date changes, and prefill the starting odometer.
 */
package app.sem.addedit

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import theme.iconTint
import app.format.DateTimeUtils
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import sem.viewmodel.SemViewModel
import androidx.compose.material.icons.filled.Done

@Composable
fun EditSEMOperatorCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    semViewModel: SemViewModel,
    onFlagChanged: (Boolean) -> Unit = {},
    onBackPress: () -> Unit = {}
) {
    val context = LocalContext.current
    val baseUrlState = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val listState = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val vehIdState = commonViewModel.activeVehicle.collectAsState()

    val nextAllowedState = semViewModel.nextAllowedFlow.collectAsState()
    val isBlockedState = semViewModel.blockedFlow.collectAsState()
    val vehicleDetailsState = commonViewModel.vehicleDetails.collectAsState()
    val semItemState = semViewModel.semItemFlow.collectAsState()
    // The same save state drives the Done button's enabled flag, its icon tint and the loader
    // overlay, so the button stays disabled while a save is loading.
    val savingItemEvent = semViewModel.repoStateFlow.collectAsState()

    // The dialog's callback reports onFlagChanged(false), unlike the true sent after a successful
    // save.
    NoActiveVehicleDialog(vehIdState.value) {
        onFlagChanged(false)
    }
    // Keyed on Unit, so collection starts once per composition, and each emission is split into a
    // success message or an error, both shown through the dashboard snackbar.
    LaunchedEffect(Unit) {
        semViewModel.repoStateFlow.collectLatest {
            it.onSuccess { message ->
                //Access snackbar
                mainActivityViewModel.showSnackBarDefault(message)
                onFlagChanged(true)
            }.onError { error ->
                //Access snackbar
                mainActivityViewModel.showSnackBarDefault(error)
            }
        }
    }
    BackHandler {
        onBackPress()
    }

    /** APP BAR **/
    val appBarTitle = context.getString(R.string.pref_title_service_expense_add)
    // The Done handler sets vehId and primaryMeter directly on the current item object, without
    // going through updateSemItem, and then hands that same object to editItem.
    AppBarConfiguration(
        AppBarState(
            title = appBarTitle,
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        semItemState.value.vehId = vehIdState.value.vehicleEntity.vehId
                        semItemState.value.primaryMeter = vehIdState.value.vehicleEntity.primaryMeter
                        semViewModel.editItem(semItemState.value)
                    },
                    enabled = !savingItemEvent.value.isLoading(),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = null,
                        tint = iconTint(!savingItemEvent.value.isLoading())
                    )
                }
            },
            onBackPress = onBackPress
        )
    )
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }
    // Re-keyed on semDate, so each date change asks for odometer and vehicle data as of the end of
    // that day, divided by 1000 before being passed with the item's vehId.
    LaunchedEffect(semItemState.value.semDate) {
        commonViewModel.updateOdometerAndVehicle(DateTimeUtils.endOfDay(semItemState.value.semDate)/1000 ,semItemState.value.vehId)
    }
    LaunchedEffect(vehicleDetailsState.value, semItemState.value, isBlockedState.value) {
        // Prefill the odometer with the vehicle's latest reading
        vehicleDetailsState.value?.latestOdo?.let {
            // Prefill runs only while the blocked flag is true and isDetailsLoading is false;
            // setting isDetailsLoading to true afterwards keeps later reruns of this effect from
            // overwriting the starting odometer again.
            if (!commonViewModel.isDetailsLoading && isBlockedState.value) {
                semViewModel.updateSemItem(
                    semItemState.value.copy(
                        startingOdoDisp = DateTimeUtils.toStringOrEmpty(it),
                        startingOdo = it
                    )
                )
                commonViewModel.isDetailsLoading = true
            }
        }
    }
    // The form gets the vehicle details only while the blocked flag holds, otherwise null.
    val vehicleDetails = if (isBlockedState.value) vehicleDetailsState.value else null
    // Selecting a vehicle sets its id on the current item, pushes a copy to the view model, then
    // updates both the active vehicle and the vehicle id in the common view model.
    SEMOperatorCompose(
        isEditMode = true,
        lockVehicleSelection = nextAllowedState.value,
        vehicleBaseUrl = baseUrlState.value,
        vehicleList = listState,
        startingVehicleDetails = vehicleDetails,
        activeVehicleInfo = vehIdState.value,
        onVehicleSelect = {
            semItemState.value.vehId = it.vehId
            semViewModel.updateSemItem(semItemState.value.copy())
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        semItem = semItemState.value,
        onSemItemChange = {
            semViewModel.updateSemItem(it)
        },
        onImageError = {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)
        },
        imageLoader = commonViewModel.coilImageLoader
    )

    LoaderOverlay(savingItemEvent.value)
}
