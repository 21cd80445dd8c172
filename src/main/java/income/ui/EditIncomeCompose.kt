/*
 * Builds the screen for editing an income record by reading vehicle, organisation and income state
 * from the given view models and passing it into IncomeCompose, which sends user edits back
 * through updateIncomeItem. The app bar's done action saves through editRecord, and its delete
 * action opens a confirmation dialog that calls deleteRecord. The results of both arrive on
 * idealState. One collector turns them into snackbars and the onIncomeSelected callback, while the
 * same state disables the actions and drives the loader overlay.
 */
package income.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem
import components.DeleteRecordDialog
import components.LoaderOverlay
import app.vehicle.ui.VehicleViewModel
import app.vehicle.ui.VehicleListViewModel
import app.auth.ui.DashboardViewModel
import app.income.IncomeRecordViewModel
import app.ui.main.VisibilityState
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import theme.appBarIconColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done

@Composable
internal fun EditIncomeCompose(
    commonViewModel: VehicleViewModel,
    vehicleGroupListingViewModel: VehicleListViewModel,
    mainActivityViewModel: DashboardViewModel,
    incomeViewModel: IncomeRecordViewModel,
    onIncomeSelected : (IncomeItem) -> Unit = {}
) {
    val localContext = LocalContext.current

    val baseUrl by vehicleGroupListingViewModel.baseUrl.collectAsState()
    val pagingData = vehicleGroupListingViewModel.pagingData.collectAsLazyPagingItems()
    val activeVehicle by commonViewModel.activeVehicle.collectAsState()
    val orgState by commonViewModel.orgState.collectAsState()
    val incomeState by incomeViewModel.incomeItemState.collectAsState()
    // Read as state only for rendering the loading flags; the side effects for each emission are
    // handled by the separate collector below.
    val repoEvent by incomeViewModel.idealState.collectAsState()

    LaunchedEffect(Unit) {
        // Keyed on Unit, so it starts once and keeps collecting while the screen is shown;
        // collectLatest drops handling of an older event when a newer one arrives. A success whose
        // data is not an IncomeItem is ignored here.
        incomeViewModel.idealState.collectLatest { event ->
            if (event is RepoSuccessWithData<*> && event.data is IncomeItem) {
                val message = event.message
                val incomeItem = event.data
                mainActivityViewModel.showSnackBarDefault(message)
                onIncomeSelected(incomeItem)
            }
            event.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    // rememberSaveable keeps the dialog open across configuration changes such as rotation.
    var deleteExpensesDialog by rememberSaveable {
        mutableStateOf(false)
    }
    val title = localContext.getString(R.string.add_income_record)
    // The done action writes the active vehicle's vehId into incomeState in place before calling
    // editRecord, so the saved record carries that vehicle. Both actions are disabled while
    // repoEvent is loading, which stops a second edit or delete request from starting.
    AppBarConfiguration(
        AppBarState(
            title = title,
            isTopDestination = false,
            isDrawerEnabled = false,
            actions = {
                IconButton(
                    onClick = {
                        incomeState.vehId = activeVehicle.vehicleEntity.vehId
                        incomeViewModel.editRecord(incomeState)
                    },
                    enabled = repoEvent.isLoading().not(),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Done,
                        contentDescription = null,
                        tint = appBarIconColor(enabled = repoEvent.isLoading().not()),
                    )
                }
                IconButton(
                    onClick = {
                        deleteExpensesDialog = true
                    },
                    enabled = repoEvent.isLoading().not(),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = null,
                        tint = appBarIconColor(enabled = repoEvent.isLoading().not()),
                    )
                }

            }))

    // Confirming sends the current incomeState to deleteRecord, and its outcome is reported
    // through the idealState collector above.
    DeleteRecordDialog(showDialog = deleteExpensesDialog, onDelete = {
        incomeViewModel.deleteRecord(incomeState)
    }, onDismiss = {
        deleteExpensesDialog = false
    })


    // Keyed on Unit, so the FAB is hidden once on entry and not again on each recomposition.
    LaunchedEffect(key1 = Unit ){
        mainActivityViewModel.setFabVisible(visibilityState = VisibilityState.Hidden)
    }

    // Re-runs whenever the date or vehicle changes; for example, an incomeDate of 90000 is passed
    // as 90.
    LaunchedEffect(incomeState.incomeDate, incomeState.vehId ){
        // income date is held in milliseconds, the view model takes seconds
        commonViewModel.updateOdometerAndVehicle(incomeState.incomeDate / 1000, incomeState.vehId)
    }

    // onVehicleSelect updates both the income record and the shared active vehicle and vehicle id,
    // so the form and commonViewModel point at the same vehicle.
    IncomeCompose(
        vehicleBaseUrl = baseUrl,
        vehicleList = pagingData,
        activeVehicleInfo = activeVehicle,
        entity = orgState,
        onVehicleSelect = {
            incomeState.vehId = it.vehId
                incomeViewModel.updateIncomeItem(incomeState)
            commonViewModel.updateActiveVehicle(it)
            commonViewModel.updateVehicleId(it.vehId)
        },
        incomeItem = incomeState,
        updateData = {
            incomeViewModel.updateIncomeItem(it)
        },
        searchVehicle = {
            vehicleGroupListingViewModel.onVehicleNameSearch(it)
        },
        imageLoader = commonViewModel.coilImageLoader
    )

    // Placed last so the overlay draws above the form.
    LoaderOverlay(repoEvent = repoEvent)


}
