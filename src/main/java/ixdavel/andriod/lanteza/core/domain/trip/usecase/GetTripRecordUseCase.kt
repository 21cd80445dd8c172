/*
 * Loads one trip record by its id from the trip repository in a suspend call.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.TripRepository

class GetTripRecordUseCase(
    private val tripRepository: TripRepository
) {
    suspend operator fun invoke(tripId: String) = tripRepository.getRecord(tripId)
}
