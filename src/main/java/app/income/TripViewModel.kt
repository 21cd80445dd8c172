/*
 * ViewModel behind the trip add, edit and schedule screens: it holds the trip being edited in
 * tripItemState and runs repository use cases for it. Navigation arguments in the SavedStateHandle
 * either load a stored trip or stamp the current time on a record, and later UI edits come back
 * through updateTripItem. Add, edit, end, save and delete each report their RepoEvent on their own
 * state flow, and on success they may start or stop the GPS tracking worker according to a
 * DataStore preference. A single debounced collector turns (date, vehicle) queries into the active
 * vehicle info and the nearest scheduled trip. The forever-observers registered in init must be
 * removed in onCleared.
 */
package app.income

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.trip.nav.TripRoute
import com.google.android.gms.location.LocationServices
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.data.workmanager.TripTrackHelper.hasLocationPermission
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoByDateUseCase
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.trip.usecase.AddTripUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.DeleteTripUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.EditTripUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetNearestScheduledTripUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetTripBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetTripRecordUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTripTrackWorkerUseCase

class TripViewModel(savedStateHandle: SavedStateHandle,
                    val context : Context,
                    private val tripBaseUrlUseCase :GetTripBaseUrlUseCase,
                    private val tripRecordUseCase: GetTripRecordUseCase,
                    private val addTripUseCase: AddTripUseCase,
                    private val editTripUseCase : EditTripUseCase,
                    private val deleteTripUseCase: DeleteTripUseCase,
                    private val dataStore: DataStore<Preferences>,
                    private val executeTripTrackWorkerUseCase: ExecuteTripTrackWorkerUseCase,
                    private val getMaxOdoByDateUseCase: GetMaxOdoByDateUseCase,
                    private val getNearestScheduledTripUseCase: GetNearestScheduledTripUseCase,
) :
    ViewModel() {

    private val baseUrlState = MutableStateFlow("")
    private val baseUrlFlow = baseUrlState.asStateFlow()

    /**
     * Outcome of addTrip and editTrip; reset to RepoIdeal when their flows throw.
     */
    private val idealState = MutableStateFlow<RepoEvent>(RepoIdeal)
    private val idealFlow = idealState.asStateFlow()

    /**
     * Outcome of endTrip2 only, kept apart from idealState so the two results are observed
     * independently.
     */
    private val secondIdealState = MutableStateFlow<RepoEvent>(RepoIdeal)
    private val secondIdealFlow = secondIdealState.asStateFlow()

    /**
     * Starts as NEW_TRIP and changes only in loadTrip, which sets STARTED or ENDED.
     */
    private val tripStatusState = MutableStateFlow(TripStatus.NEW_TRIP)
    private val tripStatusFlow = tripStatusState.asStateFlow()

    private val tripItemState = MutableStateFlow(TripItem())
    private val tripItemFlow = tripItemState.asStateFlow()

    /**
     * Nearest scheduled trip for the queried vehicle. Null when none is pending.
     */
    private val nearestTripState = MutableStateFlow<TripItem?>(null)
    private val nearestTripFlow = nearestTripState.asStateFlow()

    /**
     * Combined query for debounced odometer/nearest-trip lookup.
     */
    private val odoQueryState = MutableStateFlow<Pair<Long?, String?>>(null to null)
    /**
     * Calls to updateOdoQuery within 100 ms collapse to the last pair, and a pair equal to the
     * previous emission is dropped, so repeating (date, "v1") triggers no second lookup.
     */
    private val odoFlow = odoQueryState.asStateFlow()
        .debounce(100)
        .distinctUntilChanged()

    val baseUrl: StateFlow<String> get() = baseUrlFlow

    private val activeVehicleState = MutableStateFlow<ActiveVehicleInfo?>(null)
    val activeVehicle = activeVehicleState.asStateFlow()

    val idealFlow1: StateFlow<RepoEvent> get() = idealFlow

    val idealFlow2: StateFlow<RepoEvent> get() = secondIdealFlow

    val nearestScheduledTripFlow: StateFlow<TripItem?> get() = nearestTripFlow

    val tripRecord: StateFlow<TripItem> get() = tripItemFlow

    val tripStatus: StateFlow<TripStatus> get() = tripStatusFlow

    /**
     * Written only by saveTrip.
     */
    private val updateTripState = MutableStateFlow<RepoEvent>(RepoIdeal)

    /** The edit screen's save (saveTrip). */
    val updateTripEvent: StateFlow<RepoEvent> = updateTripState.asStateFlow()

    private val deleteTripState = MutableStateFlow<RepoEvent>(RepoIdeal)

    /** The edit screen's delete (deleteTrip). */
    val deleteTripEvent: StateFlow<RepoEvent> = deleteTripState.asStateFlow()

    /** The vehicle details whose latest odometer applyVehicleDetails last considered. */
    private var appliedVehicleDetails: VehicleDetails? = null

    /**
     * The key is the route's argument name, so this emits whenever an EditTrip trip ID is present
     * in the saved state.
     */
    private val tripIdLiveData = savedStateHandle.getLiveData<String>(TripRoute.EditTrip.argName)
    private val tripIdObserver = Observer<String> { tripId -> onTripIdChanged(tripId) }
    private val vehIdLiveData = savedStateHandle.getLiveData<String>(TripRoute.AddScheduleTrip.argName)
    private val vehIdObserver = Observer<String> { vehId -> onVehicleIdChanged(vehId) }

    init{
        // observeForever makes the observer active at once, so an argument already in the saved
        // state is handled during construction.
        tripIdLiveData.observeForever(tripIdObserver)
        vehIdLiveData.observeForever(vehIdObserver)

        // Load base URL
        viewModelScope.launch(Dispatchers.IO) {
            tripBaseUrlUseCase().collectLatest { baseUrlState.emit(it) }
        }

        // Single debounced collector: handles both odometer and schedule trip lookup
        viewModelScope.launch(Dispatchers.IO) {
            // A new pair cancels the previous pair's work. The nearest-trip lookup below runs only
            // after the odometer flow finishes. With only a date, the date-only overload is used,
            // and with no date the active vehicle is cleared.
            odoFlow.collectLatest { (date, vehId) ->
                if (date != null && vehId != null) {
                    getMaxOdoByDateUseCase(vehId, date).collectLatest { activeVehicleState.emit(it) }
                } else if (date != null) {
                    getMaxOdoByDateUseCase(date).collectLatest { activeVehicleState.emit(it) }
                } else {
                    activeVehicleState.emit(null)
                }
                // Without a vehicle ID the previous nearest trip stays until clearNearestTrip
                // resets it.
                if (vehId != null) {
                    // Nearest scheduled trip for the vehicle.
                    nearestTripState.value = getNearestScheduledTripUseCase(vehId)
                }
            }
        }
    }

    /**
     * Forever-observers are not tied to any lifecycle, so they stay registered until removed here.
     */
    override fun onCleared() {
        tripIdLiveData.removeObserver(tripIdObserver)
        vehIdLiveData.removeObserver(vehIdObserver)
        super.onCleared()
    }

    private fun onTripIdChanged(id: String?) {
        // A null argument is ignored and leaves the current trip as it is.
        id?.let{loadTrip(id)}
    }

    /**
     * Called when the view enters [TripRoute.AddScheduleTrip] with an ID.
     * Loads that record and stamps the current time on it.
     */
    private fun onVehicleIdChanged(vehId: String?) {
        // The value is passed on as the record ID; a null value does nothing.
        vehId?.let { stampTripTime(it) }
    }

    /** Loads the record for the given ID and stamps the current time as its trip time. */
    private fun stampTripTime(vehId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // An unknown ID yields a blank TripItem that still gets the current time in epoch
            // milliseconds.
            val blank = (tripRecordUseCase(tripId = vehId) ?: TripItem()).copy(
                tripTime = Calendar.getInstance().timeInMillis
            )
            updateTripItem(blank)
        }
    }

    /**
     * Loads a trip from the repository and updates [tripItemState].
     * Called when navigating to [TripRoute.EditTrip] with a tripId.
     */
    private fun loadTrip(id:String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing record leaves both the trip and its status unchanged.
            val trip = tripRecordUseCase(tripId = id) ?: return@launch
            updateTripItem(trip)
            // For example, an ongoing trip with arrOdo null becomes STARTED, while a trip that has
            // not started or is complete becomes ENDED.
            if(trip.arrOdo == null && trip.onGoingTrip){//Trip lies in middle of ongoing state
                tripStatusState.emit(TripStatus.STARTED)
            }else{//Trip lies at the beginning(not started) or at the end (completed)
                tripStatusState.emit(TripStatus.ENDED)
            }
        }
    }

    fun addTrip(tripItem: TripItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // catch only handles exceptions from upstream of the flow and turns them into
            // RepoIdeal instead of letting them cancel the coroutine.
            addTripUseCase(tripItem).catch {
                e -> idealState.emit(RepoIdeal)
            }.collectLatest{ it ->
                if(it.isSuccess()) {
                    // The preference defaults to false, so the tracker starts only after a
                    // successful add with GPS tracking switched on.
                    val trackViaGPS = dataStore.data.getKey(booleanPreferencesKey(
                        "TRIP_TRACK_VIA_GPS"), false)
                    if(trackViaGPS)executeTripTrackWorkerUseCase()
                }
                // The worker is requested before the result is emitted, so observers see the
                // outcome after tracking has started.
                idealState.emit(it)
            }
        }
    }

    fun deleteTrip(tripItem: TripItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Deleting an ongoing trip stops its tracker, but only once the delete succeeds.
            deleteTripUseCase(tripItem).catch {
                    e -> deleteTripState.emit(RepoIdeal)
            }.collectLatest { repoEvent ->
                if(repoEvent.isSuccess() && tripItem.onGoingTrip)executeTripTrackWorkerUseCase.stopWorker()
                deleteTripState.emit(repoEvent)
            }
        }
    }

    /** Clears the nearest scheduled trip. */
    fun clearNearestTrip() {
        nearestTripState.value = null
    }

    /** Ends the trip and reloads it on success. */
    fun endTrip2(tripItem: TripItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // The result goes to secondIdealState, not idealState.
            editTripUseCase.endTrip(tripItem).catch {
                    e -> secondIdealState.emit(RepoIdeal)
            }.collectLatest{ repoEvent ->
                secondIdealState.emit(repoEvent)
                // Reloading refreshes both tripItemState and tripStatus from the stored record
                // after the end is saved.
                if(repoEvent.isSuccess())loadTrip(tripItem.tripId)
            }
        }
    }

    /** Updates the trip.*/
    fun editTrip(tripItem: TripItem) {
        viewModelScope.launch(Dispatchers.IO) {
            editTripUseCase(tripItem).catch {
                    e -> idealState.emit(RepoIdeal)
            }.collectLatest{ repoEvent ->
                if(repoEvent.isSuccess() && tripItem.onGoingTrip){
                    val trackViaGPS = dataStore.data.getKey(booleanPreferencesKey(
                        "TRIP_TRACK_VIA_GPS"), false)
                    if(trackViaGPS)executeTripTrackWorkerUseCase()
                    else executeTripTrackWorkerUseCase.stopWorker()
                }
                idealState.emit(repoEvent)
            }
        }
    }

    /**
     * The runtime permission is checked by hasLocationPermission before any location call.
     */
    @SuppressLint("MissingPermission")
    fun fetchCurrentAddress() {
        viewModelScope.launch(Dispatchers.IO) {
            // Returns when permission is missing or when a departure location is already filled,
            // so existing text is not overwritten.
            if (!hasLocationPermission(context) || tripItemState.value.depLoc.isNotEmpty()) return@launch

            // lastLocation is null when no fix is cached, and both that and a failed task end
            // without changes.
            val location = try {
                LocationServices.getFusedLocationProviderClient(context)
                    .lastLocation.await()
            } catch (e: Exception) { return@launch } ?: return@launch

            try {
                // Accuracy is in metres, so fixes worse than 500 m are rejected; the negated form
                // also rejects NaN.
                if(!(location.accuracy <= 500F)) return@launch

                // getFromLocation blocks, which is why this runs on Dispatchers.IO; only the first
                // result is used.
                val addressObj = Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.latitude, location.longitude, 1)
                    ?.takeIf { it.isNotEmpty() }?.get(0) ?: return@launch

                var address = addressObj.getAddressLine(0)

                // Comma-separated segments are appended from the start until the text exceeds 4
                // characters. Example: "1, Main St, Town" gives "1" (1 char), then ", Main St" to
                // make "1, Main St", which is long enough.
                if (address != null && address.contains(",")) {
                    var shortAddress = ""
                    while (shortAddress.length <= 4) {
                        // Searching from length + 1 skips the comma that sits just after the text
                        // taken so far.
                        val startingCommaIndex = address.indexOf(",", shortAddress.length + 1)
                        if (startingCommaIndex > 0)
                            shortAddress += address.substring(shortAddress.length, startingCommaIndex)
                        else
                            shortAddress += address.substring(shortAddress.length)
                    }
                    // Continuing the example, "1, Main St" becomes "1  Main St" and then "1 Main
                    // St"; only one pass of double-space removal is made.
                    address = shortAddress.replace(",", " ").replace("  ", " ")
                }
                // Builds on the current trip value, keeping any fields already entered.
                updateTripItem(tripItemState.value.copy(
                    depLatitude = BigDecimal(location.latitude),
                    depLoc = address!!,
                    depLongitude = BigDecimal(location.longitude)
                ))
            } catch (e: Exception) { return@launch }
        }
    }

    /**
     * Feeds the debounced collector started in init.
     */
    fun updateOdoQuery(date: Long?, vehId: String?) {
        odoQueryState.value = date to vehId
    }

    /**
     * Every change to the edited trip goes through here, from the loaders as well as the UI.
     */
    fun updateTripItem(tripItem: TripItem){
        tripItemState.value =tripItem
    }

    /**
     * Saves the edit screen's trip: an ongoing trip given its arrival odometer is ended (the
     * tracker stops), any other trip is edited as editTrip does. The outcome goes to
     * updateTripEvent.
     */
    fun saveTrip(tripItem: TripItem) {
        // For example, onGoingTrip with arrOdo 12345 ends the trip and stops the tracker on
        // success. onGoingTrip with arrOdo null is edited, and the tracker follows the GPS
        // preference.
        val ending = tripItem.onGoingTrip && tripItem.arrOdo != null
        viewModelScope.launch(Dispatchers.IO) {
            (if (ending) editTripUseCase.endTrip(tripItem) else editTripUseCase(tripItem)).catch {
                // An exception from the chosen flow resets the save state to RepoIdeal.
                updateTripState.emit(RepoIdeal)
            }.collectLatest { repoEvent ->
                if (repoEvent.isSuccess() && ending) executeTripTrackWorkerUseCase.stopWorker()
                else if (repoEvent.isSuccess() && tripItem.onGoingTrip) {
                    if (dataStore.data.getKey(booleanPreferencesKey("TRIP_TRACK_VIA_GPS"), false)) executeTripTrackWorkerUseCase()
                    else executeTripTrackWorkerUseCase.stopWorker()
                }
                updateTripState.emit(repoEvent)
            }
        }
    }

    /**
     * While the trip is under way, the vehicle's latest odometer fills an empty arrival odometer,
     * once for each details loaded (the departure form does the same with its departure).
     */
    fun applyVehicleDetails(tripItem: TripItem, vehicleDetails: VehicleDetails?, tripStatus: TripStatus) {
        // Null details or a null latest odometer return before anything is recorded as applied.
        val latestOdo = vehicleDetails?.latestOdo ?: return
        // The identity check (===) lets each details object act once, while a new but equal
        // instance is considered again.
        if (tripStatus != TripStatus.STARTED || vehicleDetails === appliedVehicleDetails) return
        appliedVehicleDetails = vehicleDetails
        // The details count as applied even when nothing is filled. For example, depOdo 1000 and
        // latestOdo 1050 set arrOdo to 1050, while latestOdo 1000 leaves it empty.
        if (tripItem.arrOdoDisp.isEmpty() && latestOdo > tripItem.depOdo) {
            updateTripItem(tripItem.copy(arrOdo = latestOdo, arrOdoDisp = DateTimeUtils.toStringOrEmpty(latestOdo)))
        }
    }

    /** Offers the trip as text to other apps (the share sheet). */
    fun shareTrip(tripItem: TripItem) {
        // listOfNotNull drops the arrival line when arrDate is null, the distance when empty and
        // the comments when null or empty; the remaining lines are joined with newlines.
        val lines = listOfNotNull(
            "${DateTimeUtils.formatDateTimeLong(tripItem.depDate)}  ${tripItem.depLoc}  ${tripItem.depOdo.toPlainString()} ${tripItem.primaryMeter}",
            tripItem.arrDate?.let { "${DateTimeUtils.formatDateTimeLong(it)}  ${tripItem.arrLoc}  ${tripItem.arrOdo?.toPlainString().orEmpty()} ${tripItem.primaryMeter}" },
            tripItem.tripDistanceDisp.takeIf { it.isNotEmpty() },
            tripItem.comments?.takeIf { it.isNotEmpty() },
        )
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, lines.joinToString("\n"))
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not
        // an Activity, which this context may be.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
