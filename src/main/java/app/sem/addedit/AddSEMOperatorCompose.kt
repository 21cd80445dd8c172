/*
 * Builds the screen for adding a new SEM record by connecting four view models to
 * SEMOperatorCompose. Values flow from the view models' StateFlows into the form, and edits and
 * vehicle choices return through semViewModel.updateSemItem. The Done action saves through
 * semViewModel.saveItem. Effects fill in the entering user, keep the odometer in step with the
 * active vehicle and the date, and prefill the starting odometer. The repository state drives the
 * snackbar, the loader overlay and whether Done is enabled.
 */
package app.sem.addedit

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import components.LoaderOverlay
import components.NoActiveVehicleDialog
import kotlinx.coroutines.flow.collectLatest
import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import sem.viewmodel.SemViewModel
import app.ui.main.VisibilityState
import theme.appBarIconColor
import app.format.DateTimeUtils
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel

@Composable
fun AddSEMOperatorCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    semViewModel: SemViewModel,
    onResult: (Boolean) -> Unit = {},
    onBackPress: () -> Unit = {}
) {
    val context = LocalContext.current
    val vehicleBaseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()

    val vehicleList = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicleData by commonViewModel.activeVehicle.collectAsState()
    val vehicleDetailsState by commonViewModel.vehicleDetails.collectAsState()

    val semItemState by semViewModel.semItemFlow.collectAsState()
    val franchiseState by mainActivityViewModel.currentUser.collectAsState()
    // Reruns whenever the current user changes, but fills enteredBy and enteredByInfo only while
    // enteredByInfo is still null, so a value already set is kept. The fields are set on the
    // current item and a copy is then passed, so the view model receives a new object.
    LaunchedEffect(franchiseState) {
        if (semItemState.enteredByInfo==null)
        {
            val item = semItemState
            item.enteredBy = franchiseState?.userId
            item.enteredByInfo = franchiseState?.toUserListItem()
            semViewModel.updateSemItem(semItemState.copy())
        }
    }

    // The dialog is given activeVehicleData, and its callback reports false to the caller.
    NoActiveVehicleDialog(
        activeVehicleData
    ) {
        onResult(false)
    }

    val repoState by semViewModel.repoStateFlow.collectAsState()
    LaunchedEffect(Unit) {
        // Show the result message; on success also report the result to the caller
        semViewModel.repoStateFlow.collectLatest {
            it.onSuccess { message ->
                mainActivityViewModel.showSnackBarDefault(message)
                // Only success reports true to the caller; an error shows its message and leaves
                // the screen open.
                onResult(true)
            }.onError { message ->
                mainActivityViewModel.showSnackBarDefault(message)
            }
        }
    }

    BackHandler {
        onBackPress()
    }
    // Before saving, Done writes the active vehicle's id and primary meter into the item. It is
    // disabled while repoState is loading, so taps during a save do nothing.
    AppBarConfiguration(
        AppBarState(title = context.getString(R.string.add_sem),
        onBackPress = onBackPress,
        isDrawerEnabled = false,
        isTopDestination = false,
        actions = {
            IconButton(onClick = {
                semItemState.vehId=activeVehicleData.vehicleEntity.vehId
                semItemState.primaryMeter=activeVehicleData.vehicleEntity.primaryMeter
                semViewModel.saveItem(semItemState)
            }, enabled = !repoState.isLoading()
            ) {
                Icon(
                    Icons.Filled.Done,
                    null,
                    tint = appBarIconColor(!repoState.isLoading())
                )
            }
        })
    )
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the floating action button is hidden once when this screen enters
        // composition.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }
    LaunchedEffect(activeVehicleData) {
        semViewModel.syncOdometer()
    }
    // Takes the start of the SEM date's day and divides it by 1000 before calling updateOdometer.
    // Any time on the same day therefore gives the same value.
    LaunchedEffect(semItemState.semDate) {
        commonViewModel.updateOdometer(DateTimeUtils.startOfDay(semItemState.semDate) / 1000L)
    }
    LaunchedEffect(vehicleDetailsState,semItemState) {
        // Prefill the odometer once from the latest vehicle details
        val latestOdo = vehicleDetailsState?.latestOdo
        if (latestOdo != null && commonViewModel.isDetailsLoading.not()) {
            semViewModel.updateSemItem(
                semItemState.copy(
                    startingOdoDisp = DateTimeUtils.toStringOrEmpty(latestOdo),
                    startingOdo = latestOdo
                )
            )
            // This effect reruns on every semItemState change. Setting this flag makes the check
            // above fail on later runs, which keeps the prefill to a single time.
            commonViewModel.isDetailsLoading = true
        }
    }
    // Runs in add mode with vehicle selection unlocked. Picking a vehicle stores its vehId in the
    // item and makes it the active vehicle, which reruns the odometer sync effect.
    SEMOperatorCompose(
        isEditMode = false,
        lockVehicleSelection = false,
        vehicleBaseUrl = vehicleBaseUrl,
        vehicleList = vehicleList,
        startingVehicleDetails = vehicleDetailsState,
        activeVehicleInfo = activeVehicleData, // Display active vehicle here
        onVehicleSelect = {
            semItemState.vehId = it.vehId
            semViewModel.updateSemItem(semItemState.copy())
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        semItem = semItemState,
        onSemItemChange = {
            semViewModel.updateSemItem(it)
        },
        onImageError = {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)
        },
        imageLoader = commonViewModel.coilImageLoader,
    )

    // Driven by the same repoState that disables Done.
    LoaderOverlay(repoState)

}
