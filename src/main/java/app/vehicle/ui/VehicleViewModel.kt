package app.vehicle.ui

import ixdavel.andriod.lanteza.R
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import ixdavel.andriod.lanteza.core.data.DataStoreProvider
import coil.ImageLoader
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetLatestOdoUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoByDateUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.SendOrganisationFeedbackUseCase
import ixdavel.andriod.lanteza.core.domain.uiModel.FeedbackItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateCurrentActiveVehicleUseCase

class VehicleViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getMaxOdoByDateUseCase: GetMaxOdoByDateUseCase,
    private val getLatestOdoUseCase: GetLatestOdoUseCase,
    private val updateCurrentActiveVehicleUseCase: UpdateCurrentActiveVehicleUseCase,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val sendOrganisationFeedbackUseCase: SendOrganisationFeedbackUseCase,
    val coilImageLoader: ImageLoader
) : ViewModel() {

    /** Records when the dashboard was last shown, in seconds, in the app's DataStore. */
    fun setLastActiveTime(seconds: Long) {
        viewModelScope.launch {
            (context.applicationContext as DataStoreProvider).getDataStore()
                .edit { it[longPreferencesKey("LAST_ACTIVE_TIME")] = seconds }
        }
    }

    private val _orgState = MutableStateFlow<OrganisationEntity?>(null)
    val orgState: StateFlow<OrganisationEntity?> = _orgState.asStateFlow()

    private val _odoState = MutableStateFlow<Long?>(null)
    /**
     * Updates within 100 ms collapse to the last one. Example: 10, 20, 10 in quick succession
     * yields 10, which distinctUntilChanged drops if 10 was the last value passed on.
     */
    val debouncedOdo: Flow<Long?> = _odoState.asStateFlow()
        .debounce(100)
        .distinctUntilChanged()


    private val _vehId = MutableStateFlow<String?>(null)
    val debouncedVehId: Flow<String?> = _vehId.asStateFlow()
        .debounce(100)
        .distinctUntilChanged()

    var isDetailsLoading = false

    init {
        observeOrganisation()
        observeActiveVehicle()
        observeVehicleDetails()
    }

    private fun observeOrganisation() {
        viewModelScope.launch {
            getOrganisationUseCase.getOrgFlow().collectLatest { org ->
                _orgState.emit(org)
            }
        }
    }

    /**
     * This placeholder is shown until the first odometer lookup emits.
     */
    private val _activeVehicle = MutableStateFlow<ActiveVehicleInfo>(
        ActiveVehicleInfo(
            vehicleEntity = VehicleEntity(vehName = "Loading"),
            maxOdo = BigDecimal("0.00"),
            lastOdoString = context.getString(R.string.loading)
        )
    )
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeActiveVehicle() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both inputs start as null, so the first pair is (null, null). collectLatest cancels
            // the running lookup whenever either value changes.
            combine(
                debouncedOdo,
                debouncedVehId
            ) { odo, vehId ->
                odo to vehId
            }.collectLatest { (odo, vehId) ->
                when {
                    // With a vehicle id the lookup is scoped to that vehicle; with only an
                    // odometer value the overload without an id is used.
                    odo != null && vehId != null -> {
                        getMaxOdoByDateUseCase(vehId,odo)
                            .distinctUntilChanged()
                            .collectLatest {
                                _activeVehicle.emit(it)
                            }
                    }

                    odo != null -> {
                        getMaxOdoByDateUseCase(odo)
                            .distinctUntilChanged()
                            .collectLatest {
                                _activeVehicle.emit(it)
                            }
                    }

                    else -> { /* no odometer value yet, nothing to load */ }
                }
            }
        }
    }

    /**
     * Any exception while fetching or mapping is swallowed, so a failed lookup leaves the current
     * active vehicle unchanged.
     */
    fun loadVehicle(vehicleId:String){
        viewModelScope.launch {
            try {
                val vehicle = getVehicleUseCase(vehicleId)
                updateActiveVehicle(
                    VehicleListItem(
                        vehId = vehicle.vehId,
                        orgId = vehicle.orgId,
                        vehName = vehicle.vehName,
                        primaryMeter = vehicle.primaryMeter ?: "",
                        vehActive = vehicle.vehActive == 1 && vehicle.secondaryStatus == 1,
                        vehImg = vehicle.vehImg,
                        licenseNo = vehicle.licenseNo?.takeIf { it.isNotEmpty() },
                        make = vehicle.make,
                        model = vehicle.model,
                        mAction = vehicle.mAction,
                    )
                )
            }catch (ex:Exception){}

        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeVehicleDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            // The id starts as null, so getLatestOdoUseCase is first called with null before any
            // vehicle is chosen.
            debouncedVehId
                .collectLatest { vehId ->
                    getLatestOdoUseCase(vehId ?: return@collectLatest).collectLatest {
                        // Each emission clears the loading flag, including emissions for a vehicle
                        // chosen earlier.
                        isDetailsLoading = false
                        _vehicleDetails.emit(it)
                    }
                }
        }
    }

    val activeVehicle = _activeVehicle.asStateFlow()

    fun updateOdometer(odo: Long) {
        viewModelScope.launch (Dispatchers.IO){
            _odoState.emit(odo)
        }
    }

    fun updateOdometerAndVehicle(odo: Long, vehId:String) {
        viewModelScope.launch(Dispatchers.IO) {
            _odoState.emit(odo)
            // An empty id is ignored but the odometer is still sent, so the previous id, or the
            // odometer-only lookup, stays in effect.
            if(vehId.isNotEmpty()){
                _vehId.emit(vehId)
            }
        }
    }

    fun updateVehicleId( vehId:String) {
        viewModelScope.launch(Dispatchers.IO) {
            if(vehId.isNotEmpty()){
                _vehId.emit(vehId)
            }
        }
    }

    /**
     * This placeholder prompts the user to choose a vehicle until getLatestOdoUseCase emits.
     */
    private val _vehicleDetails = MutableStateFlow<VehicleDetails?>(
        VehicleDetails(
            vehicleEntity = VehicleEntity(vehName = context.getString(R.string.choose_vehicle)),
            latestOdo = null,
            message = null
        )
    )

    fun sendFeedback(feedbackItem:List<FeedbackItem>){
        viewModelScope.launch(Dispatchers.IO) {
            sendOrganisationFeedbackUseCase(feedbackItem)
        }
    }

    val vehicleDetails =  _vehicleDetails.asStateFlow()

    /**
     * Only active items become the current vehicle; inactive ones are dropped without any signal.
     */
    fun updateActiveVehicle(vehicleListItem: VehicleListItem) {
        if(vehicleListItem.vehActive) {
            updateCurrentActiveVehicleUseCase(vehicleListItem)
        }
    }
    companion object
}
