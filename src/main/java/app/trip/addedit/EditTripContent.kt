package app.trip.addedit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.AssignedOperatorsViewModel
import app.income.TripViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import dalsaLor.VehicleDropdown
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import java.math.BigDecimal

/**
 * Edit screen of a stored trip (the EDIT_TRIP/{id} route, whose id TripViewModel loads): the
 * vehicle, the departure and arrival, the notes, the trip's fill-ups, expenses and income, and
 * delete. An ongoing trip given an arrival odometer is ended (TripViewModel.endTrip2); any other
 * trip is saved with editTrip. A done save or delete calls onDismiss(true), back onCancel and
 * onDismiss(false).
 */
@Composable
fun EditTripContent(
    vehicleViewModel: VehicleViewModel,
    vehicleListViewModel: VehicleListViewModel,
    dashboardViewModel: DashboardViewModel,
    tripViewModel: TripViewModel,
    assignedOperatorsViewModel: AssignedOperatorsViewModel,
    onHomePressed: () -> Unit,
    onFillUpSelected: (String?) -> Unit,
    onExpenseSelected: (String?) -> Unit,
    onIncomeSelected: (String?) -> Unit,
    onDismiss: (Boolean) -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    val trip by tripViewModel.tripRecord.collectAsState()
    val saveEvent by tripViewModel.idealFlow1.collectAsState()
    val endEvent by tripViewModel.idealFlow2.collectAsState()

    AppBarConfiguration(AppBarState(title = context.getString(R.string.edit_trip), isDrawerEnabled = false, isTopDestination = false))
    LaunchedEffect(Unit) { dashboardViewModel.setFabVisible(VisibilityState.Hidden) }
    LaunchedEffect(trip.tripId, trip.vehId) {
        if (trip.vehId.isNotEmpty()) vehicleViewModel.updateOdometerAndVehicle(trip.depDate / 1000, trip.vehId)
    }
    LaunchedEffect(saveEvent, endEvent) {
        for (event in listOf(saveEvent, endEvent)) {
            if (event.isSuccess()) onDismiss(true)
            if (event is RepoError) dashboardViewModel.showSnackBarDefault(event.error)
        }
    }
    BackHandler {
        onCancel()
        onDismiss(false)
    }

    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TripFields(vehicleViewModel, vehicleListViewModel, trip) { tripViewModel.updateTripItem(it) }
        TextButton(onClick = { onFillUpSelected(null) }) { Text(stringResource(R.string.feature_add_fuel_entry_via_trip)) }
        trip.tripFillUps.forEach { item -> TextButton(onClick = { onFillUpSelected(item.fillupId) }) { Text(item.fillupId) } }
        TextButton(onClick = { onExpenseSelected(null) }) { Text("+ Expense") }
        trip.tripExpenses.forEach { item -> TextButton(onClick = { onExpenseSelected(item.expenseId) }) { Text(item.expenseId) } }
        TextButton(onClick = { onIncomeSelected(null) }) { Text("+ Income") }
        trip.tripIncome.forEach { item -> TextButton(onClick = { onIncomeSelected(item.incomeId) }) { Text(item.incomeId) } }
        Button(
            modifier = Modifier.fillMaxWidth(),
            enabled = !saveEvent.isLoading() && !endEvent.isLoading(),
            onClick = {
                if (trip.onGoingTrip && trip.arrOdo != null) tripViewModel.endTrip2(trip) else tripViewModel.editTrip(trip)
            }
        ) { Text(stringResource(R.string.save)) }
        TextButton(onClick = { tripViewModel.deleteTrip(trip) }) { Text("Delete") }
    }
}

/**
 * The trip's own fields, shared by the add and edit screens: the vehicle (the active vehicle of
 * VehicleViewModel, picked from VehicleListViewModel's pages), departure and arrival place and
 * odometer, and the notes. Every change hands a copy of the trip to onTripChanged.
 */
@Composable
fun TripFields(
    vehicleViewModel: VehicleViewModel,
    vehicleListViewModel: VehicleListViewModel,
    trip: TripItem,
    onTripChanged: (TripItem) -> Unit,
) {
    val activeVehicle by vehicleViewModel.activeVehicle.collectAsState()
    val vehicleBaseUrl by vehicleListViewModel.baseUrl.collectAsState()
    val vehicles = vehicleListViewModel.pagingData.collectAsLazyPagingItems()
    val field = Modifier.fillMaxWidth().padding(top = 8.dp)
    val number = KeyboardOptions(keyboardType = KeyboardType.Decimal)

    VehicleDropdown(
        list = vehicles,
        imagePrefix = vehicleBaseUrl,
        activeVehicleInfo = activeVehicle,
        onSelectionChanged = {
            vehicleViewModel.updateActiveVehicle(it)
            vehicleViewModel.updateVehicleId(it.vehId)
            onTripChanged(trip.copy(vehId = it.vehId, primaryMeter = it.primaryMeter))
        },
        onTextChanged = { vehicleListViewModel.onVehicleNameSearch(it) },
        imageLoader = vehicleViewModel.coilImageLoader
    )
    OutlinedTextField(trip.depLoc, { onTripChanged(trip.copy(depLoc = it)) }, field, label = { Text("Departure") })
    OutlinedTextField(trip.depOdoDisp.ifEmpty { if (trip.depOdo.signum() == 0) "" else trip.depOdo.toPlainString() }, { onTripChanged(trip.copy(depOdoDisp = it, depOdo = it.toBigDecimalOrNull() ?: BigDecimal("0.00"))) },
        field, label = { Text(stringResource(R.string.starting_odometer)) }, keyboardOptions = number)
    OutlinedTextField(trip.arrLoc, { onTripChanged(trip.copy(arrLoc = it)) }, field, label = { Text("Arrival") })
    OutlinedTextField(trip.arrOdoDisp.ifEmpty { trip.arrOdo?.toPlainString().orEmpty() }, { onTripChanged(trip.copy(arrOdoDisp = it, arrOdo = it.toBigDecimalOrNull())) },
        field, label = { Text(stringResource(R.string.ending_odometer)) }, keyboardOptions = number)
    OutlinedTextField(trip.comments.orEmpty(), { onTripChanged(trip.copy(comments = it)) }, field, label = { Text(stringResource(R.string.comments)) })
}
