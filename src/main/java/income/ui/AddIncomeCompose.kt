/*
 * Runs the add-income screen: it collects state from four view models, makes the app bar's Done
 * action save the current income item, and draws IncomeCompose with that item and a paged vehicle
 * list. The save goes through incomeViewModel.addRecord, and its result comes back on idealState.
 * A success whose data is an IncomeItem shows a snackbar and hands the item to onDone. An error
 * only shows a snackbar, and back navigation calls onDone with null. Edits made in IncomeCompose
 * go back through updateIncomeItem, and date or vehicle changes refresh the odometer lookup.
 */
package income.ui

import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import theme.appBarIconColor
import app.income.IncomeRecordViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import components.LoaderOverlay
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem
import androidx.compose.material.icons.filled.Done

@Composable
internal fun AddIncomeCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    incomeViewModel: IncomeRecordViewModel,
    onDone: (IncomeItem?) -> Unit = { },
) {
    val context = LocalContext.current
    val baseUrl = vehicleGroupListingViewModel.baseUrl.collectAsState()
    val groupedVehicles = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicleInfo by commonViewModel.activeVehicle.collectAsState()
    val organisation by commonViewModel.orgState.collectAsState()
    val incomeItemState by incomeViewModel.incomeItemState.collectAsState()
    val idealState by incomeViewModel.idealState.collectAsState()

    LaunchedEffect(Unit) {
        // With a Unit key there is one collector for the composable's lifetime, and collectLatest
        // cancels handling of an emission when a newer one arrives.
        incomeViewModel.idealState.collectLatest {
            when (it) {
                is RepoSuccessWithData<*> -> {
                    // Only success data of type IncomeItem closes the screen; other success
                    // payloads are ignored.
                    if (it.data is IncomeItem) {
                        mainActivityViewModel.showSnackBarDefault(
                            message = it.message
                        )
                        onDone(it.data)
                    }
                }
                else -> {}
            }

            // onError runs after the when block, so each emission is checked for both success and
            // error.
            it.onError { message ->
                mainActivityViewModel.showSnackBarDefault(
                    message = message
                )
            }
        }
    }

    AppBarConfiguration(
        AppBarState(
            title = context.getString(R.string.add_income_entry),
            isDrawerEnabled = false,
            isTopDestination = false,
            actions = {
                IconButton(
                    onClick = {
                        with(incomeItemState) {
                            // The active vehicle's id overwrites the item's vehId right before
                            // saving.
                            vehId = activeVehicleInfo.vehicleEntity.vehId
                            incomeViewModel.addRecord(this)
                        }
                    },
                    enabled = !idealState.isLoading()
                ) {
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = null,
                        tint = appBarIconColor(enabled = !idealState.isLoading())
                    )
                }
            }
        )
    )

    BackHandler {
        onDone(null)
    }


    LaunchedEffect(Unit) {
        // The floating action button is hidden once, on entry.
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }


    // This re-runs whenever the date or the vehicle id changes; odo is incomeDate divided by 1000,
    // so 1700000000000 becomes 1700000000.
    LaunchedEffect(incomeItemState.incomeDate, incomeItemState.vehId) {
        commonViewModel.updateOdometerAndVehicle(
            odo = incomeItemState.incomeDate / 1000,
            vehId = incomeItemState.vehId
        )
    }

    IncomeCompose(
        vehicleBaseUrl = baseUrl.value,
        vehicleList = groupedVehicles,
        activeVehicleInfo = activeVehicleInfo,
        entity = organisation,
        onVehicleSelect = {
            incomeItemState.vehId = it.vehId
            incomeViewModel.updateIncomeItem(incomeItemState)
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        incomeItem = incomeItemState,
        updateData = {
            incomeViewModel.updateIncomeItem(it)
        },
        searchVehicle = vehicleGroupListingViewModel::onVehicleNameSearch,
        imageLoader = commonViewModel.coilImageLoader
    )

    // The overlay follows idealState, the same state that drives the save result.
    LoaderOverlay(idealState)
}
