/*
 * Asks the trip repository about one vehicle's scheduled trips, passing the current time as whole
 * epoch seconds.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.TripRepository

class GetNearestScheduledTripUseCase(
    private val tripRepository: TripRepository
) {
    suspend operator fun invoke(vehId: String) = tripRepository.checkForScheduledTripsInTimeRange(
        vehId,
        System.currentTimeMillis()/1000
    )
}
