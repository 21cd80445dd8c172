/*
 * Builds the add-trip screen: it collects the trip record, active vehicle, save event, nearest
 * scheduled trip and signed-in user as state, fills defaults into the trip, and hands all of it to
 * AddEditTripContent. Every edit, whether from the form or from an effect, goes back through
 * tripViewModel.updateTripItem, so the trip record is the one state they share. The save result
 * leaves through onTripSaved or a snackbar.
 */
package app.addedit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.paging.compose.collectAsLazyPagingItems
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import app.config2.AssignedOperatorsViewModel
import app.income.TripStatus
import app.income.TripViewModel
import app.trip.addedit.AddEditTripContent
import app.ui.main.VisibilityState
import app.vehicle.ui.VehicleListViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.rememberPreference
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem

/**
 * Add screen of a trip (the ADD_TRIP route). The trip starts on the active vehicle at the current
 * time; saved without an arrival odometer it is an ongoing trip (status STARTED), with one an
 * ended trip (status ENDED, arriving now). The saved record goes to onTripSaved; a scheduled trip
 * of the vehicle that TripViewModel finds is offered through onTripDetail.
 */
@Composable
fun AddTripScreen(
    vehicleViewModel: VehicleViewModel,
    vehicleListViewModel: VehicleListViewModel,
    dashboardViewModel: DashboardViewModel,
    tripViewModel: TripViewModel,
    assignedOperatorsViewModel: AssignedOperatorsViewModel,
    onLanding: () -> Unit,
    onTripSaved: (TripItem?) -> Unit,
    onTripDetail: (TripItem?) -> Unit,
) {
    val context = LocalContext.current
    val trip by tripViewModel.tripRecord.collectAsState()
    val activeVehicle by vehicleViewModel.activeVehicle.collectAsState()
    val saveEvent by tripViewModel.idealFlow1.collectAsState()
    val scheduledTrip by tripViewModel.nearestScheduledTripFlow.collectAsState()
    val user by dashboardViewModel.currentUser.collectAsState()

    AppBarConfiguration(AppBarState(title = context.getString(R.string.l_add_trip), isDrawerEnabled = false, isTopDestination = false))
    // Runs once when the screen enters composition: it hides the floating button, loads the
    // odometer for the departure time divided by 1000 (a departure of 1_500_000 passes 1_500), and
    // starts the current-address lookup.
    LaunchedEffect(Unit) {
        dashboardViewModel.setFabVisible(VisibilityState.Hidden)
        vehicleViewModel.updateOdometer(trip.depDate / 1000)
        tripViewModel.fetchCurrentAddress()
    }
    // Reruns on each change of the active vehicle. It fills the trip only while the trip has no
    // vehicle and the active one has an id, so a vehicle that has not loaded yet is skipped and a
    // vehicle already on the trip is kept.
    LaunchedEffect(activeVehicle) {
        val vehicle = activeVehicle.vehicleEntity
        if (trip.vehId.isEmpty() && vehicle.vehId.isNotEmpty()) {
            tripViewModel.updateTripItem(trip.copy(vehId = vehicle.vehId, primaryMeter = vehicle.primaryMeter))
        }
    }
    // Default the trip owner to the signed-in user, as the scheduled trip's form does: the trip's
    // request to the server needs it (toTripRequest)
    LaunchedEffect(user) {
        // Reads the view model's latest record rather than the collected trip, which can lag one
        // emission behind, so this copy keeps an update such as the vehicle set just above.
        val current = tripViewModel.tripRecord.value
        // An owner already set is kept; a null user skips the step until the user flow emits one,
        // which reruns the effect.
        if (current.tripByInfo == null && user != null) {
            tripViewModel.updateTripItem(current.copy(tripBy = user?.userId, tripByInfo = user?.toUserListItem()))
        }
    }
    // Runs on entry and each time the trip's vehicle changes, including after onVehicleSelected;
    // an empty vehicle id is sent as null.
    LaunchedEffect(trip.vehId) { tripViewModel.updateOdoQuery(trip.depDate / 1000, trip.vehId.ifEmpty { null }) }
    // Keyed on the event value: a success hands its data on, as null when it is not a TripItem; an
    // error shows its message; idle and loading states do nothing.
    LaunchedEffect(saveEvent) {
        when (val event = saveEvent) {
            is RepoSuccessWithData<*> -> onTripSaved(event.data as? TripItem)
            is RepoError -> dashboardViewModel.showSnackBarDefault(event.error)
            else -> Unit
        }
    }

    val paymentItem by dashboardViewModel.paymentItem.collectAsState()
    var trackViaGps by rememberPreference(booleanPreferencesKey("TRIP_TRACK_VIA_GPS"), false)
    Column {
    // The nearest scheduled trip, when there is one, shows above the form as a button labelled
    // with its departure location, or with its trip id when that location is empty.
    scheduledTrip?.let { scheduled ->
        TextButton(onClick = { onTripDetail(scheduled) }) { Text(scheduled.schedDepLoc.ifEmpty { scheduled.tripId }) }
    }
    // Picking a vehicle copies its id and primary meter into the trip, which reruns the odometer
    // query. On save, an arrival odometer that is null, zero or negative counts as none. For
    // example, arrOdo 0 saves the trip STARTED with no arrival date, while arrOdo 120 with no
    // arrival date saves it ENDED, arriving now.
    AddEditTripContent(
        paymentItem = paymentItem,
        goToBilling = onLanding,
        user = user,
        isLoading = saveEvent.isLoading(),
        isScheduledTrip = false,
        baseUrl = vehicleListViewModel.baseUrl.collectAsState().value,
        vehicles = vehicleListViewModel.pagingData.collectAsLazyPagingItems(),
        vehicleDetails = vehicleViewModel.vehicleDetails.collectAsState().value,
        activeVehicleInfo = activeVehicle,
        tripVehicleInfo = tripViewModel.activeVehicle.collectAsState().value,
        organisation = vehicleViewModel.orgState.collectAsState().value,
        onVehicleSelected = {
            vehicleViewModel.updateActiveVehicle(it)
            vehicleViewModel.updateVehicleId(it.vehId)
            tripViewModel.updateTripItem(trip.copy(vehId = it.vehId, primaryMeter = it.primaryMeter))
        },
        trip = trip,
        tripStatus = TripStatus.NEW_TRIP,
        onTripItemChange = { tripViewModel.updateTripItem(it) },
        onSave = {
            // Saved with an arrival odometer it is an ended trip, without one an ongoing trip
            val ended = (trip.arrOdo?.signum() ?: 0) > 0
            tripViewModel.addTrip(trip.copy(
                onGoingTrip = !ended,
                tripStatus = if (ended) TripStatus.ENDED.value else TripStatus.STARTED.value,
                arrDate = if (ended) trip.arrDate ?: System.currentTimeMillis() else null
            ))
        },
        onVehicleSearch = { vehicleListViewModel.onVehicleNameSearch(it) },
        imageLoader = vehicleViewModel.coilImageLoader,
        getTripBaseUrl = { tripViewModel.baseUrl.value },
        getReceiptPath = { LocalPathHelper.getReceiptLocalPath(context, ReceiptType.TRIP) },
        onSelectUser = {},
        onReload = {},
        onUseAsNext = {},
        onReceiptClick = {},
        // GPS tracking needs a paid plan; otherwise the check opens billing
        trackingEnabled = trackViaGps,
        onTrackingChange = { if (paymentItem?.status == "paid") trackViaGps = it else onLanding() },
        mTripImgList = remember { mutableStateListOf() },
        isImageSheetOpen = { true },
        onPickReceipt = {},
        onRemoveReceipt = {},
    )
    }
}
