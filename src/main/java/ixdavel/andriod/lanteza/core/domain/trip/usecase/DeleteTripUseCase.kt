/*
 * Passes a trip item unchanged to the trip repository's deleteRecord and returns whatever that
 * call gives back.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.TripRepository
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

class DeleteTripUseCase(
    private val tripRepository: TripRepository
) {
    operator fun invoke(tripItem: TripItem) = tripRepository.deleteRecord(tripItem)
}
