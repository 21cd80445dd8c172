/*
 * Sends a trip item to the trip repository, through editRecord when invoked directly and through
 * endTrip when endTrip is called.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.TripRepository
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

class EditTripUseCase(
    private val tripRepository: TripRepository
) {
    operator fun invoke(tripItem: TripItem) = tripRepository.editRecord(tripItem)

    fun endTrip(tripItem: TripItem) = tripRepository.endTrip(tripItem)
}
