/*
 * Draws the schedule form from TripViewModel's current trip record and sends every field change
 * back as a copied TripItem through updateTripItem. Choosing a vehicle updates VehicleViewModel,
 * and the trip's vehId change then reloads the odometer for that vehicle. Save calls editTrip, and
 * the save result comes back on idealFlow1. That flow either hands the stored trip's id to
 * onSaveAction or shows its error in a snackbar.
 */
package app.trip.addedit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.format.DateTimeUtils
import app.income.TripViewModel
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import components.VehicleDropdown
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

/**
 * The scheduled trip screen (the SCHEDULE_TRIP/{id} route, whose id TripViewModel loads), written
 * small from TripEditRoute's call: the vehicle, the scheduled departure, from, to and notes of
 * the schedule, and Save. Save writes the schedule with TripViewModel.editTrip; once it is stored
 * onSaveAction gets the trip id (the route then opens the start form of that trip). Back calls
 * onBackClick(false).
 */
object ScheduleTripCompose {

    /**
     * The caller supplies all four view models; the trip record must already be loaded, because
     * Save stays disabled while tripId is empty.
     */
    @Composable
    fun TripScheduleScreen(
        vehicleViewModel: VehicleViewModel,
        vehicleListViewModel: VehicleListViewModel,
        viewModel: DashboardViewModel,
        tripViewModel: TripViewModel,
        onBackClick: (Boolean) -> Unit,
        onSaveAction: (String) -> Unit,
    ) {
        val context = LocalContext.current
        val trip by tripViewModel.tripRecord.collectAsState()
        // This flow carries the state of the last editTrip call; its loading state disables Save,
        // and its result is handled by the effect below.
        val saveEvent by tripViewModel.idealFlow1.collectAsState()
        val activeVehicle by vehicleViewModel.activeVehicle.collectAsState()
        val vehicleBaseUrl by vehicleListViewModel.baseUrl.collectAsState()
        val vehicles = vehicleListViewModel.pagingData.collectAsLazyPagingItems()

        AppBarConfiguration(AppBarState(title = context.getString(R.string.schedule_trip_title), isDrawerEnabled = false, isTopDestination = false))
        // The FAB is hidden once when the screen enters composition.
        LaunchedEffect(Unit) { viewModel.setFabVisible(VisibilityState.Hidden) }
        // Runs again on each change of vehId; an empty id skips the call. The time is in whole
        // seconds: 1,700,000,000,123 ms divided by 1000 gives 1,700,000,000.
        LaunchedEffect(trip.vehId) {
            if (trip.vehId.isNotEmpty()) vehicleViewModel.updateOdometerAndVehicle(System.currentTimeMillis() / 1000, trip.vehId)
        }
        // Keyed on the event itself, so each new result is handled once. The stored TripItem's id
        // goes to onSaveAction, an error goes to the snackbar, and any other state is ignored.
        LaunchedEffect(saveEvent) {
            when (val event = saveEvent) {
                is RepoSuccessWithData<*> -> (event.data as? TripItem)?.let { onSaveAction(it.tripId) }
                is RepoError -> viewModel.showSnackBarDefault(event.error)
                else -> Unit
            }
        }
        // Back always reports false to the caller.
        BackHandler { onBackClick(false) }

        // Top padding spaces every field below.
        val field = Modifier.fillMaxWidth().padding(top = 8.dp)
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // A pick changes the active vehicle, the vehicle id, and the trip's vehId and
            // primaryMeter together; the new vehId then starts the odometer effect above.
            VehicleDropdown(
                list = vehicles,
                imagePrefix = vehicleBaseUrl,
                activeVehicleInfo = activeVehicle,
                onSelectionChanged = {
                    vehicleViewModel.updateActiveVehicle(it)
                    vehicleViewModel.updateVehicleId(it.vehId)
                    tripViewModel.updateTripItem(trip.copy(vehId = it.vehId, primaryMeter = it.primaryMeter))
                },
                onTextChanged = { vehicleListViewModel.onVehicleNameSearch(it) },
                imageLoader = vehicleViewModel.coilImageLoader
            )
            // The scheduled departure appears only when it is above zero, so an unset time of 0
            // shows nothing.
            if (trip.schedDepDate > 0) Text(DateTimeUtils.formatDateTimeLong(trip.schedDepDate), field)
            OutlinedTextField(trip.schedDepLoc, { tripViewModel.updateTripItem(trip.copy(schedDepLoc = it)) }, field, label = { Text("From") })
            OutlinedTextField(trip.schedArrLoc, { tripViewModel.updateTripItem(trip.copy(schedArrLoc = it)) }, field, label = { Text("To") })
            // Null comments are shown as an empty field, and any typing stores a non-null string.
            OutlinedTextField(trip.schedComments.orEmpty(), { tripViewModel.updateTripItem(trip.copy(schedComments = it)) }, field, label = { Text(stringResource(R.string.comments)) })
            // Save is blocked until the record has an id and while an earlier save is loading, so
            // repeated taps cannot start a second editTrip.
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                enabled = trip.tripId.isNotEmpty() && !saveEvent.isLoading(),
                onClick = { tripViewModel.editTrip(trip) }
            ) { Text(stringResource(R.string.save)) }
        }
    }
}
