/*
 * Keeps the screen state for choosing a vehicle and reading its odometer values. Callers push a
 * date in milliseconds and a vehicle id into two state flows, and each flow is debounced by 100 ms
 * and de-duplicated before use. The vehicle id alone drives the latest-odometer lookup into
 * latestOdo. The date and the id together drive the max-odometer-by-date lookup into
 * activeVehicle. The organisation is copied from its use case into organisation.
 */
package app.vehicle.ui

import ixdavel.andriod.lanteza.R
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetLatestOdoUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoByDateUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateCurrentActiveVehicleUseCase

class VehicleSelectionViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val organisationUseCase: GetOrganisationUseCase,
    private val maxOdoByDateUseCase: GetMaxOdoByDateUseCase,
    private val latestOdoUseCase: GetLatestOdoUseCase,
    private val updateActiveVehicleUseCase: UpdateCurrentActiveVehicleUseCase,
    val coilImageLoader: ImageLoader
): ViewModel() {

    /**
     * Reset to false each time a new latest-odometer result arrives; nothing here sets it to true.
     */
    var isRefreshing = false

    private val _organisation = MutableStateFlow<OrganisationEntity?>(null)
    val organisation = _organisation.asStateFlow()
    private val _odoDate =  MutableStateFlow<Long?>(null)
    /**
     * Updates that come less than 100 ms apart collapse to the last one, and a value equal to the
     * previous one is dropped, so the lookups rerun only on a real change.
     */
    private val debouncedOdoDate: Flow<Long?> = _odoDate.asStateFlow()
        .debounce(100)
        .distinctUntilChanged()
    fun getDebouncedOdoDate(): Flow<Long?> = debouncedOdoDate

    private val _vehicleId =  MutableStateFlow<String?>(null)
    private val debouncedVehicleId: Flow<String?> = _vehicleId.asStateFlow()
        .debounce(100)
        .distinctUntilChanged()

    fun getDebouncedVehicleId(): Flow<String?> = debouncedVehicleId

    /**
     * Starts three collectors that run until viewModelScope is cancelled, so values set later are
     * still picked up.
     */
    init {
       observeOrganisation()
        loadMaxOdo()
        loadVehicleDetails()
    }

    /**
     * Placeholder shown until the first max-odometer result: a vehicle named with a loading
     * string, a maximum of zero and an empty last reading.
     */
    private val _activeVehicle = MutableStateFlow(
        ActiveVehicleInfo(
            vehicleEntity = VehicleEntity(vehName = context.getString(R.string.loading_vehicle_details)),
            maxOdo = BigDecimal("0.00"),
            lastOdoString = ""
        )
    )
    val activeVehicle = _activeVehicle.asStateFlow()

    private val _latestOdo = MutableStateFlow(
        VehicleDetails(
            vehicleEntity = VehicleEntity(vehName = context.getString(R.string.loading)),
            latestOdo = null,
            message = null)
    )
    val latestOdo = _latestOdo.asStateFlow()

    private fun loadVehicleDetails() {
        viewModelScope.launch(Dispatchers.IO) {
        // collectLatest cancels the inner collection when a new id arrives, so results for the
        // previous vehicle stop reaching latestOdo. A null or empty id leaves the last value in
        // place.
        debouncedVehicleId.collectLatest({ vehicleId ->
                if (!vehicleId.isNullOrEmpty()) {
                    latestOdoUseCase(vehicleId).collectLatest({ details ->
                        isRefreshing = false
                        _latestOdo.update { details }
                    })
                }
            })
        }
    }

    private fun observeOrganisation() {
        viewModelScope.launch {
            organisationUseCase.getOrgFlow().collectLatest {
                _organisation.emit(it)
            }
        }
    }

    private fun loadMaxOdo() {
        viewModelScope.launch(Dispatchers.IO) {
            // combine emits only after both flows have emitted once, then again on each change of
            // either. A pair with a null member is skipped, and filterNotNull drops null results,
            // so activeVehicle keeps its last value.
            combine(debouncedOdoDate, debouncedVehicleId) { odoDate, vehicleId ->
                odoDate to vehicleId
            }.collectLatest({ (odoDate, vehicleId) ->
                    if (odoDate != null && vehicleId != null) {
                        maxOdoByDateUseCase(vehicleId, odoDate)
                            .filterNotNull()
                            .collectLatest { selectedVehicle ->
                                _activeVehicle.update { selectedVehicle }
                            }
                    }
                })
        }
    }

    /**
     * The date is always stored, but an empty id is ignored so the current vehicle stays selected.
     */
    fun updateOdoDateAndVehicleId(odoDateMillis: Long, vehId: String) {
        _odoDate.update { odoDateMillis }
        if (vehId.isNotEmpty()) {
            _vehicleId.update { vehId }
        }
    }

    fun setVehicleId(vehId: String){
        if (vehId.isNotEmpty()) {
            _vehicleId.update { vehId }
        }
    }

    fun updateActiveVehicle(vehicleListItem: VehicleListItem){
        // Items whose vehActive is false are ignored.
        if (vehicleListItem.vehActive){
            updateActiveVehicleUseCase(vehicleListItem)
        }
    }
}
