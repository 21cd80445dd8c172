package app.trip.addedit

import androidx.compose.runtime.State
import app.format.DateTimeUtils.toStringOrEmpty
import app.income.TripStatus
import app.income.TripViewModel
import app.vehicle.ui.VehicleViewModel
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails

/**
 * Sets the trip's start odometer to the vehicle's latest known odometer value
 * while the trip is started, and only once until the flag is reset.
 */
class TripOdoUpdater(
    private val vehicleDetailsState: State<VehicleDetails>,
    private val vehicleViewModel: VehicleViewModel,
    private val tripViewModel: TripViewModel,
    private val tripStatusState: State<TripStatus>,
    private val tripItemState: State<TripItem>,
) {
    suspend fun update() {
        // Does nothing while the vehicle has no latest odometer reading.
        vehicleDetailsState.value.latestOdo?.let { odo ->
            if (!vehicleViewModel.isDetailsLoading && tripStatusState.value == TripStatus.STARTED) {
                // startOdoStr is set together with startOdo so both stay in step.
                tripViewModel.updateTripItem(tripItemState.value.copy(depOdo = odo, depOdoDisp = toStringOrEmpty(odo)))
                // Setting detailsLoading to true stops later calls from overwriting startOdo
                // again, until the flag is cleared.
                vehicleViewModel.isDetailsLoading = true
            }
        }
    }
}
