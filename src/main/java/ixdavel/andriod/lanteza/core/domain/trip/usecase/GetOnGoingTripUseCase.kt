/*
 * Fetches the ongoing trip from the trip repository, with no arguments, in a suspend call.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.TripRepository

class GetOnGoingTripUseCase(
    private val tripRepository: TripRepository
) {
    suspend operator fun invoke() = tripRepository.getOnGoingTrip()
}
